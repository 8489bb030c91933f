package com.ellavik.neiquan.huawuyuan.pay.com;

/**
 * The outcome of a payment PayAgent started, reported on the main thread.
 */
public interface PayListener {
    void onPaySuccess(PayAgent.PayType payType);

    /** code: PayAgent.CODE_WAITING (the service has not confirmed yet) or PayAgent.CODE_FAILED. */
    void onPayFail(PayAgent.PayType payType, int code, String errorMessage);
}
