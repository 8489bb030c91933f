/*
 * Serializable record for meal sales, results and menus, with mostly String fields. It nests
 * itself through mealInfo, menuMap and the option, options, mealClass, twoMenu and threeMenu
 * lists, so it can describe a menu tree of any depth. All of these nested members start null.
 */
package com.ellavik.neiquan.huawuyuan.info;

import java.io.Serializable;
import java.util.List;

public class SaleListInfo implements Serializable {

    public String start;
    public String stop;
    public String isBuy;
    public String paperNum;
    public String passNum;
    public String title;
    public String lnum;
    public String name;
    public String price;
    public String photo;
    public String number;
    public String result;
    public String content8;
    public String content7;
    public String content6;
    public String content5;
    public String content4;
    public String content3;
    public String content2;
    public String content1;
    public String day;
    public String remark;
    public String message;
    public String op;
    public String code;
    public String resolve;
    public String id;
    /**
     * isCheck and isMake start false, set explicitly although that is already the Java default.
     */
    public boolean isCheck = false;
    public boolean isMake = false;
    public String dataId;
    /**
     * Self-reference: mealInfo and menuMap can chain to any depth, so walkers must stop at null.
     */
    public SaleListInfo mealInfo;
    public String num;
    public String snum;
    public String meal_id;
    public String fenshu;
    public String time;
    public String status;//购买状态 0未购买 1已购买
    public String infoImg;
    public String type;
    public String content;
    public String patter_type;

    public String title_music;
    public String mealImg;
    public String comment;
    public String wltime;

    public String comment_a;

    public String comment_b;



    /**
     * options and option are distinct lists, so code must read the list the data was actually
     * placed in.
     */
    public List<SaleListInfo> options;

    public List<SaleListInfo> option;
    public SaleListInfo menuMap;

    public List<SaleListInfo> mealClass;

    public List<SaleListInfo> threeMenu;
    public List<SaleListInfo> twoMenu;
}
