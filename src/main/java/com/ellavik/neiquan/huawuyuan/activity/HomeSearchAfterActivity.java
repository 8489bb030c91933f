/*
 * Shows paged search results for a keyword passed in through the launching Intent, and lets the
 * user edit the keyword and search again. initView reads the keyword, type and isEdit extras, then
 * settingContent fires the first request for page 1. Refresh, the search button, the Enter key and
 * load-more all go through netList. On success, netList either replaces the list and builds a new
 * adapter, or appends to the current list. currentPage, saleItemInfos and saleAdapter are shared
 * state that each response updates.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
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
import com.ellavik.neiquan.huawuyuan.adapter.SaleAdapter;
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;
import com.ellavik.neiquan.huawuyuan.info.SaleItemInfo;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.KeyBoardUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.ValidatorUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.List;
import java.util.Map;

/**
 * 功能：搜索后的结果列表
 */
public class HomeSearchAfterActivity extends BaseActivity implements XRecyclerView.LoadingListener, OnItemClickListener {

    //内容上下文
    private Context context = this;

    //当前页
    private int currentPage = 1;
    /**
     * 内容部分
     */

    //recyclerView
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;

    //关键字
    private static final String INTENT_TO_KEYWORD = "inent_to_keyword";

    /**
     * Intent extra key for the search type, read in initView and sent as the type post parameter.
     */
    private static final String TYPE = "type";


    @BindView(R.id.keyword)
    EditText keyword;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.cancel)
    ImageView cancel;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.none)
    TextView none;


    //关键字
    private String keywordText = "";
    //type
    private String type = "";


    /**
     * Rows currently shown, replaced on refresh and grown on load-more; onItemClick indexes it
     * with the adapter position.
     */
    private List<SaleItemInfo> saleItemInfos;

    //适配器
    private SaleAdapter saleAdapter;

    /**
     * Chooses whether the query text is sent as label or as keyword; it stays false unless the
     * launching Intent carries the isEdit extra.
     */
    private boolean isEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_searchhomeafter);
        ButterKnife.bind(this);

        // initView must run before settingContent, because the first request reads keywordText and
        // type, which initView fills from the Intent.
        initView();
        settingContent();
        Log.e("0000000","-----搜索结果界面----");
    }

    private void settingContent() {
        netList(false, currentPage);
    }

    /**
     * 函数功能：网络请求
     */
    private void netList(final boolean isLoading, final int page) {
        // The loading dialog is dismissed only inside the success callback below.
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/recording/list.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo info) {
                DialogUtil.dismissLoading();
                // The page number comes back from the server rather than being counted locally, so
                // onLoadMore asks for the page after whatever the last response reported; after a
                // response with page 1 it requests page 2.
                currentPage = info.getCurrentPage();
                //刷新列表状态
                xrecyclerview.loadMoreComplete();
                xrecyclerview.refreshComplete();
                // Load-more appends to the list already shown. Refresh replaces the list and
                // builds a new adapter through settingItem. A null list on refresh leaves the old
                // views and the old list as they were.
                if (isLoading) {
                    //加载
                    saleItemInfos.addAll(info.getList());
                    if (saleAdapter != null) {
                        saleAdapter.notifyDataSetChanged();
                    }
                } else {
                    //刷新
                    List<SaleItemInfo> list = info.getList();
                    if (list != null) {
                        saleItemInfos = list;
                        settingItem(saleItemInfos);
                    }
                }
                // When the server reports no further page, load-more is turned off; onRefresh and
                // search turn it back on.
                if (!info.isHasNext()) {
                    xrecyclerview.noMoreLoading();
                    xrecyclerview.setLoadingMoreEnabled(false);
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // Parameters are written into the shared VolleyUtil.PostValues map, with 10 rows
                // per page and the page number sent as text.
                VolleyUtil.PostValues.put("account", MyApplication.spUtil.get("account"));
                VolleyUtil.PostValues.put("pageIndex", page + "");
                VolleyUtil.PostValues.put("pageSize", "10");
                // isEdit picks the parameter name for the same text: label when true, keyword
                // otherwise.
                if (isEdit){
                    VolleyUtil.PostValues.put("label", keywordText);
                }else {
                    VolleyUtil.PostValues.put("keyword", keywordText);
                }
                return VolleyUtil.PostValues.put("type", type);
            }
        });
    }

    private void settingItem(List<SaleItemInfo> saleItemInfos) {
        // An empty result hides the list and shows the none message. A non-empty result builds a
        // fresh adapter and reattaches this activity as its click listener, so item clicks keep
        // arriving after every refresh.
        if (saleItemInfos.size() == 0) {
            none.setVisibility(View.VISIBLE);
            xrecyclerview.setVisibility(View.GONE);
        } else {
            none.setVisibility(View.GONE);
            xrecyclerview.setVisibility(View.VISIBLE);
            saleAdapter = new SaleAdapter(this, saleItemInfos);
            xrecyclerview.setAdapter(saleAdapter);
            saleAdapter.setOnItemClickListener(this);
        }

    }

    @Override
    protected void initView() {
        super.initView();
        keywordText = getIntent().getStringExtra(INTENT_TO_KEYWORD);
        keyword.setText(keywordText);
        // Puts the cursor at the length of the trimmed text; with trailing spaces, as in "abc  ",
        // it lands at 3, before the spaces.
        keyword.setSelection(keyword.getText().toString().trim().length());
        type = getIntent().getStringExtra(TYPE);
        Log.d("aaa","getIntent().hasExtra(\"isEdit\")++++++++++++++++++++++++++++++"+getIntent().hasExtra("isEdit"));
        // Without the extra, isEdit keeps its default of false.
        if (getIntent().hasExtra("isEdit")){
            isEdit = getIntent().getBooleanExtra("isEdit",false);
            Log.d("aaa","isEdit++++++++++++++++++++++++++++++"+isEdit);
        }


        //初始化recyclerView
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);
        Log.d("aaa","keywordText+++++++++++++++"+keywordText);
        Log.d("aaa","type+++++++++++++++"+type);

        keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only a real Enter key event starts a search; editor actions that arrive with a
                // null event are ignored. Returning false lets the default handling continue.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    KeyBoardUtil.closeKeybord(keyword, HomeSearchAfterActivity.this);
                    search();
                }
                return false;
            }
        });
    }

    @OnClick({R.id.cancel, R.id.clear, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.clear:
                keyword.setText("");
                break;
            case R.id.search:
                search();
                break;
        }
    }

    private void search() {
        // Load-more is re-enabled before the input is checked, so it stays on even when the
        // empty-input toast stops the search.
        xrecyclerview.setLoadingMoreEnabled(true);
        keywordText = keyword.getText().toString().trim();
        if (ValidatorUtil.isEmpty(keywordText)) {
            ToastUtil.showMust(context, "请先输入搜索内容");
        } else {
            // A new search restarts at page 1 with isLoading false, which replaces the list
            // instead of appending to it.
            currentPage = 1;
            netList(false, currentPage);

        }
    }


    /**
     * 函数功能：开启activity，并传递参数
     */
    public static void startIntent(Context context, String keyword, String type, boolean isEdit) {
        // The context is cast to Activity to start this screen, so passing a non-Activity context
        // throws ClassCastException.
        Intent intent = new Intent(context, HomeSearchAfterActivity.class);
        intent.putExtra(INTENT_TO_KEYWORD, keyword);
        intent.putExtra(TYPE, type);
        intent.putExtra("isEdit", isEdit);
        ((Activity) context).startActivity(intent);
    }

    /**
     * 函数功能：刷新
     */
    @Override
    public void onRefresh() {
        xrecyclerview.setLoadingMoreEnabled(true);    //刷新后 再设为可加载
        // Refresh reloads from page 1 with isLoading false, which replaces the list.
        currentPage = 1;
        netList(false, currentPage);
    }

    /**
     * 函数功能：加载
     */
    @Override
    public void onLoadMore() {
        // Requests the page after the one the last response reported, with isLoading true so the
        // rows are appended.
        netList(true, currentPage + 1);
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.item_sale_linear:
                Log.e("0000000","-----搜索结果界面---22222222222-");
                // Only the item_sale_linear view opens the detail screen, passing the data id,
                // title and type of the row at that position.
                DesActivity.startIntent(context,false,saleItemInfos.get(position).getDataId(),saleItemInfos.get(position).getTitle(),saleItemInfos.get(position).getType());
                break;
        }
    }
}
