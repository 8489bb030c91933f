/*
 * Shows per-user target figures, one row per TeamInfo.UserTarget, each with a name and five other
 * text fields. Data enters through refresh or setDatas, and both replace the list and redraw every
 * row. onBindViewHolder copies the fields into the holder's TextViews and attaches a row click
 * that reports the position to the registered OnItemClickListener. ButterKnife wires the holder
 * views from the @BindView ids.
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

public class CalculationAdapter extends BaseRecycleViewAdapter {
    /**
     * Held by reference: refresh and setDatas assign the caller's list directly, so later changes
     * to it show only after another notify.
     */
    private List<TeamInfo.UserTarget> itemInfos = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private Context context;

    public CalculationAdapter(Context context) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_object, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A new listener is set on every bind, and position is captured as final, so the reported
        // index is the one the row had at its last bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // Each field is written only when non-empty, so a null or empty value leaves whatever text
        // the TextView already shows.
        if (itemInfos != null) {
            if (!TextUtils.isEmpty(itemInfos.get(position).name)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).name);
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).day_tele_num)) {
                ((ViewHolder) holder).mTvTc.setText( itemInfos.get(position).day_tele_num);
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).day_tele_time)) {
                ((ViewHolder) holder).mTvTs.setText( itemInfos.get(position).day_tele_time);
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).turnover_piece)) {
                ((ViewHolder) holder).mTvJs.setText( itemInfos.get(position).turnover_piece);
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).piece_num)) {
                ((ViewHolder) holder).mTvJj.setText(itemInfos.get(position).piece_num);
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).performance_objectives)) {
                ((ViewHolder) holder).mTvDream.setText(itemInfos.get(position).performance_objectives);
            }

        }


    }

    @Override
    public int getItemCount() {
        // The count comes straight from itemInfos, so the list must be non-null whenever the
        // RecyclerView asks for it.
        return itemInfos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_object_tc)
        TextView mTvTc;
        @BindView(R.id.tv_object_ts)
        TextView mTvTs;
        @BindView(R.id.tv_object_js)
        TextView mTvJs;
        @BindView(R.id.tv_object_jj)
        TextView mTvJj;
        @BindView(R.id.tv_object_dram)
        TextView mTvDream;
        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind finds the matching binding class and fills the six @BindView fields
            // from the inflated item_object layout.
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Forwards a click to its listener with the position and view type fixed at construction;
     * onClick calls the listener without a null check.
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
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    public interface OnItemViewClickListener {
        public void onViewClick(int position, int type);
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    /**
     * Replaces the list without passing it to the base class, unlike setDatas, then redraws all
     * rows.
     */
    public void refresh(List<TeamInfo.UserTarget> itemInfos) {
        this.itemInfos = itemInfos;

        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List list) {
        // Passes the list to the base class and also keeps it as itemInfos. The raw List is
        // assigned unchecked, so its elements must be UserTarget or binding fails with a
        // ClassCastException.
        super.setDatas(list);
        this.itemInfos = list;
        notifyDataSetChanged();

    }
}
