/*
 * Touch events drive a wheel whose state is two fields: the selected row index and a pixel offset
 * that turn() keeps within half a row of it. During a drag, turn() adds each finger movement to
 * the offset and moves the selection one row at a time. On release, settleFrom() picks a target
 * row from the offset and the fling speed, then animates toward it by calling turn() on every
 * frame. onDraw paints the rows around the selected one, shifted by the offset. setData,
 * setDefault and a new touch all cancel a running settle first.
 */
package com.ellavik.neiquan.huawuyuan.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

/**
 * A wheel of text rows: the row in the middle band is the selected one. Dragging turns the
 * wheel (selecting() is called each time another row reaches the middle); on release it
 * settles on a row and endSelect() is called. A disabled wheel shows grey and ignores touches.
 */
public class ScrollerNumberPicker extends View {
    /**
     * The content height is split into this many rows; onDraw also paints one row beyond each edge
     * so rows sliding in are already drawn.
     */
    private static final int SHOWN_ROWS = 5;

    private ArrayList<String> data = new ArrayList<>();
    private int selected = 0;
    /** How far the wheel is turned past the selected row, in pixels (positive: moved down). */
    private float offset = 0;
    private boolean enable = true;
    private OnSelectListener onSelectListener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /**
     * dp-to-pixel factor used for the default row height, text sizes, divider width and settle
     * duration.
     */
    private final float density;
    private float lastY;
    /**
     * Obtained on the first touch event of a gesture and recycled on up or cancel.
     */
    private VelocityTracker velocityTracker;
    /**
     * The running release animation, or null when none is running.
     */
    private ValueAnimator settle;

    public ScrollerNumberPicker(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        init();
    }

    public ScrollerNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        init();
    }

    private void init() {
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFE5E5E5);
        linePaint.setStrokeWidth(Math.max(1, density));
    }

    /**
     * The selection index is kept but clamped into the new list, and any settle still running is
     * cancelled so it cannot turn the new rows.
     */
    public void setData(ArrayList<String> data) {
        stopSettle();
        this.data = data == null ? new ArrayList<String>() : data;
        selected = clamp(selected);
        offset = 0;
        invalidate();
    }

    /**
     * Puts the wheel on the given row without calling the listener.
     */
    public void setDefault(int index) {
        stopSettle();
        selected = clamp(index);
        offset = 0;
        invalidate();
    }

    public int getSelected() {
        return selected;
    }

    public String getSelectedText() {
        if (selected >= 0 && selected < data.size()) {
            return data.get(selected);
        }
        return "";
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    /**
     * With 3 rows, 5 becomes 2 and -1 becomes 0; an empty list gives 0, which getSelectedText
     * answers with "".
     */
    private int clamp(int index) {
        if (data.isEmpty() || index < 0) {
            return 0;
        }
        return Math.min(index, data.size() - 1);
    }

    /**
     * A content height of 500 px gives 100 px rows; before layout the height is 0 and 40dp is
     * used.
     */
    private float rowHeight() {
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        return h > 0 ? h / (float) SHOWN_ROWS : 40 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Asks for five 40dp rows plus padding; resolveSize lets an exact or smaller parent limit
        // win.
        int height = resolveSize((int) (SHOWN_ROWS * 40 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - row / 2, getWidth(), centerY - row / 2, linePaint);
        canvas.drawLine(0, centerY + row / 2, getWidth(), centerY + row / 2, linePaint);
        // SHOWN_ROWS / 2 + 1 = 3, so rows selected-3 to selected+3 are drawn.
        int half = SHOWN_ROWS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = selected + i;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            float y = centerY + i * row + offset;
            // This is 0 at the middle band and reaches 1 three rows away, or beyond.
            float distance = Math.min(1f, Math.abs(y - centerY) / (row * half));
            // Text shrinks from 17dp at the middle to 13dp at the edge.
            textPaint.setTextSize((17 - 4 * distance) * density);
            // The selected row is dark grey, the others lighter, and every row is pale while the
            // wheel is disabled.
            int grey = enable ? (i == 0 ? 0x33 : 0x99) : 0xCC;
            textPaint.setColor(0xFF000000 | (grey << 16) | (grey << 8) | grey);
            // Opacity falls from 255 at the middle to 102 at the edge.
            textPaint.setAlpha((int) (255 * (1 - 0.6f * distance)));
            // Ascent is negative, so this centres the glyphs vertically on y.
            float baseline = y - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(data.get(index), centerX, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the gesture to the parent view.
        if (!enable || data.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopSettle();
                lastY = event.getY();
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                turn(event.getY() - lastY);
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Pixels per second, positive when the finger moves down.
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                settleFrom(velocity);
                return true;
            default:
                return true;
        }
    }

    /**
     * Turns the wheel by dy pixels, moving the selection row by row.
     */
    private void turn(float dy) {
        float row = rowHeight();
        offset += dy;
        int before = selected;
        // With 40 px rows at offset 0 on row 3, a drag of +25 goes past 20, so row 2 is selected
        // and the offset becomes -15.
        while (offset > row / 2 && selected > 0) {
            selected--;
            offset -= row;
        }
        while (offset < -row / 2 && selected < data.size() - 1) {
            selected++;
            offset += row;
        }
        // At the first or last row the wheel can move at most half a row past it.
        offset = Math.max(-row / 2, Math.min(row / 2, offset));
        invalidate();
        if (selected != before && onSelectListener != null) {
            onSelectListener.selecting(selected, getSelectedText());
        }
    }

    private void settleFrom(float velocity) {
        float row = rowHeight();
        // This projects where 0.2 s more of the fling would stop. With 40 px rows, offset 10 and
        // 500 px/s, (10+100)/40 = 2.75 rounds to 3, so row 5 targets row 2.
        int steps = Math.round((offset + velocity * 0.2f) / row);
        int target = clamp(selected - steps);
        // Both values are scroll positions in pixels (row index times row height), so the
        // difference is the distance the wheel still has to travel.
        final float start = selected * row - offset;
        final float end = target * row;
        settle = ValueAnimator.ofFloat(start, end);
        // Takes 150 ms plus 1 ms per dp travelled, capped at 600 ms. At density 2, 110 px gives
        // 205 ms.
        settle.setDuration(Math.min(600, 150 + (long) (Math.abs(end - start) / density)));
        settle.setInterpolator(new DecelerateInterpolator());
        settle.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private float last = start;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                // Each frame's change goes through turn(), so selecting() fires for every row
                // passed and the end rows still clamp.
                turn(last - value);
                last = value;
            }
        });
        settle.addListener(new AnimatorListenerAdapter() {
            // Cancelling an animator also calls onAnimationEnd; this flag keeps a cancelled settle
            // from zeroing the offset or reporting endSelect.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                // Clears the rounding left by the float steps so the row sits exactly in the band.
                offset = 0;
                invalidate();
                if (onSelectListener != null) {
                    onSelectListener.endSelect(selected, getSelectedText());
                }
            }
        });
        settle.start();
    }

    private void stopSettle() {
        if (settle != null) {
            settle.cancel();
            settle = null;
        }
    }

    public interface OnSelectListener {
        /**
         * The wheel has come to rest on this row.
         */
        void endSelect(int id, String text);

        /**
         * This row has reached the middle while the wheel turns.
         */
        void selecting(int id, String text);
    }
}
