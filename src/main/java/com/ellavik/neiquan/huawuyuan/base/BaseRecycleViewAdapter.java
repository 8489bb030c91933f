package com.ellavik.neiquan.huawuyuan.base;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's list adapters: datas is the list of rows that setDatas hands in.
 */
public abstract class BaseRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List datas = new ArrayList();

    public void setDatas(List datas) {
        this.datas = datas == null ? new ArrayList() : datas;
        notifyDataSetChanged();
    }
}
