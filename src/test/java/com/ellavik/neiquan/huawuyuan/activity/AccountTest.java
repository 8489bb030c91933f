/*
 * Drives the account screens end to end against the backend that AppTestSupport starts. The cases
 * cover a launch with nobody signed in, sign-up with an SMS code followed by sign-in, a refused
 * wrong password, and a password reset. Each case builds its screens with Robolectric, types into
 * fields and taps views. It then waits for the expected toast, or uses follow to open the next
 * started activity. SMS codes are read by capturing System.out while the backend logs them.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ellavik.neiquan.huawuyuan.AppTestSupport;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.chatim.DemoHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestSupport {

    @Test
    public void startShowsTheLoginScreenWhenNobodyIsSignedIn() throws Exception {
        // Signs the IM out first, so WelcomeActivity finds nobody signed in.
        DemoHelper.getInstance().logout(false, null);
        Context app = RuntimeEnvironment.getApplication();
        // Uses the manifest's launch intent, so WelcomeActivity gets what a real start passes.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();

        assertTrue(follow(welcome) instanceof LoginActivity);
    }

    @Test
    public void signUpThenSignInOpensTheHomeTab() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.login_register));
        Activity register = follow(login);
        assertTrue(register instanceof RegisterActivity);

        type(register, R.id.register_phone, "13900000001");
        // The phone must be typed before the tap, because the log line is matched by that phone
        // number.
        final String code = smsCodeSentAfter(register.findViewById(R.id.register_getcode), "13900000001");
        type(register, R.id.register_code, code);
        type(register, R.id.register_psw, "secret1");
        type(register, R.id.register_confirmpsw, "secret1");
        click(register.findViewById(R.id.register_register));
        // Waits, for at most waitFor's 30 seconds, until the latest toast shows exactly this text.
        waitForToast("注册成功，请登录");

        Activity main = signIn("13900000001", "secret1");
        assertTrue(main instanceof MainActivity);
        assertEquals("13900000001", MyApplication.spUtil.get("phone"));
        assertTrue(MyApplication.spUtil.get("token").length() > 0);
        // The home tab counts as open when a fragment sits in main_frame.
        assertNotNull(((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.main_frame));
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone, "13800000000");
        type(login, R.id.login_psw, "wrong-one");
        click(login.findViewById(R.id.login_login));

        // The server's refusal arrives as a toast.
        waitForToast("密码错误");
        // No screen is started within follow's 5 seconds, and no token is stored.
        assertNull(follow(login));
        assertEquals("", MyApplication.spUtil.get("token"));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.login_forgetpsw));
        Activity forget = follow(login);
        assertTrue(forget instanceof ForgetPswActivity);

        type(forget, R.id.register_phone, "13800000000");
        String code = smsCodeSentAfter(forget.findViewById(R.id.register_getcode), "13800000000");
        type(forget, R.id.register_code, code);
        type(forget, R.id.register_psw, "newpass1");
        type(forget, R.id.register_confirmpsw, "newpass1");
        click(forget.findViewById(R.id.register_register));
        waitForToast("密码找回成功，请登录");

        // Only the new password is tried, and it must reach MainActivity.
        assertTrue(signIn("13800000000", "newpass1") instanceof MainActivity);
    }

    /**
     * Signs in on a fresh LoginActivity. Returns the screen it opens, or null when none opens
     * within 5 seconds.
     */
    private Activity signIn(String phone, String password) throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone, phone);
        type(login, R.id.login_psw, password);
        click(login.findViewById(R.id.login_login));
        return follow(login);
    }

    private static void waitForToast(final String text) throws Exception {
        // Compares with the text of the most recent toast only.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps "get code" and reads the code the backend logs for the phone, as the user reads the SMS. */
    private static String smsCodeSentAfter(android.view.View getCode, String phone) throws Exception {
        PrintStream out = System.out;
        final ByteArrayOutputStream log = new ByteArrayOutputStream();
        // The backend runs in this JVM and prints to System.out, so its output lands in the log
        // buffer. Autoflush makes each line visible at once.
        System.setOut(new PrintStream(log, true, "UTF-8"));
        // Group 1 captures the six digits. For example, "code for 13900000001: 123456" gives
        // "123456".
        final Pattern sms = Pattern.compile("code for " + phone + ": (\\d{6})");
        try {
            click(getCode);
            waitFor(() -> sms.matcher(log.toString("UTF-8")).find());
        } finally {
            // Restores the real output even when waitFor times out.
            System.setOut(out);
        }
        // A new matcher is needed because the one in the lambda is gone. find succeeds here since
        // waitFor only returned once it had.
        Matcher m = sms.matcher(log.toString("UTF-8"));
        m.find();
        return m.group(1);
    }
}
