package com.ellavik.neiquan.huawuyuan.chatim;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.exceptions.HyphenateException;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.chatim.db.DemoDBManager;
import com.ellavik.neiquan.huawuyuan.info.UserBean;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import org.json.JSONObject;

import java.util.Hashtable;
import java.util.Map;

/**
 * The app's IM helper: whether the IM user is signed in, who that is, the contacts (kept on the
 * device for each user) and the profiles the chat screens show for a user name.
 */
public class DemoHelper {
    private static DemoHelper instance;

    private final UserProfileManager userProManager = new UserProfileManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Hashtable<String, EaseUser> contactList;
    private EaseUser currentUser;
    private String username;

    private DemoHelper() {
        // the chat views look users up through EaseUserUtils: the signed-in user and the contacts
        // come from here
        EaseUserUtils.setUserProvider(new EaseUserUtils.UserProvider() {
            @Override
            public EaseUser getUser(String name) {
                return getUserInfo(name);
            }
        });
    }

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    /** Names the IM user about to sign in; the contacts of another user are let go. */
    public synchronized void setCurrentUserName(String username) {
        if (username == null || !username.equals(this.username)) {
            contactList = null;
            currentUser = null;
        }
        this.username = username;
    }

    /** The signed-in user's contacts by user name: those saved on the device and the IM's own. */
    public synchronized Map<String, EaseUser> getContactList() {
        if (!isLoggedIn()) {
            return new Hashtable<String, EaseUser>();
        }
        if (contactList == null) {
            contactList = new Hashtable<String, EaseUser>(DemoDBManager.getInstance().getContactList());
        }
        try {
            for (String name : EMClient.getInstance().contactManager().getAllContactsFromServer()) {
                if (!contactList.containsKey(name)) {
                    contactList.put(name, new EaseUser(name));
                    userProManager.asyncGetUserInfo(name, null);
                }
            }
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        return contactList;
    }

    public synchronized void saveContact(EaseUser user) {
        if (user == null || user.getUsername() == null) {
            return;
        }
        getContactList().put(user.getUsername(), user);
        DemoDBManager.getInstance().saveContact(user);
    }

    public UserProfileManager getUserProfileManager() {
        return userProManager;
    }

    /** Signs the IM user out and lets go of the user's contacts and database. */
    public void logout(boolean unbindDeviceToken, final EMCallBack callback) {
        EMClient.getInstance().logout(unbindDeviceToken, new EMCallBack() {
            @Override
            public void onSuccess() {
                reset();
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String error) {
                if (callback != null) {
                    callback.onError(code, error);
                }
            }

            @Override
            public void onProgress(int progress, String status) {
                if (callback != null) {
                    callback.onProgress(progress, status);
                }
            }
        });
    }

    private synchronized void reset() {
        contactList = null;
        currentUser = null;
        username = null;
        DemoDBManager.getInstance().closeDB();
    }

    private synchronized String getCurrentUsername() {
        return username != null ? username : EMClient.getInstance().getCurrentUser();
    }

    /** The signed-in user (nick and avatar from the profile kept at login), or a contact. */
    private synchronized EaseUser getUserInfo(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        if (name.equals(getCurrentUsername())) {
            if (currentUser == null) {
                currentUser = new EaseUser(name);
                currentUser.setNick(MyApplication.spUtil.get("nickname"));
                currentUser.setAvatar(MyApplication.spUtil.get("headimg"));
            }
            return currentUser;
        }
        return isLoggedIn() ? getContactList().get(name) : null;
    }

    /**
     * Profiles of IM users, from the app's backend: the signed-in user's own profile, and any
     * user's card (nick, avatar, the signed-in user's remark for them) from the friend paths.
     */
    public class UserProfileManager {

        /** Refreshes the signed-in user's nick, avatar and signature from the backend. */
        public void asyncGetCurrentUserInfo() {
            String name = getCurrentUsername();
            if (TextUtils.isEmpty(name)) {
                return;
            }
            final EaseUser me = getUserInfo(name);
            VolleyUtil.post(MyApplication.applicationContext, "http://203.0.113.10/telephone-operator-personal/user/getUser.do", new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    try {
                        JSONObject json = new JSONObject(s);
                        JSONObject user = json.optJSONObject("response");
                        if (!"0".equals(json.optString("code")) || user == null) {
                            return;
                        }
                        MyApplication.spUtil.put("nickname", user.optString("nickname"));
                        MyApplication.spUtil.put("headimg", user.optString("headimg"));
                        MyApplication.spUtil.put("usersign", user.optString("usersign"));
                        MyApplication.currentUserNick = user.optString("nickname");
                        me.setNick(user.optString("nickname"));
                        me.setAvatar(user.optString("headimg"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new VolleyUtil.OnPostListener() {
                @Override
                public Map<String, String> getPostParams() {
                    return VolleyUtil.PostValues.put("account", MyApplication.spUtil.get("account"));
                }
            });
        }

        /**
         * Fills the user with the backend's card of them (saved when a contact) and answers on the
         * main thread (callback may be null); when the backend does not answer the card, with what
         * is known of the user.
         */
        public void asyncGetUserInfo(final String name, final EMValueCallBack<EaseUser> callback) {
            final EaseUser user = EaseUserUtils.getUserInfo(name);
            if (user == null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onError(101, "user name is empty");
                        }
                    }
                });
                return;
            }
            VolleyUtil.post(MyApplication.applicationContext, "http://203.0.113.10/telephone-operator-personal/friend/find_one_friend.do", new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    try {
                        UserBean bean = new Gson().fromJson(s, UserBean.class);
                        if ("0".equals(bean.code) && bean.response != null && bean.response.friend != null
                                && !bean.response.friend.isEmpty()) {
                            fill(user, bean.response.friend.get(0));
                            if (getContactList().containsKey(name)) {
                                saveContact(user);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (callback != null) {
                        callback.onSuccess(user);
                    }
                }
            }, new VolleyUtil.OnPostListener() {
                @Override
                public Map<String, String> getPostParams() {
                    return VolleyUtil.PostValues.put("userFriend", name);
                }
            });
        }

        /** The card's fields as the profile screen reads them from the user. */
        private void fill(EaseUser user, UserBean.Friend friend) {
            user.setNick(friend.nickname);
            user.setAvatar(friend.headpic);
            user.setForm(friend.form);
            user.setSex(friend.user_sex);
            user.setCommpany(friend.company);
            user.setAddress(friend.work_address);
            user.setJob(friend.title_name);
            user.setLevel(friend.tieName);
            user.setMaincity(friend.main_city);
            String products = null;
            for (int i = 0; friend.product != null && i < friend.product.size(); i++) {
                products = i == 0 ? friend.product.get(i).product_name : products + "\t\t" + friend.product.get(i).product_name;
            }
            user.setMainProduct(products);
            user.setMaindata(friend.main_data);
            user.setConstellation(friend.constellation);
            user.setBlood_type(friend.blood_type);
            user.setTradeName(friend.tradeName);
            user.setSales_merit(friend.sales_merit);
            user.setIntroduce_my(friend.introduce_my);
            user.setMouthAccept(friend.mouthAccept);
            user.setMouthMent(friend.mouthMent);
        }
    }
}
