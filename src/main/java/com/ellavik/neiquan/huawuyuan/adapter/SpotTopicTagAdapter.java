/*
 * Shows a list of TopicInfo.Menu entries in a RecyclerView, with each row's label_name in one
 * TextView. Rows are inflated from item_hotspotpic, and ButterKnife finds their views in the
 * ViewHolder. A tap reports the row's bound index to whichever OnItemClickListener is set when the
 * tap happens.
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
import com.ellavik.neiquan.huawuyuan.info.TopicInfo;

import java.util.List;

//热点话题热点标签栏adapter

public class SpotTopicTagAdapter extends RecyclerView.Adapter  {
    /**
     * This must not be null, since getItemCount calls size on it.
     */
    private List<TopicInfo.Menu> titles;
    private Context context;
    public OnItemClickListener onItemClickListener;
    public SpotTopicTagAdapter(Context context, List<TopicInfo.Menu> titles) {
        this.context = context;
        this.titles = titles;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hotspotpic, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        // Each bind sets a fresh listener that captures index i. The listener field is read at tap
        // time, so a listener set after binding still gets taps.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(i);
                }
            }
        });
        ((ViewHolder) viewHolder).mTagId.setText(titles.get(i).label_name);
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }
    /**
     * ButterKnife.bind fills mTagId from tag_id.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tag_id)
         TextView mTagId;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    private void setChecked() {
    }
    /**
     * position is the index the row was bound with.
     */
    public interface  OnItemClickListener {
        void onItemClick(int position);
    }
}
