/*
 * Shows RecruitmentInfo.Info school entries in a RecyclerView, one item_joblist row each, with the
 * school name and a start-end range. Data arrives through setDatas, which passes the list to
 * BaseRecycleViewAdapter and also keeps the same reference as commentList for binding. A row click
 * goes to the OnItemClickListener with the row position and the fixed tag "school", so one
 * listener can tell these clicks apart from other lists.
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

public class SchoolListAdapter extends BaseRecycleViewAdapter {
    private Context context;
    public  OnItemClickListener onItemClickListener;
    /**
     * onBindViewHolder reads this list. It starts empty, and setDatas replaces it by reference
     * rather than copying it.
     */
    public List<RecruitmentInfo.Info> commentList = new ArrayList<>();
    public OnItemViewClickListener onItemViewClickListener;
    public  JSONObject myJsonObject;
    public SchoolListAdapter(Context context){
    this.context = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_joblist, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The position is captured when the row is bound, but the listener field is read on each
        // click. A listener set after binding therefore still receives clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position,"school");
                }
            }
        });
        viewHolder.tvTitle.setText(commentList.get(position).school);
        // The two times are joined with a hyphen, so 2015 and 2019 show as "2015-2019". Java
        // string concatenation turns a null value into the text "null".
        viewHolder.tvContent.setText(commentList.get(position).schoolStartTime+"-"+commentList.get(position).schoolEndTime);
    }

    @Override
    public int getItemCount() {
        // The count comes from the datas list inherited from BaseRecycleViewAdapter, not from
        // commentList. setDatas hands one list to both, so they match only when that method is
        // used to load data.
        return datas.size();
    }

    @Override
    public void setDatas(List commentList) {
        // The base class receives the list first, and the same reference is then kept for binding.
        // This override makes no notify call itself.
        super.setDatas(commentList);
        this.commentList = commentList;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_jingyan)TextView tvTitle;
        @BindView(R.id.tv_job)TextView tvContent;
        ViewHolder(View view) {
            super(view);
            // Fills both @BindView fields from the row view. The Unbinder it returns is not kept,
            // so the fields stay set for the holder's life.
            ButterKnife.bind(this,view);
        }
    }

    /**
     * 条目点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(int index,String type);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * 内部类，用来处理item点击事件
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener mOnItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = mOnItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }
    public interface OnItemViewClickListener {
        void onViewClick(int pos, int viewtype);
    }
}
