/*
 * Serializable meal record whose fields are mostly Strings. It nests itself through mealInfo,
 * menuMap and several lists, so one type can describe a meal, its menus, topics, music and options
 * at any depth. Price data uses SaleListInfo instead.
 */
package com.ellavik.neiquan.huawuyuan.info;

import java.io.Serializable;
import java.util.List;

public class BuyMealInfo implements Serializable {
    public String title;
    public String cover;
    public String isTrack;
    public String mealImg;
    public String name;
    public String content;
    public String photo;
    public String patter_type;
    public String time;
    public String status;
    public String message;
    public String op;
    public String code;
    public String resolve;
    public String id;
    /**
     * Both flags start false.
     */
    public boolean isCheck = false;
    public boolean isOpen = false;
    public String dataId;
    public String number;
    /**
     * Self-reference: mealInfo and menuMap can chain to any depth, so code walking them must stop
     * at null.
     */
    public BuyMealInfo mealInfo;
    public String num;
    public String snum;
    public String meal_id;
    public String passNum;
    public String fenshu;
    public String result;
    public String infoImg;
    public String type;
    public BuyMealInfo menuMap;

    public String lnum;
    public List<BuyMealInfo> mealClass;
    public List<BuyMealInfo> topic;
    public List<BuyMealInfo> music;
    public List<BuyMealInfo> option;
    public List<BuyMealInfo> options;
    public List<BuyMealInfo> classA;
    public List<BuyMealInfo> classB;
    public String comment_a;
    public String comment_b;

    public String title_music;

    /**
     * price and priceList hold SaleListInfo entries rather than BuyMealInfo, and both start null.
     */
    public List<SaleListInfo> price;
    public List<SaleListInfo> priceList;
    public List<BuyMealInfo> threeMenu;
    public List<BuyMealInfo> twoMenu;

}
