/*
 * Registers a new account from a phone number, an SMS code and a password entered twice. Tapping
 * the code button checks the phone number, starts a countdown on that button through CodeUtil and
 * posts a code request. Tapping register checks the input in a fixed order and stops at the first
 * failure with a toast. If every check passes it posts all four values; on success it shows a
 * toast and calls MyApplication.delete with this activity's class name, the same key onCreate
 * registered it under. onDestroy stops the countdown.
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
 * 功能:注册。手机号、短信验证码、两次密码，注册成功后回到登录。
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The activity itself, kept for toasts, network calls and the MyApplication key.
     */
    private Context context;
    private ImageView back;
    private TextView title;
    private EditText phone;
    private EditText code;
    private TextView getcode;
    private EditText psw;
    private EditText confirmpsw;
    private TextView register;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.me_act_register);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        back = (ImageView) findViewById(R.id.title_back);
        title = (TextView) findViewById(R.id.title_title);
        phone = (EditText) findViewById(R.id.register_phone);
        code = (EditText) findViewById(R.id.register_code);
        getcode = (TextView) findViewById(R.id.register_getcode);
        psw = (EditText) findViewById(R.id.register_psw);
        confirmpsw = (EditText) findViewById(R.id.register_confirmpsw);
        register = (TextView) findViewById(R.id.register_register);
        // The back, code and register views all go to this class's onClick.
        back.setOnClickListener(this);
        getcode.setOnClickListener(this);
        register.setOnClickListener(this);
        // Called after the view lookups, because initView writes to title, psw and register.
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("注册");
        psw.setHint("请输入密码");
        register.setText("注册");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.register_getcode:
                // The phone number is trimmed before it is checked and sent.
                if (ValidatorUtil.isMobile(phone.getText().toString().trim())) {
                    // The countdown starts before the request is sent and does not wait for its
                    // result.
                    CodeUtil.getInstance().startCodePlay(getcode);
                    netGetcode(phone.getText().toString().trim());
                } else {
                    ToastUtil.showMust(context, "手机号输入不正确");
                }
                break;
            case R.id.register_register:
                // The checks run in order and only the first failure is shown: empty fields, then
                // phone format, then password match, then length. For example, passwords abc123
                // and abc124 get the mismatch toast before the length check runs.
                if (ValidatorUtil.isEmptyMore(phone.getText().toString().trim(), code.getText().toString().trim(),
                        psw.getText().toString().trim(), confirmpsw.getText().toString().trim())) {
                    ToastUtil.showMust(context, "请完善输入信息");
                } else if (!ValidatorUtil.isMobile(phone.getText().toString().trim())) {
                    ToastUtil.showMust(context, "手机号输入不正确");
                } else if (!psw.getText().toString().trim().equals(confirmpsw.getText().toString().trim())) {
                    ToastUtil.showMust(context, "两次密码输入不一致");
                } else if (!ValidatorUtil.isPswLength(psw.getText().toString().trim(), confirmpsw.getText().toString().trim())) {
                    ToastUtil.showMust(context, "密码长度为6-20位字符");
                } else {
                    // Sends the trimmed values; confirmpsw goes too, as password2.
                    netRegister(phone.getText().toString().trim(), code.getText().toString().trim(),
                            psw.getText().toString().trim(), confirmpsw.getText().toString().trim());
                }
                break;
        }
    }

    private void netRegister(final String phoneText, final String codeText, final String pswText, final String confirmText) {
        // On success the toast shows first, then MyApplication.delete is called with this
        // activity's class name.
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/ulogin/register.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo response) {
                ToastUtil.showMust(context, "注册成功，请登录");
                MyApplication.delete(ProjectUtil.getClassName(context));
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // Fills the shared VolleyUtil.PostValues with verCode, password, password2 and
                // phone, and returns the result of the last put.
                VolleyUtil.PostValues.put("verCode", codeText);
                VolleyUtil.PostValues.put("password", pswText);
                VolleyUtil.PostValues.put("password2", confirmText);
                return VolleyUtil.PostValues.put("phone", phoneText);
            }
        });
    }

    private void netGetcode(final String phone) {
        // The success callback is empty, so only the countdown started in onClick changes on
        // screen.
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/ulogin/pushCode.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo response) {

            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // type is set to register alongside the phone number.
                VolleyUtil.PostValues.put("type", "register");
                return VolleyUtil.PostValues.put("phone", phone);
            }
        });
    }

    public static void startIntent(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown started by the code button, so it does not keep running after the
        // screen is gone.
        CodeUtil.getInstance().stopCodePlay();
    }
}
