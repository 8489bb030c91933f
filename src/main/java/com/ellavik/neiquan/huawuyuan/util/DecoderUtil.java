/*
 * encode passes a map to SendUtil.getJsonString and returns only the "content" field of the JSON
 * it produces. decode reverses the transfer form: it Base64-decodes the text, decrypts it with
 * DESUtil using Constants.TRANSFER_KEY and reads the bytes as UTF-8. Both methods return "" when a
 * step fails.
 */
package com.ellavik.neiquan.huawuyuan.util;

import Decoder.BASE64Decoder;

import com.ellavik.neiquan.huawuyuan.util.encryptutils.Constants;
import com.ellavik.neiquan.huawuyuan.util.encryptutils.DESUtil;
import com.ellavik.neiquan.huawuyuan.util.encryptutils.SendUtil;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DecoderUtil {
    public static String encode(Map<String,Object> map){
        String jsonString = SendUtil.getJsonString(map);
        JSONObject object = null;
        String content = "";
        try {
            object = new JSONObject(jsonString);
            // getString throws when "content" is missing, and the catch then leaves content as "".
            content = object.getString("content");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return content;
    }
    public static String decode(String content){
        String result = "";
        BASE64Decoder decoder = new BASE64Decoder();
        try {
            // UnsupportedEncodingException is an IOException, so a bad charset also yields "".
            byte[] bytes = DESUtil.decrypt(decoder.decodeBuffer(content), Constants.TRANSFER_KEY);
            result = new String(bytes,"UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }
}
