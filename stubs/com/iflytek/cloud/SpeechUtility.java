// Stand-in for the iFlytek MSC speech SDK's SpeechUtility (outside code that no registry serves): keeps the
// "key=value,key=value" parameters it is created with (merged over earlier ones) as defaults for the engines.
// Besides "appid", a stand-in key "stand_in_text" gives the text the recogniser answers with.
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechUtility {

    private static SpeechUtility utility;

    private final Map<String, String> params = new HashMap<String, String>();

    private SpeechUtility() {
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) {
            utility = new SpeechUtility();
        }
        if (params != null) {
            for (String pair : params.split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    utility.params.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                }
            }
        }
        return utility;
    }

    static synchronized String getDefault(String key) {
        return utility == null ? null : utility.params.get(key);
    }
}
