/*
 * Signs the user in with phone and password. A valid form goes to userlogin.do; on a good answer
 * the user's fields are stored in MyApplication.spUtil, then the IM client signs in with the
 * account and the same password. Only when that also succeeds does the home page open and this
 * screen close. The loading dialog stays up across both steps and is closed on each way out: a bad
 * answer, an IM error or success. onCreate first signs out any IM user still logged in.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.chatim.DemoHelper;
import com.ellavik.neiquan.huawuyuan.chatim.db.DemoDBManager;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.ValidatorUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.Map;

/**
 * 功能:登录。手机号和密码登录，保存用户信息，登录聊天服务器，然后进入主页。
 */
public class LoginActivity extends BaseActivity {
    private static final String TAG = "LoginActivity";

    private Context context;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.login_phone)
    EditText phone;
    @BindView(R.id.login_psw)
    EditText psw;
    @BindView(R.id.login_login)
    TextView login;
    @BindView(R.id.login_forgetpsw)
    TextView forgetpsw;
    @BindView(R.id.login_register)
    TextView register;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.me_act_login);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        ButterKnife.bind(this);
        initView();
        // Reaching this screen means the session is over: the IM user goes too, so the start
        // screen comes back here rather than to the home page.
        if (DemoHelper.getInstance().isLoggedIn()) {
            // Runs after initView, so the screen is ready before the sign-out; the false argument
            // and null callback are passed straight to DemoHelper.
            DemoHelper.getInstance().logout(false, null);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("登录");
        back.setVisibility(View.GONE);
        // Pre-fills the phone saved by the last successful login, which saveUser stores.
        phone.setText(MyApplication.spUtil.get("phone"));
    }

    @OnClick({R.id.login_login, R.id.login_forgetpsw, R.id.login_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_login:
                // Both fields are trimmed, so spaces around the password are not part of what is
                // sent.
                String phoneText = phone.getText().toString().trim();
                String pswText = psw.getText().toString().trim();
                // The checks run in order: empty fields first, then the phone format, and the
                // request goes out only when both pass.
                if (ValidatorUtil.isEmptyMore(phoneText, pswText)) {
                    ToastUtil.showMust(context, "请完善输入信息");
                } else if (!ValidatorUtil.isMobile(phoneText)) {
                    ToastUtil.showMust(context, "手机号输入不正确");
                } else {
                    netLogin(phoneText, pswText);
                }
                break;
            case R.id.login_forgetpsw:
                ForgetPswActivity.startIntent(context);
                break;
            case R.id.login_register:
                RegisterActivity.startIntent(context);
                break;
        }
    }

    private void netLogin(final String phoneText, final String pswText) {
        DialogUtil.showLoading(context, false);
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/ulogin/userlogin.do", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // A reply that cannot be parsed leaves info null and ends in the generic 登录失败
                // toast rather than a crash.
                LoginInfo info = null;
                try {
                    info = new Gson().fromJson(s, LoginInfo.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Success needs code "0", a user object and a non-empty account, because the
                // account is the IM user name in the next step.
                if (info != null && "0".equals(info.code) && info.response != null
                        && !TextUtils.isEmpty(info.response.account)) {
                    saveUser(info.response);
                    // The dialog stays open here: loginIm closes it on either result.
                    loginIm(info.response.account, pswText);
                } else {
                    DialogUtil.dismissLoading();
                    // Shows the server's errorMessage when there is one, otherwise 登录失败.
                    ToastUtil.showMust(context, info == null || TextUtils.isEmpty(info.errorMessage) ? "登录失败" : info.errorMessage);
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // Both values go into the shared VolleyUtil.PostValues, and the map returned by
                // the second put is what this method returns as the request's parameters.
                VolleyUtil.PostValues.put("phone", phoneText);
                return VolleyUtil.PostValues.put("password", pswText);
            }
        });
    }

    /** Keeps what the other screens read of the user. */
    private void saveUser(LoginInfo.User user) {
        // Every value passes through text, so a field missing from the answer is stored as an
        // empty string, not null.
        MyApplication.spUtil.put("account", text(user.account));
        MyApplication.spUtil.put("token", text(user.token));
        MyApplication.spUtil.put("phone", text(user.phone));
        MyApplication.spUtil.put("html5", text(user.html5));
        MyApplication.spUtil.put("nickname", text(user.nickname));
        MyApplication.spUtil.put("headimg", text(user.headimg));
        MyApplication.spUtil.put("usersign", text(user.usersign));
        MyApplication.spUtil.put("sex", text(user.sex));
        // Set to a non-null value here, so the trim in loginIm's success callback cannot fail on
        // null.
        MyApplication.currentUserNick = text(user.nickname);
        // push stays on until the user turns it off in the settings
        SharedPreferences pushSettings = getSharedPreferences("isPush", MODE_PRIVATE);
        // Writes "0" only when nothing is stored yet, so a setting the user already chose survives
        // a new login.
        if (TextUtils.isEmpty(pushSettings.getString("name", ""))) {
            pushSettings.edit().putString("name", "0").apply();
        }
    }

    /** Signs in to the IM (the IM user name is the account), then opens the home page. */
    private void loginIm(String account, String password) {
        // The IM database is closed before the current user name is switched to the new account.
        DemoDBManager.getInstance().closeDB();
        DemoHelper.getInstance().setCurrentUserName(account);
        EMClient.getInstance().login(account, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                // Groups and conversations are loaded into the IM client before the home page
                // opens.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                // A failure to set the push nickname is only logged; the login still goes on.
                if (!EMClient.getInstance().pushManager().updatePushNickname(MyApplication.currentUserNick.trim())) {
                    Log.e(TAG, "update current user nick fail");
                }
                // The IM callbacks are not run on the UI thread, so the dialog and the screen
                // change go through runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
                        DialogUtil.dismissLoading();
                        startActivity(new Intent(context, MainActivity.class));
                        // Closing this screen means Back from the home page does not return to the
                        // login form.
                        finish();
                    }
                });
            }

            @Override
            public void onError(final int code, final String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtil.dismissLoading();
                        ToastUtil.showMust(context, "登录聊天服务器失败：" + message);
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /**
     * Turns null into an empty string so spUtil and currentUserNick never hold null.
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }

    /** Opens the login screen on its own: every other screen is closed (the session has ended). */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets any context, not just an Activity, start it, and with
        // FLAG_ACTIVITY_CLEAR_TASK all earlier screens are removed, so Back cannot return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /** The answer of /ulogin/userlogin.do. */
    static class LoginInfo {
        String code;
        String errorMessage;
        User response;

        static class User {
            String account;
            String phone;
            String nickname;
            String headimg;
            String usersign;
            String sex;
            String token;
            String html5;
        }
    }
}
