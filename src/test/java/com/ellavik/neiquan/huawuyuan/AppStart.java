package com.ellavik.neiquan.huawuyuan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ellavik.neiquan.huawuyuan.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, not a test (its name keeps it out of the test run): runs the stand-in backend
 * and the manifest's launcher activity under Robolectric, follows the screens it opens and prints
 * what each shows; on the login screen it signs in as the seeded demo user.
 * Run with: mvn -B test -Dtest=AppStart (add -Dbackend.port=8080 for a fixed port).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends AppTestSupport {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Stand-in backend: " + backend.url());
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        while (screen != null) {
            System.out.println("== " + screen.getClass().getSimpleName() + " shows: "
                    + shownTexts(screen.getWindow().getDecorView()));
            if (screen instanceof LoginActivity) {
                type(screen, R.id.login_phone, "13800000000");
                type(screen, R.id.login_psw, "123456");
                System.out.println("-- signing in as the demo user 13800000000");
                click(screen.findViewById(R.id.login_login));
            }
            screen = follow(screen);
        }
    }
}
