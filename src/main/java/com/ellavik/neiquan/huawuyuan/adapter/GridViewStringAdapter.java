/*
 * Feeds an AdapterView grid from plain image address strings. getView inflates or reuses a
 * me_item_gridimg cell and has GlideUtil load the string at that position into it.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.util.GlideUtil;

import java.util.List;

/**
 * Image addresses in a grid, one cell per image.
 */
public class GridViewStringAdapter extends BaseAdapter {
    private Context context;
    private List<String> imgUrls;

    public GridViewStringAdapter(Context context, List<String> imgUrls) {
        this.context = context;
        this.imgUrls = imgUrls;
    }

    @Override
    public int getCount() {
        // With a null list the grid has zero cells.
        return imgUrls == null ? 0 : imgUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return imgUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a cell the grid has not handed back gets inflated, and it is not attached to the
        // parent here.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.me_item_gridimg, parent, false);
        }
        ImageView img = (ImageView) convertView.findViewById(R.id.grid_img);
        // The string is passed to GlideUtil unchanged and loaded anew on each bind, which
        // overwrites whatever a recycled cell showed.
        GlideUtil.glideImg(context, imgUrls.get(position), img);
        return convertView;
    }
}
