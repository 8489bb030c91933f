/*
 * Lists training entries in a RecyclerView. Each row shows the training class and its start-to-end
 * time range. A tap on a row goes to OnItemClickListener with the row position and the tag
 * "traing". setDatas gives the list to the base class, whose datas set the item count, and also
 * keeps it as commentList for binding.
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

public class TraingListAdapter extends BaseRecycleViewAdapter {

    public OnItemViewClickListener onItemViewClickListener;
    public OnItemClickListener onItemClickListener;
    public JSONObject myJsonObject;
    private Context context;
    /**
     * Starts empty; rows draw from it only after setDatas has replaced it with the same list the
     * base class counts.
     */
    public List<RecruitmentInfo.Info> commentList = new ArrayList<>();

    public TraingListAdapter(Context context) {

        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout params come from the parent, but the row isn't attached; RecyclerView
        // attaches it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_joblist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ViewHolder viewHolder = (ViewHolder) holder;
        // The position is captured at bind time, and a tap does nothing until a listener has been
        // set.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position,"traing");
                }
            }
        });

        viewHolder.tvTitle.setText(commentList.get(position).trainingClass);
        // Joins the two times with a hyphen. For example, a start of 9:00 and an end of 17:00 show
        // as 9:00-17:00.
        viewHolder.tvContent.setText(commentList.get(position).trainingStartTime+"-"+commentList.get(position).trainingEndTime);
    }


    @Override
    public int getItemCount() {
        // Reads the base class's datas, which setDatas fills with the same list as commentList.
        return this.datas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String tag);
    }


    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    /**
     * Sends a click to the given listener together with the position and view type fixed when the
     * listener was made.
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

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_jingyan)
        TextView tvTitle;
        @BindView(R.id.tv_job)
        TextView tvContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void setDatas(List commentList) {

        super.setDatas(commentList);
        this.commentList = commentList;
    }
}
