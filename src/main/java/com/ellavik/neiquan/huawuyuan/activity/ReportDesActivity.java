/*
 * Shows a recording analysis report in a WebView and lets the user share it. The page URL and a
 * report name arrive as extras in the launching Intent, which startIntent builds. onCreate binds
 * the views, sets the title bar, inflates the share popup and then configures the WebView and
 * loads the URL. The title-bar buttons and the five popup buttons all go to one onClick. Each
 * share choice first posts a share record to the server, then shares the URL and name or forwards
 * them to a chat contact, and closes the popup.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.easeui.domain.DesInfo;
import com.hyphenate.easeui.domain.EaseUser;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.chatim.ui.NewForwardMessageActivity;
import com.ellavik.neiquan.huawuyuan.info.TopicInfo;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.PopupWindowUtil;
import com.ellavik.neiquan.huawuyuan.util.UShareUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.smtt.utils.TbsLog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing View.OnClickListener lets the popup buttons, which are wired by hand, use the same
 * onClick as the annotated title buttons.
 */
public class ReportDesActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    ImageView complete;
    /**
     * Extra keys written by startIntent and read back in settingContent and onClick; both sides
     * must use the same key or the reads return null.
     */
    private static final String URL = "url";
    private static final String NAME = "name";
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;

    private Context context = this;
    private String html = "";
    /**
     * Stays null until the complete button is first pressed, so onKeyDown checks it for null
     * before use.
     */
    private PopupWindow sharePop;
    private View shareView;
    private TextView qq,qzone,weixin,circle,friend;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_html);
        // Binding has to come first, because initView and settingContent use the bound title,
        // complete and webview fields.
        ButterKnife.bind(this);

        initView();
        // Runs before any click can happen, so shareView already exists when the complete button
        // opens the popup.
        initShareView();
        settingContent();
    }

    private void initShareView() {
        // Inflated without a parent because it is shown inside a PopupWindow rather than added to
        // this layout.
        shareView = LayoutInflater.from(context).inflate(R.layout.me_share, null);
        qq = (TextView) shareView.findViewById(R.id.share_qq);
        qzone = (TextView) shareView.findViewById(R.id.share_qzone);
        weixin = (TextView) shareView.findViewById(R.id.share_weixin);
        circle = (TextView) shareView.findViewById(R.id.share_circle);
        friend = (TextView) shareView.findViewById(R.id.share_friend);
        // These ids are not in the @OnClick list, so these listeners are the only route from the
        // popup buttons into onClick.
        qq.setOnClickListener(this);
        qzone.setOnClickListener(this);
        weixin.setOnClickListener(this);
        circle.setOnClickListener(this);
        friend.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("录音分析报告");
        // The complete icon opens the share popup, so it must be visible here.
        complete.setVisibility(View.VISIBLE);
    }

    private void settingContent() {

        // Holds the page URL, not markup; it is null if the activity was started without the url
        // extra.
        html = getIntent().getStringExtra(URL);

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Logs every resource URL the page requests, then falls through to the default
                // handling.
                Log.e("should", "request.getUrl().toString() is " + request.getUrl().toString());
                return super.shouldInterceptRequest(view, request);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {

                // Returning false lets the WebView load every navigation itself, so links open
                // inside this screen.
                return false;
            }
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }
        });

        WebSettings settings = webview.getSettings();
        // Page scripts get JavaScript and DOM storage, and cache and database files go into
        // private app directories (getDir with mode 0).
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        // Long.MAX_VALUE means the app cache has no app-imposed size limit.
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setAppCachePath(this.getDir("appcache", 0).getPath());
        settings.setDatabasePath(this.getDir("databases", 0).getPath());
        settings.setGeolocationDatabasePath(this.getDir("geolocation", 0)
                .getPath());
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // Only the loadUrl call is timed, and loadUrl returns before the page finishes loading.
        long time = System.currentTimeMillis();
        webview.loadUrl(html);
        TbsLog.d("time-cost","cost time: "+(System.currentTimeMillis() - time));

        // Creates the cookie sync manager and then syncs cookies once, after loading has started.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Destroying the WebView releases its resources when the activity ends.
        if (webview != null)
            webview.destroy();
    }

    @OnClick({R.id.title_back, R.id.title_complete})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                // The returned popup is stored so the share cases and onKeyDown can dismiss it
                // later.
                sharePop = PopupWindowUtil.showPopImg(context,shareView,popLinear);
                break;
            case R.id.share_qq:
                // postShare runs asynchronously, so the share goes ahead without waiting for the
                // server reply.
                postShare("QQ",getIntent().getStringExtra(NAME));
                //分享操作
                UShareUtil.share(context,SHARE_MEDIA.QQ,getIntent().getStringExtra(URL),"录音分析报告:"+getIntent().getStringExtra(NAME),"");
                PopupWindowUtil.dismiss(context,sharePop, popLinear);
                break;
            case R.id.share_qzone:
                postShare("QQ空间",getIntent().getStringExtra(NAME));
                UShareUtil.share(context,SHARE_MEDIA.QZONE,getIntent().getStringExtra(URL),"录音分析报告:"+getIntent().getStringExtra(NAME),"");
                PopupWindowUtil.dismiss(context,sharePop, popLinear);
                break;
            case R.id.share_weixin:
                postShare("微信",getIntent().getStringExtra(NAME));
                // Both WeChat targets use shareToWechat, while QQ and QZone use share; each passes
                // the URL, a title made of a fixed prefix plus the name, and an empty last
                // argument.
                UShareUtil.shareToWechat(context,SHARE_MEDIA.WEIXIN,getIntent().getStringExtra(URL),"录音分析报告:"+getIntent().getStringExtra(NAME),"");
                PopupWindowUtil.dismiss(context,sharePop, popLinear);
                break;
            case R.id.share_circle:
                postShare("朋友圈",getIntent().getStringExtra(NAME));
                UShareUtil.shareToWechat(context,SHARE_MEDIA.WEIXIN_CIRCLE,getIntent().getStringExtra(URL),"录音分析报告:"+getIntent().getStringExtra(NAME),"");
                PopupWindowUtil.dismiss(context,sharePop, popLinear);
                break;
            case R.id.share_friend:
                postShare("好友",getIntent().getStringExtra(NAME));
                /**
                 * 转发给好友
                 */
                Intent intent = new Intent(context, NewForwardMessageActivity.class);
                // An EaseUser with id "1" carries the report. Its details hold a DesInfo whose
                // title is the stored nickname followed by a fixed phrase and the report name. For
                // example, nickname N and name R give N + phrase + R.
                DesInfo desInfo = new DesInfo();
                EaseUser to = new EaseUser("1");

                desInfo.setTitle(MyApplication.spUtil.get("nickname")+"分享的录音分析："+getIntent().getStringExtra(NAME));
                desInfo.setUrl(getIntent().getStringExtra(URL));
                to.setDetails(desInfo);
                // The user is serialized with Gson under "forward_msg_id" for
                // NewForwardMessageActivity to read.
                intent.putExtra("forward_msg_id", new Gson().toJson(to, EaseUser.class));
                startActivity(intent);
                PopupWindowUtil.dismiss(context,sharePop, popLinear);
                break;
        }
    }


    /**
     * The context is cast to Activity, so passing a non-Activity context throws
     * ClassCastException.
     */
    public static void startIntent(Context context, String url, String name){
        Intent intent = new Intent(context, ReportDesActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(NAME, name);
        ((Activity)context).startActivity(intent);
    }


    //按键关闭界面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed. The first press closes an open popup, and the next
        // press finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(sharePop != null && sharePop.isShowing()){
                sharePop.dismiss();
            }else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Records a share on the server. The platform label goes in "address", the stored account in
     * "userId", the report name in "name", and "bigName" is fixed at "1".
     */
    public void postShare(String sharePlatform, String name){
        DialogUtil.showLoading(context,false);


        String url = "http://203.0.113.10/telephone-operator-personal/second_topic/share.do";
        Map<String,String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("name", name);
        map.put("bigName","1");
        map.put("address", sharePlatform);
        // The map is turned into a JSON string by Gson and then into a JSONObject, because that is
        // what VolleyUtil.postJsonLis takes.
        String jsonString = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                // The loading dialog shown at the start is dismissed in this success callback, and
                // the reply is parsed into a TopicInfo.
                DialogUtil.dismissLoading();
                TopicInfo info = new Gson().fromJson(response.toString(), TopicInfo.class);
                info.code.equals("0");

            }
        });
    }
}
