/*
 * Lists SaleListInfo entries in a RecyclerView using item_historicalcalendar_details rows. Each
 * row shows content as the title, start in the week view and time in the time view. The row count
 * comes from the base class's datas while the text comes from itemInfos. setDatas makes both the
 * same list, but refresh changes only itemInfos, so that list must hold at least as many entries
 * as datas. Row clicks reach OnItemClickListener with the position captured at bind time.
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
import com.ellavik.neiquan.huawuyuan.info.SaleListInfo;

import java.util.List;

public class HistoricalCalendarDetailsAdapter extends BaseRecycleViewAdapter {
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private Context context;
    /**
     * Null until refresh or setDatas; while null, binding sets no text at all.
     */
    private List<SaleListInfo> itemInfos;

    public HistoricalCalendarDetailsAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_historicalcalendar_details, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Re-registered on each bind; a click made while no listener is set is ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos != null) {
            /*设置item值*/
            ((ViewHolder) holder).mTvTitle.setText(itemInfos.get(position).content);
            ((ViewHolder) holder).mTvWeek.setText(itemInfos.get(position).start);
            // time is written only when non-empty; otherwise the view keeps its earlier text,
            // which on a recycled holder is the previous row's time.
            if (!TextUtils.isEmpty(itemInfos.get(position).time))
            ((ViewHolder) holder).mTvTime.setText(itemInfos.get(position).time);
        }
    }

    @Override
    public int getItemCount() {
        // Counts datas from the base class rather than itemInfos.
        return datas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 根据id设置点击事件
     */
    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Passes the stored position and control index to onViewClick; the listener is called
     * unchecked, so it must be non-null.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;//点击的条目
        int viewtype;//是第几个控件

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    /**
     * Redraws all rows from the new list without touching datas.
     */
    public void refresh(List<SaleListInfo> infos) {
        this.itemInfos = infos;
        notifyDataSetChanged();
    }

    public static interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }


    /**
     * Keeps the base class and itemInfos on the same list before redrawing; elements must be
     * SaleListInfo, or the cast fails when a row is bound.
     */
    @Override
    public void setDatas(List data) {
        super.setDatas(data);
        this.itemInfos = data;
        this.notifyDataSetChanged();
    }

    /**
     * Holds the three row views, filled by ButterKnife.bind through the matching _ViewBinding
     * class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_testcenter_tv)
        TextView mTvTitle;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_week)
        TextView mTvWeek;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
