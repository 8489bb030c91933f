// Stand-in for the Hyphenate IM SDK's push manager (outside code that no registry serves): keeps
// each user's push settings in this process. getPushConfigs answers null until the settings were
// fetched or a nickname was set, as on a fresh install.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

public class EMPushManager {

    private final EMClient client;
    /** user name → push settings */
    private final Map<String, EMPushConfigs> configs = new HashMap<String, EMPushConfigs>();

    EMPushManager(EMClient client) {
        this.client = client;
    }

    public EMPushConfigs getPushConfigs() {
        synchronized (EMClient.LOCK) {
            String me = client.getCurrentUser();
            return me == null ? null : configs.get(me);
        }
    }

    public EMPushConfigs getPushConfigsFromServer() throws HyphenateException {
        synchronized (EMClient.LOCK) {
            String me = client.getCurrentUser();
            if (me == null) {
                throw new HyphenateException("not logged in");
            }
            return configsOf(me);
        }
    }

    /** Stores the nickname; false when nobody is signed in or the nickname is empty. */
    public boolean updatePushNickname(String nickname) {
        synchronized (EMClient.LOCK) {
            String me = client.getCurrentUser();
            if (me == null || TextUtils.isEmpty(nickname)) {
                return false;
            }
            configsOf(me).setDisplayNickname(nickname);
            return true;
        }
    }

    private EMPushConfigs configsOf(String user) {
        EMPushConfigs result = configs.get(user);
        if (result == null) {
            result = new EMPushConfigs();
            configs.put(user, result);
        }
        return result;
    }
}
