/*
 * Lets the user pick one .txt or .doc file and returns its path to the caller of
 * startActivityForResult. onCreate shows whatever list MyApplication.filelist already holds,
 * starts LocalFileService to scan again, and posts scanCheck. scanCheck polls every SCAN_CHECK_MS
 * until MyApplication.filelist refers to a different list object than the one on screen, then
 * redraws once and stops polling. Taps tick one row at a time, and 确定 returns the ticked path in
 * the extra "localfile_selected" or shows a toast if none is ticked.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.LocalFileAdapter;
import com.ellavik.neiquan.huawuyuan.info.DocFileInfo;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;
import com.ellavik.neiquan.huawuyuan.service.LocalFileService;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;

import java.util.ArrayList;

/**
 * 本地文件: the .txt and .doc files found on the device. LocalFileService scans storage into
 * MyApplication.filelist; the last scan shows at once and the list is redrawn when a new scan
 * lands. One file is ticked and 确定 returns its path in the extra "localfile_selected".
 */
public class LocalFileActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener {

    /**
     * Polling interval in milliseconds: a new scan appears on screen at most about 300 ms after it
     * is stored.
     */
    private static final long SCAN_CHECK_MS = 300;

    private Context context = this;
    private ImageView back;
    private TextView title;
    private TextView complete;
    private RecyclerView recyclerView;
    private TextView none;
    private LocalFileAdapter localFileAdapter;
    private ArrayList<DocFileInfo> filelist = new ArrayList<>();
    /**
     * The exact list object now on screen, null included; scanCheck compares references with it,
     * not contents.
     */
    private ArrayList shownList;
    /**
     * Created on the main thread, so scanCheck runs on the main thread and may touch the views.
     */
    private Handler handler = new Handler();

    /**
     * Waits for the service to put a new list in MyApplication.filelist, then shows it.
     */
    private Runnable scanCheck = new Runnable() {
        @Override
        public void run() {
            // Example: the screen opens with filelist null, showing "正在查找文件…"; when the service
            // stores a new list the references differ, showFiles(true) runs and nothing is
            // reposted, so polling ends.
            if (MyApplication.filelist != shownList) {
                showFiles(true);
            } else {
                handler.postDelayed(this, SCAN_CHECK_MS);
            }
        }
    };

    /**
     * Opened for a result: the caller gets RESULT_OK with "localfile_selected" in onActivityResult
     * only when a file was confirmed.
     */
    public static void startIntent(Context context, int requestCode) {
        Intent intent = new Intent(context, LocalFileActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_localfile);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        initView();
        // Shows the last scan's list, or the searching text, before the service is started.
        showFiles(false);
        startService(new Intent(context, LocalFileService.class));
        handler.postDelayed(scanCheck, SCAN_CHECK_MS);
    }

    @Override
    protected void initView() {
        super.initView();
        back = (ImageView) findViewById(R.id.title_back);
        title = (TextView) findViewById(R.id.title_title);
        complete = (TextView) findViewById(R.id.title_complete);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        none = (TextView) findViewById(R.id.none);
        title.setText("本地文件");
        complete.setText("确定");
        back.setOnClickListener(this);
        complete.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    @SuppressWarnings("unchecked")
    private void showFiles(boolean scanned) {
        // Recorded before anything else so scanCheck waits for a list other than this one.
        shownList = MyApplication.filelist;
        filelist = shownList == null ? new ArrayList<DocFileInfo>() : (ArrayList<DocFileInfo>) shownList;
        for (DocFileInfo info : filelist) {
            // Ticks are cleared because the same DocFileInfo objects live on in
            // MyApplication.filelist, so a tick from an earlier visit would otherwise still be
            // set.
            info.setSelected(false);
        }
        // The empty text depends on whether a scan has landed: before one it reads as still
        // searching, after one it says nothing was found.
        none.setText(scanned ? "没有找到txt或doc文件" : "正在查找文件…");
        none.setVisibility(filelist.size() == 0 ? View.VISIBLE : View.GONE);
        // A new adapter is built each time because filelist may now be a different list object.
        localFileAdapter = new LocalFileAdapter(context, filelist);
        localFileAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(localFileAdapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Ignores positions outside the list, such as a click that arrives while the list is being
        // replaced.
        if (position < 0 || position >= filelist.size()) {
            return;
        }
        // Single choice: the tapped row is ticked and all others are cleared in one pass.
        for (int i = 0; i < filelist.size(); i++) {
            filelist.get(i).setSelected(i == position);
        }
        localFileAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                // At most one row is ticked, so the first ticked row found is the choice.
                for (DocFileInfo info : filelist) {
                    if (info.isSelected()) {
                        Intent intent = new Intent();
                        intent.putExtra("localfile_selected", info.getPath());
                        setResult(RESULT_OK, intent);
                        finish();
                        return;
                    }
                }
                ToastUtil.showMust(context, "请选择文件");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending poll so scanCheck does not run against the views of a finished
        // screen.
        handler.removeCallbacks(scanCheck);
    }
}
