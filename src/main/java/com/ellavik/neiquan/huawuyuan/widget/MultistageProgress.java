package com.ellavik.neiquan.huawuyuan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal bar from 0 to 100 in three stages: the filled part is green in the first third,
 * orange in the second and red in the last (the practice screen fills it as the answer time runs
 * out). Each change of progress is reported with its fraction and stage (0, 1 or 2).
 */
public class MultistageProgress extends View {
    private static final int MAX = 100;
    private static final int[] STAGE_COLORS = {0xFF4CAF50, 0xFFFF9800, 0xFFF44336};

    private int progress = 0;
    private OnProgressChangeListener progressChangeListener;
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public MultistageProgress(Context context) {
        super(context);
        backPaint.setColor(0xFFE5E5E5);
    }

    public MultistageProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        backPaint.setColor(0xFFE5E5E5);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
        if (progressChangeListener != null) {
            progressChangeListener.onProgressChange(this.progress / (float) MAX, stage());
        }
    }

    public void setProgressChangeListener(OnProgressChangeListener listener) {
        this.progressChangeListener = listener;
    }

    private int stage() {
        return Math.min(STAGE_COLORS.length - 1, progress * STAGE_COLORS.length / MAX);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float radius = (bottom - top) / 2;
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, backPaint);
        if (progress > 0) {
            barPaint.setColor(STAGE_COLORS[stage()]);
            rect.set(left, top, left + (right - left) * progress / MAX, bottom);
            canvas.drawRoundRect(rect, radius, radius, barPaint);
        }
    }

    public interface OnProgressChangeListener {
        /**
         * @param percent progress as a fraction from 0 to 1
         * @param stage   0, 1 or 2
         */
        void onProgressChange(float percent, int stage);
    }
}
