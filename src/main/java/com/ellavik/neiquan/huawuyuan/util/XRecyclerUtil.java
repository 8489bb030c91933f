package com.ellavik.neiquan.huawuyuan.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.customview.DividerItemDecoration;

/**
 * Gives a list (RecyclerView or XRecyclerView) a linear layout in the given orientation
 * (LinearLayoutManager.VERTICAL = 1): initRecyclerViewLinear with thin divider lines between the
 * rows, initRecyclerViewLinearNor without.
 */
public class XRecyclerUtil {

    public static void initRecyclerViewLinear(Context context, RecyclerView recyclerView, int orientation) {
        initRecyclerViewLinearNor(context, recyclerView, orientation);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, orientation, R.color.divider));
    }

    public static void initRecyclerViewLinearNor(Context context, RecyclerView recyclerView, int orientation) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, orientation, false));
    }
}
