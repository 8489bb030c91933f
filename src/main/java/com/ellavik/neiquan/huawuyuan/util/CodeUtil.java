/*
 * Runs a 60-second countdown on a verification-code TextView. startCodePlay stores the view and
 * starts a single-thread scheduler that ticks once a second. Each tick decrements the static
 * second counter on the background thread and posts a message, and the Handler applies it to the
 * view. Message 1 shows the remaining seconds and disables clicks, and message 2 stops the
 * scheduler, re-enables the view and resets the counter to 60. The Handler is built with no
 * Looper, so it binds to the Looper of the thread that first calls getInstance.
 */
package com.ellavik.neiquan.huawuyuan.util;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class CodeUtil {
    private static CodeUtil codeUtil;
    private CodeUtil(){}
    public static CodeUtil getInstance(){
        if (codeUtil==null){
            codeUtil = new CodeUtil();
        }
        return codeUtil;
    }

    //    实现时间倒计时
    public static ScheduledExecutorService scheduledExecutorService;
    /**
     * Shared by every tick; counts down from 60 to 0 and is reset to 60 when the countdown ends or
     * is stopped.
     */
    public static int second = 60;
    private TextView code;
    private Handler myhandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (code!=null){
                        code.setBackground(MyApplication.applicationContext.getResources().getDrawable(R.drawable.bg_circle_color_20_b7));
                        code.setText("("+second+"）重新获取");
                        code.setClickable(false);
                    }
                    break;
                case 2:
                    if (code!=null){
                        code.setBackground(MyApplication.applicationContext.getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                        // stopCodePlay sets its own text, so the retry text must be set after this
                        // call to be the one shown.
                        stopCodePlay();
                        code.setText("重新获取");
                        code.setClickable(true);
                        second=60;
                    }
                    break;
            }
        }
    };

    public void startCodePlay(TextView code){
        if (code!=null){
            this.code = code;
        }
        // Shuts down any earlier scheduler before replacing it, so two countdowns never tick the
        // same counter.
        if (scheduledExecutorService!=null){
            scheduledExecutorService.shutdown();
        }
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // The first tick comes after one second. Starting from 1, a tick shows "(0）重新获取" and the
        // next tick, seeing 0, sends message 2.
        scheduledExecutorService.scheduleAtFixedRate(new ScrollTask(), 1, 1, TimeUnit.SECONDS);
    }

    /**
     * Dereferences code, so startCodePlay must first have been given a non-null view.
     */
    public void stopCodePlay(){
        if (scheduledExecutorService!=null){
            scheduledExecutorService.shutdown();
            code.setText("获取验证码");
            second=60;
        }
    }

    private class ScrollTask implements Runnable {
        @Override
        public void run() {
            synchronized (this){
                if (second>0){
                    --second;
                    myhandler.sendEmptyMessage(1);
                }else {
                    myhandler.sendEmptyMessage(2);
                }
            }
        }
    }
}
