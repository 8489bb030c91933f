/*
 * Lists the device's image albums and opens ImageActivity with the images of the album tapped.
 * onCreate registers the activity with MyApplication, initialises the AlbumUtil singleton, loads
 * the album list, and only then builds the list view; initData has to come before initView because
 * the adapter is created from dataList. A tap passes that album's imageList to ImageActivity as a
 * Serializable extra.
 */
package com.ellavik.neiquan.huawuyuan.activity.headimg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.headimg.AllAlbumAdapter;
import com.ellavik.neiquan.huawuyuan.info.AlbumInfo;
import com.ellavik.neiquan.huawuyuan.util.AlbumUtil;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;

import java.io.Serializable;
import java.util.List;

public class AllAlbumActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private Context context = this;
    private ListView listView;
    /**
     * Same key string that ImageActivity reads its list from.
     */
    public static final String EXTRA_IMAGE_LIST = "imagelist";
    private AlbumUtil albumUtil;
    private List<AlbumInfo> dataList;
    private AllAlbumAdapter adapter;

    /**
     * Static, so it outlives this activity instance; each run of initData replaces it.
     */
    public static Bitmap bitmap;
    private TextView title;
    private ImageView back,right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_allalbum);
        // ImageActivity later calls MyApplication.delete with this class's simple name to remove
        // this entry.
        MyApplication.add(ProjectUtil.getClassName(context),context);
        albumUtil = AlbumUtil.getInstance();
        // Has to run before getImagesBucketList in initData.
        albumUtil.init(context);
        initData();
        initView();
    }

    private void initData() {
        dataList = albumUtil.getImagesBucketList(true);
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
    }

    private void initView() {
        title = (TextView) findViewById(R.id.title_title);
        title.setText("选择图片");
        back = (ImageView) findViewById(R.id.title_back);
        listView = (ListView) findViewById(R.id.lv);
        adapter = new AllAlbumAdapter(this, dataList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        back.setOnClickListener(this);
        back.setImageResource(R.mipmap.icon_back);
    }

    public static void startIntent(Activity activity) {
        Intent intent = new Intent(activity, AllAlbumActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, ImageActivity.class);
        // position indexes dataList directly, which matches because the adapter was built from the
        // same list; the cast throws ClassCastException if imageList is not Serializable at
        // runtime.
        intent.putExtra(EXTRA_IMAGE_LIST, (Serializable) dataList.get(position).imageList);
        startActivity(intent);
    }
}
