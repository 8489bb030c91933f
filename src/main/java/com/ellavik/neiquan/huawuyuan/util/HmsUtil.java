package com.ellavik.neiquan.huawuyuan.util;

import java.util.Timer;

/**
 * The shared hours:minutes:seconds timer of the practice recordings. The recording screens stop it
 * before they pause the recorder; no screen starts it, so stopping finds nothing to stop unless a
 * timer is running.
 */
public class HmsUtil {
    private static HmsUtil instance;
    private Timer timer;

    private HmsUtil() {
    }

    public static synchronized HmsUtil getInstance() {
        if (instance == null) {
            instance = new HmsUtil();
        }
        return instance;
    }

    public synchronized void stopHms() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
