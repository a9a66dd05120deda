/*
 * Draws a stack of bitmaps, each stretched into its own rectangle, with later ones on top. bitmaps
 * and rects are parallel lists kept in step by addBitmap, and selected indexes both lists or is
 * -1. A touch down picks the topmost rectangle under the finger, and moves then drag it by the
 * finger's change. prepareForSave clears the selection before a capture.
 */
package com.prisadex.huaqm.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Bitmap stickers that can be dragged; the selected one shows a frame.
 */
public class StickerView extends View {

    private final List<Bitmap> bitmaps = new ArrayList<>();
    private final List<RectF> rects = new ArrayList<>();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no sticker is selected and no frame is drawn.
     */
    private int selected = -1;
    private float lastX;
    private float lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        framePaint.setColor(0xFF1E90FF);
    }

    /**
     * Places the bitmap in the centre, at most half the view's width, and selects it.
     */
    public void addBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        // Scales down to half the view's width and keeps the aspect ratio: a 600x300 bitmap in a
        // 400 px wide view becomes 200x100. Before layout the width is 0, so the natural size is
        // kept.
        if (getWidth() > 0 && w > getWidth() / 2f) {
            h = h * getWidth() / 2f / w;
            w = getWidth() / 2f;
        }
        // Centred in the view. Before layout this gives negative offsets, e.g. -300 for a 600 px
        // wide bitmap.
        float left = (getWidth() - w) / 2;
        float top = (getHeight() - h) / 2;
        bitmaps.add(bitmap);
        rects.add(new RectF(left, top, left + w, top + h));
        // The newest sticker is drawn on top and becomes the selected one.
        selected = bitmaps.size() - 1;
        invalidate();
    }

    /**
     * Takes the frame away, so that a capture shows only the stickers.
     */
    public void prepareForSave() {
        selected = -1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < bitmaps.size(); i++) {
            // A null source rect draws the whole bitmap, scaled into the destination rect.
            canvas.drawBitmap(bitmaps.get(i), null, rects.get(i), null);
        }
        if (selected >= 0) {
            canvas.drawRect(rects.get(selected), framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The topmost sticker under the finger is selected; a touch elsewhere goes on.
                selected = -1;
                // Searched from the end because later stickers are drawn over earlier ones.
                for (int i = rects.size() - 1; i >= 0; i--) {
                    if (rects.get(i).contains(x, y)) {
                        selected = i;
                        break;
                    }
                }
                lastX = x;
                lastY = y;
                invalidate();
                // Returning false lets the gesture go to views below; returning true keeps the
                // following moves in this view.
                return selected >= 0;
            case MotionEvent.ACTION_MOVE:
                if (selected >= 0) {
                    // Moved by the change since the last event, so the sticker keeps its position
                    // relative to the finger.
                    rects.get(selected).offset(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
