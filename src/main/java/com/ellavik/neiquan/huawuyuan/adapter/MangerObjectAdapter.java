/*
 * RecyclerView adapter that renders TeamInfo.UserTarget entries into item_object_add1 rows with
 * ButterKnife-bound holders. onBindViewHolder copies seven text fields of the entry into text
 * views and derives an eighth, a percentage of factProformance against performance_objectives. A
 * tap anywhere on a row reports its position to onItemClickListener. refresh and setDatas swap the
 * backing list and redraw every row.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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

public class MangerObjectAdapter extends BaseRecycleViewAdapter {


    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Starts empty so the adapter reports zero rows until data is supplied; the list passed to
     * refresh or setDatas is kept as it is, not copied.
     */
    private List<TeamInfo.UserTarget> itemInfos = new ArrayList<>();
    private Context context;

    public MangerObjectAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_object_add1, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The click handler is attached again on every bind with the bound position captured; with
        // no listener set, taps are ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos != null) {


            // Each view is written only when its source text is non-empty; otherwise it keeps
            // whatever text it already had, which for a recycled holder is the text of an earlier
            // row.
            if (!TextUtils.isEmpty(itemInfos.get(position).name)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).name);
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).day_tele_num)) {
                ((ViewHolder) holder).mTvTc.setText(itemInfos.get(position).day_tele_num);
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).day_tele_time)) {
                ((ViewHolder) holder).mTvTs.setText(itemInfos.get(position).day_tele_time);
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).piece_num)) {
                ((ViewHolder) holder).mTvJs.setText(itemInfos.get(position).piece_num);
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).factProformance)) {
                ((ViewHolder) holder).mTvJj.setText(itemInfos.get(position).factProformance);
            }
            // The rate is factProformance divided by performance_objectives, times 100, and the
            // int cast drops the fraction: 45 over 60 gives 0.75, then 75, shown as "75%"; 7 over
            // 3 gives "233%". Both strings must parse as doubles, or Double.valueOf throws
            // NumberFormatException.
            if (!TextUtils.isEmpty(itemInfos.get(position).factProformance) && !TextUtils.isEmpty(itemInfos.get(position).performance_objectives)) {
                // The exact string "0" or a zero objective skips the division and shows "0%". A
                // value like "0.0" for factProformance still goes through the division.
                if(itemInfos.get(position).factProformance.equals("0") || Double.valueOf(itemInfos.get(position).performance_objectives) == 0){
                    ((ViewHolder) holder).mTvDream.setText("0%");
                }else{
                    ((ViewHolder) holder).mTvDream.setText((int) ((Double.valueOf(itemInfos.get(position).factProformance) / Double.valueOf(itemInfos.get(position).performance_objectives)) * 100) + "%");
                }

            }

            // The objective and turnover_piece are shown as their raw text; appending "" does not
            // change the value.
            if (!TextUtils.isEmpty(itemInfos.get(position).performance_objectives)) {
                ((ViewHolder) holder).mTvAdd.setText(itemInfos.get(position).performance_objectives + "");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).turnover_piece)) {
                ((ViewHolder) holder).mTvJsmb.setText(itemInfos.get(position).turnover_piece +"");
            }

        } else {
            Log.d("tag", "item==null");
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


    /**
     * Replaces the backing list and redraws all rows; the list must be non-null, since
     * getItemCount calls size on it.
     */
    public void refresh(List<TeamInfo.UserTarget> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List itemInfos) {
        // The raw list is also handed to BaseRecycleViewAdapter.setDatas. Because the assignment
        // is unchecked, its elements are cast to UserTarget during binding, and any other element
        // type fails there with ClassCastException.
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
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
        @BindView(R.id.tv_object_add)
        TextView mTvAdd;
        @BindView(R.id.tv_object_jsmb)
        TextView mTvJsmb;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Click listener that forwards a fixed position and view type to
     * OnItemViewClickListener.onViewClick; the listener must not be null when a click arrives.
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
        void onItemClick(int position);
    }
}
