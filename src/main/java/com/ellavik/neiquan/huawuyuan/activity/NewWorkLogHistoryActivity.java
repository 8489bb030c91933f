/*
 * Shows one user's weekly work log in two ways: a seven-day table for a Monday-to-Sunday week
 * fetched from the server, and, for the signed-in user only, a list of seven metric chart series
 * that a button swaps in for the table. The user id and week start arrive as intent extras, and an
 * empty user id means the signed-in account, which also turns on sharing, the week picker and the
 * chart view. nowTime is the shared cursor: a pick in the week popup sets it and calls postHead
 * again, and each postHead response resets it to the returned week's start. The week popup is
 * built once, with 52 weeks starting at the week that holds January 1. The share icon posts a
 * share record and then forwards a work-log card to a chat activity.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hyphenate.easeui.domain.EaseUser;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.LvAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.NewWorkLogAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.ReportCenterAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.StatementAdapter;
import com.ellavik.neiquan.huawuyuan.chatim.ui.NewForwardMessageActivity;
import com.ellavik.neiquan.huawuyuan.info.PersonalGoalsInfo;
import com.ellavik.neiquan.huawuyuan.info.SaleInfo;
import com.ellavik.neiquan.huawuyuan.info.SaleListInfo;
import com.ellavik.neiquan.huawuyuan.info.TeamInfo;
import com.ellavik.neiquan.huawuyuan.info.TopicInfo;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.PopupWindowUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.PointValue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The two onItemClick overrides are empty; only onClick and onItemClick1 do any work among the
 * listener methods.
 */
public class NewWorkLogHistoryActivity extends BaseActivity implements  OnItemClickListener, StatementAdapter.OnItemClickListener, View.OnClickListener, LvAdapter.OnItemClickListener {

    private Context context = this;

    /**
     * Chart list that stays hidden until the toggle button switches away from the table.
     */
    @BindView(R.id.reportcenter_xrecycle)
    XRecyclerView xRecyclerView;
    /**
     * Horizontal table of the seven day entries; the name differs from the chart list above only
     * by capitalisation.
     */
    @BindView(R.id.xrecyclerview)
    RecyclerView xrecyclerview;
    private NewWorkLogAdapter statementAdapter;
    /**
     * Holds the current week's day entries, Monday first; it is cleared and refilled on every
     * successful postHead response.
     */
    private List<PersonalGoalsInfo.Info> responseInfoBeanList = new ArrayList<>();
    private PersonalGoalsInfo baseBean;
    @BindView(R.id.btn_replay)
    Button btnReplay;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.ll_worklog)
    LinearLayout llWorkLog;


    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_iv)
    ImageView complete;

    @BindView(R.id.tv_starttime)
    TextView tvStartTime;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    private RecyclerView recyclerView;


    private LvAdapter lvAdapter;
    /**
     * The 52 week ranges in the picker popup, indexed by the position onItemClick1 receives.
     */
    private List<TeamInfo.TeamTarget> list = new ArrayList<>();
    /**
     * Set when the picker is shown and handed back to PopupWindowUtil.dismiss, both by the cancel
     * text and by a week pick.
     */
    private PopupWindow timePop;
    private View shareView;
    private TextView tvQuen;
    private String userid;
    private String type;
    private ReportCenterAdapter reportCenterAdapter;

    private List<PointValue> mPointValuesAmoutNum = new ArrayList<>();   //接通量
    private List<PointValue> mPointValuesPeppleMakeNum = new ArrayList<>();   //拨打量
    private List<PointValue> mPointValuesThroughLength = new ArrayList<>();   //接通时长
    private List<PointValue> mPointValuesWrittenNum = new ArrayList<>();     //承保件均
    private List<PointValue> mPointValuesContract = new ArrayList<>();  //承保数
    private List<PointValue> mPointValuesWrittenMoney = new ArrayList<>();   //承保保费
    private List<PointValue> mPointValuesProspect = new ArrayList<>();   //准客户

    private List<PointValue> mPointValues = new ArrayList<>();
    private List<AxisValue> mAxisXValues = new ArrayList<>();

    /**
     * Replaced by the chart response list in postChatView.
     */
    private List<SaleListInfo> saleListInfoList = new ArrayList<>();
    private List<SaleInfo> saleInfos = new ArrayList<>();
    /**
     * True while the day table is on screen and false while the chart list is; onClick flips it.
     */
    private boolean isHtml = true;
    /**
     * Week start sent to the server; it comes from the intent, then from each response and from
     * each week pick.
     */
    private String nowTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_activity_worklog);
        // Binding must come before initView, which reads the bound views straight away.
        ButterKnife.bind(this);
        initView();

        // Only builds the popup content; the popup is shown later from the tv_starttime click.
        initShareView();
    }

    @Override
    protected void initView() {
        super.initView();
        nowTime = getIntent().getStringExtra("nowTime");
        userid = getIntent().getStringExtra("userid");
        // A non-empty user id means another user's log is being viewed, so the share icon, week
        // picker and toggle button are hidden and no chart data is requested.
        if (!TextUtils.isEmpty(userid)) {
            complete.setVisibility(View.GONE);
            rlTime.setVisibility(View.GONE);
            btnReplay.setVisibility(View.GONE);
        } else {
            complete.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_share_worklog));
            complete.setVisibility(View.VISIBLE);
            // Chart data is fetched only for the signed-in user's own log.
            postChatView();
        }
        title.setText("工作日志");
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        xrecyclerview.setLayoutManager(manager);
        XRecyclerUtil.initRecyclerViewLinear(context, xRecyclerView, 1);
        // The chart list always holds the same seven series, so pull-to-refresh and load-more are
        // turned off.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.noMoreLoading2();
        // When nowTime is empty the request leaves it out, and the response's start date then
        // becomes nowTime.
        postHead();
    }

    @Override
    @OnClick({R.id.tv_starttime, R.id.btn_replay, R.id.title_back, R.id.title_iv})
    public void onClick(View view) {
        switch (view.getId()) {

            // quxiao is not in the @OnClick list; it reaches this method through the
            // setOnClickListener(this) call in initShareView.
            case R.id.quxiao:
                PopupWindowUtil.dismiss(context, timePop, popLinear);
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_starttime:
                try {
                    // The returned window is kept so that the cancel text and onItemClick1 can
                    // dismiss it; any failure is only printed.
                    timePop = PopupWindowUtil.showPopImg(context, shareView, popLinear);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.title_iv:
                {
                    // The share post runs asynchronously, so the forward screen opens without
                    // waiting for its result.
                    postShare("好友", "数据统计");
                    Intent intent = new Intent(context, NewForwardMessageActivity.class);
                    // The card carries the signed-in user's nickname, account, head image and the
                    // currently shown week start, and is passed to the forward screen as JSON
                    // under forward_msg_id.
                    EaseUser easeUser = new EaseUser("1");
                    easeUser.setTitle(MyApplication.spUtil.get("nickname") + "的工作日志");
                    easeUser.setUserId(MyApplication.spUtil.get("account"));
                    easeUser.setNowTime(nowTime);
                    easeUser.setImage(MyApplication.spUtil.get("headimg"));
                    easeUser.setAccountType("工作日志");
                    intent.putExtra("forward_msg_id", new Gson().toJson(easeUser, EaseUser.class));
                    startActivity(intent);

                }
                break;
            case R.id.btn_replay:
                // The button label names the view that the next press will switch to; the share
                // icon and week picker are hidden while the charts show, since they act only on
                // the table.
                if (isHtml) {
                    btnReplay.setText("切换为表格");
                    llWorkLog.setVisibility(View.GONE);
                    xRecyclerView.setVisibility(View.VISIBLE);
                    complete.setVisibility(View.GONE);
                    rlTime.setVisibility(View.GONE);
                    isHtml = false;
                } else {
                    btnReplay.setText("切换为统计图");
                    llWorkLog.setVisibility(View.VISIBLE);
                    xRecyclerView.setVisibility(View.GONE);
                    complete.setVisibility(View.VISIBLE);
                    rlTime.setVisibility(View.VISIBLE);
                    isHtml = true;
                }
                break;
        }
    }


    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException.
     */
    public static void startIntent(Context context, String userid, String nowTime) {
        Intent i = new Intent(context, NewWorkLogHistoryActivity.class);
        i.putExtra("userid", userid);
        i.putExtra("nowTime", nowTime);
        ((Activity) context).startActivity(i);
    }


    /**
     * Loads one week of the log, for either the viewed user or the signed-in account, and fills
     * the day table on success.
     */
    public void postHead() {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(userid)) {
            map.put("userId",userid);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        if (!TextUtils.isEmpty(nowTime)) {
            map.put("nowTime", nowTime);
        }
        String jsonStr = new Gson().toJson(map);
        try {
            // myJsonObject is shared with postShare and postChatView, and each overwrites it just
            // before sending its own request.
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/worklog/selectUserWorklog.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String result) {
                        Log.i("aa", "post请求成功" + result);
                        baseBean = new Gson().fromJson(result.toString(), PersonalGoalsInfo.class);
                        // Nothing changes on screen unless code is "0" and response is non-null.
                        if (baseBean.code.equals("0")) {
                            if (baseBean.response != null) {
                                tvStartTime.setText(baseBean.response.start + "至" + baseBean.response.stop);
                                // Moves the cursor to the week the server actually returned, so a
                                // later share carries that week's start.
                                nowTime = baseBean.response.start;
                                responseInfoBeanList.clear();
                                PersonalGoalsInfo.Info info = new PersonalGoalsInfo.Info();
                                tvStartTime.setText(baseBean.response.start + "至" + baseBean.response.stop);
                                // The seven weekday fields are added in fixed Monday-to-Sunday
                                // order, so list index 0 is Monday and index 6 is Sunday.
                                info = baseBean.response.weekData.mon;
                                responseInfoBeanList.add(info);
                                info = baseBean.response.weekData.tue;
                                responseInfoBeanList.add(info);
                                info = baseBean.response.weekData.wed;
                                responseInfoBeanList.add(info);
                                info = baseBean.response.weekData.thu;
                                responseInfoBeanList.add(info);
                                info = baseBean.response.weekData.fri;
                                responseInfoBeanList.add(info);
                                info = baseBean.response.weekData.sat;
                                responseInfoBeanList.add(info);
                                info = baseBean.response.weekData.sun;
                                responseInfoBeanList.add(info);
                                settingItem(responseInfoBeanList);
                            }
                        }


                    }


                });
    }


    /**
     * Hides the table for an empty list; otherwise it builds a fresh adapter on each call and
     * hands it the list through both refresh and setDatas.
     */
    private void settingItem(List<PersonalGoalsInfo.Info> responseInfoBeanList) {
        //统计图表格列表
        if (responseInfoBeanList.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else if (xrecyclerview != null) {
            xrecyclerview.setVisibility(View.VISIBLE);
            statementAdapter = new NewWorkLogAdapter(context);
            xrecyclerview.setAdapter(statementAdapter);
            statementAdapter.refresh(responseInfoBeanList);
            statementAdapter.setDatas(responseInfoBeanList);
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * Builds the week-picker popup content: a list of 52 consecutive Monday-to-Sunday ranges
     * labelled 第1周 to 第52周, with this activity receiving the pick through onItemClick1.
     */
    private void initShareView() {
        shareView = LayoutInflater.from(context).inflate(R.layout.me_pop_lv, null);
        recyclerView = (RecyclerView) shareView.findViewById(R.id.pop_recycleview);
        tvQuen = (TextView) shareView.findViewById(R.id.quxiao);
        XRecyclerUtil.initRecyclerViewLinear(context, recyclerView, 1);
        tvQuen.setOnClickListener(this);
        // 从一月一日开始
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        String lastDate = "";
        Calendar now = Calendar.getInstance();
        // Jumps to January 1 of the current year, which seeds the first week.
        now.set(Calendar.DAY_OF_YEAR, 1); // 指定1天为第一天
        Date date = now.getTime();
        lastDate = lastDate + dft.format(now.getTime());
        for (int i = 0; i < 52; i++) {

            Calendar cal = Calendar.getInstance();
            TeamInfo.TeamTarget teamTarget = new TeamInfo.TeamTarget();
            try {
                // Each pass re-parses lastDate, which is January 1 at first and afterwards the day
                // after the previous week's Sunday.
                cal.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(lastDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            //获取当前星期的第一天
            cal.add(Calendar.DAY_OF_WEEK, cal.get(Calendar.DAY_OF_WEEK) == 1 ? -6 : 2 - cal.get(Calendar.DAY_OF_WEEK));
            String start = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
            // Six days after that Monday is the week's Sunday, which ends the range.
            cal.add(Calendar.DAY_OF_WEEK, 6);
            String stop = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());

            teamTarget.start = start;
            teamTarget.stop = stop;
            teamTarget.name = "第" + (i+1) + "周";
            list.add(teamTarget);
            // The next pass starts on the Monday after this Sunday, so the weeks follow each other
            // with no gap or overlap.
            lastDate = getSpecifiedDayAfter(stop);
        }
        lvAdapter = new LvAdapter(context);
        lvAdapter.setDatas(list);
        recyclerView.setAdapter(lvAdapter);
        lvAdapter.setOnItemClickListener(this);
    }

    /**
     * 获取指定日期的后一天
     */
    public static String getSpecifiedDayAfter(String specifiedDay) {
        Calendar c = Calendar.getInstance();
        Date date = null;
        try {
            // SimpleDateFormat reads a year written with more than two digits literally even with
            // a yy pattern, so a yyyy-MM-dd input such as the Sundays built above keeps its full
            // year.
            date = new SimpleDateFormat("yy-MM-dd").parse(specifiedDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(date);
        int day = c.get(Calendar.DATE);
        // Calendar is lenient by default, so a day past the month end rolls over; for example
        // January 31 becomes day 32, which is February 1.
        c.set(Calendar.DATE, day + 1);

        String dayAfter = new SimpleDateFormat("yyyy-MM-dd")
                .format(c.getTime());
        return dayAfter;
    }

    @Override
    public void onItemClick1(int position) {
        // The position indexes list, so the label and nowTime take the chosen week's range before
        // the log is reloaded for it.
        tvStartTime.setText(list.get(position).start + "至" + list.get(position).stop);
        nowTime= list.get(position).start;
        PopupWindowUtil.dismiss(context, timePop, popLinear);
        postHead();
    }

    /**
     * Posts a share record for the signed-in account, with s as name and titles as address, behind
     * a loading dialog.
     */
    public void postShare(String titles, String s) {

        DialogUtil.showLoading(context, false);


        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("name", s);
        params.put("bigName", "1");
        params.put("address", titles);
        String jsonStr = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/second_topic/share.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String result) {
                        Log.i("aa", "post请求成功" + result);
                        // The loading dialog is dismissed in this success callback.
                        DialogUtil.dismissLoading();
                        TopicInfo baseBean = new Gson().fromJson(result.toString(), TopicInfo.class);
                        if (baseBean.code.equals("0")) {
                        }
                    }
                });

    }

    /**
     * Fetches the signed-in user's day-by-day figures and turns them into seven chart series with
     * shared x-axis labels, one point per returned day.
     */
    public void postChatView() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        String jsonStr = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/chain/forms.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String result) {
                        Log.i("aa", "post请求成功" + result);

                        SaleInfo baseBean;
                        try {
                            baseBean = new Gson().fromJson(result.toString(), SaleInfo.class);
                            // A null or empty response adds nothing, and the chart list keeps no
                            // adapter.
                            saleListInfoList = baseBean.response;
                            if (saleListInfoList != null && saleListInfoList.size() > 0) {
                                for (int i = 0; i < saleListInfoList.size(); i++) {

                                    // The axis label drops the first five characters of wltime;
                                    // for example a yyyy-MM-dd value such as 2024-03-05 is
                                    // labelled 03-05.
                                    mAxisXValues.add(new AxisValue(i).setLabel((saleListInfoList.get(i).wltime).substring(5, saleListInfoList.get(i).wltime.length())));

                                    // Each value is the first run of digits in its content string;
                                    // for example "拨打量: 35次" gives 35, and any text after that run
                                    // is ignored.
                                    Pattern p = Pattern.compile("\\d+");
                                    Matcher m = p.matcher(saleListInfoList.get(i).content2);
                                    // If a string has no digits, find() fails and the group() call
                                    // below throws IllegalStateException, which the catch at the
                                    // end stops; the series filled before that point are kept.
                                    m.find();
                                    Matcher m1 = p.matcher(saleListInfoList.get(i).content3);
                                    m1.find();
                                    Matcher m2 = p.matcher(saleListInfoList.get(i).content4);
                                    m2.find();
                                    Matcher m3 = p.matcher(saleListInfoList.get(i).content5);
                                    m3.find();
                                    Matcher m4 = p.matcher(saleListInfoList.get(i).content6);
                                    m4.find();
                                    Matcher m5 = p.matcher(saleListInfoList.get(i).content7);
                                    m5.find();
                                    Matcher m6 = p.matcher(saleListInfoList.get(i).content8);
                                    m6.find();

                                    // content2 through content8 map in order to 拨打量, 接通量, 接通通时,
                                    // 准客户, 承保数, 承保保费 and 承保件均, matching the titles attached below.
                                    mPointValuesPeppleMakeNum.add(new PointValue(i, Float.valueOf(m.group())));
                                    mPointValuesAmoutNum.add(new PointValue(i, Float.valueOf(m1.group())));
                                    mPointValuesThroughLength.add(new PointValue(i, Float.valueOf(m2.group())));
                                    mPointValuesProspect.add(new PointValue(i, Float.valueOf(m3.group())));
                                    mPointValuesContract.add(new PointValue(i, Float.valueOf(m4.group())));
                                    mPointValuesWrittenMoney.add(new PointValue(i, Float.valueOf(m5.group())));
                                    mPointValuesWrittenNum.add(new PointValue(i, Float.valueOf(m6.group())));
                                }
                                // Each SaleInfo wraps one series under a title; the seven are
                                // added in the same order as the content fields, which sets their
                                // order in the chart list.
                                SaleInfo saleInfo = new SaleInfo();
                                saleInfo.pointValues = mPointValuesPeppleMakeNum;
                                saleInfo.title = "拨打量";
                                saleInfos.add(saleInfo);
                                SaleInfo saleInfo1 = new SaleInfo();
                                saleInfo1.title = "接通量";
                                saleInfo1.pointValues = mPointValuesAmoutNum;
                                saleInfos.add(saleInfo1);
                                SaleInfo saleInfo2 = new SaleInfo();
                                saleInfo2.title = "接通通时";
                                saleInfo2.pointValues = mPointValuesThroughLength;
                                saleInfos.add(saleInfo2);
                                SaleInfo saleInfo3 = new SaleInfo();
                                saleInfo3.title = "准客户";
                                saleInfo3.pointValues = mPointValuesProspect;
                                saleInfos.add(saleInfo3);
                                SaleInfo saleInfo4 = new SaleInfo();
                                saleInfo4.title = "承保数";
                                saleInfo4.pointValues = mPointValuesContract;
                                saleInfos.add(saleInfo4);
                                SaleInfo saleInfo5 = new SaleInfo();
                                saleInfo5.title = "承保保费";
                                saleInfo5.pointValues = mPointValuesWrittenMoney;
                                saleInfos.add(saleInfo5);
                                SaleInfo saleInfo6 = new SaleInfo();
                                saleInfo6.title = "承保件均";
                                saleInfo6.pointValues = mPointValuesWrittenNum;
                                saleInfos.add(saleInfo6);
                                // Every series shares one mAxisXValues list, so point index i in
                                // each series lines up with label i.
                                reportCenterAdapter = new ReportCenterAdapter(context, saleInfos, mAxisXValues);
                                xRecyclerView.setAdapter(reportCenterAdapter);
                                reportCenterAdapter.notifyDataSetChanged();
                            }
                        } catch (JsonSyntaxException | IllegalStateException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }
}
