/*
 * Queries the device's media store for videos when the view is created, keeps those with a path
 * and a positive size, and shows them in a grid with a thumbnail and a duration label. The list
 * read in onCreateView backs both the adapter and onItemClick, so a tapped position maps directly
 * to the entry whose path and duration are returned.
 */
package com.ellavik.neiquan.huawuyuan.chatim.ui;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.info.MediaEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The video grid of ImageGridActivity: the device's videos, newest first; picking one returns
 * its "path" and "dur" (milliseconds) to the activity's caller with RESULT_OK.
 */
public class ImageGridFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Starts empty and is replaced in onCreateView before the grid gets its adapter.
     */
    private List<MediaEntity> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.me_frag_image_grid, container, false);
        GridView gridView = (GridView) view.findViewById(R.id.gridView);
        TextView tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
        // The query runs on the UI thread while the view is being built.
        list = getVideoList();
        tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        gridView.setAdapter(new VideoAdapter());
        gridView.setOnItemClickListener(this);
        return view;
    }

    private List<MediaEntity> getVideoList() {
        List<MediaEntity> videos = new ArrayList<>();
        Cursor cursor = null;
        try {
            // The selection is null, so every video row is read; DATE_ADDED descending puts the
            // newest first.
            cursor = getActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Video.VideoColumns._ID, MediaStore.Video.VideoColumns.TITLE,
                            MediaStore.Video.VideoColumns.DURATION, MediaStore.Video.VideoColumns.SIZE,
                            MediaStore.Video.VideoColumns.DATA},
                    null, null, MediaStore.Video.VideoColumns.DATE_ADDED + " DESC");
            // A null cursor ends the loop at once and the list stays empty.
            while (cursor != null && cursor.moveToNext()) {
                MediaEntity m = new MediaEntity();
                // Indexes 0 to 4 follow the order of the projection above: id, title, duration,
                // size, path.
                m.id = cursor.getInt(0);
                m.title = cursor.getString(1);
                m.duration = cursor.getInt(2);
                m.size = cursor.getLong(3);
                m.path = cursor.getString(4);
                // Rows with no file path or a size of 0 are skipped, since the grid loads each
                // thumbnail from the path.
                if (m.path != null && m.size > 0) {
                    videos.add(m);
                }
            }
        } catch (Exception e) {
            // no access to the videos: the grid stays empty
        } finally {
            // Closed in finally so an exception in the middle of reading still releases the
            // cursor.
            if (cursor != null) {
                cursor.close();
            }
        }
        return videos;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Activity activity = getActivity();
        // The activity's own starting intent receives the extras and is returned as the result, so
        // any extras the caller put in come back too.
        activity.setResult(Activity.RESULT_OK, activity.getIntent()
                .putExtra("path", list.get(position).path).putExtra("dur", list.get(position).duration));
        activity.finish();
    }

    private class VideoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public MediaEntity getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled cells are reused; the thumbnail and the label are both set again below.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.me_item_image_grid, parent, false);
            MediaEntity m = getItem(position);
            // Glide loads a frame of the local file as the thumbnail, cropped to fill the cell.
            Glide.with(ImageGridFragment.this).load(Uri.fromFile(new File(m.path))).centerCrop()
                    .into((ImageView) view.findViewById(R.id.imageView));
            // Integer division drops the milliseconds: 125,999 ms gives 125 s, shown as 02:05;
            // minutes aren't capped at 59, so 3,725 s shows as 62:05.
            int seconds = m.duration / 1000;
            ((TextView) view.findViewById(R.id.chatting_length_iv))
                    .setText(String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60));
            return view;
        }
    }
}
