/*
 * Lists job-history entries from RecruitmentInfo in a RecyclerView, one row for each entry showing
 * company, description, period, industry and monthly salary. Data arrives through setDatas, which
 * hands the list to BaseRecycleViewAdapter and also keeps it as commentList. The row count comes
 * from the inherited datas, while the row text comes from commentList. Row taps go to the listener
 * set by setOnItemClickListener along with the bound position.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.huawuyuan.info.RecruitmentInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PreviewJobListAdapter extends BaseRecycleViewAdapter {
    /**
     * Starts empty; setDatas replaces it rather than adding to it.
     */
    public List<RecruitmentInfo.Info> commentList = new ArrayList<>();
    private Context context;
    public JSONObject myJsonObject;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    public PreviewJobListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_preview_joblist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vholder = (ViewHolder) holder;
        // Re-set on each bind since holders are recycled; the position is the index at bind time,
        // and taps are ignored while no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }

            }
        });

        vholder.tvTitle.setText(commentList.get(position).companyName);
        vholder.tvDescription.setText(commentList.get(position).jobDescription);
        // Joins start and end with " - ", so a start of S and an end of E display as "S - E"; a
        // null field appears as the text null through string concatenation.
        vholder.tvJobTime.setText(commentList.get(position).jobStartTime + " - " + commentList.get(position).jobEndTime);
        vholder.tvIndustry.setText(commentList.get(position).industry);
        vholder.tvMonthsalary.setText(commentList.get(position).monthlySalary);
    }

    @Override
    public int getItemCount() {
        // onBindViewHolder reads every index below this count from commentList, so commentList
        // must hold at least this many entries.
        return datas.size();
    }


    @Override
    public void setDatas(List commentList) {
        super.setDatas(commentList);
        this.commentList = commentList;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_companyName)
        TextView tvTitle;
        @BindView(R.id.tv_addjobtime)
        TextView tvJobTime;

        @BindView(R.id.tv_industry)
        TextView tvIndustry;
        @BindView(R.id.tv_monthsalary)
        TextView tvMonthsalary;
        @BindView(R.id.tv_job_description)
        TextView tvDescription;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the row view, so each annotated id must exist in
            // item_preview_joblist.
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Forwards a click as the position and viewtype fixed at construction; the listener passed in
     * must be non-null.
     */
    class ViewClikListener implements View.OnClickListener {

        int viewtype;
        int position;
        OnItemViewClickListener onItemViewClickListener;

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

    /**
     * 接口回调
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewType);
    }
}
