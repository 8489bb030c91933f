/*
 * Holds a code string and a Respon, whose String user fields sit beside Friend lists and two
 * further Respon references, so one response can nest others of the same class. Friend is likewise
 * recursive through product. Only UserBean implements Serializable; Respon and Friend are plain
 * public-field classes.
 */
package com.ellavik.neiquan.huawuyuan.info;

import java.io.Serializable;
import java.util.List;

public class UserBean implements Serializable{

    public String code;
    public Respon response;

    public static class Respon{
        public String id;
        public String name;
        public String phone;
        public String company;
        public String headpic;
        public String age;
        public String birthday;
        public String level;
        public String sex;
        public String nickname;
        public String status;
        public String content;

        public String version;
        public Friend sys;
        /**
         * friendMessage and userList point to further Respon objects, and a null in either ends
         * that branch.
         */
        public Respon friendMessage;
        public List<Friend> list;
        public List<Friend> friend;
        /**
         * These are primitives, so they read 0 and false when never set.
         */
        public int currentPage;
        public boolean hasNext;
        public Respon userList;

}
    public static class Friend {
    public String type;
    public String id;
    public String headpic;
    public String dtCreat;
    public String create_time;
    public String content;
    public String title_name;
    public String title;
    public String tradeName;
    public String level;
    public String user;
    public String age;
    public String nickname;
    public String company_name;
    public String job;
    public String tieName;
    public String phone;
    public String account;
    public String sales_merit;
    public String blood_type;
    public String constellation;
    public String product_name;
    public String name;
    public String featured_city_name;
    public String introduce_my;
    public String groupid;
    public String groupname;
    public String friend;
    public String number;
    public String pid;

    public String company;
    public String work_address;
    public String mouthAccept;
    public String mouthMent;
    public String featured_data_name;
    public String main_data;
    public String main_city;
    public String user_sex;
    public String form;
    public String checkbox;
    public String isYes;
    /**
     * A recursive list of the same Friend class, null until set.
     */
    public List<Friend> product;
}


}
