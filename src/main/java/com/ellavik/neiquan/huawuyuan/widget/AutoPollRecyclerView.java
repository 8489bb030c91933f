package com.ellavik.neiquan.huawuyuan.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView for the rows of category tabs at the top of the search and sale screens. The
 * screens give it a layout manager and an adapter; it scrolls only when the user drags it.
 */
public class AutoPollRecyclerView extends RecyclerView {

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
