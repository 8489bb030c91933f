package com.ellavik.neiquan.huawuyuan.activity;

import com.alipay.sdk.app.PayTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Test-only: the payment service answers that the order was paid (Alipay's success code 9000). */
@Implements(PayTask.class)
public class PaidPayTask {
    @Implementation
    protected String pay(String orderInfo) {
        return "resultStatus={9000};memo={};result={}";
    }
}
