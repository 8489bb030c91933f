/*
 * Shows membership recharge packages: a web view loads an instructions page while a POST request
 * fetches the package list into a two-column grid. onCreate binds the views, sets the title and
 * grid layout, registers the activity with MyApplication, then starts both loads. When the list
 * arrives, the adapter is built and item clicks come back to onItemClick. That method opens
 * PayActivity with the chosen package's id, price, title and content. onClick handles only the
 * back button.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.PackageAdapter;
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.utils.X5WebView;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.smtt.utils.TbsLog;

import java.util.List;
import java.util.Map;

/**
 * @desc 套餐列表
 * 会员充值
 */

public class PackageActivity extends BaseActivity implements OnItemClickListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView   title;
    @BindView(R.id.webview)
    X5WebView webview;
    @BindView(R.id.package_recyclerview)
    RecyclerView     packageRecyclerview;


    private Context           context            = this;
    private GridLayoutManager packageLayoutManager;    // 列表 layoutManager
    private PackageAdapter    packageAdapter;            // 列表 adapter
    /**
     * Null until the list request succeeds; onItemClick indexes into it, and it is reachable only
     * through the adapter built from this list.
     */
    private List<BaseInfo>    packageInfos;            // 列表


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_package);
        // Must come before initView, which writes to the bound title and recyclerview fields.
        ButterKnife.bind(this);

        initView();
        // PayActivity later removes the entry stored under PackageActivity's simple name after a
        // successful payment.
        MyApplication.add(ProjectUtil.getClassName(context), context);
        settingContent();
    }

    //#####################################
    //# 获取并展示信息
    //#####################################
    private void settingContent() {

        // The page load and the list request are independent; both complete asynchronously, in
        // either order.
        settingWebView();
        netPackage();
    }

    private void settingWebView() {
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                Log.e("should", "request.getUrl().toString() is " + request.getUrl().toString());
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning false lets this web view load every navigated URL itself rather than
                // passing it elsewhere.
                return false;
            }
        });
        WebSettings setting = webview.getSettings();
        setting.setAllowFileAccess(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        setting.setSupportZoom(true);
        setting.setBuiltInZoomControls(true);
        setting.setUseWideViewPort(true);
        setting.setSupportMultipleWindows(false);
        setting.setAppCacheEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setJavaScriptEnabled(true);
        setting.setGeolocationEnabled(true);
        // Long.MAX_VALUE sets no practical limit on the app cache size.
        setting.setAppCacheMaxSize(Long.MAX_VALUE);
        // getDir with mode 0 (private) creates the directory if it is absent; the cache, database
        // and geolocation stores each get their own directory.
        setting.setAppCachePath(this.getDir("appcache", 0).getPath());
        setting.setDatabasePath(this.getDir("databases", 0).getPath());
        setting.setGeolocationDatabasePath(this.getDir("geolocation", 0).getPath());
        setting.setPluginState(WebSettings.PluginState.ON_DEMAND);

        long time = System.currentTimeMillis();
        webview.loadUrl("http://203.0.113.10/telephone-operator-personal/chain/queryInstructions.do?type=4");
        TbsLog.d("time-cost", "cost time: " + (System.currentTimeMillis() - time));
        // createInstance must come before getInstance, which the sync call relies on.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }

    private void netPackage() {

        // The list arrives asynchronously; the grid has no adapter and shows nothing until
        // OnSuccess runs.
        VolleyUtil.postList(context, "http://203.0.113.10/telephone-operator-personal/order/list.do"
                , new VolleyUtil.OnSuccessListListener() {
                    @Override
                    public void OnSuccess(List<BaseInfo> baseInfos) {
                        packageInfos = baseInfos;

                        settingPackage();
                    }
                }, new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        // The account is read from spUtil each time getPostParams is called and is
                        // the only parameter sent.
                        return VolleyUtil.PostValues
                                .put("account", MyApplication.spUtil.get("account"));
                    }
                });
    }

    private void settingPackage() {


        // A new adapter is built for every successful response, replacing any earlier one.
        packageAdapter = new PackageAdapter(context, packageInfos);
        packageRecyclerview.setAdapter(packageAdapter);
        packageAdapter.setOnItemClickListener(this);

    }


    @Override
    protected void initView() {
        super.initView();
        title.setText("会员充值");

        // Two columns, set before any data arrives so the grid can lay out as soon as the adapter
        // is attached.
        packageLayoutManager = new GridLayoutManager(context, 2);
        packageRecyclerview.setLayoutManager(packageLayoutManager);
    }


    //#####################################
    //# 界面控制
    //#####################################
    @OnClick({R.id.title_back

    })
    public void onClick(View view) {
        switch (view.getId()) {
            // Back is the only bound click; it finishes the activity.
            case R.id.title_back:
                finish();
                break;

        }
    }


    //#####################################
    //# startActivity
    //#####################################
    public static void startIntent(Context context) {

        // context must be an Activity; the cast throws ClassCastException for an application or
        // service context.
        Intent intent = new Intent(context, PackageActivity.class);
        ((Activity) context).startActivity(intent);
    }


    //#####################################
    //# 控件的监听事件
    //#####################################

    @Override
    public void onItemClick(View view, int position) {

        switch (view.getId()) {

            // Only the item's R.id.now view opens payment; the price is turned into text by string
            // concatenation before it goes into the intent extra.
            case R.id.now:
                PayActivity.startIntent(context,
                        packageInfos.get(position).getDataId(),
                        packageInfos.get(position).getPrice() + "",
                        packageInfos.get(position).getTitle(),
                        packageInfos.get(position).getContent());
                break;
        }
    }


}
