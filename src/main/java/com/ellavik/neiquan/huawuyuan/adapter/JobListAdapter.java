/*
 * Lists job postings, showing each RecruitmentInfo.Info's company name and position name in a row.
 * setDatas stores a single list as both the base datas, which gives the row count, and
 * commentList, which the rows read from. Row taps reach onItemClickListener with the bound
 * position.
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

public class JobListAdapter extends BaseRecycleViewAdapter {
    /**
     * Starts empty and is replaced by whatever list setDatas receives. Its elements must be
     * RecruitmentInfo.Info, because the assignment is unchecked.
     */
    public List<RecruitmentInfo.Info> commentList=new ArrayList<>();
    private Context context;
    public JSONObject myJsonObject;
    public JobListAdapter(Context context) {
        this.context=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_joblist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        // Set on each bind and captures this bind's position. The null check runs at tap time, so
        // a listener added later still works.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        // Reads commentList at the position while getItemCount reads datas, and the two are the
        // same list only once setDatas has been called.
        holder1.tvTitle.setText(commentList.get(position).companyName);
        holder1.tvJob.setText(commentList.get(position).jobPositionName);

    }

        @Override
        public int getItemCount() {
            // Rows are read from commentList, so this count matches them only when both hold the
            // same list.
            return datas.size();
        }

        @Override
        public void setDatas(List commentList) {
            // Unlike the information adapters, this does not call notifyDataSetChanged, so the
            // caller must notify the RecyclerView after setting data.
            super.setDatas(commentList);
            this.commentList = commentList;
        }


        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        public JobListAdapter.OnItemClickListener onItemClickListener;

        public interface OnItemClickListener {
            void onItemClick(int postion);
        }
        /**
         * The company name goes into tvTitle, which is bound to the tv_jingyan id;
         * ButterKnife.bind fills both fields at construction.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_jingyan)
            TextView tvTitle;
            @BindView(R.id.tv_job)
            TextView tvJob;


            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }


    /**
     * Forwards a click with the position and view type given at construction, and calls the
     * listener without a null check.
     */
    class ViewClikListener implements View.OnClickListener
    {
        int position;
        JobListAdapter.OnItemViewClickListener onItemViewClickListener;
        int viewtype;

        public ViewClikListener(JobListAdapter.OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position,viewtype);
        }
    }
    public void setOnItemViewClickListener(JobListAdapter.OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public JobListAdapter.OnItemViewClickListener onItemViewClickListener;

    /**
     * Receives the position of a row and a number identifying which view inside it was tapped.
     */
    public interface OnItemViewClickListener {
        void onViewClick(int postion, int viewid);

    }
}
