/*
 * Scans the external storage root for text files once per service creation and publishes the list
 * for the rest of the app. onCreate starts a background thread that builds the list and sends it
 * in a Handler message to the thread that created the service. There it is stored in
 * MyApplication.filelist and the service stops itself. A second start while it runs triggers no
 * rescan, because onStart is empty.
 */
package com.ellavik.neiquan.huawuyuan.service;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.util.FileUtil;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;

import java.util.ArrayList;

public class LocalFileService extends Service {
    /**
     * Tags the result message so handleMessage ignores any other message it receives.
     */
    private static final int WHAT_LOCALFILE = 1;

    @Override
    public void onStart(Intent intent, int startId) {
    }

    @Override
    public void onCreate() {
        getLocalFile();
    }

    private void getLocalFile() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                Message msg = Message.obtain();
                msg.what = WHAT_LOCALFILE;
                msg.obj = FileUtil.getTextFiles(Environment.getExternalStorageDirectory().getPath());
                myhandler.sendMessage(msg);
            }
        }.start();

    }

    private Handler myhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == WHAT_LOCALFILE) {
                MyApplication.filelist = (ArrayList) msg.obj;
                stopSelf();
            }
        }
    };

    @Override
    public void onDestroy() {
        LogUtil.i("serviceserviceie  stop");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
