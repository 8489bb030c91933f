/*
 * Shows one team's details and lets the user join, dissolve or share it, depending on how the
 * screen was opened. The "info" extra is either a team number behind an "@@@" prefix, which
 * QueryTeam fetches from the server, or TeamInfo JSON that initView parses directly. The "type"
 * extra then decides which buttons show and what they do. Each server call builds its JSON body
 * into myJsonObject, posts it through VolleyUtil and acts only when the reply's code is "0".
 * Joining and dissolving both end by sending BROADCAST_ACTION and closing; dissolving first
 * destroys the chat group named by the team number on a worker thread.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.chatim.ui.ChatActivity;
import com.ellavik.neiquan.huawuyuan.info.TeamInfo;
import com.ellavik.neiquan.huawuyuan.util.GlideUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;
import com.ellavik.neiquan.huawuyuan.widget.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamDetailsActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.avatar)
    ImageView ivAvatar;
    @BindView(R.id.teamname)
    TextView tvTeamName;
    @BindView(R.id.companyname)
    TextView tvCompanyName;
    @BindView(R.id.time)
    TextView tvTime;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    /**
     * Kept so anonymous listeners and callbacks can pass the activity where "this" would be the
     * inner class.
     */
    private Context context = this;

    /**
     * Replaced by the "info" extra in onCreate, so the empty default only holds before that.
     */
    private String info = "";
    /**
     * Team number used by every request and by the share screen. It is set in initView from the
     * prefix or the JSON, and overwritten by the QueryTeam reply.
     */
    private String id="";
    /**
     * Sent after a successful join and after a successful dissolve; both paths use this same
     * action string.
     */
    private static String BROADCAST_ACTION = "creatTeam"; //广播方式反馈创建

    /**
     * Screen mode from the "type" extra. "TL" and "TSR" choose how JSON info is shown, and "cap"
     * changes what the two buttons do.
     */
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_teamdetails);
        info = getIntent().getStringExtra("info");
        type = getIntent().getStringExtra("type");
        // Extras are read first, and initView must run after binding because it writes to the
        // bound views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("团队详情");
        // An "@@@" prefix marks info as a bare team number whose details must be fetched; for
        // example "@@@1024" gives id "1024". Anything else is treated as TeamInfo JSON that
        // already holds the details.
        if (info.substring(0, 3).equals("@@@")) {
            id = info.substring(3, info.length());
            tvDelete.setText("取消");
            tvAdd.setText("加入");
            QueryTeam();
        } else {
            // Intent JSON nests its fields under response.info, unlike the QueryTeam reply, which
            // has them directly under response. A type other than "TL" or "TSR" leaves the views
            // unfilled and id empty.
            if (type.equals("TL")) {
                TeamInfo teamInfo = new Gson().fromJson(info, TeamInfo.class);
                if (!TextUtils.isEmpty(teamInfo.response.info.headPic)) {
                    GlideUtil.glideImg(context, teamInfo.response.info.headPic, ivAvatar);
                }
                id = teamInfo.response.info.number;
                tvCompanyName.setText(teamInfo.response.info.company);
                tvTeamName.setText(teamInfo.response.info.name);
                // dtCreat is a millisecond timestamp string, shown here as a yyyy-MM-dd date.
                tvTime.setText("创建时间"+ timedate(teamInfo.response.info.dtCreat));
            } else if (type.equals("TSR")) {
                TeamInfo teamInfo = new Gson().fromJson(info, TeamInfo.class);
                if (!TextUtils.isEmpty(teamInfo.response.info.headPic)) {
                    GlideUtil.glideImg(context, teamInfo.response.info.headPic, ivAvatar);
                }
                id = teamInfo.response.info.number;
                tvCompanyName.setText(teamInfo.response.info.company);
                tvTeamName.setText(teamInfo.response.info.name);
                tvTime.setText("创建时间"+timedate(teamInfo.response.info.dtCreat));
                tvDelete.setVisibility(View.GONE);
                tvAdd.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.tv_add, R.id.title_back, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_delete:
                // In "cap" mode this button only closes the screen. Otherwise it asks for
                // confirmation and dissolves the team through DeleteTeam; the negative button does
                // nothing.
                if (type.equals("cap")) {
                    finish();
                } else {
                    new AlertDialog.Builder(this).setTitle("解散群")
                            .setMessage("您确定要解散该工作小组吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    DeleteTeam();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).create().show();
                }
                break;
            case R.id.tv_add:
                // In "cap" mode this joins the team; otherwise it opens BarCodeActivity for the
                // current team number.
                if (type.equals("cap")) {
                    addTeam();
                } else {
                    BarCodeActivity.startIntent(context, id);
                }
                break;
        }
    }

    /**
     * context must be an Activity because it is cast before starting. The two strings become the
     * extras that onCreate reads.
     */
    public static void startIntent(Context context, String info, String type) {
        Intent intent = new Intent(context, TeamDetailsActivity.class);
        intent.putExtra("info", info);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Posts the account stored under "account" together with the team number. On code "0" it
     * toasts, broadcasts and closes; any other code leaves the screen as it is with no message.
     */
    public void addTeam() {

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("number",id);
        String postjson = new Gson().toJson(map);

        try {
            // The Gson string is reparsed into a JSONObject for the POST helper. A JSONException
            // is only printed, which leaves myJsonObject holding whatever the previous call put
            // there.
            myJsonObject = new JSONObject(postjson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/team/saveCrew.do"
                , myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String value) {
                        Log.i("aa" ,"post请求成功"+value);

                        TeamInfo teamInfo = new Gson().fromJson(value .toString(), TeamInfo.class);

                        if (teamInfo.code.equals("0")) {

                            ToastUtil.showTest(context,"加入成功");

                            Intent intent = new Intent();
                            intent.setAction(BROADCAST_ACTION);
                            sendBroadcast(intent);
                            finish();

                        }
                    }
                });

    }

    /**
     * 查询群详情接口
     */

    public void QueryTeam() {
        // Sends only the team number. On code "0" it fills the views from fields directly under
        // response and replaces id with the number the server returns.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("number",id);
        String postjson = new Gson().toJson(map);

        try {
            myJsonObject = new JSONObject(postjson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/team/queryTeamInfo.do"
                , myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String value) {
                        Log.i("aa" ,"post请求成功"+value);

                        TeamInfo teamInfo = new Gson().fromJson(value .toString(), TeamInfo.class);

                        if (teamInfo.code.equals("0")) {

                            if (!TextUtils.isEmpty(teamInfo.response.headPic)) {
                                GlideUtil.glideImg(context, teamInfo.response.headPic, ivAvatar);
                            }
                            id = teamInfo.response.number;
                            tvCompanyName.setText(teamInfo.response.company);
                            tvTeamName.setText(teamInfo.response.name);
                            // This path fills the time view with the team leader's name instead of
                            // a creation date.
                            tvTime.setText("组长：" + teamInfo.response.tlName);

                        }
                    }
                });

    }


    /**
     * Asks the server to delete the team for this account. Only after code "0" does it destroy the
     * chat group whose id is the team number, and that step does the toast, broadcast and finish.
     */
    public void DeleteTeam() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("number", id);
        map.put("userId",MyApplication.spUtil.get("account"));
        String postjson = new Gson().toJson(map);

        try {
            myJsonObject = new JSONObject(postjson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/team/deleteTeam.do"
                , myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String value) {
                        Log.i("aa" ,"post请求成功"+value);

                        TeamInfo teamInfo = new Gson().fromJson(value .toString(), TeamInfo.class);

                        if (teamInfo.code.equals("0")) {

                            deleteGrop(id);

                        }
                    }
                });
    }

    /**
     * 返回传入的时间戳的日期 yyyy-MM-dd
     * @param time
     * @return
     */
    public static String timedate(String time){
        // Reads time as epoch milliseconds and formats it in the default time zone; "86400000"
        // gives "1970-01-02" under UTC. Non-numeric input throws NumberFormatException.
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
        long millis = Long.valueOf(time);
        String times = sdr.format(new Date(millis));
        return times;

    }

    /**
     * Runs the chat SDK call on a new thread and posts every UI change back through runOnUiThread.
     */
    private void deleteGrop(final String group_name) {
        // The failure text is looked up before the thread starts and captured as final for the
        // error toast.
        final String st2 = getResources().getString(R.string.Dissolve_group_chat_tofail);
        new Thread(new Runnable() {
            public void run() {

                try {
                    // 删除群组
                    EMClient.getInstance().groupManager().destroyGroup(group_name);
                    runOnUiThread(new Runnable() {
                        public void run() {

                            ToastUtil.showTest(context,"解散成功");

                            Intent intent = new Intent();
                            intent.setAction(BROADCAST_ACTION);
                            sendBroadcast(intent);
                            finish();
                            // Also closes the chat screen if ChatActivity still holds an instance,
                            // since its group has just been destroyed.
                            if(ChatActivity.activityInstance!=null){
                                ChatActivity.activityInstance.finish();
                            }

                        }
                    });

                } catch (final Exception e) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // On failure the screen stays open, and the toast shows the failure
                            // prefix followed by the exception message.
                            Toast.makeText(getApplicationContext(), st2 + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });

                }
            }
        }).start();
    }

}
