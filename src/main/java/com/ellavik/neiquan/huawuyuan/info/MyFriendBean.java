/*
 * Serializable response holding a code string and a list of UserBean.Friend entries, the same
 * shape as GroupBean.
 */
package com.ellavik.neiquan.huawuyuan.info;

import java.io.Serializable;
import java.util.List;

public class MyFriendBean implements Serializable {

    public String code;
    public List<UserBean.Friend> response;

}
