/*
 * Lists AlbumInfo entries in an AdapterView using the tag-based holder pattern. Each cell shows
 * the bucket name, an image count suffixed with 张 and a cover, which is either the album's first
 * image or AllAlbumActivity's shared bitmap.
 */
package com.ellavik.neiquan.huawuyuan.adapter.headimg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.activity.headimg.AllAlbumActivity;
import com.ellavik.neiquan.huawuyuan.info.AlbumInfo;
import com.ellavik.neiquan.huawuyuan.util.GlideUtil;

import java.util.List;

/**
 * The device's image albums: the first image as cover, the album name and its image count.
 */
public class AllAlbumAdapter extends BaseAdapter {
    private Context context;
    private List<AlbumInfo> albumInfos;

    public AllAlbumAdapter(Context context, List<AlbumInfo> albumInfos) {
        this.context = context;
        this.albumInfos = albumInfos;
    }

    @Override
    public int getCount() {
        return albumInfos == null ? 0 : albumInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return albumInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated and its three views are looked up once and stored as the tag. A
        // recycled cell gets them back from the tag, which avoids findViewById on each scroll.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.me_item_album, parent, false);
            holder = new ViewHolder();
            holder.cover = (ImageView) convertView.findViewById(R.id.album_cover);
            holder.name = (TextView) convertView.findViewById(R.id.album_name);
            holder.count = (TextView) convertView.findViewById(R.id.album_count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AlbumInfo info = albumInfos.get(position);
        holder.name.setText(info.bucketName);
        // The loaded list's size wins over the stored count. A list of 12 shows "12张", and only a
        // null list falls back to info.count.
        int count = info.imageList == null ? info.count : info.imageList.size();
        holder.count.setText(count + "张");
        if (info.imageList != null && info.imageList.size() > 0) {
            GlideUtil.glideImg(context, "file://" + info.imageList.get(0).imagePath, holder.cover);
        } else {
            // Reset on every bind so a recycled cell does not keep another album's cover. This
            // also covers an empty or null image list.
            holder.cover.setImageBitmap(AllAlbumActivity.bitmap);
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView cover;
        TextView name;
        TextView count;
    }
}
