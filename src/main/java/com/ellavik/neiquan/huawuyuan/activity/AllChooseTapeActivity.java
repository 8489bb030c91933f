/*
 * Shows a paged list of sale items from a search request and decides what a tap on an item does,
 * based on the pay type and status passed in by the launcher. startIntent packs seven string
 * extras, and onCreate reads them back into fields before initView and the first postHead call.
 * postHead posts type, code, the stored account, trade and the page number. Its success callback
 * either replaces the list and builds a new SaleAdapter, or appends to the existing list, and it
 * turns off load-more when the response reports no next page. Coming back from the payment screen
 * with result code 4 switches payType to "1" and sends the "ref_tracer" broadcast.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.SaleAdapter;
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;
import com.ellavik.neiquan.huawuyuan.info.PayBean;
import com.ellavik.neiquan.huawuyuan.info.ResponseInfo;
import com.ellavik.neiquan.huawuyuan.info.SaleItemInfo;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;
import com.ellavik.neiquan.huawuyuan.widget.AlertDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全部套餐界面
 */
public class AllChooseTapeActivity extends BaseActivity implements OnItemClickListener, XRecyclerView.LoadingListener {

    /**
     * These hold the launch extras. payType is the only one changed later, by onActivityResult
     * after a purchase.
     */
    private String trade, type, id, status, payType, code;
    private Context context = this;
    /**
     * This list backs the adapter. A first-page load replaces it and load-more appends to it.
     * onItemClick and prootFuserMeal index it with adapter positions, so it must stay in step with
     * what the adapter shows.
     */
    private List<SaleItemInfo> saleItemInfos;
    private List<BaseInfo> hotInfos;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.none)
    TextView none;
    private SaleAdapter saleAdapter;
    private String strtitle;
    /**
     * The page number last reported by the server. For example, after a response reporting page 2,
     * onLoadMore asks for page 3.
     */
    private int currentpage = 1;

    /**
     * Casts context to Activity, so the caller must be an Activity. The extra keys here must match
     * the reads in onCreate, including the lowercase "paytype" key.
     */
    public static void startIntent(Context context, String type, String code, String trade, String title, String id, String status, String paytype) {
        Intent intent = new Intent(context, AllChooseTapeActivity.class);
        intent.putExtra("type", type).putExtra("code", code).putExtra("trade", trade).putExtra("title", title).putExtra("id", id).putExtra("status", status).putExtra("paytype", paytype);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_allchoosetape);
        ButterKnife.bind(this);
        // Registers this screen with MyApplication under its class name.
        MyApplication.add(ProjectUtil.getClassName(context), context);
        code = getIntent().getStringExtra("code");
        type = getIntent().getStringExtra("type");
        trade = getIntent().getStringExtra("trade");
        strtitle = getIntent().getStringExtra("title");
        id = getIntent().getStringExtra("id");
        status = getIntent().getStringExtra("status");
        payType = getIntent().getStringExtra("paytype");
        // initView uses the bound views, so it must follow ButterKnife.bind. settingContent must
        // follow the extra reads, because postHead sends type, code and trade.
        initView();
        settingContent();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("课程");
        // This overwrites the fixed text set just above, so the title shown is the one passed at
        // launch.
        title.setText(strtitle);
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        // Routes pull-to-refresh to onRefresh and scrolling to the end to onLoadMore.
        xrecyclerview.setLoadingListener(this);
    }

    @OnClick({R.id.title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    private void settingContent() {
        postHead(false, currentpage);
    }

    /**
     * A new adapter is built on every first-page load, so the click listener has to be attached to
     * each new adapter.
     */
    private void settingItem(List<SaleItemInfo> listBeans) {
        saleAdapter = new SaleAdapter(context, listBeans);
        xrecyclerview.setAdapter(saleAdapter);
        saleAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        //点击进入详情播放页
        if (view.getId() == R.id.item_sale_linear) {
            // Taps are ignored when payType is null or empty. Status "2" opens details at once,
            // whatever the pay type. payType "0" shows a toast for status "3" and otherwise the
            // subscribe dialog. payType "1" opens the detail screen. Any other payType only shows
            // a toast, and only for status "3".
            if (TextUtils.isEmpty(payType)) return;
            if (status.equals("2")) {
                DesActivity.startIntent(context, false, saleItemInfos.get(position).getDataId(), saleItemInfos.get(position).getTitle(), saleItemInfos.get(position).getType());
                return;
            }
            if (payType.equals("0")) {
                if (status.equals("3")) {
                    ToastUtil.showCompletedToast_(context, "套餐完善中，暂时还不能续费或购买");
                } else {
                    new AlertDialog.Builder(context).setTitle("提示").setMessage("您还没有订阅该套餐")
                            .setPositiveButton("立即订阅", new DialogInterface.OnClickListener() {//添加确定按钮
                                @Override
                                public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                    // Request code 1 is the value onActivityResult checks for.
                                    startActivityForResult(new Intent(context, PayMealActivity.class).putExtra("id", id), 1);
                                }
                            }).setNegativeButton("考虑一下", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {//响应事件
                        }
                    }).create().show();
                }
            } else if (payType.equals("1")) {
                Intent intent;
                // On API levels above KitKat (19) DesActivity_ is opened; on older ones
                // DesActivity is opened, with the same extras.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                    intent = new Intent(context, DesActivity_.class);
                } else {
                    intent = new Intent(context, DesActivity.class);
                }
                intent.putExtra(INTENT_TO_DES_DATA_ID, saleItemInfos.get(position).getDataId());
                intent.putExtra(DES_NAME, saleItemInfos.get(position).getTitle());
                intent.putExtra(DES_TYPE, saleItemInfos.get(position).getType());
                intent.putExtra(DES_CAN_SHARE, false);
                intent.putExtra("islook", "0");
                ((Activity) context).startActivity(intent);
            } else {
                if (status.equals("3")) {
                    ToastUtil.showCompletedToast_(context, "套餐完善中，暂时还不能续费或订阅");
                }
            }
        }
    }

    /**
     * Extra keys for the detail screen opened in the payType "1" branch.
     */
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private static final String DES_CAN_SHARE = "des_can_share";
    private static final String DES_NAME = "des_name";
    private static final String DES_TYPE = "des_type";

    @Override
    public void onRefresh() {
        // Load-more is turned back on because reaching the last page turns it off.
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;
        postHead(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        // currentpage is not changed here; the success callback sets it from the response.
        postHead(true, currentpage + 1);
    }

    //展示
    public void postHead(final boolean isLoading, int page) {
        // The loading dialog is dismissed only in the success callback.
        DialogUtil.showLoading(context, false);
        Map<String, String> map = new HashMap<String, String>();
        map.put("type", type);
        map.put("code", code);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("trade", trade);
        map.put("pageIndex", page + "");
        // Page size is fixed at 10, and pageIndex is sent as a string.
        map.put("pageSize", "10");
        // The map goes through Gson into a JSON string, then into the myJsonObject field that both
        // request methods reuse. If parsing fails, the field keeps its earlier value.
        String mString = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(mString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/meal/search.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();
                // Both completions are called because the callback does not know whether a refresh
                // or a load-more started the request.
                xrecyclerview.refreshComplete();
                xrecyclerview.loadMoreComplete();
                ResponseInfo responseInfo = new Gson().fromJson(result.toString(), ResponseInfo.class);
                // Only a response code of "0" changes the list. Any other code leaves the current
                // items as they are.
                if (responseInfo != null && "0".equals(responseInfo.getCode())) {
                    BaseInfo baseInfo = responseInfo.getResponse();
                    currentpage = baseInfo.getCurrentPage();
                    if (isLoading) {
                        saleItemInfos.addAll(baseInfo.getList());
                        saleAdapter.refresh(saleItemInfos);
                    } else {
                        saleItemInfos = baseInfo.getList();
                        settingItem(saleItemInfos);
                    }
                    // When there is no next page, the list shows its no-more state and load-more
                    // stays off until onRefresh.
                    if (!baseInfo.isHasNext()) {
                        xrecyclerview.noMoreLoading();
                        xrecyclerview.setLoadingMoreEnabled(false);
                    }
                }
            }
        });

    }

    //判断用户是否已经订购此套餐
    public void prootFuserMeal(final int position) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("classId", saleItemInfos.get(position).getDataId());
        String mString = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(mString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/meal/proofUserMeal.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                try {
                    Gson gson = new Gson();
                    PayBean responseinfo = gson.fromJson(result.toString(), PayBean.class);
                    if (responseinfo.response != null && responseinfo.response.type == 0) {
                        DesActivity.startIntent(context, false, saleItemInfos.get(position).getDataId(), saleItemInfos.get(position).getTitle(), saleItemInfos.get(position).getType());
                    } else if (responseinfo.response != null && responseinfo.response.type == 1) {
                        if (status.equals("3")) {
                            ToastUtil.showCompletedToast_(context, "套餐完善中，暂时还不能续费或购买");
                        } else {
                            new AlertDialog.Builder(context).setTitle("提示").setMessage("您还没有订阅该套餐")
                                    .setPositiveButton("立即订阅", new DialogInterface.OnClickListener() {//添加确定按钮
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                            startActivityForResult(new Intent(context, PayMealActivity.class).putExtra("id", id), 1);
                                        }
                                    }).setNegativeButton("考虑一下", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {//响应事件
                                }
                            }).create().show();
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 4 from the payment screen sets payType to "1", so later taps here open the
        // detail view. The broadcast lets other receivers refresh.
        if (requestCode == 1 && resultCode == 4) {
            payType = "1";
            Intent intent = new Intent();
            intent.setAction("ref_tracer");
            sendBroadcast(intent);
        }
    }
}
