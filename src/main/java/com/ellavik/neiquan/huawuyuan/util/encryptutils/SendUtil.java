package com.ellavik.neiquan.huawuyuan.util.encryptutils;

import android.util.Base64;

import com.google.gson.Gson;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * Wraps request data for the backend: the map as JSON, DES-encrypted with Constants.TRANSFER_KEY
 * and Base64-encoded, in {"content": "..."}.
 */
public class SendUtil {

    public static String getJsonString(Map<String, Object> map) {
        Gson gson = new Gson();
        byte[] plain = gson.toJson(map).getBytes(Charset.forName("UTF-8"));
        byte[] encrypted = DESUtil.encrypt(plain, Constants.TRANSFER_KEY);
        Map<String, String> wrapper = new HashMap<>();
        wrapper.put("content", Base64.encodeToString(encrypted, Base64.NO_WRAP));
        return gson.toJson(wrapper);
    }
}
