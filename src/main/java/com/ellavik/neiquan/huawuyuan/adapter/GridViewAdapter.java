/*
 * Feeds an AdapterView grid from a list of TopicInfo.TopicImg. getCount sizes the grid from the
 * list, and getView fills one me_item_gridimg cell per image by handing that image's imgUrl to
 * GlideUtil.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.info.TopicInfo;
import com.ellavik.neiquan.huawuyuan.util.GlideUtil;

import java.util.List;

/**
 * A topic's pictures in a grid, one cell per image.
 */
public class GridViewAdapter extends BaseAdapter {
    private Context context;
    private List<TopicInfo.TopicImg> topicImgs;

    public GridViewAdapter(Context context, List<TopicInfo.TopicImg> topicImgs) {
        this.context = context;
        this.topicImgs = topicImgs;
    }

    @Override
    public int getCount() {
        // A null list yields an empty grid instead of an exception.
        return topicImgs == null ? 0 : topicImgs.size();
    }

    @Override
    public Object getItem(int position) {
        return topicImgs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is. A new one is inflated with attachToRoot false,
        // because the grid adds the cell itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.me_item_gridimg, parent, false);
        }
        ImageView img = (ImageView) convertView.findViewById(R.id.grid_img);
        // The image is loaded on every call, so a reused cell shows this position's picture rather
        // than its previous one.
        GlideUtil.glideImg(context, topicImgs.get(position).imgUrl, img);
        return convertView;
    }
}
