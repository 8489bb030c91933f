package com.ellavik.neiquan.huawuyuan.pay.com;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.ellavik.neiquan.huawuyuan.pay.alipay.PayResult;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Starts a payment of an order with Alipay (through its PayTask, off the main thread) or WeChat,
 * and reports the outcome to a PayListener on the main thread. WeChat pay has no SDK in the app,
 * so it always reports a failure.
 */
public class PayAgent {
    public enum PayType {
        ALIPAY, WECHATPAY
    }

    /** onPayFail code: the payment service has not confirmed the payment yet. */
    public static final int CODE_WAITING = 2;
    /** onPayFail code: not paid. */
    public static final int CODE_FAILED = 4;

    private static PayAgent instance;

    private PayAgent() {
    }

    public static synchronized PayAgent getInstance() {
        if (instance == null) {
            instance = new PayAgent();
        }
        return instance;
    }

    public void pay(Context context, PayType payType, PayInfo payInfo, PayListener listener) {
        start(context, payType, orderInfo(payInfo), listener);
    }

    /** Pays the order with the signature the backend made for it (sign_type RSA). */
    public void paySign(Activity activity, PayType payType, PayInfo payInfo, PayListener listener, String sign) {
        String orderInfo = orderInfo(payInfo);
        if (!TextUtils.isEmpty(sign)) {
            orderInfo += "&sign=\"" + encode(sign) + "\"&sign_type=\"RSA\"";
        }
        start(activity, payType, orderInfo, listener);
    }

    private void start(Context context, final PayType payType, final String orderInfo, final PayListener listener) {
        if (payType != PayType.ALIPAY) {
            report(listener, payType, "", "微信支付不可用");
            return;
        }
        final Activity activity = context instanceof Activity ? (Activity) context : null;
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayResult result = new PayResult(new PayTask(activity).pay(orderInfo));
                LogUtil.i("alipay result " + result);
                report(listener, payType, result.getResultStatus(), result.getMemo());
            }
        }).start();
    }

    private void report(final PayListener listener, final PayType payType, final String status, final String memo) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if ("9000".equals(status)) {
                    listener.onPaySuccess(payType);
                } else if ("8000".equals(status)) {
                    listener.onPayFail(payType, CODE_WAITING, "等待确认中");
                } else {
                    listener.onPayFail(payType, CODE_FAILED, TextUtils.isEmpty(memo) ? "支付失败" : memo);
                }
            }
        });
    }

    /** The order in Alipay's mobile pay form: key="value" pairs joined by '&'. */
    private static String orderInfo(PayInfo payInfo) {
        return "out_trade_no=\"" + text(payInfo.getOrderNo()) + "\""
                + "&subject=\"" + text(payInfo.getSubject()) + "\""
                + "&body=\"" + text(payInfo.getBody()) + "\""
                + "&total_fee=\"" + text(payInfo.getPrice()) + "\""
                + "&notify_url=\"" + text(payInfo.getNotifyUrl()) + "\""
                + "&service=\"mobile.securitypay.pay\""
                + "&payment_type=\"1\""
                + "&_input_charset=\"utf-8\""
                + "&it_b_pay=\"30m\"";
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
