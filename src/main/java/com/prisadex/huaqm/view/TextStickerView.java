/*
 * Draws one line of text around a centre point that starts in the middle of the view and moves
 * when dragged. The frame is recomputed from the measured text width and font height, plus
 * padding, before each draw and each touch down, so text changes and moves need no extra
 * bookkeeping. setText selects the text and prepareForSave deselects it. Empty text draws nothing
 * and cannot be touched.
 */
package com.prisadex.huaqm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * One line of text that can be dragged; it shows a frame while selected.
 */
public class TextStickerView extends View {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF frame = new RectF();
    private String text = "";
    private boolean selected;
    // The text's centre; placed in the view's centre on the first layout.
    private float cx = Float.NaN;
    /**
     * Meaningful only once cx has been set.
     */
    private float cy;
    private float lastX;
    private float lastY;

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28,
                getResources().getDisplayMetrics()));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(0xFF1E90FF);
    }

    public void setText(String text) {
        // Null is stored as an empty string, which hides the text.
        this.text = text == null ? "" : text;
        selected = true;
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    /**
     * Takes the frame away, so that a capture shows only the text.
     */
    public void prepareForSave() {
        selected = false;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first size sets the centre; later resizes keep a dragged position.
        if (Float.isNaN(cx)) {
            cx = w / 2f;
            cy = h / 2f;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before the first layout has placed the centre.
        if (text.isEmpty() || Float.isNaN(cx)) {
            return;
        }
        updateFrame();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The baseline is the frame top plus padding minus the negative ascent, so the glyphs sit
        // inside the frame.
        canvas.drawText(text, frame.left + pad(), frame.top + pad() - fm.ascent, textPaint);
        if (selected) {
            canvas.drawRect(frame, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch outside the text deselects it and goes on to the views below.
                updateFrame();
                // Empty text is never selected, and the hit test uses the frame just recomputed
                // from the current text and centre.
                selected = !text.isEmpty() && frame.contains(x, y);
                lastX = x;
                lastY = y;
                invalidate();
                return selected;
            case MotionEvent.ACTION_MOVE:
                if (selected) {
                    // The centre moves by the finger's change; the frame follows on the next draw.
                    cx += x - lastX;
                    cy += y - lastY;
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float pad() {
        // 6 dp of padding between the text and the frame, e.g. 18 px at density 3.
        return 6 * getResources().getDisplayMetrics().density;
    }

    private void updateFrame() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Half-extents: half the text width plus padding, and half the ascent-to-descent height
        // plus padding. For example, text 200 px wide with 18 px padding gives a frame 236 px
        // wide.
        float w = textPaint.measureText(text) / 2 + pad();
        float h = (fm.descent - fm.ascent) / 2 + pad();
        frame.set(cx - w, cy - h, cx + w, cy + h);
    }
}
