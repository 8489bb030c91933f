/*
 * Lists recording analyses page by page. A row can be deleted through its slide menu, and tapping
 * a row opens either a template screen or a report page. onCreate reads the type and userid
 * extras, registers with EventBus, then loads page 1 through netAnalysis. Pull-to-refresh,
 * load-more and an "add_analysis_after" event all reload through netAnalysis. A non-empty userid
 * hides the add button and builds the adapter with false as its third argument.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.AnalysisAdapter;
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;
import com.ellavik.neiquan.huawuyuan.info.SaleItemInfo;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.RecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

/**
 * 录音分析界面
 */
public class AnalysisActivity extends BaseActivity implements XRecyclerView.LoadingListener, AnalysisAdapter.IonSlidingViewClickListener {

    private Context context = this;
    private String userid;
    private AnalysisAdapter analysisAdapter;
    /**
     * First-page loads replace this list, load-more appends to it and deletes remove from it.
     * Adapter positions index into it.
     */
    private List<SaleItemInfo> saleItemInfos;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.worklog_addworklog)
    TextView bottom;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.none)
    TextView none;
    private LinearLayoutManager layoutManager;
    private String type;
    /**
     * The page number last reported by the server. onLoadMore asks for the page after it.
     */
    private int currentpage = 1;

    /**
     * Only type is put here. The userid extra read in onCreate is not set by this method.
     */
    public static void startIntent(Context context, String type) {
        Intent intent = new Intent(context, AnalysisActivity.class);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_analysis);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        // userid must be read before initView, which hides the add button when userid is
        // non-empty.
        userid = getIntent().getStringExtra("userid");
        // Registration lets onEventMainThread receive String events. onDestroy removes it.
        EventBus.getDefault().register(context);
        initView();
        settingContent();
    }

    private void settingContent() {
        netAnalysis(false, currentpage);
    }

    private void netAnalysis(final boolean loadmode, final int page) {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/question/list.do", new VolleyUtil.OnSuccessListener() {
                    private String relevanceRecordingId;

                    @Override
                    public void OnSuccess(BaseInfo baseInfo) {
                        DialogUtil.dismissLoading();
                        // Both completions are called because this callback serves refresh and
                        // load-more alike.
                        xrecyclerview.loadMoreComplete();
                        xrecyclerview.refreshComplete();
                        currentpage = baseInfo.getCurrentPage();
                        relevanceRecordingId = baseInfo.getRelevanceRecordingId();
                        // loadmode true appends to the existing list and adapter. false rebuilds
                        // both through settingItem.
                        if (loadmode) {
                            saleItemInfos.addAll(baseInfo.getList());
                            analysisAdapter.refresh(saleItemInfos);
                        } else {
                            saleItemInfos = baseInfo.getList();
                            settingItem(saleItemInfos);
                        }
                        if (!baseInfo.isHasNext()) {
                            xrecyclerview.noMoreLoading();
                            xrecyclerview.setLoadingMoreEnabled(false);
                        }
                    }
                },
                new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        // Parameters go into the shared VolleyUtil.PostValues map. pageSize is
                        // always 10, and account is added only when userid is non-empty.
                        VolleyUtil.PostValues.put("pageSize", "10");
                        if (!TextUtils.isEmpty(userid)) {
                            VolleyUtil.PostValues.put("account", userid);
                        }
                        return VolleyUtil.PostValues.put("pageIndex", page + "");
                    }
                });
    }

    private void settingItem(List<SaleItemInfo> tapeitems) {
        // An empty first page shows the none text and hides the list. Appended pages never come
        // through here.
        if (tapeitems.size() == 0) {
            none.setVisibility(View.VISIBLE);
            xrecyclerview.setVisibility(View.GONE);
        } else {
            none.setVisibility(View.GONE);
            xrecyclerview.setVisibility(View.VISIBLE);
            // A non-empty userid builds the adapter with false as its third argument; an empty one
            // passes true.
            if (!TextUtils.isEmpty(userid)) {
                analysisAdapter = new AnalysisAdapter(context, tapeitems, false);
            } else {
                analysisAdapter = new AnalysisAdapter(context, tapeitems, true);
            }
            xrecyclerview.setAdapter(analysisAdapter);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        RecyclerUtil.initRecyclerView(context, xrecyclerview, layoutManager);
        xrecyclerview.setLoadingListener(this);
        title.setText("录音分析");
        // The text below is still set when the button is hidden.
        if (!TextUtils.isEmpty(userid)) {
            bottom.setVisibility(View.GONE);
        }
        bottom.setText("新增录音分析");
    }

    @Override
    public void onItemClick(View view, int position) {
        // IsShelves "1" opens TempletNoStartActivity with the item's dataId passed twice. "0"
        // opens ReportDesActivity with the item's url and title. Any other value does nothing.
        if ("1".equals(saleItemInfos.get(position).getIsShelves())) {
            TempletNoStartActivity.startIntent(context, saleItemInfos.get(position).getDataId(), saleItemInfos.get(position).getDataId());
        } else if ("0".equals(saleItemInfos.get(position).getIsShelves())) {
            ReportDesActivity.startIntent(context, saleItemInfos.get(position).getUrl(), saleItemInfos.get(position).getTitle());
        }
    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
        netDeleteAnalysis(position);
    }

    /**
     * On success this closes the open slide menu and removes the row from the local list, without
     * reloading from the server. If that was the last row, it shows the none text and hides the
     * list.
     */
    private void netDeleteAnalysis(final int position) {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/question/delete.do", new VolleyUtil.OnSuccessListener() {
                    @Override
                    public void OnSuccess(BaseInfo baseInfo) {
                        DialogUtil.dismissLoading();
                        analysisAdapter.closeMenu();
                        xrecyclerview.setLoadingMoreEnabled(true);
                        saleItemInfos.remove(position);
                        analysisAdapter.refresh(saleItemInfos);
                        if (saleItemInfos.size() == 0) {
                            none.setVisibility(View.VISIBLE);
                            xrecyclerview.setVisibility(View.GONE);
                        }
                    }
                },
                new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        // dataId is read when the request parameters are built, using the position
                        // captured when delete was tapped.
                        return VolleyUtil.PostValues.put("dataId", saleItemInfos.get(position).getDataId());
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Load-more is turned back on, because reaching the last page turned it off.
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;
        netAnalysis(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        // currentpage itself is updated only when the response arrives.
        netAnalysis(true, currentpage + 1);
    }

    @OnClick({R.id.title_back, R.id.worklog_addworklog})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.worklog_addworklog:
                // The add button opens ChooseTapeHintActivity with the same type this screen
                // received.
                Intent intent = new Intent(this, ChooseTapeHintActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
        }
    }

    public void onEventMainThread(String mString) {
        // Only this exact string reloads from page 1; any other String event is ignored.
        if ("add_analysis_after".equals(mString)) {
            xrecyclerview.setLoadingMoreEnabled(true);
            currentpage = 1;
            netAnalysis(false, currentpage);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration made in onCreate.
        EventBus.getDefault().unregister(context);
    }
}
