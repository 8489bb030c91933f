/*
 * Lets the user pick Alipay or WeChat for a package passed in by intent extras, then creates an
 * order on the server and hands it to PayAgent. Tapping complete disables the button and posts the
 * goods id and pay type, encoded by DecoderUtil, to the order endpoint. The decoded reply gives
 * the order number that pay() uses. Either payment callback reports to the order-state endpoint,
 * shows a toast and re-enables the button. On success it also posts a recharge event and removes
 * this activity and PackageActivity from MyApplication.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;
import com.ellavik.neiquan.huawuyuan.info.OrderPayInfo;
import com.ellavik.neiquan.huawuyuan.pay.com.PayAgent;
import com.ellavik.neiquan.huawuyuan.pay.com.PayInfo;
import com.ellavik.neiquan.huawuyuan.pay.com.PayListener;
import com.ellavik.neiquan.huawuyuan.util.DecoderUtil;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class PayActivity extends BaseActivity {

    /**
     * Extra keys written by startIntent and read back through getIntent() in initView, netPayOrder
     * and pay.
     */
    private static final String INTENT_TO_PAY_DATAID  = "intent_to_pay_dataid";
    private static final String INTENT_TO_PAY_PRICE   = "intent_to_pay_price";
    private static final String INTENT_TO_PAY_TITLE   = "intent_to_pay_title";
    private static final String INTENT_TO_PAY_CONTENT = "intent_to_pay_content";

    @BindView(R.id.title_back)
    ImageView    back;
    @BindView(R.id.title_complete)
    TextView     complete;
    @BindView(R.id.title_title)
    TextView     title;
    @BindView(R.id.pay_price)
    TextView     price;
    @BindView(R.id.pay_alipay)
    ImageView    alipay;
    @BindView(R.id.pay_alipay_linear)
    LinearLayout alipayLinear;
    @BindView(R.id.pay_wechat)
    ImageView    wechat;
    @BindView(R.id.pay_wechat_linear)
    LinearLayout wechatLinear;


    private Context context   = this;
    /**
     * Alipay stays selected until the WeChat row is tapped; this flag decides both the payType
     * code and the PayAgent type used later.
     */
    private boolean isAlipay  = true;
    /**
     * Empty until the order reply is parsed; netPayResult sends whatever value it holds.
     */
    private String  orderNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_pay);
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);

        initView();

    }

    @Override
    protected void initView() {
        super.initView();
        complete.setVisibility(View.VISIBLE);
        title.setText("支付方式");
        // Prefixes a currency sign to the price text exactly as the caller passed it.
        price.setText("\uffe5" + getIntent().getStringExtra(INTENT_TO_PAY_PRICE));
    }


    //#####################################
    //# 界面控制
    //#####################################
    @OnClick({R.id.title_back

            , R.id.pay_alipay_linear
            , R.id.pay_wechat_linear
            , R.id.title_complete

    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:finish();                     break;

            case R.id.title_complete:
                // Blocks a second order until one of the payment callbacks makes the button
                // clickable again.
                complete.setClickable(false);
                netPayOrder();
                break;

            case R.id.pay_alipay_linear:
                // Each row sets the flag and swaps both check images, so only one option shows as
                // selected.
                isAlipay = true;
                alipay.setImageResource(R.mipmap.pay_check_yes);
                wechat.setImageResource(R.mipmap.pay_check_no);
                break;
            case R.id.pay_wechat_linear:
                isAlipay = false;
                alipay.setImageResource(R.mipmap.pay_check_no);
                wechat.setImageResource(R.mipmap.pay_check_yes);
                break;

        }
    }

    //#####################################
    //# 调起支付
    //#####################################

    private void netPayOrder() {
        final Map<String, Object> map = new HashMap<>();

        if (isAlipay) {
            // Pay type codes sent to the server: "1" for Alipay, "2" for WeChat.
            map.put("payType", "1");
        } else {
            map.put("payType", "2");
        }

        map.put("goodsId",  getIntent().getStringExtra(INTENT_TO_PAY_DATAID));

        DecoderUtil.encode(map);
        LogUtil.i("密文:  " + DecoderUtil.encode(map));

        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/order/add.do"
                , new VolleyUtil.OnSuccessListener() {
                    @Override
                    public void OnSuccess(BaseInfo baseInfo) {
                        LogUtil.i("datadata response " + baseInfo.getOrderInfo());

                        LogUtil.i("明文：  " + DecoderUtil.decode(baseInfo.getOrderInfo()));
                        // The reply's orderInfo is decoded with DecoderUtil and parsed by Gson
                        // into OrderPayInfo; its order number is saved for netPayResult before
                        // payment starts.
                        OrderPayInfo orderPayInfo = new Gson().fromJson(DecoderUtil.decode(baseInfo.getOrderInfo()), OrderPayInfo.class);
                        orderNumber = orderPayInfo.getOrderNum();

                        // isAlipay is read again when the reply arrives, so the option selected at
                        // that moment decides the pay type; each type has its own notify URL.
                        if (isAlipay) {
                            pay(PayAgent.PayType.ALIPAY, "http://pay-notify.example/telephone-operator/payNotice/ali", orderPayInfo.getOrderNum());
                        } else {
                            pay(PayAgent.PayType.WECHATPAY, "http://pay-notify.example/telephone-operator/payNotice/wx.do", orderPayInfo.getOrderNum());
                        }
                    }
                }, new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        LogUtil.i("datadatadata " + DecoderUtil.encode(map));

                        // The whole map goes as one encoded data parameter, encoded again each
                        // time the params are requested.
                        return VolleyUtil.PostValues.put("data", DecoderUtil.encode(map));
                    }
                });

    }


    //#####################################
    //# startActivity
    //#####################################
    public static void startIntent(Context context, String dataid, String price, String title, String content) {

        // context must be an Activity or the cast throws; the four extras describe the package
        // shown and paid for here.
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra(INTENT_TO_PAY_DATAID, dataid);
        intent.putExtra(INTENT_TO_PAY_PRICE, price);
        intent.putExtra(INTENT_TO_PAY_TITLE, title);
        intent.putExtra(INTENT_TO_PAY_CONTENT, content);
        ((Activity) context).startActivity(intent);
    }

    public void pay(PayAgent.PayType payType, String notifyUrl, String orderNo) {
        PayAgent payAgent = PayAgent.getInstance();
        PayInfo payInfo = new PayInfo();
        // The package title is used as both body and subject; the price is the extra's string,
        // unchanged.
        payInfo.setBody(getIntent().getStringExtra(INTENT_TO_PAY_TITLE));
        payInfo.setNotifyUrl(notifyUrl);
        payInfo.setSubject(getIntent().getStringExtra(INTENT_TO_PAY_TITLE));
        payInfo.setPrice(getIntent().getStringExtra(INTENT_TO_PAY_PRICE));
        payInfo.setNotifyIp("127.0.0.1");
        payInfo.setOrderNo(orderNo);
        payAgent.pay(this, payType, payInfo, new PayListener() {
            @Override
            public void onPaySuccess(PayAgent.PayType payType) {
                // Reports the order state first; the reply to that request is not used.
                netPayResult(true);
                ToastUtil.showMust(context, "支付成功");
                complete.setClickable(true);
                // Subscribers on the default EventBus that listen for this string can refresh
                // after a recharge.
                EventBus.getDefault().post("CHONGZHIHUIYUAN");
                // Removes the package list and this screen from MyApplication's registry under
                // their names.
                MyApplication.delete(PackageActivity.class.getSimpleName());
                MyApplication.delete(ProjectUtil.getClassName(context));
            }

            @Override
            public void onPayFail(PayAgent.PayType payType, int code, String errorMessage) {
                netPayResult(false);
                ToastUtil.showMust(context, "支付失败");
                complete.setClickable(true);
            }
        });


    }

    private void netPayResult(boolean isSuccessed) {
        // Posts only the saved order number to the order-state endpoint; the empty OnSuccess drops
        // the reply.
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/order/getOrderState.do"
                , new VolleyUtil.OnSuccessListener() {
                    @Override
                    public void OnSuccess(BaseInfo baseInfo) {}
                }
                , new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        return VolleyUtil.PostValues
                                .put("orderNum", orderNumber);

                    }
                });
    }


    public String getOutTradeNo() {

        // This pattern gives a ten-digit time stamp.
        SimpleDateFormat df = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        Date                  date       = new Date();
        Random                random     = new Random();
        // nextInt may be negative and add a minus sign: ten digits followed by -123456789, cut to
        // 15 characters, keeps the ten digits and -1234.
        String                nowTime    = df.format(date) + random.nextInt();
        // Needs at least five characters from the random part; a value such as 1234 leaves only 14
        // characters, and substring then throws StringIndexOutOfBoundsException.
        String substring = nowTime.substring(0, 15);
        return substring;
    }


}
