/*
 * Sends a friend request with a message to the backend. onCreate fills the message field with a
 * greeting built from the stored nickname; the send button calls postHead, which checks the target
 * user, builds the JSON body from the current chat user, the target, the optional account and the
 * message, posts it with VolleyUtil, and closes the screen once the server answers code "0".
 */
package com.ellavik.neiquan.huawuyuan.chatim.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hyphenate.chat.EMClient;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.info.UserBean;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The friend request: the user writes a verification message and sends the request for the user
 * in the extras "userid" (chat user name) and "account" to the backend, which lists it among the
 * other user's new friends.
 */
public class PsrqActivity extends BaseActivity implements View.OnClickListener {

    private Context context = this;
    private EditText etReason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_psrq);
        MyApplication.add(ProjectUtil.getClassName(context), context);

        etReason = (EditText) findViewById(R.id.et_reason);
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.btn_send).setOnClickListener(this);
        String nickname = MyApplication.spUtil.get("nickname");
        // A missing nickname leaves just "我是" in the field; the cursor goes to its end so the user
        // can type on.
        etReason.setText("我是" + (TextUtils.isEmpty(nickname) ? "" : nickname));
        etReason.setSelection(etReason.length());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_send:
                postHead();
                break;
        }
    }

    public void postHead() {
        String userFriend = getIntent().getStringExtra("userid");
        // Without a target user nothing is sent and the loading dialog is not shown.
        if (TextUtils.isEmpty(userFriend)) {
            ToastUtil.showTest(context, "用户不存在");
            return;
        }
        // The dialog is dismissed only in the success callback below.
        DialogUtil.showLoading(context, false);
        Map<String, Object> params = new HashMap<>();
        params.put("userId", EMClient.getInstance().getCurrentUser());
        params.put("userFriend", userFriend);
        String account = getIntent().getStringExtra("account");
        // account is sent only when the caller supplied a non-empty one.
        if (!TextUtils.isEmpty(account)) {
            params.put("account", account);
        }
        // The message is sent as typed, even if empty.
        params.put("content", etReason.getText().toString());
        try {
            // Gson turns the map into a JSON string, which JSONObject parses back, so VolleyUtil
            // gets a JSONObject body with these keys.
            myJsonObject = new JSONObject(new Gson().toJson(params));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/friend/save_friend.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                DialogUtil.dismissLoading();
                try {
                    UserBean userBean = new Gson().fromJson(s, UserBean.class);
                    // Only code "0" counts as sent: the toast shows and the screen closes; any
                    // other code leaves the screen open with the message intact.
                    if ("0".equals(userBean.code)) {
                        ToastUtil.showTest(context, "好友申请已发送");
                        finish();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
