/*
 * Screen where the user changes their password by entering the old one and the new one twice.
 * Pressing confirm validates in a fixed order: all three fields filled, new and confirm equal,
 * then length. It shows one toast for the first check that fails. When all checks pass it posts
 * the three values. On success it clears stored preferences, removes this screen and the user-info
 * and main screens from the application's registry, and opens login so the user signs in again.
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
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.ValidatorUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.Map;

/**
 * Description:修改密码页面
 */
public class ChangePswActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;//返回键
    @BindView(R.id.title_title)
    TextView title;//标题
    @BindView(R.id.changepsw_oldpsw)
    EditText oldpsw;//旧密码
    @BindView(R.id.changepsw_newpsw)
    EditText newpsw;//新密码
    @BindView(R.id.changepsw_confirmpsw)
    EditText confirmpsw;//确定密码
    @BindView(R.id.changepsw_sure)
    TextView sure;//确定
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_changepsw);
        ButterKnife.bind(this);
        // Registers this screen in MyApplication under its class name, so netChangePsw can remove
        // it by name after success.
        MyApplication.add(ProjectUtil.getClassName(context), context);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("修改密码");
    }

    /**
     * 替代OnClickListener的注解
     */
    @OnClick({R.id.title_back, R.id.changepsw_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.changepsw_sure:
                // Each field is trimmed before every check. Input of only spaces counts as empty,
                // and surrounding spaces are never sent.
                if (!ValidatorUtil.isEmptyMore(oldpsw.getText().toString().trim(), newpsw.getText().toString().trim(), confirmpsw.getText().toString().trim())) {
                    if (newpsw.getText().toString().trim().equals(confirmpsw.getText().toString().trim())) {
                        // The toast below states the accepted range as 6–20 characters.
                        if (ValidatorUtil.isPswLength(oldpsw.getText().toString().trim(), newpsw.getText().toString().trim(), confirmpsw.getText().toString().trim())) {
                            netChangePsw();
                        } else {
                            ToastUtil.showMust(context, "密码长度为6-20位字符");
                        }
                    } else {
                        ToastUtil.showMust(context, "两次密码输入不一致");
                    }
                } else {
                    ToastUtil.showMust(context, "请完善输入信息");
                }
                break;
        }
    }

    /**
     * 调用修改密码接口
     */
    private void netChangePsw() {
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/user/updatePassword.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                ToastUtil.showMust(context, "密码修改成功，请重新登录");
                // Preferences are cleared before login starts, so the stored account is gone when
                // the login screen opens.
                MyApplication.spUtil.clear();//清空sp
                MyApplication.delete(ProjectUtil.getClassName(context));
                // getSimpleName gives "UserInfoActivity" and "MainActivity", the keys those
                // screens must have been registered under to be removed.
                MyApplication.delete(UserInfoActivity.class.getSimpleName());
                MyApplication.delete(MainActivity.class.getSimpleName());
                LoginActivity.startIntent(context);
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // Fills the shared PostValues with password, password2 and oldPassword. It returns
                // the result of the last put, which must be the Map<String,String> used as request
                // parameters.
                VolleyUtil.PostValues.put("password", newpsw.getText().toString().trim());
                VolleyUtil.PostValues.put("password2", confirmpsw.getText().toString().trim());
                return VolleyUtil.PostValues.put("oldPassword", oldpsw.getText().toString().trim());
            }
        });
    }

    /**
     * Starts the screen without expecting a result. The context must be an Activity because of the
     * cast.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, ChangePswActivity.class);
        ((Activity) context).startActivity(intent);
    }
}
