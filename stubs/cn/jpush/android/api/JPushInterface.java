// Stand-in for the JPush SDK's JPushInterface (outside code that no registry serves): there is no
// push service here; it only keeps whether push is stopped or on (in SharedPreferences, as the
// setting lasts across starts) and logs each change.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_STOPPED = "push_stopped";

    public static void stopPush(Context context) {
        setStopped(context, true);
    }

    public static void resumePush(Context context) {
        setStopped(context, false);
    }

    private static void setStopped(Context context, boolean stopped) {
        context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit().putBoolean(KEY_STOPPED, stopped).apply();
        Log.i(TAG, stopped ? "push stopped" : "push resumed");
    }
}
