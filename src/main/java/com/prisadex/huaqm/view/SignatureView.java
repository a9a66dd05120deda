package com.prisadex.huaqm.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Drawing pad: finger strokes are drawn in black onto a transparent bitmap the view's size.
 */
public class SignatureView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Bitmap bitmap;
    private Canvas canvas;
    private boolean touched;

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        // A 4dp stroke; e.g. 12px at density 3.0.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // createBitmap throws on a zero size, so such a change keeps the old bitmap.
        if (w <= 0 || h <= 0) {
            return;
        }
        // A new bitmap for the new size keeps what was drawn so far.
        Bitmap old = bitmap;
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        if (old != null) {
            // Drawn at the top left: a smaller size crops the drawing, and a larger one leaves the
            // new area transparent.
            canvas.drawBitmap(old, 0, 0, null);
        }
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        if (bitmap != null) {
            c.drawBitmap(bitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(x, y);
                // Returning true on DOWN is what brings the following MOVE events to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                // Before the first layout there is no canvas, and movement is dropped.
                if (canvas != null) {
                    // Each segment goes onto the bitmap at once; round caps join them.
                    canvas.drawPath(path, paint);
                    path.reset();
                    path.moveTo(x, y);
                    // Only a drawn segment counts; a tap without movement leaves touched false.
                    touched = true;
                    invalidate();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * True once something was drawn.
     */
    public boolean getTouched() {
        return touched;
    }

    /**
     * The drawing, black on transparent; null before the view was laid out.
     */
    public Bitmap getPaintBitmap() {
        // The live bitmap, not a copy; later strokes change it.
        return bitmap;
    }
}
