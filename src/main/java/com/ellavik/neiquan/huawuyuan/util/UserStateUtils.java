package com.ellavik.neiquan.huawuyuan.util;

import android.content.Context;

import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;
import com.ellavik.neiquan.huawuyuan.listener.UserStateListener;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.Map;

/**
 * Asks the backend for the signed-in user's state (the userState of the home call) and hands it
 * to the listener. A failed call reaches the listener not at all.
 */
public class UserStateUtils {

    public static void getUserState(Context context, final UserStateListener listener) {
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/recording/main.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                String state = baseInfo == null ? null : baseInfo.getUserState();
                listener.userState(state == null ? "" : state);
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                return VolleyUtil.PostValues.put("account", MyApplication.spUtil.get("account"));
            }
        });
    }
}
