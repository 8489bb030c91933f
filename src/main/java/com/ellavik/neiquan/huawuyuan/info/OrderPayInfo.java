package com.ellavik.neiquan.huawuyuan.info;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：订单与套餐校验的返回内容。orderNum/orderInfo come with a new order; type and mealList
 * come from the meal check: type 0 means the meal is bought, 1 means it is not, with the meals
 * that can be bought in mealList. An answer without a type counts as not bought.
 */
public class OrderPayInfo implements Serializable {
    public int type = 1;
    public List<SaleListInfo> mealList;
    private String orderNum;
    private String orderInfo;

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderInfo() {
        return orderInfo;
    }
}
