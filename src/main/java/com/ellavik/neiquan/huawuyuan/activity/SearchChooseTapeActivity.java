/*
 * Lets the user search their own recordings by keyword and select at most one. They can then
 * continue to TempletActivity with the selected data id, or skip and continue without one. Each
 * search starts again from page 1, replacing the rows and clearing any selection. Pull-to-refresh
 * and load-more post again with whatever keyword is in the box at that moment.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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

public class SearchChooseTapeActivity extends BaseActivity implements OnItemClickListener, XRecyclerView.LoadingListener {
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;

    private Context context = this;
    @BindView(R.id.keyword)
    EditText keyword;
    @BindView(R.id.clear)
    ImageView clear;
    /**
     * Page number of the last page received. It is overwritten from each response.
     */
    private int currentpage = 1;
    private List<SaleItemInfo> saleItemInfos;
    private ChooseTapeAdapter chooseTapeAdapter;
    @BindView(R.id.none)
    TextView none;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.skip)
    TextView skip;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.cancel)
    ImageView cancel;
    /**
     * Data id of the selected recording, or "" when nothing is selected.
     */
    private String dataId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_searchchoosetape);
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);
    }

    public static void startIntent(Context context) {
        Intent intent = new Intent(context, SearchChooseTapeActivity.class);
        ((Activity) context).startActivity(intent);
    }

    @OnClick({R.id.cancel, R.id.clear, R.id.search, R.id.sure, R.id.skip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.clear:
                keyword.setText("");
                break;
            case R.id.search:
                // A trimmed keyword that ValidatorUtil reports as empty shows a prompt instead of
                // a search.
                if (ValidatorUtil.isEmptyIgnoreBlank(keyword.getText().toString().trim())) {
                    ToastUtil.showMust(context, "请输入搜索关键字");
                } else {
                    // A new search re-enables load-more and restarts from page 1.
                    xrecyclerview.setLoadingMoreEnabled(true);
                    currentpage = 1;
                    netTape(false, currentpage);
                }
                break;
            case R.id.sure:
                // Continuing requires a selected recording.
                if (ValidatorUtil.isEmptyIgnoreBlank(dataId)) {
                    ToastUtil.showMust(context, "请先选择录音");
                } else {
                    TempletActivity.startIntent(context, dataId, "");
                }
                break;
            case R.id.skip:
                // Skipping opens the next screen with both ids empty.
                TempletActivity.startIntent(context, "", "");
                break;
        }
    }

    /**
     * Shows a loading dialog for each request, and dismisses it when the response succeeds.
     */
    private void netTape(final boolean isLoading, final int page) {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/recording/listOfMe.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                DialogUtil.dismissLoading();
                currentpage = baseInfo.getCurrentPage();
                xrecyclerview.loadMoreComplete();
                xrecyclerview.refreshComplete();
                // Load-more appends to the current rows and adapter. A fresh page replaces the
                // rows and clears dataId, because the selected item is no longer in the list.
                if (isLoading) {
                    saleItemInfos.addAll(baseInfo.getList());
                    chooseTapeAdapter.refresh(saleItemInfos);
                } else {
                    saleItemInfos = baseInfo.getList();
                    dataId = "";
                    settingItem(saleItemInfos);
                }
                // With no next page, load-more is switched off. Search and refresh turn it back
                // on.
                if (!baseInfo.isHasNext()) {
                    xrecyclerview.noMoreLoading();
                    xrecyclerview.setLoadingMoreEnabled(false);
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // The keyword is read when the parameters are built, not at search time. Refresh
                // and load-more therefore use the box's current text.
                VolleyUtil.PostValues.put("keywords", keyword.getText().toString());
                VolleyUtil.PostValues.put("pageIndex", page + "");
                VolleyUtil.PostValues.put("pageSize", "10");
                return VolleyUtil.PostValues.put("type", "5");
            }
        });
    }

    private void settingItem(List<SaleItemInfo> saleItemInfos) {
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

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.linear:
                // One recording at a time: a tap selects this item alone, or deselects it.
                boolean select = !saleItemInfos.get(position).isSelected();
                // Example: with item 2 selected, tapping item 4 gives select = true. All items are
                // cleared, item 4 is set, and dataId becomes item 4's id. Tapping item 4 again
                // gives select = false, so dataId becomes "".
                for (SaleItemInfo item : saleItemInfos) {
                    item.setSelected(false);
                }
                saleItemInfos.get(position).setSelected(select);
                dataId = select ? saleItemInfos.get(position).getDataId() : "";
                chooseTapeAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Reloads page 1 for the current keyword and re-enables load-more.
     */
    @Override
    public void onRefresh() {
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;
        netTape(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        netTape(true, currentpage + 1);
    }


}
