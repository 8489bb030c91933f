/*
 * Shows a team's historical performance targets for a chosen rank level and year as a horizontally
 * scrolling list. startIntent passes the "number" extra, onCreate binds the views, and initView
 * reads that extra, builds the year dialog and sends the first request through postHead. The
 * fields job and time hold the current level and year; the rank picker and onDateSet change them,
 * and the select button re-sends postHead after checking that none of the three values is empty.
 * postHead's success callback sets the total-headcount label from job and hands the response list
 * to settingItem, which builds a new adapter for it.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.HistoricalPerformanceTargetAdapter;
import com.ellavik.neiquan.huawuyuan.customview.AllDateTimeDialogOnlyYMD;
import com.ellavik.neiquan.huawuyuan.info.HistoricalPerformanceTargetListInfo;
import com.ellavik.neiquan.huawuyuan.util.AlertPickerSingle;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements MyOnDateSetListener so that the year dialog created in initView reports the picked
 * date to onDateSet.
 */
public class HistoricalPerformanceTargetActivity extends BaseActivity implements AllDateTimeDialogOnlyYMD.MyOnDateSetListener {


    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_totalHuman)
    TextView tvTotalHuman;
    @BindView(R.id.xrecyclerview)
    RecyclerView xrecyclerview;


    /**
     * Read from the "number" intent extra in initView and sent as the "number" request parameter;
     * null if the caller supplied no such extra.
     */
    private String number;
    /**
     * Level code sent as the "level" parameter. The default "3" selects the high-performer label
     * in postHead; the rank picker replaces it with the picked item's zero-based position as a
     * string.
     */
    private String job = "3";
    /**
     * Year string sent as the "nowTime" parameter; onDateSet overwrites it with the four-digit
     * year of the picked date.
     */
    private String time = "2018";
    private Context context = this;
    private HistoricalPerformanceTargetAdapter historicalPerformanceTargetAdapter;
    /**
     * Keeps only the year, so any two dates in the same year format to the same request value.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy");
    /**
     * Replaced as a whole by each successful response rather than appended to.
     */
    private List<HistoricalPerformanceTargetListInfo.ResponseInfoBean> responseInfoBeanList = new ArrayList<>();
    private AllDateTimeDialogOnlyYMD dateTimeDialogOnlyYMD;


    /**
     * Casts the context to Activity, so callers must pass an Activity; any other Context throws
     * ClassCastException.
     */
    public static void startIntent(Context context, String number) {
        Intent intent = new Intent(context, HistoricalPerformanceTargetActivity.class);
        intent.putExtra("number", number);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_historicalperformancetarget);
        ButterKnife.bind(this);

        initView();

    }

    @Override
    protected void initView() {
        super.initView();
        // Read before postHead runs at the end of initView, so the first request already carries
        // it.
        number = getIntent().getStringExtra("number");

        title.setText("历史业绩目标");

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        xrecyclerview.setLayoutManager(layoutManager);

        // Created once and reused; the sp_time click only toggles its visibility.
        dateTimeDialogOnlyYMD = new AllDateTimeDialogOnlyYMD(this, this, false, false, true);


        // Loads data right away with the default level and year, before the user has picked
        // anything.
        postHead();

    }

    @OnClick({R.id.title_back, R.id.btn_select, R.id.sp_job, R.id.sp_time})
    public void onClick(View view) {
        List<String> list = new ArrayList<>();
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;

            case R.id.sp_job://选择职别

                String[] leve = getResources().getStringArray(R.array.job);
                ArrayList<String> checkLevs = new ArrayList<>();
                // Copies the string array into an ArrayList because showLevelView and the picker's
                // setData take a list.
                for (int i = 0; i < leve.length; i++) {
                    checkLevs.add(leve[i]);
                }

                showLevelView(checkLevs);
                break;

            case R.id.sp_time://选择时间
                // Opening the dialog does not request data; the picked date arrives later in
                // onDateSet.
                dateTimeDialogOnlyYMD.hideOrShow();

                break;

            case R.id.btn_select://请求历史业绩目标数据
                // TextUtils.isEmpty treats null as empty, so a missing "number" extra stops the
                // request here with a toast.
                if (TextUtils.isEmpty(time) || TextUtils.isEmpty(number) || TextUtils.isEmpty(job)) {
                    ToastUtil.showCompletedToast_(context, "请填写必要信息");
                    return;
                }
                postHead();
                break;

        }
    }

    private void showLevelView(ArrayList<String> leve) {
        new AlertPickerSingle.Builder(this)
                .setData(leve)
                .setCancelable(true)
                .setTitle("选择职别")
                .setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerSingle dialog, boolean isSelect, int selectID, String selectItem) {
                        // The position becomes the level code, so the order of R.array.job must
                        // match the codes "0" to "3" used by the server and by the label mapping
                        // in postHead.
                        job = selectID + "";
                        tvJob.setVisibility(View.VISIBLE);
                        tvJob.setFocusable(false);
                        tvJob.setText(selectItem);
                    }
                })
                .show();

    }


    @Override
    public void onDateSet(Date date) {
        // Only time changes here; no request is sent until the select button is pressed.
        time = mFormatter.format(date) + "";
        tvTime.setText(mFormatter.format(date) + "");

        // Logging only; neither line changes state.
        try {
            Log.d("tag", "date===" + date);
            Log.d("tag", "date===mFormatter" + mFormatter.format(date));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void postHead() {
        String url = "http://203.0.113.10/telephone-operator-personal/target/historyTeamTarget.do";

        // Parameters go into a map, Gson serializes it to JSON text, and that text is parsed into
        // a JSONObject for the JSON post.
        Map<String, String> params = new HashMap<>();
        params.put("nowTime", time);
        params.put("level", job);
        params.put("number", number);

        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            // If parsing throws, the assignment is skipped and myJsonObject keeps whatever value
            // it held before.
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                Gson parser = new Gson();

                HistoricalPerformanceTargetListInfo entity = parser.fromJson(json
                        .toString(), HistoricalPerformanceTargetListInfo.class);

                // Any code other than "0" returns without a message, leaving the current list and
                // labels as they were.
                if (!entity.code.equals("0")) {//返回数据不正确
                    return;
                }
                // A null response also returns silently, so an earlier result stays on screen.
                if (entity.response == null) {//暂无数据
                    return;
                }

                // Maps the level code to a headcount label: "1" new hires, "2" mid-tier, "3" high
                // performers, "0" overall total; any other code keeps the previous label.
                if (job.equals("1")) {
                    tvTotalHuman.setText("新人合计人力");
                } else if (job.equals("2")) {
                    tvTotalHuman.setText("中产合计人力");
                } else if (job.equals("3")) {
                    tvTotalHuman.setText("绩优合计人力");
                } else if (job.equals("0")) {
                    tvTotalHuman.setText("总共合计人力");
                }

                responseInfoBeanList = entity.response;
                settingItem(responseInfoBeanList);
            }

        });

    }


    //设置列表
    private void settingItem(List<HistoricalPerformanceTargetListInfo.ResponseInfoBean> listInfo) {
        // An empty list hides the RecyclerView and leaves the previous adapter attached.
        if (listInfo.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
            return;
        }
        if (xrecyclerview == null) {
            return;
        }
        xrecyclerview.setVisibility(View.VISIBLE);
        // A fresh adapter is built for each response; both refresh and setDatas are given the same
        // list.
        historicalPerformanceTargetAdapter = new HistoricalPerformanceTargetAdapter(context);
        xrecyclerview.setAdapter(historicalPerformanceTargetAdapter);
        historicalPerformanceTargetAdapter.refresh(listInfo);
        historicalPerformanceTargetAdapter.setDatas(listInfo);

    }

}
