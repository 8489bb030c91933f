/*
 * Lets the user buy a meal package: loads its price options for the intent's id, keeps one option
 * and one payment channel chosen, creates a server order and pays through PayAgent. initView calls
 * postHead, whose response fills the list and preselects the first option via settingItem; the pay
 * button runs creatOrder, whose response calls pay, and payment success calls PayOk, which
 * confirms the order, sets result 4 and finishes. buyId, price and content hold the chosen option,
 * isAlipay the channel, orderNumber the order between creatOrder and PayOk. payInfo and mHandler
 * run Alipay's PayTask off the main thread and report back.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.BuyMealAdapter;
import com.ellavik.neiquan.huawuyuan.info.PayBean;
import com.ellavik.neiquan.huawuyuan.info.PayMealInfo;
import com.ellavik.neiquan.huawuyuan.info.SaleListInfo;
import com.ellavik.neiquan.huawuyuan.pay.alipay.PayResult;
import com.ellavik.neiquan.huawuyuan.pay.com.PayAgent;
import com.ellavik.neiquan.huawuyuan.pay.com.PayInfo;
import com.ellavik.neiquan.huawuyuan.pay.com.PayListener;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayMealActivity extends BaseActivity implements View.OnClickListener, BuyMealAdapter.OnItemClickListener {
    private static final String TYPE = "type";
    @BindView(R.id.xrecyclerview)
    XRecyclerView xRecyclerView;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.paymeal_btn_pay)
    Button btnBuy;
    @BindView(R.id.webview)
    X5WebView webview;
    @BindView(R.id.pay_alipay)
    ImageView alipay;
    @BindView(R.id.pay_alipay_linear)
    LinearLayout alipayLinear;
    @BindView(R.id.pay_wechat)
    ImageView wechat;
    @BindView(R.id.pay_wechat_linear)
    LinearLayout wechatLinear;

    private Context context = this;
    private BuyMealAdapter buyMealAdapter;   //套餐详情适配器
    /**
     * True selects Alipay (payType "1"), false WeChat (payType "2"); the two channel rows toggle
     * it.
     */
    private boolean isAlipay = true;
    /**
     * Replaced by the server's price list in postHead; onItemClick indexes into it by position.
     */
    private List<SaleListInfo> saleListInfoList = new ArrayList<>();
    private String id;
    /**
     * Empty until settingItem preselects an option; the pay button refuses to order while it is
     * empty.
     */
    private String buyId = "";   //套餐的id
    private PayListener payListener;
    /**
     * Set from a successful creatOrder response and sent back by PayOk to confirm the payment.
     */
    private String orderNumber = "";   //订单返回的订单编号
    /**
     * content and price are copied from the selected option; pay aborts silently if either is
     * empty.
     */
    private String content = "";  //服务规格
    private String price = "";   //服务金额

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_paymeal);
        // Binding must come before initView, which writes to title and configures xRecyclerView.
        ButterKnife.bind(this);
        // Registers this activity with MyApplication under its class name.
        MyApplication.add(ProjectUtil.getClassName(context), context);
        initView();
    }

    //初始化控件
    @Override
    protected void initView() {
        super.initView();
        title.setText("购买套餐");
        // The package id passed by startIntent; postHead sends it as mealId.
        id = getIntent().getStringExtra("id");
        XRecyclerUtil.initRecyclerViewLinear(context, xRecyclerView, 1);
        // Loading more and pull refresh are switched off because the whole price list arrives in
        // one response.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.noMoreLoading2();
        // Network request; the list is filled later in its callback.
        postHead();
    }

    //设置点击事件
    @Override
    @OnClick({R.id.title_back, R.id.paymeal_btn_pay,R.id.pay_alipay_linear,R.id.pay_wechat_linear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;

            case R.id.paymeal_btn_pay:
                // buyId stays empty until the price list has loaded with at least one option, so
                // ordering is blocked before then.
                if (!TextUtils.isEmpty(buyId)){
                    creatOrder();
                }else {
                    ToastUtil.showTest(context,"请选择时长");
                }
                break;

            case R.id.pay_alipay_linear:
                // Only the flag and the check icons change here; creatOrder reads the flag when it
                // builds its request.
                isAlipay = true;
                alipay.setImageResource(R.mipmap.pay_check_yes);
                wechat.setImageResource(R.mipmap.pay_check_no);
                break;
            case R.id.pay_wechat_linear:
                isAlipay = false;
                alipay.setImageResource(R.mipmap.pay_check_no);
                wechat.setImageResource(R.mipmap.pay_check_yes);
                break;
            default:
                break;
        }
    }

    //开启自身
    public static void startIntent(Context context, String id) {
        // The context must be an Activity because it is cast before starting; the id travels as
        // the "id" extra that initView reads.
        Intent intent = new Intent(context, PayMealActivity.class);
        intent.putExtra("id", id);
        ((Activity) context).startActivity(intent);
    }


      /*获取套餐规格列表*/

    public void postHead() {
        // The loading dialog is dismissed only inside the success callback.
        DialogUtil.showLoading(context, false);
        Map<String, Object> params = new HashMap<>();
        // userId is the stored "account" value; the map is turned into JSON with Gson and then
        // into a JSONObject for the request.
        params.put("userId",MyApplication.spUtil.get("account"));
        params.put("mealId", id);
        String strEntity = new Gson().toJson(params);
        try {
            // myJsonObject is a base-class field shared with creatOrder and PayOk, each of which
            // overwrites it before posting.
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,"http://203.0.113.10/telephone-operator-personal/meal/buyMealSku.do",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        try {
                            // Dismissed before parsing, so a malformed body still clears the
                            // dialog; the JsonSyntaxException is only printed.
                            DialogUtil.dismissLoading();
                            Gson gson = new Gson();
                            PayMealInfo payMealInfo = gson.fromJson(json.toString(), PayMealInfo.class);
                            // The field is replaced before settingItem so that its
                            // this.saleListInfoList reads and later onItemClick lookups use the
                            // same list.
                            saleListInfoList = payMealInfo.response.priceList;
                            settingItem(payMealInfo.response.priceList);

                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

   /*购买套餐下订单*/

    public void creatOrder() {
        DialogUtil.showLoading(context, false);
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("goodsId", buyId);   //商品id
        // "1" requests Alipay and "2" WeChat, following isAlipay.
        if (isAlipay){
            params.put("payType", "1");
        }else {
            params.put("payType", "2");
        }
        String strEntity = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,"http://203.0.113.10/telephone-operator-personal/threeOrder/addThreeOrder.do",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        try {
                            DialogUtil.dismissLoading();
                            Gson gson = new Gson();
                            PayBean payBean = gson.fromJson(json.toString(), PayBean.class);
                            // Payment starts only when code is "0" and an order number came back;
                            // otherwise the dialog closes and nothing else happens.
                            if ("0".equals(payBean.code) && !TextUtils.isEmpty(payBean.response.getOrderNum())){
                                orderNumber = payBean.response.getOrderNum();
                                // Both branches call the three-argument pay with a
                                // channel-specific notify URL and the order number; the order info
                                // is only logged.
                                if (isAlipay){
                                    LogUtil.i("orderinfo=="+payBean.response.getOrderInfo());
                                    pay(PayAgent.PayType.ALIPAY, "http://notify.example/telephone-operator/payNotice/ali", payBean.response.getOrderNum());
                                }else {
                                    pay(PayAgent.PayType.WECHATPAY, "http://notify.example/telephone-operator/payNotice/wx.do", payBean.response.getOrderNum());
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /*购买套餐付款完成*/

    public void PayOk() {
        DialogUtil.showLoading(context, false);
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("orderNum", orderNumber);   //订单号
        String strEntity = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,"http://203.0.113.10/telephone-operator-personal/threeOrder/successPay.do",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        try {
                            DialogUtil.dismissLoading();
                            Gson gson = new Gson();
                            PayBean payBean = gson.fromJson(json.toString(), PayBean.class);
                            // Any code other than "0" leaves the screen open with no message.
                            if ("0".equals(payBean.code)){
                                ToastUtil.showCompletedToast_(context,"付款成功");
                                // Result code 4 is returned to the launching activity before this
                                // screen closes.
                                setResult(4);
                                finish();
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    //设置套餐
    private void settingItem(List<SaleListInfo> saleListInfoList) {
        // An empty list hides the recycler and leaves buyId empty, so the pay button keeps showing
        // its prompt.
        if (saleListInfoList.size() == 0) {
            xRecyclerView.setVisibility(View.GONE);
        } else {
            // Skips setup when the bound view is null.
            if (xRecyclerView != null) {
                xRecyclerView.setVisibility(View.VISIBLE);
                // The first option is marked checked and copied into buyId, price and content, so
                // paying works without a tap; an option with time "30" gives content "30天".
                saleListInfoList.get(0).isCheck = true;
                buyId = this.saleListInfoList.get(0).id;
                price = this.saleListInfoList.get(0).price;
                content = this.saleListInfoList.get(0).time + "天";
                // A new adapter is created on each call and given this activity as its item
                // listener.
                buyMealAdapter = new BuyMealAdapter(context);
                xRecyclerView.setAdapter(buyMealAdapter);
                buyMealAdapter.setDatas(saleListInfoList);
                buyMealAdapter.setOnItemClickListener(this);
            }
        }
    }

    @Override
    public void onItemClick(int id) {
        // id is a position in saleListInfoList, not a package id; the option's id, price and
        // duration text replace the defaults, and a position outside the list throws.
        buyId = saleListInfoList.get(id).id;
        price = saleListInfoList.get(id).price;
        content = saleListInfoList.get(id).time + "天";
    }

    //调用PayAgent支付
    public void pay(PayAgent.PayType payType, String url, String num) {
        PayAgent payAgent = PayAgent.getInstance();
        // content and price are empty only before an option is selected; in that case no payment
        // starts and no message shows.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(price)) {
            return;
        }
        // Subject and body both carry the duration text; price goes to PayAgent as the string from
        // the server.
        PayInfo payInfo = new PayInfo();
        payInfo.setBody(content);
        payInfo.setNotifyUrl(url);
        payInfo.setSubject(content);
        payInfo.setPrice(price);
        payInfo.setNotifyIp("127.0.0.1");
        payInfo.setOrderNo(num);

        // On success the payment is confirmed to the server through PayOk; a failure only shows a
        // toast, and orderNumber stays set.
        payAgent.pay(this, payType, payInfo, new PayListener() {
            @Override
            public void onPaySuccess(PayAgent.PayType payType) {
                PayOk();
            }

            @Override
            public void onPayFail(PayAgent.PayType payType, int code, String reason) {
                ToastUtil.showMust(context,"支付失败");
            }
        });
    }
    //调用PayAgent支付 带签名的
    public void pay(PayAgent.PayType payType, String url, String num, String codes) {
        // Same as the three-argument pay but calls paySign, passing codes through as the last
        // argument.
        PayAgent payAgent = PayAgent.getInstance();
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(price)) {
            return;
        }
        PayInfo payInfo = new PayInfo();
        payInfo.setBody(content);
        payInfo.setNotifyUrl(url);
        payInfo.setSubject(content);
        payInfo.setPrice(price);
        payInfo.setNotifyIp("127.0.0.1");
        payInfo.setOrderNo(num);

        payAgent.paySign(this, payType, payInfo, new PayListener() {
            @Override
            public void onPaySuccess(PayAgent.PayType payType) {
                PayOk();
            }

            @Override
            public void onPayFail(PayAgent.PayType payType, int code, String reason) {
                ToastUtil.showMust(context,"支付失败");
            }
        },codes);
    }



    /**
     * Message codes for mHandler; only SDK_PAY_FLAG is handled, and other values fall to default.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    /**
     * Created during construction on the main thread, so it handles messages on the main looper,
     * where the payListener callbacks and UI work run.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    LogUtil.i("alipayerrcode=="+(String)msg.obj);
                    // msg.obj is the raw result string that PayTask returned.
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {

                        payListener.onPaySuccess(PayAgent.PayType.ALIPAY);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // Status "8000" is reported as failure code 2 with an
                        // awaiting-confirmation reason; any other status is reported as code 4.
                        payListener.onPayFail(PayAgent.PayType.ALIPAY, 2, "等待确认中");
                    } else {
                        payListener.onPayFail(PayAgent.PayType.ALIPAY, 4, "支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };
    //用订单信息直接调起支付宝支付
    public void payInfo(final String orderInfo) {
        // PayTask.pay blocks until the payment flow ends, so it runs on its own thread and posts
        // the result string to mHandler with what set to SDK_PAY_FLAG.
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayMealActivity.this);
                String result = alipay.pay(orderInfo);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void settingContent() {
        // The current time in the sj parameter makes each request URL distinct; the account comes
        // from stored preferences.
        String url = "http://203.0.113.10/telephone-operator-personal/chain/queryInstructions.do?type=4" + "&sj=" + System.currentTimeMillis() + "&account=" + MyApplication.spUtil.get("account");

        // The URL is built and logged here.
        LogUtil.i("htmlhtmlh5  " + url);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView view, WebResourceRequest request) {
                Log.e("should", "request.getUrl().toString() is " + request.getUrl().toString());
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
                // Returning false keeps link navigation inside this web view.
                return false;
            }

            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView view, String url) {

                super.onPageFinished(view, url);
            }
        });


        WebSettings webSetting = webview.getSettings();
        // JavaScript, DOM storage, app cache and geolocation are enabled, and cache, database and
        // geolocation data go into private app directories created by getDir.
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        // Long.MAX_VALUE leaves the app cache size unbounded.
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setAppCachePath(this.getDir("appcache", 0).getPath());
        webSetting.setDatabasePath(this.getDir("databases", 0).getPath());
        webSetting.setGeolocationDatabasePath(this.getDir("geolocation", 0)
                .getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);

        long time = System.currentTimeMillis();
                TbsLog.d("time-cost", "cost time: "
                        + (System.currentTimeMillis() - time));
        // createInstance has to come before getInstance, which needs an existing instance; sync
        // then pushes cookies to storage.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();



    }
}
