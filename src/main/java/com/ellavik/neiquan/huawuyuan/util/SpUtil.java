package com.ellavik.neiquan.huawuyuan.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences (account, token, nickname and the like), all kept as strings in one file.
 * get returns "" for a key that was never put.
 */
public class SpUtil {
    private final SharedPreferences preferences;

    public SpUtil(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String get(String key) {
        return preferences.getString(key, "");
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
