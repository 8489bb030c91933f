// Stand-in for the Alipay SDK's PayTask (outside code that no registry serves): there is no payment
// service here, so pay() always answers that the order was not paid, in the SDK's result text form
// resultStatus={...};memo={...};result={...} with resultStatus 4000 (payment failed), never the
// success code 9000.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public String pay(String orderInfo) {
        Log.i("PayTask", "pay asked by " + (activity == null ? "?" : activity.getClass().getSimpleName())
                + " for order: " + orderInfo);
        return "resultStatus={4000};memo={支付服务不可用};result={}";
    }
}
