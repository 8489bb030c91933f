/*
 * Holds a code string and a Respon with one UserData and seven lists, all typed with the same
 * DataProduct class. DataProduct carries id, name and state fields for several prefixes at once,
 * and nothing here ties a list to a prefix, so readers must know which fields their list fills.
 * TopicInfo also types its topicTag list with DataProduct, so changes here reach that class too.
 */
package com.ellavik.neiquan.huawuyuan.info;

import java.io.Serializable;
import java.util.List;

public class UserFindInfo implements Serializable {

    public String code;
    public Respon response;

    public static class Respon {
        public UserData userData;
        public List<DataProduct> company;
        /**
         * Product is capitalized and is a different field from dataProduct below, because Java
         * names are case-sensitive.
         */
        public List<DataProduct> Product;
        public List<DataProduct> dataCity;
        public List<DataProduct> dataProduct;
        public List<DataProduct> dataData;
        public List<DataProduct> dataTitle;
        public List<DataProduct> dataTie;

    }

    /**
     * State values such as product_state are Strings, so any test on them compares text.
     */
    public static class DataProduct {

        public String product_id;
        public String product_state;
        public String product_name;
        public String company_name;
        public String company_id;
        public String industry_name;
        public String industry_id;
        public String featured_data_id;
        public String featured_data_name;
        public String featured_data_state;
        public String featured_city_id;
        public String featured_city_name;
        public String featured_city_state;
        public String title_id;
        public String title_name;
        public String title_state;
        public String tier_id;
        public String tier_name;
        public String tier_state;
        public String company_state;

        public String tagText;

    }

    /**
     * UserData repeats many names found in UserBean.Friend, such as mouthMent and tieName, but the
     * two classes share no type, so copying between them must be done field by field.
     */
    public static class UserData {
        public String mouthMent;
        public String introduce_my;
        public String mouthAccept;
        public String work_address;
        public String constellation;
        public String job;
        public String blood_type;
        public String featured_city_name;
        public String product_name;
        public String company;
        public String level;
        public String title_name;
        public String sales_merit;
        public String tieName;
        public String user_sex;
        public String featured_data_name;
        public String tradeName;
        public String user_status;
        public String main_data;
        public String age;

        public String data_id;
        public String main_product;
        public String main_city;
        public String trade;
        public String status;


    }
}
