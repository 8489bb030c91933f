/*
 * Settings screen with password change, cache clearing, a push on/off toggle and logout. The push
 * state lives in the private "isPush" preferences under key "name", where "0" means on and "1"
 * means off; onCreate applies it to the icon and to JPush, and each tap flips both. Cache clearing
 * deletes files under MyApplication.appPath on a worker thread and reports back on the main thread
 * through myhandler. Logout first signs out of the chat service via DemoHelper, then removes
 * activity entries from MyApplication, calls the server logout and, on success, clears saved user
 * data and opens LoginActivity.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.EMCallBack;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.chatim.DemoHelper;
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.FileUtil;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.io.File;
import java.util.Map;

/**
 * 设置页面
 */
public class SettingActivity extends BaseActivity {
    private Context context = this;
    // 返回键
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    // 修改登录密码
    @BindView(R.id.set_linear_setpwd)
    LinearLayout setpwd;
    // 清除缓存
    @BindView(R.id.mine_linear_clean)
    LinearLayout cleanLinear;
    @BindView(R.id.setting_clean)
    TextView clean;
    // 推送信息
    @BindView(R.id.mine_linear_push)
    LinearLayout pushLinear;
    @BindView(R.id.setting_push)
    ImageView push;
    // 退出登录
    @BindView(R.id.setting_logout)
    TextView logout;

    private File file;

    private SharedPreferences userSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_setting);
        ButterKnife.bind(this);
        // Registers this screen under its class name in MyApplication; netLogout deletes that
        // entry again.
        MyApplication.add(ProjectUtil.getClassName(context), context);
        userSettings = getSharedPreferences("isPush", Activity.MODE_PRIVATE);
        initView();
        settingContent();
    }

    private void settingContent() {
        // A value other than "0" or "1", including the empty default, changes neither the icon nor
        // the push state.
        if (userSettings.getString("name", "").equals("0")) {
            push.setImageResource(R.mipmap.push_check_yes);
            JPushInterface.resumePush(context);
        } else if (userSettings.getString("name", "").equals("1")) {
            push.setImageResource(R.mipmap.push_check_no);
            JPushInterface.stopPush(context);
        }

    }

    /**
     * Message code myhandler checks to learn that the cleanup thread has finished.
     */
    private static final int CLEAN_FINISH = 1;


    @Override
    protected void initView() {
        super.initView();
        title.setText("设置");
        file = new File(MyApplication.appPath);
        LogUtil.i("sizeisidjze   " + FileUtil.getFolderSize(file));
        // The folder size is computed again for the label; e.g. 0 bytes shows "暂无缓存", which
        // onClick then treats as nothing to clear.
        clean.setText(FileUtil.getFolderSize(file) == 0 ? "暂无缓存" : FileUtil.getFormatSize(FileUtil.getFolderSize(file)));
    }

    @OnClick({R.id.title_back, R.id.set_linear_setpwd, R.id.mine_linear_clean, R.id.mine_linear_push, R.id.setting_logout})
    public void onClick(View view) {
        SharedPreferences.Editor editor = userSettings.edit();
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.set_linear_setpwd:
                ChangePswActivity.startIntent(context);
                break;
            case R.id.mine_linear_clean:
                // Skips clearing when the label already shows the no-cache text, so a repeat tap
                // after a clear does nothing.
                if (!"暂无缓存".equals(clean.getText().toString().trim())) {
                    clean();
                }
                break;
            case R.id.mine_linear_push:
                // The tap flips the stored state, the icon and JPush together; if neither "0" nor
                // "1" is stored, the tap has no effect.
                if (userSettings.getString("name", "").equals("0")) {
                    push.setImageResource(R.mipmap.push_check_no);
                    JPushInterface.stopPush(context);
                    // commit writes synchronously, so the new state is on disk before the click
                    // handler returns.
                    editor.putString("name", "1");
                    editor.commit();
                } else if (userSettings.getString("name", "").equals("1")) {
                    push.setImageResource(R.mipmap.push_check_yes);
                    JPushInterface.resumePush(context);
                    editor.putString("name", "0");
                    editor.commit();
                }
                break;
            case R.id.setting_logout:
                logout();
                break;
        }
    }

    private void clean() {
        DialogUtil.showLoading(context, true);
        // File deletion runs off the main thread, and the label update must come back through
        // myhandler because views may only be touched on the main thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                FileUtil.clearFiles(MyApplication.appPath);
                myhandler.sendEmptyMessage(CLEAN_FINISH);
            }
        }.start();
    }

    /**
     * Created without a Looper argument, so it is bound to the thread building the activity, the
     * main thread, and handleMessage may safely update the clean label.
     */
    private Handler myhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == CLEAN_FINISH) {
                DialogUtil.dismissLoading();
                ToastUtil.showMust(context, "清除缓存成功");
                clean.setText("暂无缓存");

            }
        }
    };

    private void netLogout() {
        // Removes the main screen's entry and this screen's entry from MyApplication before the
        // request, whatever the request's outcome.
        MyApplication.delete(MainActivity.class.getSimpleName());
        MyApplication.delete(ProjectUtil.getClassName(context));
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/ulogin/logout.do",
                new VolleyUtil.OnSuccessListener() {
                    @Override
                    public void OnSuccess(BaseInfo baseInfo) {
                        // Saved user data, including the account, is cleared only after the server
                        // reports success.
                        MyApplication.spUtil.clear();
                        LoginActivity.startIntent(context);

                    }
                },
                new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        // Sends the stored account as the "account" form field.
                        return VolleyUtil.PostValues.put("account", MyApplication.spUtil.get("account"));
                    }
                });
    }

    public static void startIntent(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        ((Activity) context).startActivity(intent);
    }

    void logout() {
        //环信退出登录
        final ProgressDialog pd = new ProgressDialog(context);
        String st = getResources().getString(R.string.Are_logged_out);
        pd.setMessage(st);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        // The server logout waits for the chat sign-out; on error the user stays logged in and
        // only sees a toast.
        DemoHelper.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                // Callbacks go through runOnUiThread so the dialog and the later navigation touch
                // views only on the main thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        pd.dismiss();
                        netLogout();
                    }
                });
            }
            @Override
            public void onError(int i, String s) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        pd.dismiss();
                        Toast.makeText(context, "unbind devicetokens failed", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            // Progress updates are ignored; the dialog keeps its fixed message until success or
            // error.
            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

}
