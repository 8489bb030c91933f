/*
 * Lets the user choose an audio file from the device's media store and returns its path and
 * duration to the calling screen. On creation the activity registers itself with MyApplication,
 * loads all audio with getAllMediaList and shows it in a non-refreshing recycler. getAllMediaList
 * drops short or small files using checkIsMusic. Tapping an entry sets RESULT_OK with "path" and
 * "dur" extras and finishes.
 */
package com.ellavik.neiquan.huawuyuan.chatim.ui;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.AudioListAdapter;
import com.ellavik.neiquan.huawuyuan.info.MediaEntity;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;

import java.util.ArrayList;
import java.util.List;

public class AudioListActivity extends com.ellavik.neiquan.huawuyuan.activity.BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener, AudioListAdapter.OnItemClickListener {
	@BindView(R.id.title_back)
	ImageView back;
	@BindView(R.id.title_title)
	TextView title;
	@BindView(R.id.xrecyclerview)
	XRecyclerView xRecyclerView;

	/**
	 * Alias for the activity, used where a Context is needed.
	 */
	private Context context = this;
	private AudioListAdapter adapter;
	/**
	 * Replaced in initView by the query result; onItemClick indexes it, so it must stay the list
	 * given to the adapter.
	 */
	private List<MediaEntity> list = new ArrayList<>();

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.em_activity_audiolist);
		ButterKnife.bind(this);
		// Registers this activity in MyApplication, keyed by its class name.
		MyApplication.add(ProjectUtil.getClassName(context), context);
		initView();
	}

	@Override
	protected void initView() {
		super.initView();
		title.setText("音频");

		XRecyclerUtil.initRecyclerViewLinear(context, xRecyclerView, 1);
		xRecyclerView.setLoadingListener(this);
		// Load-more and pull-to-refresh are both off, which is why onRefresh and onLoadMore are
		// empty.
		xRecyclerView.setLoadingMoreEnabled(false);
		xRecyclerView.setPullRefreshEnabled(false);
		xRecyclerView.setFocusable(false);

		// Runs the media query on the UI thread during setup.
		list = getAllMediaList(AudioListActivity.this,"");
		adapter = new AudioListAdapter(AudioListActivity.this, list);
		adapter.setOnItemClickListener(this);
		xRecyclerView.setAdapter(adapter);
		// The same list goes to the adapter both in the constructor and through setDatas.
		adapter.setDatas(list);
		adapter.notifyDataSetChanged();
	}

	@Override
	@OnClick({R.id.title_back})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.title_back:
				finish();
				break;
		}
	}


	/**
	 * Required by XRecyclerView.LoadingListener; never triggered because refresh is disabled.
	 */
	@Override
	public void onRefresh() {

	}

	/**
	 * Required by the listener interface; never triggered because load-more is disabled.
	 */
	@Override
	public void onLoadMore() {

	}

	/**
	 * Queries external audio newest first (DATE_ADDED descending), passing the caller's selection
	 * unchanged. Each row becomes a MediaEntity. A row failing checkIsMusic is skipped before its
	 * artist and path are read. A null or empty cursor gives an empty list. Any exception stops
	 * reading and returns the rows gathered so far, and the cursor is closed in every case.
	 */
	public static List<MediaEntity> getAllMediaList(Context context,String selection) {
		List<MediaEntity> list = new ArrayList<>();
		Cursor cursor=null;
		try {
			cursor = context.getContentResolver().query(
					MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
					new String[]{MediaStore.Audio.AudioColumns._ID, MediaStore.Audio.AudioColumns.TITLE,
							MediaStore.Audio.AudioColumns.DISPLAY_NAME, MediaStore.Audio.AudioColumns.DURATION,
							MediaStore.Audio.AudioColumns.ARTIST, MediaStore.Audio.AudioColumns.DATA, MediaStore.Audio.AudioColumns.SIZE},
					selection, null, MediaStore.Audio.AudioColumns.DATE_ADDED + " DESC");
			if (cursor != null && cursor.getCount() > 0) {
				list = new ArrayList<>();
				while (cursor.moveToNext()) {
					MediaEntity m = new MediaEntity();
					m.id =  cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.AudioColumns._ID));
					m.title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.TITLE));
					m.display_name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DISPLAY_NAME));
					m.duration = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION));
					m.size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.SIZE));
					// Filters on duration and size before reading the remaining columns.
					if (!checkIsMusic(m.duration, m.size)){
						continue;
					}

					m.artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST));
					m.path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATA));

					list.add(m);
				}
			}
		} catch (Exception e) {
			// return whatever was read before the failure
		}
		finally {
			if (cursor!=null){
				cursor.close();
			}
		}
		return list;
	}

	/**
	 * Takes duration in milliseconds and size in bytes; zero or negative values are rejected. A
	 * 30000 ms clip gives minute 0 and sec 30 and is rejected. A 45000 ms clip gives sec 45 and
	 * moves on to the size check.
	 */
	public static boolean checkIsMusic(int duration, long size) {

		if (duration <= 0 || size <= 0) {
			return false;
		}
		duration = duration / 1000;
		int minute = duration / 60;
		int sec = duration % 60;
		if ((minute % 60) <= 0 && sec <= 30) {
			return false;
		}
		// Files of 1 MiB (1,048,576 bytes) or less are rejected, so a 45-second file of 2 MiB
		// passes.
		if (size <= 1 * 1024 * 1024) {
			return false;
		}
		return true;
	}


	@Override
	public void onItemClick(int position) {
		// Returns the caller's intent with the chosen file's path and its duration in milliseconds
		// as "dur".
		setResult(RESULT_OK,getIntent().putExtra("path",list.get(position).path).putExtra("dur",list.get(position).duration));
		finish();
	}
}
