/*
 * Shows a statistics screen with two views the user can switch between: an X5 web page built from
 * stored settings and the account, and a list of seven line-chart series parsed from a server
 * report. onCreate binds the views. initView then sets up the title bar and list and starts
 * postHead, whose callback fills the point lists and sets the adapter. settingContent configures
 * and loads the web view. onClick handles both the bound title buttons and the share popup's
 * entries, which initShareView registers with this activity; the external shares send the page
 * URL, and the in-app share also reports through postShare before opening the forward screen.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hyphenate.easeui.domain.DesInfo;
import com.hyphenate.easeui.domain.EaseUser;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.ReportCenterAdapter;
import com.ellavik.neiquan.huawuyuan.chatim.ui.NewForwardMessageActivity;
import com.ellavik.neiquan.huawuyuan.info.SaleInfo;
import com.ellavik.neiquan.huawuyuan.info.SaleListInfo;
import com.ellavik.neiquan.huawuyuan.info.TopicInfo;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.PopupWindowUtil;
import com.ellavik.neiquan.huawuyuan.util.UShareUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.utils.X5WebView;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.smtt.utils.TbsLog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.PointValue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so the share popup's entries can route into the same onClick as
 * the bound title buttons.
 */
public class HtmlWorkLogActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    ImageView complete;
    @BindView(R.id.webview)
    X5WebView webview;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.btn_replay)
    Button btnReplay;

    private Context context = this;
    /**
     * Starts empty and is set in settingContent; every share option sends this value as its link.
     */
    private String html = "";
    private String type;
    private PopupWindow sharePop;
    private View shareView;
    private String titlestr;
    private TextView qq, qzone, weixin, circle, friend;
    private ReportCenterAdapter reportCenterAdapter;//列表适配器
    @BindView(R.id.reportcenter_xrecycle)
    XRecyclerView xRecyclerView;

    //---------------------数据统计图---------------------
    private final String TITLE_NAME = "数据统计";
    private List<PointValue> mPointValuesAmoutNum = new ArrayList<PointValue>();//接通量Point集合
    private List<PointValue> mPointValuesPeppleMakeNum = new ArrayList<PointValue>();//拨打量Point集合
    private List<PointValue> mPointValuesThroughLength = new ArrayList<PointValue>();//接通时长Point集合
    private List<PointValue> mPointValuesWrittenNum = new ArrayList<PointValue>();//承保件均Point集合
    private List<PointValue> mPointValuesContract = new ArrayList<PointValue>();//承保数Point集合
    private List<PointValue> mPointValuesWrittenMoney = new ArrayList<PointValue>();//承保保费Point集合
    private List<PointValue> mPointValuesProspect = new ArrayList<PointValue>();//准客户Point集合
    private List<PointValue> mPointValues = new ArrayList<PointValue>();
    private List<AxisValue> mAxisXValues = new ArrayList<AxisValue>();//X轴数据集合
    /**
     * Replaced wholesale by the response list in postHead's callback rather than appended to.
     */
    private List<SaleListInfo> saleListInfoList = new ArrayList<>();
    /**
     * One entry per chart card; postHead is the only writer and runs once, from initView.
     */
    private List<SaleInfo> saleInfos = new ArrayList<>();//报表展示列表的集合
    /**
     * True while the web page is visible; each btn_replay click flips it and swaps which view is
     * shown.
     */
    private boolean isHtml = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_workhtml);
        // Binding must come before initView and settingContent, since both use the bound views.
        // initShareView must run before any share click, as it builds the shareView that
        // title_complete shows.
        ButterKnife.bind(this);
        initView();
        initShareView();
        settingContent();
    }

    private void initShareView() {
        // Inflated once and reused every time the share popup opens; its five entries all route to
        // this activity's onClick.
        shareView = LayoutInflater.from(context).inflate(R.layout.me_share, null);
        qq = (TextView) shareView.findViewById(R.id.share_qq);
        qzone = (TextView) shareView.findViewById(R.id.share_qzone);
        weixin = (TextView) shareView.findViewById(R.id.share_weixin);
        circle = (TextView) shareView.findViewById(R.id.share_circle);
        friend = (TextView) shareView.findViewById(R.id.share_friend);

        qq.setOnClickListener(this);
        qzone.setOnClickListener(this);
        weixin.setOnClickListener(this);
        circle.setOnClickListener(this);
        friend.setOnClickListener(this);
    }

    private void settingContent() {
        // The URL appends the stored account, a fixed type of 6 and the current time in
        // milliseconds as sj, so each opening requests a different address.
        html = MyApplication.spUtil.get("html5") + "?account=" + MyApplication.spUtil.get("account")+"&type=6"+"&sj="+System.currentTimeMillis();
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Logs every resource the page requests, then lets the default handling load it.
                Log.e("should", "request.getUrl().toString() is " + request.getUrl().toString());
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the web view follow in-page links itself instead of handing
                // them to another app.
                return false;
            }
        });

        WebSettings settings = webview.getSettings();
        //设置是否允许访问文件数据
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 支持缩放，默认为true。
        settings.setSupportZoom(true);
        // 设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.setBuiltInZoomControls(true);
        // 设置此属性，可任意比例缩放。
        settings.setUseWideViewPort(true);
        // 不允许多窗口函数
        settings.setSupportMultipleWindows(false);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        // JavaScript and DOM storage are on so the loaded page's scripts can run and keep local
        // data.
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        // Long.MAX_VALUE leaves the app cache size effectively unbounded.
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        // getDir with mode 0 (MODE_PRIVATE) creates or returns app-private folders for the cache,
        // the databases and the geolocation data.
        settings.setAppCachePath(this.getDir("appcache", 0).getPath());
        settings.setDatabasePath(this.getDir("databases", 0).getPath());
        settings.setGeolocationDatabasePath(this.getDir("geolocation", 0).getPath());
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        long time_stat = System.currentTimeMillis();

        // loadUrl only starts loading, so the cost logged below covers the call and not the page
        // load.
        webview.loadUrl(html);

        long time_end = System.currentTimeMillis();
        TbsLog.d("time-cost", "cost time: " + (time_end - time_stat));

        // createInstance must run before getInstance; sync then flushes the cookie store.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText(TITLE_NAME);
        complete.setVisibility(View.VISIBLE);
        // 1 = vertical orientation
        XRecyclerUtil.initRecyclerViewLinear(context, xRecyclerView, 1);
        // The list is static: paging and pull-to-refresh are off, and postHead fills it once.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.noMoreLoading2();
        // Starts the report request; the list stays empty until its callback sets the adapter.
        postHead();
    }

    @OnClick({R.id.title_back, R.id.title_complete, R.id.btn_replay})
    @Override
    public void onClick(View view) {
        // Title buttons reach here through the binding class and share entries through
        // initShareView, so one switch covers both.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                // The returned popup is kept so each share case can dismiss it afterwards.
                sharePop = PopupWindowUtil.showPopImg(context, shareView, popLinear);
                break;
            case R.id.btn_replay:
                // Switching to the list also hides the share button, so sharing is offered only
                // while the web page is shown.
                if (isHtml){
                    btnReplay.setText("切换为表格");
                    webview.setVisibility(View.GONE);
                    xRecyclerView.setVisibility(View.VISIBLE);
                    complete.setVisibility(View.GONE);
                    isHtml=false;
                }else {
                    btnReplay.setText("切换为统计图");
                    webview.setVisibility(View.VISIBLE);
                    xRecyclerView.setVisibility(View.GONE);
                    complete.setVisibility(View.VISIBLE);
                    isHtml=true;
                }
                break;
            case R.id.share_qq:
                UShareUtil.share(context, SHARE_MEDIA.QQ, html, TITLE_NAME, "");
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                break;
            case R.id.share_qzone:
                UShareUtil.share(context, SHARE_MEDIA.QZONE, html, TITLE_NAME, "");
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                break;
            case R.id.share_circle:
                UShareUtil.shareToWechat(context, SHARE_MEDIA.WEIXIN_CIRCLE, html, TITLE_NAME, "");
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                break;
            case R.id.share_weixin:
                UShareUtil.shareToWechat(context, SHARE_MEDIA.WEIXIN, html, TITLE_NAME, "");
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                break;
            case R.id.share_friend:
            {
                // Reports the share to the server first; the request runs asynchronously, so the
                // forward screen opens without waiting for it.
                postShare("好友", TITLE_NAME);
                Intent intent = new Intent(context, NewForwardMessageActivity.class);
                DesInfo desInfo = new DesInfo();
                // The forwarded payload is an EaseUser with id "1" carrying a DesInfo with the
                // title and page URL, serialized with Gson into the forward_msg_id extra.
                EaseUser user = new EaseUser("1");
                desInfo.setTitle(TITLE_NAME);
                desInfo.setUrl(html);
                desInfo.setAccountType(TITLE_NAME);
                user.setDetails(desInfo);
                intent.putExtra("forward_msg_id", new Gson().toJson(user, EaseUser.class));
                startActivity(intent);
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
            }
            break;
        }
    }

    /**
     * context must be an Activity; any other Context fails the cast with ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, HtmlWorkLogActivity.class);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Sends a share record for the stored account with the given channel label and title; a
     * loading dialog stays up until the success callback dismisses it.
     */
    public void postShare(String address, String name) {
        DialogUtil.showLoading(context, false);
        Map<String, Object> myPostParams = new HashMap<>();
        myPostParams.put("userId", MyApplication.spUtil.get("account"));
        myPostParams.put("name", name);
        myPostParams.put("bigName", "1");
        myPostParams.put("address", address);
        Gson gson = new Gson();
        // The map goes through Gson to a JSON string and then into a JSONObject, the form
        // postJsonLis takes; myJsonObject is the same field postHead fills.
        String jsons = gson.toJson(myPostParams);
        try {
            myJsonObject = new JSONObject(jsons);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.1/telephone-operator-personal/second_topic/share.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String string) {
                Log.i("aa", "post请求成功" + string);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                TopicInfo response = gson.fromJson(string.toString(), TopicInfo.class);
                response.code.equals("0");
            }
        });
    }

    /**
     * Requests the account's report and turns it into seven chart series that share one x axis;
     * each response row is one x position.
     */
    public void postHead() {
        Map<String, Object> myPostParams = new HashMap<>();
        myPostParams.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String jsons = gson.toJson(myPostParams);
        try {
            myJsonObject = new JSONObject(jsons);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.1/telephone-operator-personal/chain/forms.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String string) {
                Log.i("aa", "post请求成功" + string);
                try {
                    Gson gson = new Gson();
                    SaleInfo saleInfo = gson.fromJson(string.toString(), SaleInfo.class);
                    saleListInfoList = saleInfo.response;

                    // A missing or empty list returns early, leaving the adapter unset and the
                    // list blank.
                    if (saleListInfoList == null || saleListInfoList.size() <= 0) {
                        return;
                    }
                    // Row i becomes x = i in every series. Its axis label drops the first five
                    // characters of wltime, so a ten-character value keeps only its last five.
                    for (int i = 0; i < saleListInfoList.size(); i++) {
                        //时间
                        mAxisXValues.add(new AxisValue(i).setLabel(saleListInfoList.get(i).wltime.substring(5, saleListInfoList.get(i).wltime.length())));
                        //下面的value只要正常有序就行
                        Pattern pattern = Pattern.compile("\\d+");
                        // Each contentN field yields its first run of digits, so "a12b" gives 12
                        // and "3.5" gives 3. A field with no digits makes find() return false and
                        // group() throw IllegalStateException, which the catch below absorbs.
                        Matcher content2Matcher = pattern.matcher(saleListInfoList.get(i).content2);
                        content2Matcher.find();
                        Matcher content3Matcher = pattern.matcher(saleListInfoList.get(i).content3);
                        content3Matcher.find();
                        Matcher content4Matcher = pattern.matcher(saleListInfoList.get(i).content4);
                        content4Matcher.find();
                        Matcher content5Matcher = pattern.matcher(saleListInfoList.get(i).content5);
                        content5Matcher.find();
                        Matcher content6Matcher = pattern.matcher(saleListInfoList.get(i).content6);
                        content6Matcher.find();
                        Matcher content7Matcher = pattern.matcher(saleListInfoList.get(i).content7);
                        content7Matcher.find();
                        Matcher content8Matcher = pattern.matcher(saleListInfoList.get(i).content8);
                        content8Matcher.find();
                        // content2 through content8 feed the seven series in that order, and the
                        // cards below are appended in the same order.
                        mPointValuesPeppleMakeNum.add(new PointValue(i, Float.valueOf(content2Matcher.group())));
                        mPointValuesAmoutNum.add(new PointValue(i, Float.valueOf(content3Matcher.group())));
                        mPointValuesThroughLength.add(new PointValue(i, Float.valueOf(content4Matcher.group())));
                        mPointValuesProspect.add(new PointValue(i, Float.valueOf(content5Matcher.group())));
                        mPointValuesContract.add(new PointValue(i, Float.valueOf(content6Matcher.group())));
                        mPointValuesWrittenMoney.add(new PointValue(i, Float.valueOf(content7Matcher.group())));
                        mPointValuesWrittenNum.add(new PointValue(i, Float.valueOf(content8Matcher.group())));
                    }
                    // Each card holds one series and its title; the adapter draws all seven
                    // against the shared mAxisXValues.
                    SaleInfo salePeppleMake = new SaleInfo();
                    salePeppleMake.pointValues = mPointValuesPeppleMakeNum;
                    salePeppleMake.title = "拨打量";
                    saleInfos.add(salePeppleMake);

                    SaleInfo saleAmout = new SaleInfo();
                    saleAmout.title = "接通量";
                    saleAmout.pointValues = mPointValuesAmoutNum;
                    saleInfos.add(saleAmout);

                    SaleInfo saleTroughTime = new SaleInfo();
                    saleTroughTime.title = "接通通时";
                    saleTroughTime.pointValues = mPointValuesThroughLength;
                    saleInfos.add(saleTroughTime);

                    SaleInfo saleProspect = new SaleInfo();
                    saleProspect.title = "准客户";
                    saleProspect.pointValues = mPointValuesProspect;
                    saleInfos.add(saleProspect);

                    SaleInfo saleContract = new SaleInfo();//承保数
                    saleContract.title = "承保数";
                    saleContract.pointValues = mPointValuesContract;
                    saleInfos.add(saleContract);

                    SaleInfo saleWrittenMoney = new SaleInfo();//承保保费
                    saleWrittenMoney.title = "承保保费";
                    saleWrittenMoney.pointValues = mPointValuesWrittenMoney;
                    saleInfos.add(saleWrittenMoney);

                    SaleInfo saleWrittenNum = new SaleInfo();//承保件均
                    saleWrittenNum.title = "承保件均";
                    saleWrittenNum.pointValues = mPointValuesWrittenNum;
                    saleInfos.add(saleWrittenNum);

                    // The adapter is created only after every row has parsed, so a failure inside
                    // the loop never puts partial data on screen.
                    reportCenterAdapter = new ReportCenterAdapter(context, saleInfos, mAxisXValues);
                    xRecyclerView.setAdapter(reportCenterAdapter);
                    reportCenterAdapter.notifyDataSetChanged();
                } catch (JsonSyntaxException | IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
