/*
 * Keeps one list, saleItemInfos, as the source for the adapter. It is filled by the first load in
 * onCreate, by pull-to-refresh, by load-more and by the EventBus string sent after a log is added;
 * a swipe delete removes a row once the server confirms. Each load posts page and size, then the
 * success callback replaces or appends rows, stores the server's current page and turns load-more
 * off when no next page exists.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.WorkLogAdapter;
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;
import com.ellavik.neiquan.huawuyuan.info.SaleItemInfo;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 工作日志: my work logs, paged, newest first. A row opens the log, a swipe deletes it, and the
 * bottom button adds one; the list reloads when WorkLogAddActivity posts "add_worklog_after".
 */
public class WorkLogActivity extends BaseActivity implements XRecyclerView.LoadingListener, WorkLogAdapter.IonSlidingViewClickListener, View.OnClickListener {

    private Context context = this;
    private ImageView back;
    private TextView title;
    private TextView bottom;
    private XRecyclerView xrecyclerview;
    private TextView none;
    private WorkLogAdapter workLogAdapter;
    /**
     * Indexed by the position values WorkLogAdapter passes to onItemClick and onDeleteBtnCilck.
     */
    private List<SaleItemInfo> saleItemInfos = new ArrayList<>();
    /**
     * Last page the server reported; load-more requests currentpage + 1, and refresh and the add
     * event reset it to 1.
     */
    private int currentpage = 1;

    public static void startIntent(Context context) {
        Intent intent = new Intent(context, WorkLogActivity.class);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_worklog);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        // Registering the activity lets onEventMainThread receive posted strings; onDestroy
        // unregisters it.
        EventBus.getDefault().register(context);
        initView();
        netWorkLog(false, currentpage);
    }

    @Override
    protected void initView() {
        super.initView();
        back = (ImageView) findViewById(R.id.title_back);
        title = (TextView) findViewById(R.id.title_title);
        bottom = (TextView) findViewById(R.id.worklog_addworklog);
        xrecyclerview = (XRecyclerView) findViewById(R.id.xrecyclerview);
        none = (TextView) findViewById(R.id.none);
        title.setText("工作日志");
        bottom.setText("新增工作日志");
        back.setOnClickListener(this);
        bottom.setOnClickListener(this);
        xrecyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        xrecyclerview.setLoadingListener(this);
    }

    private void netWorkLog(final boolean loadmode, final int page) {
        // Shown for every list request and dismissed in the success callback.
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/worklog/list.do", new VolleyUtil.OnSuccessListener() {
                    @Override
                    public void OnSuccess(BaseInfo baseInfo) {
                        DialogUtil.dismissLoading();
                        // Both are called whatever gesture started the request, so the header and
                        // footer spinners stop either way.
                        xrecyclerview.loadMoreComplete();
                        xrecyclerview.refreshComplete();
                        // The counter takes the server's page number, e.g. after load-more asks
                        // for page 3 and the reply says 3, the next load-more asks for 4.
                        currentpage = baseInfo.getCurrentPage();
                        // A null list counts as empty; on a replace load that leaves saleItemInfos
                        // empty and settingItem shows the none view.
                        List<SaleItemInfo> list = baseInfo.getList() == null ? new ArrayList<SaleItemInfo>() : baseInfo.getList();
                        if (loadmode) {
                            saleItemInfos.addAll(list);
                        } else {
                            // Replace mode adopts the response list object itself, so later
                            // appends and removes change that list.
                            saleItemInfos = list;
                        }
                        settingItem();
                        // Load-more is turned off here and back on by refresh, the add event and a
                        // successful delete.
                        if (!baseInfo.isHasNext()) {
                            xrecyclerview.noMoreLoading();
                            xrecyclerview.setLoadingMoreEnabled(false);
                        }
                    }
                },
                new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        // Ten rows per page; pageIndex counts from 1, as currentpage does.
                        VolleyUtil.PostValues.put("pageSize", "10");
                        return VolleyUtil.PostValues.put("pageIndex", page + "");
                    }
                });
    }

    private void settingItem() {
        // With no rows, the recycler is hidden and the none text shown. Otherwise the adapter is
        // created once and later handed the current list through refresh, which is needed because
        // replace loads swap in a new list object.
        if (saleItemInfos.size() == 0) {
            none.setVisibility(View.VISIBLE);
            xrecyclerview.setVisibility(View.GONE);
        } else {
            none.setVisibility(View.GONE);
            xrecyclerview.setVisibility(View.VISIBLE);
            if (workLogAdapter == null) {
                workLogAdapter = new WorkLogAdapter(context, saleItemInfos);
                workLogAdapter.setOnIonSlidingViewClickListener(this);
                xrecyclerview.setAdapter(workLogAdapter);
            } else {
                workLogAdapter.refresh(saleItemInfos);
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        WorkLogDesActivity.startIntent(context, saleItemInfos.get(position).getDataId());
    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
        netDeleteWorkLog(position);
    }

    private void netDeleteWorkLog(final int position) {
        // The id is read before the request, so the post names the swiped row even if the list
        // changes while waiting.
        final String dataId = saleItemInfos.get(position).getDataId();
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/worklog/delete.do", new VolleyUtil.OnSuccessListener() {
                    @Override
                    public void OnSuccess(BaseInfo baseInfo) {
                        DialogUtil.dismissLoading();
                        // Any open swipe menu is closed before the list shrinks.
                        if (workLogAdapter.menuIsOpen()) {
                            workLogAdapter.closeMenu();
                        }
                        // Removing a row can bring rows from later pages into reach, so load-more
                        // is enabled again.
                        xrecyclerview.setLoadingMoreEnabled(true);
                        // position is the one captured at swipe time and is used unchanged after
                        // the server replies.
                        saleItemInfos.remove(position);
                        workLogAdapter.refresh(saleItemInfos);
                        if (saleItemInfos.size() == 0) {
                            none.setVisibility(View.VISIBLE);
                            xrecyclerview.setVisibility(View.GONE);
                        }
                    }
                },
                new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        return VolleyUtil.PostValues.put("dataId", dataId);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Restarts from page 1 and re-enables load-more that a last page may have turned off.
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;
        netWorkLog(false, currentpage);
    }

    /**
     * Asks for the page after the last stored one; the success callback appends it.
     */
    @Override
    public void onLoadMore() {
        netWorkLog(true, currentpage + 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.worklog_addworklog:
                WorkLogAddActivity.startIntent(context, "worklog");
                break;
        }
    }

    /**
     * EventBus calls this on the main thread for each posted String; only "add_worklog_after"
     * reloads from page 1, and other strings are ignored.
     */
    public void onEventMainThread(String mString) {
        if ("add_worklog_after".equals(mString)) {
            xrecyclerview.setLoadingMoreEnabled(true);
            currentpage = 1;
            netWorkLog(false, currentpage);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops posted strings from reaching a destroyed activity.
        EventBus.getDefault().unregister(context);
    }
}
