package com.ellavik.neiquan.huawuyuan.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * List row that slides left to uncover the buttons to the right of its content (a delete
 * button). The row's single child holds the content, one screen wide, followed by the buttons;
 * on release the row snaps open or shut. The adapter is told when a row starts moving and when
 * one has opened, so that it keeps at most one row open.
 */
public class SlidingButtonView extends HorizontalScrollView {
    private IonSlidingButtonListener listener;

    public SlidingButtonView(Context context) {
        super(context);
        init();
    }

    public SlidingButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setSlidingButtonListener(IonSlidingButtonListener listener) {
        this.listener = listener;
    }

    /**
     * Slides the row shut.
     */
    public void closeMenu() {
        smoothScrollTo(0, 0);
    }

    /**
     * Width of the buttons behind the content: how far the row can slide.
     */
    private int menuWidth() {
        if (getChildCount() == 0) {
            return 0;
        }
        return Math.max(0, getChildAt(0).getWidth() - getWidth());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    listener.onDownOrMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the drag without a fling, then snaps.
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
                snap();
                return true;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void snap() {
        int width = menuWidth();
        if (width > 0 && getScrollX() >= width / 2) {
            smoothScrollTo(width, 0);
            if (listener != null) {
                listener.onMenuIsOpen(this);
            }
        } else {
            smoothScrollTo(0, 0);
        }
    }

    public interface IonSlidingButtonListener {
        /**
         * A row has slid open.
         */
        void onMenuIsOpen(View view);

        /**
         * A row is touched or dragged.
         */
        void onDownOrMove(SlidingButtonView slidingButtonView);
    }
}
