// Stand-in for the Hyphenate IM SDK's EMClient (outside code that no registry serves): a sign-in
// and chat service kept in this process. Login accepts any user name the app passes (the app's own
// backend checks passwords) and stays until logout; the managers keep conversations, groups,
// contacts and push settings in memory, so what one screen does, another shows.
package com.hyphenate.chat;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;

public class EMClient {

    /** Error codes handed to EMCallBack.onError by the stand-in. */
    static final int ERROR_INVALID_USER_NAME = 101;
    static final int ERROR_NOT_LOGGED_IN = 201;
    static final int ERROR_SEND_FAILED = 500;

    /** One lock guards all the in-memory state of the client and its managers. */
    static final Object LOCK = new Object();

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMContactManager contactManager = new EMContactManager(this);
    private final EMGroupManager groupManager = new EMGroupManager(this);
    private final EMPushManager pushManager = new EMPushManager(this);

    private String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Signs the user in at once and answers on the calling thread. */
    public void login(String username, String password, EMCallBack callback) {
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(username.trim())) {
            if (callback != null) {
                callback.onError(ERROR_INVALID_USER_NAME, "user name is empty");
            }
            return;
        }
        synchronized (LOCK) {
            currentUser = username.trim();
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Signs out; what the user sent, joined and added stays kept for the next login. */
    public void logout(boolean unbindToken, EMCallBack callback) {
        synchronized (LOCK) {
            currentUser = null;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public boolean isLoggedInBefore() {
        synchronized (LOCK) {
            return currentUser != null;
        }
    }

    /** The signed-in user name, or null when nobody is signed in. */
    public String getCurrentUser() {
        synchronized (LOCK) {
            return currentUser;
        }
    }

    /** The application context of this process. */
    public Context getContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (Exception e) {
            return null;
        }
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }
}
