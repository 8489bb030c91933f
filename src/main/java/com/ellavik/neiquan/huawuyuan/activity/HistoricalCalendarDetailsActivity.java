/*
 * Shows one week of calendar entries, Monday to Sunday: either a past week given by start and stop
 * dates, or the current week, which the user can edit. initView reads the launch extras and,
 * depending on type, posts the user id to one of two server calls. The success callback turns the
 * reply's seven day fields into SaleListInfo rows in saleListInfoList and passes them to
 * settingItem for display. In current-week mode a row tap opens EditActivity. onActivityResult
 * then writes the edited text into that row and posts the whole week back with the id and dtCreat
 * kept from the load.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.HistoricalCalendarDetailsAdapter;
import com.ellavik.neiquan.huawuyuan.chatim.ui.EditActivity;
import com.ellavik.neiquan.huawuyuan.info.DayBean;
import com.ellavik.neiquan.huawuyuan.info.SaleListInfo;
import com.ellavik.neiquan.huawuyuan.info.TeamInfo;
import com.ellavik.neiquan.huawuyuan.util.Util;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoricalCalendarDetailsActivity extends BaseActivity implements HistoricalCalendarDetailsAdapter.OnItemClickListener{
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    private Context context = this;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView complete;
    @BindView(R.id.title_back)
    ImageView back;

    private HistoricalCalendarDetailsAdapter historicalCalendarAdapter;
    /**
     * Rows in Monday-to-Sunday order. onItemClick and postEdit index into this list, so it must
     * hold seven rows before either runs.
     */
    private List<SaleListInfo> saleListInfoList = new ArrayList<>();
    /**
     * start and stop are yyyy-MM-dd strings used only in history mode. type picks the mode and is
     * compared against "ago" and "now".
     */
    private String start,stop,type;
    /**
     * Taken from the current-week reply and sent back unchanged by postEdit, so the save targets
     * the record that was loaded.
     */
    private String id="",dtCreat="";
    private static final int REQUEST_CODE_EDIT_GROUPNAME = 5;
    /**
     * Index of the row handed to EditActivity, read back in onActivityResult to know which row to
     * update.
     */
    private int staPosition;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_historicalcalendar_details);
        ButterKnife.bind(this);
        initView();
    }


    @Override
    protected void initView() {
        super.initView();
        start = getIntent().getStringExtra("start");
        stop = getIntent().getStringExtra("stop");
        type = getIntent().getStringExtra("type");
        // Any type other than "ago" takes the current-week path, and only that path shows the
        // title_complete link to the history list.
        if(type.equals("ago")){
            title.setText("历史行事历详情");
            postHead();
        }else{
            title.setText("时间管理");
            complete.setText("查看历史行事历");
            complete.setVisibility(View.VISIBLE);
            postNow();
        }


        XRecyclerUtil.initRecyclerViewLinear(context,xrecyclerview,1);
        // Both pull gestures are off because the list always shows one fixed week, loaded once.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.noMoreLoading2();

    }



    @OnClick({R.id.title_complete, R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();

                break;
            case R.id.title_complete:
                HistoricalCalendarActivity.startIntent(context);
                break;
        }
    }

    /**
     * The context must be an Activity because of the cast below. A type of "ago" shows a past
     * week, and "now" shows the editable current week.
     */
    public static void startIntent(Context context,String start,String stop,String type) {
        Intent intent = new Intent(context, HistoricalCalendarDetailsActivity.class);
        intent.putExtra("start",start);
        intent.putExtra("stop",stop);
        intent.putExtra("type",type);
        ((Activity)context).startActivity(intent);
    }


    /**
     * Posts userId, start and stop as JSON. On code "0" it lays the reply's seven day fields onto
     * the dates from start through stop.
     */
    public void postHead() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("start", start);
        map.put("stop", stop);

        String jsonStr = new Gson().toJson(map);

        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/calendar/selectCalendarByTime.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                TeamInfo subTeam = new Gson()
                        .fromJson(json.toString(), TeamInfo.class);
                if (subTeam.code.equals("0")) {
                    //获取这段时间的所有日期

                SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
                // The Calendar starts at midnight of start; if start fails to parse, it stays at
                // the current time.
                Calendar ca = Calendar.getInstance();
                try {
                    ca.setTime(simpleDate.parse(start));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                long time = ca.getTimeInMillis();
                List<String> allDateBetween = new ArrayList<>();
                try {

                    // stop is inclusive and is parsed again on each pass. For example, a start and
                    // stop six days apart yield seven strings, at indexes 0 to 6. nextDayMillis
                    // advances ca in place each time.
                    while (time <= simpleDate.parse(stop).getTime()) {
                        System.out.println(simpleDate.format(time));
                        allDateBetween.add(simpleDate.format(time)+"");
                        time = nextDayMillis(ca);

                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                    // With fewer than seven dates nothing is added and the list is left as it was.
                    // Dates past the seventh are ignored. Labels follow list position, so index 0
                    // is labelled 周一 whatever weekday it falls on.
                    if(allDateBetween.size()>6){
                        SaleListInfo mon = new SaleListInfo();
                        mon.content = subTeam.response.mon;
                        mon.start = "周一";
                        mon.time = allDateBetween.get(0);

                        saleListInfoList.add(mon);
                        SaleListInfo tues = new SaleListInfo();
                        tues.content = subTeam.response.tue;
                        tues.start = "周二";
                            tues.time = allDateBetween.get(1);

                        saleListInfoList.add(tues);
                        SaleListInfo wed = new SaleListInfo();
                        wed.content = subTeam.response.wed;
                        wed.start = "周三";
                            wed.time = allDateBetween.get(2);

                        saleListInfoList.add(wed);
                        SaleListInfo thu = new SaleListInfo();
                        thu.content = subTeam.response.thu;
                        thu.start = "周四";
                            thu.time = allDateBetween.get(3);

                        saleListInfoList.add(thu);
                        SaleListInfo fri = new SaleListInfo();
                        fri.content = subTeam.response.fri;
                        fri.start = "周五";
                            fri.time = allDateBetween.get(4);

                        saleListInfoList.add(fri);
                        SaleListInfo sta = new SaleListInfo();
                        sta.content = subTeam.response.sta;
                        sta.start = "周六";
                            sta.time = allDateBetween.get(5);
                        saleListInfoList.add(sta);
                        SaleListInfo sun = new SaleListInfo();
                        sun.content = subTeam.response.sun;
                        sun.start = "周日";
                            sun.time = allDateBetween.get(6);
                        saleListInfoList.add(sun);
                        settingItem(saleListInfoList);
                    }
                }
            }
        });
    }

    /**
     * Each non-empty call builds a fresh adapter rather than updating the old one; an empty list
     * hides the view instead.
     */
    private void settingItem(List<SaleListInfo> saleListInfos) {
        if ((saleListInfos.size() == 0)){
            xrecyclerview.setVisibility(View.GONE);

        }else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                historicalCalendarAdapter = new HistoricalCalendarDetailsAdapter(context);
                xrecyclerview.setAdapter(historicalCalendarAdapter);
                historicalCalendarAdapter.setDatas(saleListInfos);
                historicalCalendarAdapter.setOnItemClickListener(this);
            }
        }

    }

    @Override
    public void onItemClick(int position) {
        // Only the current week is editable, so taps on history rows do nothing.
        if(type.equals("now")){
            staPosition = position;
            // The row's current text is passed in, so the editor opens with it, and the request
            // code routes the result to onActivityResult.
            startActivityForResult(new Intent(HistoricalCalendarDetailsActivity.this, EditActivity.class).putExtra("title", "行事历").putExtra("data",saleListInfoList.get(position).content).putExtra("editable",true), REQUEST_CODE_EDIT_GROUPNAME);
        }
    }

    /**
     * 获得下一天
     */
    public static long nextDayMillis(Calendar calendar) {
            // Moves the given Calendar forward one day in place and returns its new time. Calendar
            // is lenient by default, so the last day of a month plus one rolls over to the first
            // day of the next month.
            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);
            return calendar.getTimeInMillis();
    }

    /**
     * Posts only userId. On code "0" it keeps id and dtCreat for later saves and builds the seven
     * rows, taking Monday to Saturday times from Util.getWeekData() positions 1 to 6 and computing
     * Sunday here.
     */
    public void postNow() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));

        String jsonStr = new Gson().toJson(map);

        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/calendar/index.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                TeamInfo subTeam = new Gson()
                        .fromJson(json.toString(), TeamInfo.class);
                if (subTeam.code.equals("0")) {

                 id = subTeam.response.id;
                dtCreat = subTeam.response.dtCreat;
                    //获取这周的时间
                    SimpleDateFormat simpleDate = new SimpleDateFormat(
                            "MM月dd日", Locale.getDefault());

                    // 移到本周的周日
                    Calendar c = Calendar.getInstance();
                    // DAY_OF_WEEK is 1 for Sunday, so dayOfWeek runs from 0 for Sunday to 6 for
                    // Saturday.
                    int dayOfWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
                    // The shift is 7 minus dayOfWeek, with Sunday counted as 7, so it lands on
                    // this week's Sunday. For example, Wednesday gives 3 and moves forward 4 days,
                    // while Sunday gives 7 and moves 0.
                    c.add(Calendar.DATE, -(dayOfWeek == 0 ? 7 : dayOfWeek) + 7);

                    SaleListInfo mon = new SaleListInfo();
                    mon.content = subTeam.response.mon;
                    mon.start = "周一";
                    mon.time = Util.getWeekData().get(1).getTime();
                    saleListInfoList.add(mon);
                    SaleListInfo tues = new SaleListInfo();
                    tues.content = subTeam.response.tue;
                    tues.start = "周二";
                    tues.time = Util.getWeekData().get(2).getTime();
                    saleListInfoList.add(tues);
                    SaleListInfo wed = new SaleListInfo();
                    wed.content = subTeam.response.wed;
                    wed.start = "周三";
                    wed.time = Util.getWeekData().get(3).getTime();
                    saleListInfoList.add(wed);
                    SaleListInfo thu = new SaleListInfo();
                    thu.content = subTeam.response.thu;
                    thu.start = "周四";
                    thu.time = Util.getWeekData().get(4).getTime();
                    saleListInfoList.add(thu);
                    SaleListInfo fri = new SaleListInfo();
                    fri.content = subTeam.response.fri;
                    fri.start = "周五";
                    fri.time = Util.getWeekData().get(5).getTime();
                    saleListInfoList.add(fri);
                    SaleListInfo sta = new SaleListInfo();
                    sta.content = subTeam.response.sta;
                    sta.start = "周六";
                    sta.time = Util.getWeekData().get(6).getTime();
                    saleListInfoList.add(sta);
                    SaleListInfo sun = new SaleListInfo();
                    sun.content = subTeam.response.sun;
                    sun.start = "周日";
                    // Only Sunday is formatted here, with the MM月dd日 pattern.
                    sun.time = simpleDate.format(c.getTime());
                    saleListInfoList.add(sun);
                    settingItem(saleListInfoList);
                }
            }
        });
    }


    /**
     * Only edit results are handled. No data, a missing extra or an empty string all leave the row
     * unchanged.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_EDIT_GROUPNAME) {
            if(data == null){
                return;
            }
            if(data.getStringExtra("data") == null){
                return;
            }
            String conten = data.getStringExtra("data");
            if (!TextUtils.isEmpty(conten)) {
                Log.e("tag", "conten===" + conten);
                // Updates the row chosen in onItemClick, redraws the list, then saves the whole
                // week.
                saleListInfoList.get(staPosition).content = conten;
                historicalCalendarAdapter.notifyDataSetChanged();
                postEdit();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends every day's text, not just the edited one, together with the id and dtCreat from
     * postNow. The seven get calls expect the full week to be loaded.
     */
    public void postEdit() {
        Map<String, Object> map = new HashMap<>();

        map.put("userId", MyApplication.spUtil.get("account"));

        map.put("id", id);
        map.put("dtCreat", dtCreat);
        map.put("mon", saleListInfoList.get(0).content);
        map.put("tue",  saleListInfoList.get(1).content);
        map.put("wed",  saleListInfoList.get(2).content);
        map.put("thu",  saleListInfoList.get(3).content);
        map.put("fri",  saleListInfoList.get(4).content);
        map.put("sta",  saleListInfoList.get(5).content);
        map.put("sun",  saleListInfoList.get(6).content);

        String jsonStr = new Gson().toJson(map);

        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/calendar/saveOrUpdateCalendar.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                TeamInfo subTeam = new Gson()
                        .fromJson(json.toString(), TeamInfo.class);
                if (subTeam.code.equals("0")) {

                }
            }
        });
    }


}
