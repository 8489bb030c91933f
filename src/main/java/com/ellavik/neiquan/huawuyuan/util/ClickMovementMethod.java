/*
 * Finds the link under the finger in a TextView and, when a link whose URL contains "@@@" is
 * released, POSTs the part after the first "@@@" as "name" in a JSON body. It then opens
 * DesActivity when the reply's code is "0". It has no status check, so every matching link sends
 * the request. getInstance must run first: the context it saves is static and is replaced on every
 * call, so all views sharing the single instance use the last caller's context.
 */
package com.ellavik.neiquan.huawuyuan.util;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ellavik.neiquan.huawuyuan.activity.DesActivity;
import com.ellavik.neiquan.huawuyuan.info.TopicInfo;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义超链点击事件
 */
public class ClickMovementMethod implements View.OnTouchListener {
    public static Context context1;
    /**
     * Held weakly so an activity is not kept alive; postHead returns early once it has been
     * cleared.
     */
    private static WeakReference<Context> sContextRef;
    private static ClickMovementMethod sInstance;
    private static String url = "";

    /**
     * The instance is built only once, but the saved contexts change on every call.
     */
    public static ClickMovementMethod getInstance(Context context) {
        context1 = context.getApplicationContext();
        sContextRef = new WeakReference<>(context);
        if (sInstance == null) {
            sInstance = new ClickMovementMethod();
        }
        return sInstance;
    }

    public JSONObject myJsonObject;

    @Override
    public boolean onTouch(View widget, MotionEvent event) {
        boolean ret = false;
        TextView textView = (TextView) widget;
        CharSequence text = textView.getText();
        Spannable stext = Spannable.Factory.getInstance().newSpannable(text);
        int action = event.getAction();

        // Returning true on ACTION_DOWN over a link is what lets the matching ACTION_UP reach this
        // listener; only ACTION_UP triggers the request.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Padding is subtracted and scroll added so that x and y refer to the text layout,
            // e.g. y=50 with top padding 10 and scrollY 100 becomes 140.
            x -= textView.getTotalPaddingLeft();
            y -= textView.getTotalPaddingTop();

            x += textView.getScrollX();
            y += textView.getScrollY();

            Layout layout = textView.getLayout();
            int line = layout.getLineForVertical(y);
            // Character offset nearest to x on the touched line.
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] link = stext.getSpans(off, off, ClickableSpan.class);
            URLSpan[] spans = stext.getSpans(off, off, URLSpan.class);

            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    url = spans[0].getURL();
                    if (url.contains("@@@")) {
                        // For "x@@@Name@@@y", split gives three parts and only "Name" is sent.
                        String[] split = url.split("@@@");
                        String spannable = split[1];
                        Log.d("tag", "spannable==" + spannable);
                        postHead(split[1]);
                    }
                }
                ret = true;
            }
        }
        return ret;
    }

    public void postHead(String name) {
        // Takes the context from the latest getInstance call.
        final Context ctx = sContextRef != null ? sContextRef.get() : null;
        if (ctx == null) {
            return;
        }
        final Map<String, Object> map = new HashMap<>();
        // A null name is sent as the string "null".
        map.put("name", "" + name);
        Gson gson = new Gson();
        String mapJson = gson.toJson(map);
        try {
            // On a parse failure, the field still holds the body from the previous call.
            myJsonObject = new JSONObject(mapJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url_post = "http://203.0.113.10/telephone-operator-personal/chain/selectData.do";
        VolleyUtil.postJsonLis(ctx, url_post, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String data) {
                Log.i("aa", "post请求成功" + data);
                Gson gson1 = new Gson();
                // The whole reply is mapped into TopicInfo; only code "0" leads to navigation.
                TopicInfo info = gson1.fromJson(data.toString(), TopicInfo.class);
                if (info.code.equals("0")) {
                    DesActivity.startIntent(ctx, false, info.response.dataId, info.response.title, info.response.type);
                }
            }
        });
    }

}
