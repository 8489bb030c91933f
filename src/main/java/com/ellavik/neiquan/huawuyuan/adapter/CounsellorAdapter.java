/*
 * Shows team entries in a RecyclerView, one item_counsellor row per TeamListInfo.ResponseInfoBean.
 * Data arrives through refresh or setDatas, which replace the backing list and redraw every row.
 * onBindViewHolder then fills the row's text views from the bean at that position. Which bean
 * fields go into which views depends on the stored "commpanyType" preference: when it equals "1"
 * all seven views are filled from count and time fields, otherwise five views show name, meal,
 * schedule, topic and record and two are hidden. Row taps are forwarded by position to the
 * OnItemClickListener given through setOnItemClickListener.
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

import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.huawuyuan.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

public class CounsellorAdapter extends BaseRecycleViewAdapter {

    /**
     * Backing list read by getItemCount and onBindViewHolder. It starts empty, so the count is 0
     * before any data is set, and refresh and setDatas replace it with the caller's list
     * reference.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private Context context;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    public CounsellorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_counsellor, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A fresh listener is attached on every bind and captures the position at bind time; it
        // does nothing until an OnItemClickListener has been set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }

            }
        });

        if (itemInfos != null) {
            // The preference is read again on every bind, so a change takes effect for rows bound
            // afterwards. Each field below is written only when it is non-empty, so an empty or
            // null field leaves that view's existing text unchanged.
            if (MyApplication.spUtil.get("commpanyType").equals("1")) {
                if (!TextUtils.isEmpty(this.itemInfos.get(position).name)) {
                    ((ViewHolder) holder).mTvName.setText(this.itemInfos.get(position).name);
                }
                if (!TextUtils.isEmpty(this.itemInfos.get(position).mealNum)) {
                    ((ViewHolder) holder).mTvTs.setText(this.itemInfos.get(position).mealNum );
                }
                if (!TextUtils.isEmpty(this.itemInfos.get(position).studyTime)) {
                    ((ViewHolder) holder).mTvTc.setText(this.itemInfos.get(position).studyTime );
                }
                if (!TextUtils.isEmpty(this.itemInfos.get(position).paperNum)) {
                    ((ViewHolder) holder).mTvJs.setText(this.itemInfos.get(position).paperNum );
                }
                if (!TextUtils.isEmpty(this.itemInfos.get(position).topicNum)) {
                    ((ViewHolder) holder).mTvAdd.setText(this.itemInfos.get(position).topicNum);
                }
                if (!TextUtils.isEmpty(this.itemInfos.get(position).recordNum)) {
                    ((ViewHolder) holder).mTvDream.setText( itemInfos.get(position).recordNum + "");
                }
                if (!TextUtils.isEmpty(this.itemInfos.get(position).recordAnalysisNum)) {
                    ((ViewHolder) holder).mTvJj.setText(this.itemInfos.get(position).recordAnalysisNum);
                }

            } else {
                // In this branch mTvTs, mTvTc, mTvJs and mTvJj take mealName, schedule, topic and
                // record, while mTvDream and mTvAdd are set to GONE.
                if (!TextUtils.isEmpty(this.itemInfos.get(position).name)) {
                    ((ViewHolder) holder).mTvName.setText(this.itemInfos.get(position).name);
                }
                if (!TextUtils.isEmpty(this.itemInfos.get(position).mealName)) {
                    ((ViewHolder) holder).mTvTs.setText(this.itemInfos.get(position).mealName);
                }
                if (!TextUtils.isEmpty(this.itemInfos.get(position).schedule)) {
                    ((ViewHolder) holder).mTvTc.setText(this.itemInfos.get(position).schedule );
                }
                if (!TextUtils.isEmpty(this.itemInfos.get(position).topic)) {
                    ((ViewHolder) holder).mTvJs.setText(this.itemInfos.get(position).topic );
                }
                if (!TextUtils.isEmpty(this.itemInfos.get(position).record)) {
                    ((ViewHolder) holder).mTvJj.setText(this.itemInfos.get(position).record);
                }
                ((ViewHolder) holder).mTvDream.setVisibility(View.GONE);
                ((ViewHolder) holder).mTvAdd.setVisibility(View.GONE);
            }
        } else {
            Log.d("tag", "item==null");
        }
    }

    @Override
    public int getItemCount() {
        // Counts itemInfos, so the row count follows whichever of refresh or setDatas ran last.
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_object_ts)
        TextView mTvTs;
        @BindView(R.id.tv_object_tc)
        TextView mTvTc;
        @BindView(R.id.tv_object_js)
        TextView mTvJs;
        @BindView(R.id.tv_object_add)
        TextView mTvAdd;
        @BindView(R.id.tv_object_dram)
        TextView mTvDream;
        @BindView(R.id.tv_object_jj)
        TextView mTvJj;


        ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }


    public  interface OnItemClickListener {
        void onItemClick(int position);
    }

    public  interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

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

    /**
     * Swaps in the given list without passing it to the base class. notifyDataSetChanged then
     * makes RecyclerView query getItemCount again and rebind every visible row.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }


    /**
     * Hands the list to the base adapter and also keeps it as itemInfos, because counting and
     * binding in this class read itemInfos. onBindViewHolder reads its elements as
     * TeamListInfo.ResponseInfoBean.
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }
}
