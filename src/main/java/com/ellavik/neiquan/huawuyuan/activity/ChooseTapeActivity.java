/*
 * Lists the user's recordings one page at a time and lets them pick one before moving on to the
 * template screen. netTape posts a page request and either replaces the list (first load or
 * pull-to-refresh) or appends to it (load more); currentpage is then taken from the server's
 * reply. Tapping a row marks it selected and stores its dataId. Confirm requires a selection,
 * while skip continues with an empty dataId. The type extra received at start is passed unchanged
 * to TempletActivity.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.ChooseTapeAdapter;
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;
import com.ellavik.neiquan.huawuyuan.info.SaleItemInfo;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.ValidatorUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.List;
import java.util.Map;

/**
 * Description:选择录音的页面
 */
public class ChooseTapeActivity extends BaseActivity implements OnItemClickListener, XRecyclerView.LoadingListener {
    @BindView(R.id.title_back)
    ImageView back;//返回键
    @BindView(R.id.title_title)
    TextView title;//标题
    /**
     * Hidden in initView, and its click case does nothing.
     */
    @BindView(R.id.title_complete)
    ImageView complete;//完成
    @BindView(R.id.sure)
    TextView sure;//确定
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;//列表
    @BindView(R.id.none)
    TextView none;//空
    @BindView(R.id.skip)
    TextView skip;//跳过
    private Context context = this;
    private ChooseTapeAdapter chooseTapeAdapter;
    /**
     * Last page number reported by the server. Load-more asks for currentpage + 1.
     */
    private int currentpage = 1;//列表的当前页
    /**
     * Passed through to TempletActivity only. The list request posts its own fixed type value
     * instead.
     */
    private String type;
    /**
     * dataId of the chosen recording. Empty means nothing is chosen, which confirm rejects.
     */
    private String dataId = "";
    /**
     * Index of the selected row in saleItemInfos, or -1 when none, so the previous selection can
     * be cleared directly.
     */
    private int currentpos = -1;//当前选择的位置
    /**
     * Null until the first reply arrives. It is replaced on a full load and appended to on load
     * more.
     */
    private List<SaleItemInfo> saleItemInfos;//录音列表的数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_choosetape);
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        type = getIntent().getStringExtra("type");
        initView();
        settingContent();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("选择录音");
        complete.setVisibility(View.GONE);
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);
    }

    private void settingContent() {
        netTape(false, currentpage);
    }

    /**
     * 调用获取录音列表接口
     */
    private void netTape(final boolean isLoading, final int page) {
        // The loading dialog is dismissed in the success callback.
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/recording/listOfMe.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                DialogUtil.dismissLoading();
                // Example: the first load posts pageIndex 1. If the reply reports page 1 with more
                // to come, the next load-more posts 2 and the reply sets currentpage to 2.
                currentpage = baseInfo.getCurrentPage();
                // Both completions are called whatever kind of request this was, so the header or
                // footer spinner stops.
                xrecyclerview.loadMoreComplete();
                xrecyclerview.refreshComplete();
                // Appending keeps the current adapter and selection. A full reload resets the
                // selection and builds a new adapter, because old indexes no longer apply.
                if (isLoading) {
                    saleItemInfos.addAll(baseInfo.getList());
                    chooseTapeAdapter.refresh(saleItemInfos);
                } else {
                    saleItemInfos = baseInfo.getList();
                    currentpos = -1;
                    dataId = "";
                    settingItem(saleItemInfos);
                }
                // On the last page load-more is turned off; onRefresh turns it back on.
                if (!baseInfo.isHasNext()) {
                    xrecyclerview.noMoreLoading();
                    xrecyclerview.setLoadingMoreEnabled(false);
                }

            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                VolleyUtil.PostValues.put("pageIndex", "" + page);
                // Ten items per page.
                VolleyUtil.PostValues.put("pageSize", "10");
                return VolleyUtil.PostValues.put("type", "5");
            }
        });
    }


    /**
     * 处理录音列表数据
     *
     * @param saleItemInfos 录音数据
     */
    private void settingItem(List<SaleItemInfo> saleItemInfos) {
        // An empty list shows the none view in place of the list and creates no adapter.
        if (saleItemInfos.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
            none.setVisibility(View.VISIBLE);
        } else {
            xrecyclerview.setVisibility(View.VISIBLE);
            none.setVisibility(View.GONE);
            chooseTapeAdapter = new ChooseTapeAdapter(context, saleItemInfos);
            xrecyclerview.setAdapter(chooseTapeAdapter);
            chooseTapeAdapter.setOnItemClickListener(this);
        }
    }

    @OnClick({R.id.title_back,  R.id.title_complete, R.id.sure, R.id.skip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_complete:
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.sure:
                // A blank or whitespace-only dataId gets a toast instead of moving on.
                if(ValidatorUtil.isEmptyIgnoreBlank(dataId)){
                    ToastUtil.showMust(context,"请先选择录音");
                }else{
                    TempletActivity.startIntent(context, dataId,type);
                }
                break;
            case R.id.skip:
                TempletActivity.startIntent(context, "", type);
                break;
        }
    }

    /**
     * 外部调用activity的方法
     */
    public static void startIntent(Context context, String type) {
        Intent intent = new Intent(context, ChooseTapeActivity.class);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }


    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.linear:
                // Only taps on the row layout with id linear select a row. The previous row is
                // deselected first so at most one row is selected, then the whole list is redrawn.
                dataId = saleItemInfos.get(position).getDataId();
                if (currentpos != -1)
                    saleItemInfos.get(currentpos).setSelected(false);
                currentpos = position;
                saleItemInfos.get(currentpos).setSelected(true);
                chooseTapeAdapter.notifyDataSetChanged();
                break;
        }
    }


    @Override
    public void onRefresh() {
        // A refresh restarts from page 1 and re-enables load-more, which a final page may have
        // turned off.
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;
        netTape(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        netTape(true, currentpage + 1);
    }

}
