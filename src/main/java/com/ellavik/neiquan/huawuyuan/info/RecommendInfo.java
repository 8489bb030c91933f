package com.ellavik.neiquan.huawuyuan.info;

/**
 * A recommended page on the home tab.
 */
public class RecommendInfo {
    private String url;

    public String getUrl() {
        return url;
    }
}
