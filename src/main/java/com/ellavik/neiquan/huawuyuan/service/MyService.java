/*
 * Periodically reports study time for the logged-in account to a remote endpoint. Clients bind,
 * obtain the instance through MyBinder.getService and call excute. The runnable then reschedules
 * itself on each tick before posting, so the cycle runs until onDestroy removes it from the
 * handler.
 */
package com.ellavik.neiquan.huawuyuan.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.info.UserBean;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bound service: once excute is called, it posts the study-time update every TIME milliseconds
 * until the service is destroyed.
 */
public class MyService extends Service {
    private JSONObject myJsonObject;

    public MyService() {
    }

    public final IBinder binder = new MyBinder();
    /**
     * Interval in milliseconds: 180000 ms is three minutes, so the first post comes three minutes
     * after excute and then one follows every three minutes.
     */
    private int TIME = 180000;
    /**
     * Created during field initialisation, so it uses the looper of the thread that constructs the
     * service, and the runnable and its posts run on that thread.
     */
    private Handler handler = new Handler();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Each call queues another copy of the same runnable, and each copy reschedules itself, so two
     * calls give two posts per interval until onDestroy removes them all.
     */
    public void excute() {
        handler.postDelayed(runnable, TIME);
    }

    public class MyBinder extends Binder {
        public MyService getService() {
            return MyService.this;
        }
    }

    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            handler.postDelayed(this, TIME);
            postUpdateTime();
        }
    };

    /**
     * Builds the body by serialising a map of the stored account as userId and a fixed number of
     * "3" with Gson, then reparsing it as a JSONObject; the response is only logged and parsed
     * into UserBean.
     */
    public void postUpdateTime() {
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("number", "3");
        Gson gson = new Gson();
        String bean = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(bean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(MyApplication.applicationContext, "http://203.0.113.10/telephone-operator-personal/studySchedule/updateUserStudyTime.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post时间更新" + result);
                try {
                    UserBean userBean = new Gson().fromJson(result.toString(), UserBean.class);
                    if (userBean.code.equals("0")) {
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        // Removes every pending copy of the runnable so the handler stops posting once the service
        // is gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        System.out.println("调用者退出了");
        return super.onUnbind(intent);

    }

}
