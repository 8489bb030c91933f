/*
 * Runs a password-reset screen: the user enters a phone number, asks for a verification code, then
 * types the code and a new password twice and submits. Clicks on the back arrow, the get-code
 * button and the submit button all arrive in onClick. It checks the fields, then calls netGetcode
 * or netForgetPsw, and each of these posts form parameters through VolleyUtil. The screen reuses
 * the registration layout and relabels its title and button in initView. The CodeUtil countdown on
 * the get-code button starts on a valid code request and is stopped in onDestroy.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;
import com.ellavik.neiquan.huawuyuan.util.CodeUtil;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.ValidatorUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.Map;

/**
 * 功能:忘记密码
 */

public class ForgetPswActivity extends BaseActivity {

    private Context context;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.register_code)
    EditText code;
    @BindView(R.id.register_getcode)
    TextView getcode;
    @BindView(R.id.register_psw)
    EditText psw;
    @BindView(R.id.register_confirmpsw)
    EditText confirmpsw;
    @BindView(R.id.register_register)
    TextView register;
    @BindView(R.id.register_phone)
    EditText phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.me_act_register);
        // Registers this activity in MyApplication under its class name, the same key that
        // netForgetPsw later passes to MyApplication.delete.
        MyApplication.add(ProjectUtil.getClassName(context), context);
        // Binding must follow setContentView and come before initView, because initView writes to
        // the bound title and register views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // The layout is shared with registration, so the title and the submit button are
        // relabelled here.
        title.setText("忘记密码");
        register.setText("提交");
    }

    @OnClick({R.id.title_back, R.id.register_getcode, R.id.register_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.register_getcode:
                if (ValidatorUtil.isMobile(phone.getText().toString().trim())) {
                    // The countdown starts before the request is sent, so it runs whatever the
                    // server answers.
                    CodeUtil.getInstance().startCodePlay(getcode);
                    netGetcode(phone.getText().toString().trim());
                } else {
                    ToastUtil.showMust(context, "手机号输入不正确");
                }
                break;
            case R.id.register_register:
                // Checks run in a fixed order and only the first failure is shown: any empty
                // field, then unequal passwords, then length. For example, a blank code with
                // passwords "abc" and "abd" gives only the complete-your-input toast.
                if (ValidatorUtil.isEmptyMore(phone.getText().toString().trim(), code.getText().toString().trim(),
                        psw.getText().toString().trim(), confirmpsw.getText().toString().trim())) {
                    ToastUtil.showMust(context, "请完善输入信息");
                } else {
                    if (psw.getText().toString().trim().equals(confirmpsw.getText().toString().trim())) {
                        // Both copies are passed to the length check; the toast text states the
                        // expected range as 6 to 20 characters.
                        if (ValidatorUtil.isPswLength(psw.getText().toString().trim(), confirmpsw.getText().toString().trim())) {
                            netForgetPsw();
                        } else {
                            ToastUtil.showMust(context, "密码长度为6-20位字符");
                        }
                    } else {
                        ToastUtil.showMust(context, "两次密码输入不一致");
                    }
                }
                break;
        }
    }

    /**
     * Posts the code, both password copies and the phone, each read from its field when VolleyUtil
     * asks for parameters. On success the activity is removed from MyApplication by class name and
     * a prompt to log in is shown.
     */
    private void netForgetPsw() {
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/ulogin/forgotPassword.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo response) {
                MyApplication.delete(ProjectUtil.getClassName(context));
                ToastUtil.showMust(context, "密码找回成功，请登录");
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                VolleyUtil.PostValues.put("verCode", code.getText().toString().trim());
                VolleyUtil.PostValues.put("password", psw.getText().toString().trim());
                VolleyUtil.PostValues.put("password2", confirmpsw.getText().toString().trim());
                // The result of this last put is what getPostParams hands back as the request
                // parameters.
                return VolleyUtil.PostValues.put("phone", phone.getText().toString().trim());
            }
        });
    }

    /**
     * Asks the server to send a code to the given phone; the success callback is empty, so the
     * screen shows nothing beyond the countdown already started.
     */
    private void netGetcode(final String phone) {
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/ulogin/pushCode.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo response) {

            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                return VolleyUtil.PostValues.put("phone", phone);
            }
        });
    }

    /**
     * The context must be an Activity, because it is cast to one before the screen is started.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, ForgetPswActivity.class);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the CodeUtil countdown so it no longer updates the get-code view after the screen
        // is gone.
        CodeUtil.getInstance().stopCodePlay();
    }
}
