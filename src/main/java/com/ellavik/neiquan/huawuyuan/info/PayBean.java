/*
 * Serializable response pairing a code string with one OrderPayInfo.
 */
package com.ellavik.neiquan.huawuyuan.info;

import java.io.Serializable;

/**
 * 功能：微信支付
 */

public class PayBean implements Serializable{

    public String code;
    public OrderPayInfo response;

}
