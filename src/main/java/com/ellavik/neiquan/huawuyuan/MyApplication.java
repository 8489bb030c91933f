package com.ellavik.neiquan.huawuyuan;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.ellavik.neiquan.huawuyuan.info.PracticeTemplateInfo;
import com.ellavik.neiquan.huawuyuan.info.SaleListInfo;
import com.ellavik.neiquan.huawuyuan.util.SpUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds what the screens share: the preferences, the Volley queue, the registry of open screens
 * (so that one screen can close others) and the state of a practice or study in progress.
 */
public class MyApplication extends Application {
    /** The system property, read at start, that names the backend, e.g. http://127.0.0.1:8080. */
    public static final String SERVER_SETTING = "huawuyuan.server";
    private static MyApplication instance;
    private static RequestQueue queue;
    private static final Map<String, Context> screens = new LinkedHashMap<>();

    public static Context applicationContext;
    public static SpUtil spUtil;
    /** The backend the requests go to instead of the code's fixed hosts; null keeps those. */
    public static String server;
    public static String appPath;
    public static String imgpath;
    public static String usericon_path;
    public static String currentUserNick = "";
    public static ArrayList filelist = new ArrayList();
    public static Map<String, String> templetDone = new HashMap<>();

    public PracticeTemplateInfo.Info moni = new PracticeTemplateInfo.Info();
    public List<SaleListInfo> response = new ArrayList<>();
    public List<PracticeTemplateInfo.Info> sceneContentList = new ArrayList<>();
    public List<PracticeTemplateInfo.Info> submitContent = new ArrayList<>();
    public List<String> submitLuYin = new ArrayList<>();
    public List<File> pcmfileList = new ArrayList<>();
    public List<File> jiqifileList = new ArrayList<>();
    public List<File> wavFileList = new ArrayList<>();
    public File PCM_FILE;
    public String paperNum;
    public String studyPath;
    public String startType;
    public String id;
    public long time;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        applicationContext = getApplicationContext();
        spUtil = new SpUtil(this, "huawuyuan");
        server = System.getProperty(SERVER_SETTING);
        appPath = getExternalFilesDir(null) != null ? getExternalFilesDir(null).getPath() : getFilesDir().getPath();
        imgpath = appPath + "/img";
        usericon_path = imgpath + "/usericon.png";
        new File(imgpath).mkdirs();
        PCM_FILE = new File(appPath, "pcm");
        PCM_FILE.mkdirs();
    }

    public static MyApplication getIntance() {
        return instance;
    }

    public static RequestQueue getQueue() {
        if (queue == null) {
            queue = Volley.newRequestQueue(applicationContext);
        }
        return queue;
    }

    /** Registers an open screen under a key, usually its class name. */
    public static void add(String key, Context context) {
        screens.put(key, context);
    }

    /** Closes the screen registered under the key, if it is still open, and forgets it. */
    public static void delete(String key) {
        Context context = screens.remove(key);
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            ((Activity) context).finish();
        }
    }
}
