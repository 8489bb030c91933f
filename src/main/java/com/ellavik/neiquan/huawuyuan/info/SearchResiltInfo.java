/*
 * Serializable response whose Response splits UserBean.Friend matches into crowd and friend lists,
 * both starting null.
 */
package com.ellavik.neiquan.huawuyuan.info;

import java.io.Serializable;
import java.util.List;

public class SearchResiltInfo implements Serializable {

    public String code;
    public Response response;

    public static class Response implements Serializable {
        public List<UserBean.Friend> crowd;
        public List<UserBean.Friend> friend;
    }
}
