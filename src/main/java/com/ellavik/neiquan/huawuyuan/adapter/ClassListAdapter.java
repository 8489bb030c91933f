/*
 * For each entry, binds its title and creation time, and the first image as a cover when the entry
 * has any images; rows without images hide the cover. Taps are handled in the holder, which reads
 * the entry at its current adapter position and opens DesActivity with an id taken from dataId or
 * id.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.activity.DesActivity;
import com.ellavik.neiquan.huawuyuan.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.huawuyuan.info.TopicInfo;
import com.ellavik.neiquan.huawuyuan.util.GlideUtil;

/**
 * A home-tab list of recommended topics, recordings or classes. A tap opens the entry's details.
 */
public class ClassListAdapter extends BaseRecycleViewAdapter {
    private Context context;

    public ClassListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_classlist, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        // datas comes from BaseRecycleViewAdapter and must hold TopicInfo.Topic entries, or this
        // cast throws.
        TopicInfo.Topic topic = (TopicInfo.Topic) datas.get(position);
        vh.title.setText(topic.title);
        vh.time.setText(topic.dtCreat);
        // Visibility is set in both branches because holders are recycled; a reused row would
        // otherwise keep an earlier entry's cover state.
        if (topic.imgList != null && topic.imgList.size() > 0) {
            vh.cover.setVisibility(View.VISIBLE);
            GlideUtil.glideImg(context, topic.imgList.get(0), vh.cover);
        } else {
            vh.cover.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView cover;
        private TextView title;
        private TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.iv_cover);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION means the row is being removed or the data changed before the next
            // layout, so the tap is dropped instead of reading a stale index.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            TopicInfo.Topic topic = (TopicInfo.Topic) datas.get(position);
            // dataId wins when present; a null or empty dataId falls back to id, e.g. dataId ""
            // and id "7" opens "7".
            String id = TextUtils.isEmpty(topic.dataId) ? topic.id : topic.dataId;
            DesActivity.startIntent(context, false, id, topic.title, topic.type);
        }
    }
}
