/*
 * Serializable response with a code, error text and one ResponseInfoBean that carries paging state
 * and an item's title, content and video.
 */
package com.ellavik.neiquan.huawuyuan.info;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：资讯信息
 */

public class InformationInfo implements Serializable{

    public String code;
    public ResponseInfoBean response;
    public String errorMessage;

    public static class ResponseInfoBean implements Serializable{

        /**
         * currentPage and hasNext describe paging. list reuses TopicInfo.ListInfo entries and
         * starts null.
         */
        public int currentPage;
        public boolean hasNext;
        public String title;
        public String type;
        public String record;
        public String content;
        public String video;
        public String dtCreat;
        public List<TopicInfo.ListInfo> list;
    }
}
