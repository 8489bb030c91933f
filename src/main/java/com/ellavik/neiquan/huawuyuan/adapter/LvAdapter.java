/*
 * RecyclerView adapter that shows TeamInfo.TeamTarget entries, one item_lv row each, with a title
 * line and a start-to-stop line. Rows get ButterKnife-bound holders and are filled in
 * onBindViewHolder from itemInfos. A tap on a whole row reports its position to
 * onItemClickListener. The list is swapped through refresh or setDatas, and both redraw every row
 * with notifyDataSetChanged.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.huawuyuan.info.TeamInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 目标适配器
 */

public class LvAdapter extends BaseRecycleViewAdapter {


    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Starts empty so getItemCount returns 0 before data arrives; refresh and setDatas replace
     * this reference with the caller's list instead of copying entries.
     */
    private List<TeamInfo.TeamTarget> itemInfos = new ArrayList<TeamInfo.TeamTarget>();
    private Context context;

    public LvAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lv, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A new listener is attached on each bind and captures the bound position; while
        // onItemClickListener is null, taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });

        if (itemInfos != null) {
            // The title is the first four characters of start followed by name, so start "1234-05"
            // and name "X" show "1234X". When name is empty the view is left untouched and keeps
            // any text a recycled holder already had.
            if (!TextUtils.isEmpty(itemInfos.get(position).name)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).start.substring(0,4) +itemInfos.get(position).name);
            }
            // The second line joins start and stop with 至, so start "A" and stop "B" show "A至B"; a
            // null stop is printed as "null" by string concatenation.
            if (!TextUtils.isEmpty(itemInfos.get(position).start)) {
                ((ViewHolder) holder).mTvTc.setText(itemInfos.get(position).start +"至"+itemInfos.get(position).stop);
            }

        }

    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {

        this.onItemViewClickListener = onItemViewClickListener;
    }


    public void refresh(List<TeamInfo.TeamTarget> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * The raw list is also handed to BaseRecycleViewAdapter.setDatas, and the unchecked assignment
     * means its elements are read as TeamTarget during binding.
     */
    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_buymeal_day)
        TextView mTvName;
        @BindView(R.id.item_buymeal_preice)
        TextView mTvTc;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Forwards a click to the given OnItemViewClickListener with the position and view type fixed
     * at construction; the listener must be non-null when a click arrives.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    public interface OnItemClickListener {
        void onItemClick1(int position);
    }
}
