package com.ellavik.neiquan.huawuyuan.info;

/**
 * A home banner: its picture, title, and what a tap opens (type, skip target, package id).
 */
public class BannerInfo {
    private String bannerPic;
    private String title;
    private String type;
    private String skip;
    private String mealId;

    public String getBannerPic() {
        return bannerPic;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getSkip() {
        return skip;
    }

    public String getMealId() {
        return mealId;
    }
}
