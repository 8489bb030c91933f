/*
 * Shows a fixed number of rows, each with a title, a score text and a progress bar filled from a
 * TeamInfo.Info item. The row count comes from the size passed to the constructor or to refresh,
 * not from the list. size must not exceed the list length, or get(position) throws
 * IndexOutOfBoundsException.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.info.TeamInfo;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;

import java.util.List;

public class WordsHeadAdapter extends RecyclerView.Adapter {

    private List<TeamInfo.Info> saleItemInfos;
    private Context context;
    private int size;

    public WordsHeadAdapter(Context context, List<TeamInfo.Info> saleItemInfos, int size) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.size = size;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wordshead, parent, false));
    }

    /**
     * A null entry leaves the row as it was last bound. An empty title keeps the old title while
     * the score is still applied, and score must be a decimal integer string for Integer.valueOf.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        if (saleItemInfos.get(position) != null) {
            if (!TextUtils.isEmpty(saleItemInfos.get(position).flowTitle)) {
                viewHolder.tvTitle.setText(saleItemInfos.get(position).flowTitle);
            }

            viewHolder.tvJindu.setText(saleItemInfos.get(position).score);
            viewHolder.progressBar.setProgress(Integer.valueOf(saleItemInfos.get(position).score));
        }
    }

    @Override
    public int getItemCount() {
        return size;
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout linear;
        private TextView tvTitle, tvJindu;
        private ProgressBar progressBar;

        public ViewHolder(View inflate) {
            super(inflate);
            linear = (LinearLayout) inflate.findViewById(R.id.linear);
            tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
            tvJindu = (TextView) inflate.findViewById(R.id.tv_jindu);
            progressBar = (ProgressBar) inflate.findViewById(R.id.progressBar2);

        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Replaces the list and the row count together so the two stay consistent, then rebinds every
     * row.
     */
    public void refresh(List<TeamInfo.Info> saleItemInfos, int size) {
        this.saleItemInfos = saleItemInfos;
        this.size = size;
        this.notifyDataSetChanged();
    }
}
