// Stand-in for SwipeMenuAdapter of the SwipeRecyclerView library (absent from the served
// recyclerview-swipe 1.1.4): a RecyclerView adapter whose rows are made in two steps, the content
// view first (onCreateContentView), then the holder around it (onCompatCreateViewHolder). Swipe
// menus, where wanted, come from the served SwipeMenuRecyclerView, which wraps any adapter.
package com.yanzhenjie.recyclerview.swipe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCompatCreateViewHolder(onCreateContentView(parent, viewType), viewType);
    }
}
