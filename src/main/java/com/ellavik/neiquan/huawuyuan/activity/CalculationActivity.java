/*
 * Lets the user set a team performance target for a chosen date range, load the team's allocation
 * figures and per-member targets from the server, and save the target back. Intent extras seed
 * number, proformance, start and stop, and initView loads figures at once only when proformance,
 * start and stop are all present. postHead posts the range and target to a lookup endpoint; on
 * code "0" it stores the returned id, startTime, stopTime and target, fills the summary labels and
 * lists members. Date ranges come back from LvActivity through onActivityResult as yyyy-MM-dd text
 * and are turned into millisecond strings. postSave needs startTime, sends id, range and the
 * edited target, and finishes with result code 4.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.CalculationAdapter;
import com.ellavik.neiquan.huawuyuan.calendar.LvActivity;
import com.ellavik.neiquan.huawuyuan.info.TeamInfo;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;
import com.ellavik.neiquan.huawuyuan.widget.AlertDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CalculationActivity extends BaseActivity implements CalculationAdapter.OnItemClickListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView complete;
    @BindView(R.id.et_object)
    EditText etObject;
    @BindView(R.id.tv_starttime)
    TextView tvStartTime;
    @BindView(R.id.tv_yifenpei)
    TextView tvYif;
    @BindView(R.id.tv_noobject)
    TextView tvNoObject;
    @BindView(R.id.tv_sumday)
    TextView tvSumDay;
    @BindView(R.id.tv_ping)
    TextView tvPing;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;

    /**
     * Holds the activity itself and is passed wherever a Context is needed.
     */
    private Context context = this;
    /**
     * Latest parsed lookup response; onItemClick reads member rows from it, so it stays null until
     * a lookup succeeds with code "0".
     */
    private TeamInfo baseBean;
    private List<TeamInfo.UserTarget> list = new ArrayList<>();
    private CalculationAdapter calculationAdapter;
    /**
     * Read only from the intent extra and sent unchanged with every lookup.
     */
    private String number;
    /**
     * Target text: set from the extra, then from the edit field before a lookup or save, and
     * replaced by the server value after a successful lookup.
     */
    private String proformance;
    /**
     * Date range text shown in tvStartTime and sent as-is by postHead; set from the extras or from
     * LvActivity's result.
     */
    private String start;
    private String stop;
    /**
     * Becomes true only after a successful save; while false, the back button asks for
     * confirmation before leaving.
     */
    private boolean isSave = false;
    private String dtCrest;

    /**
     * startTime and stopTime hold epoch milliseconds as decimal strings, filled by a lookup or by
     * the date picker; id is the team target id from the lookup. An empty startTime blocks
     * postSave.
     */
    private String startTime,stopTime,id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_caculation);
        // Binding must come before initView, which writes to the bound views and would otherwise
        // hit null fields.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();

        proformance = getIntent().getStringExtra("proformance");
        start = getIntent().getStringExtra("start");
        stop = getIntent().getStringExtra("stop");

        // The list is filled in one piece from a single response, so pull-to-refresh and load-more
        // are both switched off.
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.noMoreLoading2();
        number = getIntent().getStringExtra("number");
        title.setText("业绩计算");
        complete.setText("保存");
        complete.setVisibility(View.VISIBLE);

        // Auto-loads only when all three extras came in; otherwise the user must pick a range and
        // press btn_object first.
        if (!(proformance == null || start == null || stop == null)) {
            tvStartTime.setText(start + "至" + stop);
            etObject.setText(proformance);
            postHead();
        }
    }


    @OnClick({R.id.title_back, R.id.title_complete, R.id.btn_object, R.id.tv_starttime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                // Leaves at once after a save; otherwise a dialog confirms, and its negative
                // button just closes the dialog.
                if (isSave) {
                    finish();
                } else {
                    new AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("您还没有保存，确定要退出吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .create()
                            .show();
                }
                break;
            case R.id.title_complete:
                //保存
                postSave();
                break;
            case R.id.tv_starttime:
                //选择开始结束时间
                startActivityForResult(new Intent(context, LvActivity.class), 1);
                break;
            case R.id.btn_object:
                // Needs both a non-empty target and a chosen start; the edited text becomes
                // proformance before the lookup.
                if (!TextUtils.isEmpty(etObject.getText().toString())) {
                    if (!TextUtils.isEmpty(start)) {
                        proformance = etObject.getText().toString();
                        postHead();
                    } else {
                        ToastUtil.showTest(context, "请选择时间");
                    }
                } else {
                    ToastUtil.showTest(context, "请填写业绩目标");
                }


                break;
        }
    }

    /**
     * Casts context to Activity, so callers must pass an Activity; the extra keys are the ones
     * initView reads.
     */
    public static void startIntent(Context context, String number, String proformance, String
            start, String stop) {
        Intent intent = new Intent(context, CalculationActivity.class);
        intent.putExtra("number", number);
        intent.putExtra("proformance", proformance);
        intent.putExtra("start", start);
        intent.putExtra("stop", stop);
        ((Activity) context).startActivity(intent);
    }


    /**
     * Builds the request as a Map, serialises it with Gson and reparses it into the shared
     * myJsonObject, which postSave also overwrites; userId comes from the stored "account" value.
     */
    public void postHead() {
        Map<String, Object> data = new HashMap<>();
        data.put("userId", MyApplication.spUtil.get("account"));
        data.put("start", start);
        data.put("stop", stop);
        data.put("number", number);
        data.put("proformance", proformance);
        Gson gson = new Gson();
        String param = gson.toJson(data);
        // On a JSONException the trace is printed and the request goes out with whatever
        // myJsonObject already held.
        try {
            myJsonObject = new JSONObject(param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/target/selectTarget.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                baseBean = gson.fromJson(response.toString(), TeamInfo.class);
                // Only code "0" updates state and views; any other code is ignored without a
                // message.
                if (baseBean.code.equals("0")) {
                    id=baseBean.response.teamTarget.id;
                    startTime=baseBean.response.teamTarget.startTime;
                    stopTime=baseBean.response.teamTarget.stopTime;
                    proformance=baseBean.response.teamTarget.proformance;
                    tvYif.setText("已分配业绩:" + baseBean.response.allocatedMoney);
                    tvNoObject.setText("未分配业绩:" + baseBean.response.noAllocatedMoney);
                    tvSumDay.setText("工作日:" + baseBean.response.sumDays);
                    tvPing.setText("团队平均每日业绩：" + baseBean.response.averageMoney);
                    // The server list replaces the old one and settingItem rebuilds the adapter
                    // from it.
                    list = baseBean.response.userTarget;
                    settingItem(list);
                }
            }
        });
    }

    public void postSave(){
        // startTime is set only by a successful lookup or a picked range, so saving needs one of
        // them to have happened.
        if (TextUtils.isEmpty(startTime)) {
            ToastUtil.showTest(context, "请选择时间");
            return;
        }
        Map<String,Object> data=new HashMap<>();
        // Re-reads the edit field so an edited target is saved even if no lookup ran after the
        // edit.
        proformance=etObject.getText().toString();
        data.put("id",id);
        // Long.valueOf turns the millisecond strings into numbers, so the JSON carries 86400000
        // rather than "86400000".
        data.put("startTime",Long.valueOf(startTime));
        data.put("stopTime",Long.valueOf(stopTime));
        data.put("proformance",proformance);
        Gson gson=new Gson();
        String param=gson.toJson(data);
        try {
             myJsonObject=new JSONObject(param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,"http://203.0.113.10/telephone-operator-personal/target/updateTeamTarget.do",myJsonObject,new VolleyUtil.OnSuccessListListenerJson(){
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                TeamInfo teamInfo=gson.fromJson(response.toString(),TeamInfo.class);
                if(teamInfo.code.equals("0")){
                    ToastUtil.showCompletedToast(context,"保存成功");
                    isSave = true;
                    Intent intent = new Intent();
                    // Result code 4 with an empty intent tells the caller the save went through;
                    // the screen then closes.
                    setResult(4, intent);
                    finish();
                }
            }
        });
    }


    /**
     * An empty list hides the view; a non-empty one gets a fresh adapter on every call, with this
     * activity as its item listener.
     */
    private void settingItem(List<TeamInfo.UserTarget> list) {
        if (list.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                calculationAdapter = new CalculationAdapter(context);
                xrecyclerview.setAdapter(calculationAdapter);
                calculationAdapter.refresh(list);
                calculationAdapter.setOnItemClickListener(this);
            }
        }
    }

    @RequiresApi(api = 24)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new range only updates the label and the millisecond fields; no lookup runs until
        // btn_object is pressed, but postSave uses the new range.
        if (requestCode == 1 && resultCode == LvActivity.RESULT_PERIOD) {
            start = data.getStringExtra("start");
            stop = data.getStringExtra("stop");
            // Both dates are parsed as yyyy-MM-dd in the default time zone, so each becomes local
            // midnight in epoch milliseconds.
            SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
            try {
                startTime=simpleDateFormat.parse(start).getTime()+"";
            } catch (ParseException e) {
                e.printStackTrace();
            }
            stopTime=getTime(stop);
            tvStartTime.setText(start + "至" + stop);
        } else if (requestCode == 1 && resultCode == 5) {
            postHead();
        }
    }

    /**
     * Positions line up with baseBean.response.userTarget because settingItem hands that same list
     * to the adapter; the member's fields go on to PersonCaculationActivity with a fixed "true"
     * flag.
     */
    @Override
    public void onItemClick(int position) {
        PersonCaculationActivity.startIntent(context, baseBean.response.userTarget.get(position).id,
                baseBean.response.userTarget.get(position).target_revenues,
                baseBean.response.userTarget.get(position).performance_objectives,
                baseBean.response.userTarget.get(position).piece_num,
                baseBean.response.userTarget.get(position).call_comple,
                baseBean.response.userTarget.get(position).turnover_ratio,
                baseBean.response.userTarget.get(position).work_days,
                baseBean.response.userTarget.get(position).each_tele_time,
                baseBean.response.userTarget.get(position).turnover_piece,
                baseBean.response.userTarget.get(position).name,
                baseBean.response.userTarget.get(position).level,
                baseBean.response.userTarget.get(position).headpic,
                "true",
                baseBean.response.userTarget.get(position).phone);
    }

    /**
     * Parses yyyy-MM-dd text in the default time zone and returns its epoch milliseconds as a
     * decimal string, or null when the text does not parse.
     */
    @TargetApi(24)
    public static String getTime(String user_time) {
        String re_time = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d;
        try {
            d = sdf.parse(user_time);
            long l = d.getTime();
            String str = String.valueOf(l);
            re_time = str;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return re_time;
    }


}
