/*
 * Lets the user pick one or more analysis templates from a paged server list and pass their ids
 * on. The first reply supplies a head item, which goes first in the list and is pre-added to
 * selects. After that, selects holds the head plus every template the user has toggled on. Later
 * pages are appended as the list scrolls to its end, until the server reports no next page. The
 * sure button joins the selected ids for TempletConfirmActivity, while title_complete skips
 * selection and opens DesActivity.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.ellavik.neiquan.huawuyuan.adapter.TempletAdapter;
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;
import com.ellavik.neiquan.huawuyuan.info.SaleItemInfo;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.ValidatorUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TempletActivity extends BaseActivity implements XRecyclerView.LoadingListener, OnItemClickListener {
    /**
     * Extra key for the id passed in by startIntent; it is forwarded to both follow-up screens.
     */
    private static final String DATAID = "dataid";
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.sure)
    TextView sure;
    private Context context = this;
    /**
     * Page number last reported by the server; onLoadMore asks for the page after it.
     */
    private int currentpage = 1;
    private TempletAdapter templetAdapter;
    private List<SaleItemInfo> saleItemInfos = new ArrayList<>();
    /**
     * Starts empty and gets the head item in settingItem; item clicks add or remove the rest.
     */
    private List<SaleItemInfo> selects = new ArrayList<>();
    private BaseInfo templetInfo;
    private LinearLayoutManager layoutManager;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_templet);
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        initView();
        settingContent();
    }

    private void settingContent() {
        netTemplet(false, currentpage);
    }

    /**
     * 末尾加载
     */
    private void netTemplet(final boolean isLoading, final int page) {
        // When isLoading is true, the page is appended to the existing adapter. When it is false,
        // this is the first load: it adds the head item and the page, then builds the adapter.
        // Both branches first clear the loading dialog and the footer.
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/question/moodulelist.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                DialogUtil.dismissLoading();
                xrecyclerview.loadMoreComplete();
                templetInfo = baseInfo.getMoodule();
                // The server's page number replaces the local one, so the next load-more counts
                // from what was actually returned.
                currentpage = templetInfo.getCurrentPage();
                if (isLoading) {
                    saleItemInfos.addAll(templetInfo.getList());
                    templetAdapter.notifyDataSetChanged();
                } else {
                    saleItemInfos.add(baseInfo.getHead());
                    saleItemInfos.addAll(templetInfo.getList());
                    settingItem(saleItemInfos);
                }
                // Once a reply reports no next page, the footer shows no-more and load-more stays
                // off, since nothing shown turns it back on.
                if (!templetInfo.isHasNext()) {
                    xrecyclerview.noMoreLoading();
                    xrecyclerview.setLoadingMoreEnabled(false);
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // Each request asks for 10 items of the given page; put returns the parameter map
                // that gets sent.
                VolleyUtil.PostValues.put("pageSize", "10");
                return VolleyUtil.PostValues.put("pageIndex", page + "");
            }
        });

    }

    /**
     * The adapter wraps the shared list, so later appends need only notifyDataSetChanged. The head
     * item at index 0 is seeded into selects here.
     */
    private void settingItem(List<SaleItemInfo> saleItemInfos) {
        templetAdapter = new TempletAdapter(context, saleItemInfos);
        xrecyclerview.setAdapter(templetAdapter);
        templetAdapter.setOnItemClickListener(this);
        selects.add(saleItemInfos.get(0));
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("录音分析模板选择");
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);
        // Pull-to-refresh is off, which is why onRefresh is empty and only load-more drives
        // paging.
        xrecyclerview.setPullRefreshEnabled(false);
    }

    @OnClick({R.id.title_back, R.id.title_complete, R.id.sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                MyApplication.getIntance().studyPath = "4";
                DesActivity.startIntent(context, true, getIntent().getStringExtra(DATAID), name.getText().toString().trim(), "5");
                break;
            case R.id.sure:
                // A size of 1 means only the seeded head item is present, so the user has chosen
                // nothing yet.
                if (selects.size() == 1) {
                    ToastUtil.showMust(context, "请先选择分析模板");
                } else {
                    String value = "";
                    // Ids are joined in selects order, head first: head id 3 with picks 7 and 9
                    // gives "3,7,9". A comma goes before an id only when value already holds
                    // non-blank text.
                    for (int i = 0; i < selects.size(); i++) {
                        if (ValidatorUtil.isEmptyIgnoreBlank(value)) {
                            value += selects.get(i).getDataId();
                        } else {
                            value += "," + selects.get(i).getDataId();
                        }
                    }
                    TempletConfirmActivity.startIntent(context, value, getIntent().getStringExtra(DATAID), name.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * context must be an Activity because it is cast; dataid becomes the DATAID extra.
     */
    public static void startIntent(Context context, String dataid, String type) {
        Intent intent = new Intent(context, TempletActivity.class);
        intent.putExtra(DATAID, dataid);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        netTemplet(true, currentpage + 1);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Each click flips the item's selected flag and keeps selects in step, then redraws the
        // whole list.
        if (saleItemInfos.get(position).isSelected()) {
            saleItemInfos.get(position).setSelected(false);
            selects.remove(saleItemInfos.get(position));
        } else {
            saleItemInfos.get(position).setSelected(true);
            selects.add(saleItemInfos.get(position));
        }
        templetAdapter.notifyDataSetChanged();
    }
}
