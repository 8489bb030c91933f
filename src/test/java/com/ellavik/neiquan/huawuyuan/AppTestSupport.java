package com.ellavik.neiquan.huawuyuan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.ellavik.neiquan.huawuyuan.chatim.DemoHelper;
import com.hyphenate.chat.EMClient;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.concurrent.Callable;

import server.BackendServer;
import server.Store;

/**
 * Runs the stand-in backend on loopback for a test class and points the app at it (the setting is
 * read when the application starts, which Robolectric does before each test). Helpers drive the
 * app's screens the way a user would.
 */
public abstract class AppTestSupport {
    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = BackendServer.start(Integer.getInteger("backend.port", 0));
        System.setProperty(MyApplication.SERVER_SETTING, backend.url());
    }

    /**
     * The request queue is static: each test gets a new one, as a new process has (in the old one
     * the requests whose answers an ended test never took stay in flight; see waitForAnswers).
     */
    @Before
    public void startQueue() throws Exception {
        Field queue = MyApplication.class.getDeclaredField("queue");
        queue.setAccessible(true);
        if (queue.get(null) != null) {
            ((RequestQueue) queue.get(null)).stop();
        }
        queue.set(null, null);
    }

    @AfterClass
    public static void stopBackend() {
        MyApplication.getQueue().stop();
        backend.stop();
        System.clearProperty(MyApplication.SERVER_SETTING);
    }

    /**
     * Signs in as the seeded user with that phone the way LoginActivity leaves it: the account and
     * a fresh token in the preferences, and the IM signed in as the account.
     */
    public static String signIn(String phone) {
        Map<String, Object> user = backend.store().user(phone);
        String account = Store.text(user.get("id"));
        MyApplication.spUtil.put("account", account);
        MyApplication.spUtil.put("phone", phone);
        MyApplication.spUtil.put("nickname", Store.text(user.get("nickname")));
        MyApplication.spUtil.put("token", backend.store().issueToken(account));
        MyApplication.spUtil.put("html5", backend.url() + backend.store().setting("html5Path", ""));
        DemoHelper.getInstance().setCurrentUserName(account);
        EMClient.getInstance().login(account, "", null);
        return account;
    }

    /** Runs the main looper until the condition holds (the backend answers on Volley's threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            Thread.sleep(20);
        }
    }

    /**
     * Runs the main looper until every request the app has made has had its answer delivered (a
     * screen may ask twice, and the answers of two requests can arrive in either order).
     */
    public static void waitForAnswers() throws Exception {
        Field current = RequestQueue.class.getDeclaredField("mCurrentRequests");
        current.setAccessible(true);
        final Set<?> requests = (Set<?>) current.get(MyApplication.getQueue());
        waitFor(() -> {
            synchronized (requests) {
                return requests.isEmpty();
            }
        });
    }

    /** What the backend serves at the address a web view loaded, as text. */
    public static String served(String url) throws Exception {
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /** Taps a view and lets the main looper run what the tap posted. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Waits a few seconds for the activity to start another screen, and opens that one; returns null
     * when it starts none.
     */
    public static Activity follow(Activity from) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (shadowOf(from).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The texts a user sees on the screen: shown text views, and the hints of empty fields. */
    public static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() == 0 && text instanceof EditText ? text.getHint() : text.getText();
            if (shown != null && shown.length() > 0) {
                texts.add(shown.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(shownTexts(group.getChildAt(i)));
            }
        }
        return texts;
    }
}
