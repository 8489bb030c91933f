/*
 * Shows the signed-in user's current performance target for a team or personal scope and routes to
 * the target calculation and detail screens. On creation it reads the "type" and "number" extras,
 * and postHead posts them with the stored account to the target endpoint. The success callback
 * fills the remaining-target, remaining-days and per-day figures and both progress bars, and
 * records the target id, the calculation inputs and, for "TSR", the user's own target. The two
 * buttons read that shared state, so their behaviour depends on whether a response has already
 * arrived. Returning from the calculation screen with result code 4 triggers postHead again.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.MangerObjectAdapter;
import com.ellavik.neiquan.huawuyuan.info.TeamInfo;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MangerObjectActivity extends BaseActivity implements MangerObjectAdapter.OnItemClickListener {
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView complete;
    @BindView(R.id.btn_calculation)
    Button btnCalculation;
    @BindView(R.id.btn_detail)
    Button btnDetail;
    @BindView(R.id.tv_proformance)
    TextView tvProformance;
    @BindView(R.id.tv_shengworkdays)
    TextView tvShengWorkDays;
    @BindView(R.id.tv_dayfactproformance)
    TextView tvDayFactProFormance;
    @BindView(R.id.tv_pastworkdays)
    TextView tvPastWorkDays;
    @BindView(R.id.tv_factproformance)
    TextView tvFactProFormance;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.progressBar)
    ProgressBar tbTime;
    @BindView(R.id.progressBar2)
    ProgressBar tbObject;
    @BindView(R.id.tv_pb1)
    TextView tvPb;
    @BindView(R.id.tv_pb2)
    TextView tvPb2;
    private MangerObjectAdapter mangerObjectAdapter;
    /**
     * User target rows from the latest successful response; replaced wholesale, never merged.
     */
    private List<TeamInfo.UserTarget> list = new ArrayList<>();
    /**
     * Becomes true once any response reports targetType "1" and is never set back to false here;
     * it gates the detail button.
     */
    private boolean isCreat=false;
    /**
     * Only assigned for "TSR" and only when the team target carries factProformance; the
     * calculation button treats null as "no task assigned".
     */
    private TeamInfo.TeamTarget userInfo;
    /**
     * Team target id from the last response, forwarded to both detail screens.
     */
    private String id;
    /**
     * proformance, start and stop stay null until a response fills them, and are then passed
     * unchanged as string extras to CalculationActivity.
     */
    private String type,number,proformance,stop,start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_mangerobject);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        // The list shows one fixed batch, so pull-to-refresh and load-more are both switched off.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.noMoreLoading2();
        // The "type" extra must be present; every later type.equals call throws
        // NullPointerException if it is null.
        type = getIntent().getStringExtra("type");
        number=getIntent().getStringExtra("number");
        title.setText("目标管理");
        complete.setText("历史团队业绩目标");
        complete.setVisibility(View.VISIBLE);
        // Any type other than "TSR" keeps the layout's default button labels.
        if (type.equals("TSR")) {
            btnCalculation.setText("个人业绩计算");
            btnDetail.setText("个人达成明细");
        }
        postHead();
    }

    @OnClick({R.id.title_complete, R.id.title_back, R.id.btn_detail, R.id.btn_calculation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_complete:
                HistoricalPerformanceTargetActivity.startIntent(context,number);
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_detail:
                // Before the first response sets isCreat, only a toast is shown, with different
                // wording for "TSR" and other types.
                if (isCreat == true) {
                    if (type.equals("TSR")) {
                        PersonalGoalsActivity.startIntent(context, MyApplication.spUtil.get("account"),id);
                    } else {
                        ADetailsActivity.startIntent(context, number,id);
                    }
                } else {
                    if (type.equals("TSR")) {
                        ToastUtil.showTest(context, "还没有制定目标，请通知小组长计算进行目标制定");
                    } else {
                        ToastUtil.showTest(context, "还没有制定目标，请点击业绩计算进行目标制定");
                    }
                }
                break;
            case R.id.btn_calculation:
                if (type.equals("TSR")) {
                    if (userInfo != null && userInfo.target_revenues != null) {
                        PersonCaculationActivity.startIntent(context, "", userInfo.target_revenues, userInfo.performance_objectives,
                                userInfo.piece_num, userInfo.call_comple, userInfo.turnover_ratio, userInfo.work_days,
                                userInfo.each_tele_time, userInfo.turnover_piece, userInfo.name, userInfo.level, userInfo.headpic, "true","");
                    } else {
                        ToastUtil.showTest(context, "您还没有被分配任务，请通知组长添加业绩目标");
                    }
                } else {
                    // Request code 1 is what onActivityResult checks before refreshing.
                    Intent intent=new Intent(context, CalculationActivity.class);
                    intent.putExtra("number",number);
                    intent.putExtra("proformance",proformance);
                    intent.putExtra("start",start);
                    intent.putExtra("stop",stop);
                    startActivityForResult(intent,1);

                }
                break;

            default:
                break;
        }
    }

    /**
     * The cast requires context to be an Activity; any other Context throws ClassCastException.
     */
    public static void startIntent(Context context,String type,String number) {
        Intent mIntent=new Intent(context,MangerObjectActivity.class);
        mIntent.putExtra("type",type);
        mIntent.putExtra("number",number);
        ((Activity)context).startActivity(mIntent);
    }

    public void postHead() {
        Map<String, String> map = new HashMap<>();
        // Maps type to the request's numeric code: "TL" gives "1", "TSR" gives "2", and any other
        // value falls back to "1".
        String type1 = "1";
        if (type.equals("TL")) {
            type1 = "1";
        } else if (type.equals("TSR")) {
            type1 = "2";
        }
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("type", type1);
        map.put("number", number);
        Gson gson = new Gson();
        String s = gson.toJson(map);
        // The map is serialized with Gson and reparsed into myJsonObject; if parsing fails,
        // myJsonObject keeps whatever value it already held.
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/target/index.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                TeamInfo teamInfo = new Gson().fromJson(s.toString(), TeamInfo.class);

                // Responses whose code is not "0" are ignored with no message.
                if (teamInfo.code.equals("0")) {
                    if (teamInfo.response.targetType.equals("1")) {
                        isCreat = true;
                        id=teamInfo.response.teamTarget.id;
                        if (teamInfo.response.teamTarget != null && teamInfo.response.teamTarget.factProformance != null) {
                            // Each of these fields must be an integer string; Integer.valueOf
                            // throws NumberFormatException otherwise.
                            int factProformance = Integer.valueOf(teamInfo.response.teamTarget.factProformance);
                            int pastWorkDays = Integer.valueOf(teamInfo.response.teamTarget.pastWorkDays);
                            int allWorkDays = Integer.valueOf(teamInfo.response.teamTarget.allWorkDays);
                            int proformance = Integer.valueOf(teamInfo.response.teamTarget.proformance);

                            MangerObjectActivity.this.proformance = teamInfo.response.teamTarget.proformance;
                            stop=teamInfo.response.teamTarget.stop;
                            start=teamInfo.response.teamTarget.start;
                            // With proformance 100, factProformance 30, allWorkDays 20 and
                            // pastWorkDays 5, this shows 70, the next line shows 15, and the
                            // per-day figure is 70 / 15 = 4 through integer division.
                            tvProformance.setText((proformance - factProformance) + "");
                            tvShengWorkDays.setText((allWorkDays - pastWorkDays) + "");
                            // Math.max keeps the divisor at least 1, so a period with no remaining
                            // days, or a negative count, divides by 1 instead of by zero.
                            tvDayFactProFormance.setText(((proformance - factProformance) / Math.max(1, allWorkDays - pastWorkDays)) + "");
                            tvPastWorkDays.setText("已过去" + pastWorkDays + "天");
                            tvFactProFormance.setText("已完成" + factProformance);
                            if (type.equals("TSR")) {
                                userInfo = teamInfo.response.userInfo;
                            }
                            // Percentages are truncated by the int cast: 30 of 100 gives 30, while
                            // 2 of 3 gives 66.
                            if(factProformance==0){
                                tbObject.setProgress(0);
                                tvPb2.setText("0"+"%");
                            }else{
                                tbObject.setProgress((int) (((double) factProformance) / ((double) proformance) * 100));
                                tvPb2.setText((int) (((double) factProformance) / ((double) proformance) * 100) + "%");
                            }
                            // Time progress uses the same truncation: 5 of 20 past days gives 25%.
                            if(pastWorkDays==0){
                                tbTime.setProgress(0);
                                tvPb.setText("0"+"%");
                            }else{
                                tbTime.setProgress((int) (((double) pastWorkDays) / ((double) allWorkDays) * 100));
                                tvPb.setText((int) (((double) pastWorkDays) / ((double) allWorkDays) * 100) + "%");
                            }
                        }
                        // userTarget is applied even when the team-target block above was skipped
                        // because factProformance was null.
                        if (teamInfo.response.userTarget != null) {
                            list = teamInfo.response.userTarget;
                            settingItem(list);
                        }
                    } else if (type.equals("TSR")) {
                        ToastUtil.showTest(context, "还没有制定目标，请通知小组长计算进行目标制定");
                    } else {
                        ToastUtil.showTest(context, "还没有制定目标，请点击业绩计算进行目标制定");
                    }
                }

            }


        });

    }

    /**
     * An empty list hides the recycler; otherwise a new adapter is built on every call and
     * receives the same list through both refresh and setDatas.
     */
    private void settingItem(List<TeamInfo.UserTarget> list) {
        if(list.size()==0){
            xrecyclerview.setVisibility(View.GONE);
        }else{
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                mangerObjectAdapter = new MangerObjectAdapter(context);
                xrecyclerview.setAdapter(mangerObjectAdapter);
                mangerObjectAdapter.refresh(list);
                mangerObjectAdapter.setDatas(list);
                mangerObjectAdapter.setOnItemClickListener(this);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the calculation screen's result code 4 counts as a change, and it causes a fresh
        // fetch rather than a local update.
        if(resultCode==4&&requestCode==1){
            postHead();
        }
    }

    @Override
    public void onItemClick(int position) {

    }
}
