package com.ellavik.neiquan.huawuyuan.chatim.db;

import android.content.Context;

/**
 * The contact table of the signed-in IM user, as the chat screens change it.
 */
public class UserDao {

    public UserDao(Context context) {
    }

    /** Removes the contact from the device's saved contacts. */
    public void deleteContact(String username) {
        DemoDBManager.getInstance().deleteContact(username);
    }
}
