/*
 * Keeps a private list of RecommendInfo for a RecyclerView, showing each item's getUrl text. clear
 * and append change the list and redraw everything. A row tap goes to the shared
 * OnItemClickListener with the row view and position.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.info.RecommendInfo;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab's "精彩推荐" grid. A tap reports the item_home_recommend view and the position.
 */
public class HomeRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * A private list that the constructor and append copy into, so later changes to the caller's
     * list do not show here.
     */
    private List<RecommendInfo> recommendInfos = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public HomeRecommendAdapter(Context context, List<RecommendInfo> recommendInfos) {
        this.context = context;
        if (recommendInfos != null) {
            this.recommendInfos.addAll(recommendInfos);
        }
    }

    /**
     * Empties the adapter. Calling clear before append replaces the contents, and append alone
     * adds to the end.
     */
    public void clear() {
        recommendInfos.clear();
        notifyDataSetChanged();
    }

    /**
     * A null argument adds nothing but still triggers a full redraw.
     */
    public void append(List<RecommendInfo> infos) {
        if (infos != null) {
            recommendInfos.addAll(infos);
        }
        // Every row is rebound rather than just the inserted range. For example, appending 3 items
        // to 10 rebinds all 13.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_homerecommend, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        // The row shows the item's URL text as given.
        vh.url.setText(recommendInfos.get(position).getUrl());
    }

    @Override
    public int getItemCount() {
        return recommendInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView url;

        public ViewHolder(View itemView) {
            super(itemView);
            url = (TextView) itemView.findViewById(R.id.homerecommend_url);
            // The whole row is clickable, and it is the view passed to the listener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION, seen while the row is being removed or laid out again, is not reported.
            int position = getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, position);
            }
        }
    }
}
