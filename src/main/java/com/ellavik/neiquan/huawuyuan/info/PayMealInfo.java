/*
 * Serializable response pairing a code string with one BuyMealInfo record.
 */
package com.ellavik.neiquan.huawuyuan.info;

import java.io.Serializable;

public class PayMealInfo implements Serializable {

    public String code;

    public BuyMealInfo response;
}
