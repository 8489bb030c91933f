package com.ellavik.neiquan.huawuyuan.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that tells its listener when it reaches the bottom (and when it leaves it) and
 * when it is back at the top.
 */
public class MyScrollview extends ScrollView {
    private OnScrollChangeListener onScrollChangeListener;
    private boolean atEnd = false;

    public MyScrollview(Context context) {
        super(context);
    }

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.onScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangeListener == null || getChildCount() == 0) {
            return;
        }
        boolean end = t + getHeight() >= getChildAt(0).getMeasuredHeight();
        if (end != atEnd) {
            atEnd = end;
            onScrollChangeListener.onScrollToEnd(end);
        }
        if (t == 0 && oldt != 0) {
            onScrollChangeListener.onScrollToStart();
        }
    }

    public interface OnScrollChangeListener {
        /**
         * true when the bottom is reached, false when the view scrolls back up from it.
         */
        void onScrollToEnd(boolean scroll);

        void onScrollToStart();
    }
}
