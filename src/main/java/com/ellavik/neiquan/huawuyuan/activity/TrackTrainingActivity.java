/*
 * Shows the passes of a tracking-training package in a list and keeps the user's place in it in
 * step with the server. On create the activity registers a broadcast receiver, binds its views,
 * reads the package id and calls postHead. postHead loads the passes and the user's current pass
 * and activity, and stores them in num and activinum as zero-based indexes. When another screen
 * broadcasts that a task finished, the receiver adjusts num, activinum and grade and calls
 * UpdateUserPass, which posts them and, on a zero code, calls postHead again to reload. The reset
 * button and an empty user record both post pass 1, activity 1 through the same call.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.TrackReainingAdapter;
import com.ellavik.neiquan.huawuyuan.info.TrackBean;
import com.ellavik.neiquan.huawuyuan.info.TrackInfo;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;
import com.ellavik.neiquan.huawuyuan.widget.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 追踪训练
 */
public class TrackTrainingActivity extends BaseActivity implements View.OnClickListener, TrackReainingAdapter.OnItemClickListener {
    private Context context = this;
    private String id; //套餐id
    /**
     * Between loads, num and activinum hold zero-based indexes into trackInfos and its serialTask
     * list, because postHead subtracts one from the server's numbers; every caller of
     * UpdateUserPass first turns them back into one-based numbers.
     */
    private String num; //关卡序号
    private String activinum; //活动序号
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.track_tv_chongz)
    TextView tvChongzhi;

    @BindView(R.id.track_xrecyclerview)
    XRecyclerView xRecyclerView;
    TrackReainingAdapter trackRrainingAdapter;

    /**
     * Replaced by the server's pass list on each successful postHead; the receiver indexes into it
     * with num and activinum.
     */
    private List<TrackInfo> trackInfos = new ArrayList<>();

    /**
     * Sent as the number field by UpdateUserPass; the receiver sets it to the exam score, to the
     * new answered count, or to "0" once a task is passed.
     */
    private String grade = "";//前段传过来成绩，做上传成绩
    private String music_num = "";
    /**
     * Type of the current serial task, refreshed by the receiver and compared with each broadcast
     * id to decide whether the broadcast applies; cleared to empty on reset.
     */
    private String activeType = "";//活动类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered before the layout is set, and onDestroy unregisters it.
        registerBoradcastReceiver();
        setContentView(R.layout.act_tracktraining);
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        // The package id comes from the extra that startIntent puts in; both server calls send it
        // as mealId.
        id = getIntent().getStringExtra("id");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("追踪训练");
        XRecyclerUtil.initRecyclerViewLinearNor(context, xRecyclerView, 1);
        // The list has no paging and no pull-to-refresh; it is only rebuilt after each postHead.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);//是否允许刷新
        xRecyclerView.noMoreLoading2();
        postHead();
    }

    @Override
    @OnClick({R.id.title_back, R.id.track_tv_chongz})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.track_tv_chongz:
                new AlertDialog.Builder(this).setTitle("提示")
                        .setMessage("您确定要重置进度吗？重置之后就要重新开始了")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The reset values are already one-based (pass 1, activity 1, no
                                // type), so they are posted as they are; UpdateUserPass then
                                // reloads through postHead.
                                num = "1";
                                activinum = "1";
                                activeType = "";
                                UpdateUserPass();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create().show();
                break;
        }
    }

    /**
     * context must be an Activity, because it is cast before starting; any other Context fails
     * with ClassCastException.
     */
    public static void startIntent(Context context, String mealId) {
        Intent intent = new Intent(context, TrackTrainingActivity.class);
        intent.putExtra("id", mealId);
        ((Activity) context).startActivity(intent);
    }

    /**
     * 获取追踪训练关卡信息
     */
    public void postHead() {
        DialogUtil.showLoading(context, false);
        Map<String, Object> mp = new HashMap<>();
        mp.put("mealId", id);
        mp.put("userId", MyApplication.spUtil.get("account"));
        // The map becomes JSON text with Gson and is parsed back into a JSONObject for the request
        // body; if parsing fails, whatever myJsonObject already held is sent.
        String json = new Gson().toJson(mp);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/track/trackInfo.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String strUrl) {
                Log.i("aa", "post请求成功" + strUrl);
                DialogUtil.dismissLoading();
                try {
                    TrackBean bean = new Gson().fromJson(strUrl.toString(), TrackBean.class);
                    trackInfos = bean.response.passList;
                    if (bean.response.userPass.size() > 0) {
                        // Example: a userPass with pass_num "3" and active_num "4" gives num "2"
                        // and activinum "3", which are zero-based indexes into trackInfos and into
                        // that pass's serialTask.
                        activinum = (Integer.valueOf(bean.response.userPass.get(0).active_num) - 1) + ""; //活动序号
                        if (bean.response.userPass.get(0).paper_num != null) {
                            MyApplication.getIntance().paperNum = bean.response.userPass.get(0).paper_num;//试卷已做道数
                        }
                        num = (Integer.valueOf(bean.response.userPass.get(0).pass_num) - 1) + ""; //当前关卡
                        // With num "2" the loop marks every serial task of passes 0 and 1 as old;
                        // the size check skips indexes past the end of the list.
                        for (int i = 0; i < Integer.valueOf(num); i++) {//之前关卡的任务标记为已完成
                            if (i < trackInfos.size())
                                for (int j = 0; j < trackInfos.get(i).serialTask.size(); j++) {
                                    trackInfos.get(i).serialTask.get(j).old = true;
                                }
                        }
                        // The adapter is rebuilt only in this branch, after num and activinum have
                        // been set.
                        settingItem(trackInfos);
                    } else {//当user为空时，则重新调用接口清空，同时更新行为与关卡
                        // With no progress record the user is posted at pass 1, activity 1, and
                        // the success callback reloads through postHead.
                        num = "1";
                        activinum = "1";
                        activeType = "";
                        UpdateUserPass();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 更新用户关卡进度
     */
    public void UpdateUserPass() {
        // Avoids opening a second loading dialog when one is already showing.
        if (!DialogUtil.isShow())
            DialogUtil.showLoading(context, false);
        Map<String, Object> mp = new HashMap<>();
        mp.put("mealId", id);
        // passId and activeId carry num and activinum as the caller left them, one-based; the four
        // unit counters are always sent as "1".
        mp.put("passId", num);
        mp.put("activeId", activinum);
        mp.put("activeType", activeType);
        mp.put("number", grade);
        mp.put("unitNum", "1");
        mp.put("unitTopicNum", "1");
        mp.put("unitRecordNum", "1");
        mp.put("unitRecordAnalysisNum", "1");
        mp.put("userId", MyApplication.spUtil.get("account"));
        String json = new Gson().toJson(mp);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/track/updateUserPass.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String strUrl) {
                Log.i("aa", "post请求成功" + strUrl);
                DialogUtil.dismissLoading();
                try {
                    TrackBean bean = new Gson().fromJson(strUrl.toString(), TrackBean.class);
                    // Only a "0" code reloads progress; any other code leaves the list as it was.
                    if (bean.code.equals("0")) {
                        postHead();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * 数据设置到界面
     *
     * @param itemList 集合
     */
    private void settingItem(List<TrackInfo> itemList) {
        // An empty pass list hides the list view instead of showing an empty adapter.
        if (itemList.size() == 0) {
            xRecyclerView.setVisibility(View.GONE);
        } else if (xRecyclerView != null) {
            xRecyclerView.setVisibility(View.VISIBLE);
            // The adapter receives the current zero-based pass and activity indexes and the
            // package id, so it is recreated after each reload to pick up new progress.
            trackRrainingAdapter = new TrackReainingAdapter(context, num, activinum, id);
            xRecyclerView.setAdapter(trackRrainingAdapter);
            trackRrainingAdapter.setDatas(itemList);
            trackRrainingAdapter.setOnItemClickListener(this);
        }
    }

    /**
     * 回传值监听
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Only broadcasts with action ref_tracer are handled; their id extra names the
            // finished task type, and "8" asks to move to the next pass.
            if (intent.getAction().equals("ref_tracer")) {
                // For ids below 5, activeType is refreshed from the current serial task when num
                // and activinum are in range; otherwise the previous activeType stays.
                if (Integer.valueOf(intent.getStringExtra("id")) < 5) {
                    if (Integer.valueOf(num) < trackInfos.size()
                            && Integer.valueOf(activinum) < trackInfos.get(Integer.valueOf(num)).serialTask.size()) {
                        activeType = trackInfos.get(Integer.valueOf(num)).serialTask.get(Integer.valueOf(activinum)).type;
                    }
                }
                // A task broadcast counts only when its id equals the current task's type; a
                // non-matching id falls to the else branch, which acts only on "8".
                if (intent.getStringExtra("id").equals(activeType)) {
                    if (intent.getStringExtra("id").equals("2")) {
                        grade = intent.getStringExtra("grade");
                        // The score is compared with the num of the first entry in the
                        // application's response list. Example: with num "2" and activinum "3", a
                        // pass posts passId 3 and activeId 5, the next activity one-based; a fail
                        // posts activeId 4, the same activity again.
                        if (Integer.valueOf(grade) >= Integer.valueOf(MyApplication.getIntance().response.get(0).num)) {
                            activinum = (Integer.valueOf(activinum) + 2) + "";
                            grade = "0";
                            ToastUtil.showTest(context, "您已通关，进入下一活动关卡");
                        } else {
                            activinum = (Integer.valueOf(activinum) + 1) + "";
                            ToastUtil.showTest(context, "考试未通过，请重新考试");
                        }
                        // Adding one to num turns the zero-based pass index back into the same
                        // one-based pass number.
                        num = (Integer.valueOf(num) + 1) + "";
                        UpdateUserPass();
                    } else if (intent.getStringExtra("id").equals("1")) {
                        activinum = (Integer.valueOf(activinum) + 2) + "";
                        num = (Integer.valueOf(num) + 1) + "";
                        grade = "0";
                        ToastUtil.showTest(context, "您已通关，进入下一活动关卡");
                        UpdateUserPass();
                    } else if (intent.getStringExtra("id").equals("3")) {
                        if (TextUtils.isEmpty(MyApplication.getIntance().paperNum)) {
                            MyApplication.getIntance().paperNum = "0";
                        }
                        // Example: paperNum "4" and topicNum "5" means this answer completes the
                        // paper, so the next activity is posted. With fewer answers the same
                        // activity is posted, and grade holds the new answered count.
                        if (Integer.valueOf(MyApplication.getIntance().paperNum) + 1 == Integer.valueOf(trackInfos.get(Integer.valueOf(num)).serialTask.get(Integer.valueOf(activinum)).topicNum)) {
                            activinum = (Integer.valueOf(activinum) + 2) + "";
                            num = (Integer.valueOf(num) + 1) + "";
                            grade = "0";
                            ToastUtil.showTest(context, "您已通关，进入下一活动关卡");
                        } else {
                            activinum = (Integer.valueOf(activinum) + 1) + "";
                            num = (Integer.valueOf(num) + 1) + "";
                            grade = (Integer.valueOf(MyApplication.getIntance().paperNum) + 1) + "";
                        }
                        UpdateUserPass();
                    } else if (intent.getStringExtra("id").equals("4")) {
                        if (TextUtils.isEmpty(MyApplication.getIntance().paperNum)) {
                            MyApplication.getIntance().paperNum = "0";
                        }
                        // Same rule as type 3, but the target count comes from the task's up_music
                        // value.
                        if (Integer.valueOf(MyApplication.getIntance().paperNum) + 1 == Integer.valueOf(trackInfos.get(Integer.valueOf(num)).serialTask.get(Integer.valueOf(activinum)).up_music)) {
                            activinum = (Integer.valueOf(activinum) + 2) + "";
                            num = (Integer.valueOf(num) + 1) + "";
                            grade = "0";
                        } else {
                            activinum = (Integer.valueOf(activinum) + 1) + "";
                            num = (Integer.valueOf(num) + 1) + "";
                            grade = (Integer.valueOf(MyApplication.getIntance().paperNum) + 1) + "";
                        }
                        UpdateUserPass();
                    } else {
                        // Any other matching type is treated as done and moves on to the next
                        // activity.
                        activinum = (Integer.valueOf(activinum) + 2) + "";
                        num = (Integer.valueOf(num) + 1) + "";
                        grade = "0";
                        UpdateUserPass();
                    }
                } else {
                    if (intent.getStringExtra("id").equals("8")) {//下一关卡
                        if (Integer.valueOf(num) >= trackInfos.size()) {//判断是否完成所有关卡
                            ToastUtil.showTest(context, "您已完成全部关卡");
                        } else if (Integer.valueOf(activinum) >= trackInfos.get(Integer.valueOf(num)).serialTask.size() - trackInfos.get(Integer.valueOf(num)).parallelTask.size()) {//判断当前关卡是否完成
                            activinum = "1";
                            // Example: zero-based num "0" becomes "2", the one-based number of the
                            // following pass, which starts at its activity 1.
                            num = (Integer.valueOf(num) + 2) + "";
                            if (trackInfos.size() >= Integer.valueOf(num)) {
                                UpdateUserPass();
                            } else {
                                UpdateUserPass();
                            }
                        } else {
                            ToastUtil.showTest(context, "当前关卡还有任务没有完成哦");
                        }
                    }
                }
            }
        }
    };

    /**
     * 注册广播监听器
     */
    public void registerBoradcastReceiver() {

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ref_tracer");

        // On Android 13 and later the receiver is not exported; earlier versions require senders
        // to hold a permission named after this package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBroadcastReceiver, intentFilter, getPackageName() + ".permission.NONE", null);
        }
    }

    /**
     * Item clicks are accepted but do nothing here.
     */
    @Override
    public void onItemClick(int position) {

    }

    /**
     * 注销广播监听器
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the receiver does not outlive the activity.
        unregisterReceiver(mBroadcastReceiver);
    }


}
