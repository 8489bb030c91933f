/*
 * Serializable response holding a code, a type string and one SaleListInfo.
 */
package com.ellavik.neiquan.huawuyuan.info;

import java.io.Serializable;

/**
 * 功能：套餐详情
 */

public class MealDetailsInfo implements Serializable{

    public String code;
    public SaleListInfo response;
    public String type;

}
