/*
 * Shows one user's goal completion for a week as a seven-row list, Monday through Sunday, and lets
 * the user pick another week from a popup. initView reads the user and target ids from the
 * launching intent and calls postHead. postHead posts those ids, plus the chosen week's start once
 * one is picked, as JSON, and fills the list from the response. initShareView builds the
 * week-picker popup once, listing 52 Monday-to-Sunday ranges from the start of the current year.
 * Picking a row in onItemClick1 only stores nowTime and updates the label; data is fetched again
 * only when the select button calls postHead.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.LvAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.PersonalGoalsAdapter;
import com.ellavik.neiquan.huawuyuan.info.PersonalGoalsInfo;
import com.ellavik.neiquan.huawuyuan.info.TeamInfo;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both adapters' item callbacks, and also View.OnClickListener so that the popup's
 * cancel view, registered by hand, can share onClick with the annotated views.
 */
public class PersonalGoalsActivity extends BaseActivity implements PersonalGoalsAdapter.OnItemClickListener, LvAdapter.OnItemClickListener,View.OnClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.tv_starttime)
    TextView tvStartTime;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    private Context context = this;
    /**
     * Reused across requests: it is cleared and then refilled with seven entries on each
     * successful response.
     */
    private List<PersonalGoalsInfo.Info> list = new ArrayList<>();
    private PersonalGoalsAdapter aDetailsAdapter;
    private String userId;
    private PopupWindow timePop;
    private View shareView;
    private RecyclerView recyclerView;
    private LvAdapter lvAdapter;
    /**
     * Filled once in initShareView; its indexes match the positions LvAdapter passes to
     * onItemClick1.
     */
    private List<TeamInfo.TeamTarget> teamTargetList = new ArrayList<>();
    private TextView tvQuen;
    private String userTargetId;
  /**
   * Null until a week is picked; while it is empty postHead leaves the key out, so the request
   * carries only the two ids.
   */
  private String nowTime;

  @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_personalgoals);
        ButterKnife.bind(this);
        initView();
        // Builds the popup content that the tv_starttime click shows; it must exist before that
        // click.
        initShareView();
    }

    @Override
    protected void initView() {
        super.initView();
        // Both ids come from the extras written by startIntent and are sent unchanged on every
        // request.
        userId = getIntent().getStringExtra("userid");
        title.setText("个人目标达成");
        userTargetId = getIntent().getStringExtra("userTargetId");
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        // Refresh and load-more are turned off because each response replaces the whole week and
        // there is nothing to page.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.noMoreLoading2();
        postHead();
    }



    @Override
    @OnClick({R.id.title_back, R.id.tv_starttime, R.id.btn_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_select:
                postHead();
                break;
            case R.id.tv_starttime:
                timePop = PopupWindowUtil.showPopImg(context, shareView, popLinear);
                break;
            // Reached only through the listener set on tvQuen in initShareView, since quxiao is
            // not in the annotation's id list.
            case R.id.quxiao:
                PopupWindowUtil.dismiss(context,timePop,popLinear);
        }
    }

    /**
     * Casts context to Activity, so callers must pass an activity context or the cast throws
     * ClassCastException.
     */
    public static void startIntent(Context context, String userId, String getUserTargetId) {
        Intent intent = new Intent(context, PersonalGoalsActivity.class);
        intent.putExtra("userid", userId);
        intent.putExtra("userTargetId",getUserTargetId);
        ((Activity) context).startActivity(intent);
    }


    @Override
    public void onItemClick(int position) {

    }

    public void postHead() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("id", userTargetId);
      if (!TextUtils.isEmpty(nowTime)){
        map.put("nowTime", nowTime);
      }
        // The map goes through Gson and then JSONObject because the post call takes a JSONObject.
        // If parsing fails, the inherited myJsonObject keeps its previous value and that value is
        // posted.
        String s = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/target/selectTargetFinsh.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                PersonalGoalsInfo personalGoalsInfo = new Gson().fromJson(result.toString(), PersonalGoalsInfo.class);
                // Only code "0" updates the screen; any other code leaves the list and the date
                // label as they were.
                if (personalGoalsInfo.code.equals("0")) {
                    list.clear();
                    new PersonalGoalsInfo.Info();
                  // The server's start and stop replace the label that onItemClick1 set, so the
                  // label always shows the week actually returned.
                  tvStartTime.setText(personalGoalsInfo.response.start + "至" + personalGoalsInfo.response.stop);
                    // Added in a fixed Monday-to-Sunday order, so adapter position 0 is Monday and
                    // position 6 is Sunday.
                    list.add(personalGoalsInfo.response.weekData.mon);
                    list.add(personalGoalsInfo.response.weekData.tue);
                    list.add(personalGoalsInfo.response.weekData.wed);
                    list.add(personalGoalsInfo.response.weekData.thu);
                    list.add(personalGoalsInfo.response.weekData.fri);
                    list.add(personalGoalsInfo.response.weekData.sat);
                    list.add(personalGoalsInfo.response.weekData.sun);
                    settingItem(list);
                }
            }
        });
    }

    /**
     * Makes a new adapter on each call and gives it the same list through both refresh and
     * setDatas. postHead always passes seven entries, so the empty branch is not reached from
     * there.
     */
    private void settingItem(List<PersonalGoalsInfo.Info> list) {
        if (list.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                aDetailsAdapter = new PersonalGoalsAdapter(context);
                xrecyclerview.setAdapter(aDetailsAdapter);
                aDetailsAdapter.refresh(list);
                aDetailsAdapter.setDatas(list);
                aDetailsAdapter.setOnItemClickListener(this);
            } else {
                return;
            }
        }
    }
    /**
     * Builds 52 consecutive Monday-to-Sunday ranges starting from the week that holds January 1 of
     * the current year, and sets them as the popup's list.
     */
    private void initShareView() {//时间选择器
        shareView = LayoutInflater.from(context).inflate(R.layout.me_pop_lv, null);
        recyclerView = (RecyclerView) shareView.findViewById(R.id.pop_recycleview);
       tvQuen = (TextView) shareView.findViewById(R.id.quxiao);
        XRecyclerUtil.initRecyclerViewLinear(context, recyclerView, 1);
        tvQuen.setOnClickListener(this);
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar mCalendar = Calendar.getInstance();
        // Moves the calendar to January 1 of the current year, which becomes the seed for the
        // first week.
        mCalendar.set(Calendar.DAY_OF_YEAR,1);
        Date lastFirstTime=mCalendar.getTime();
         String start = mSimpleDateFormat.format(mCalendar.getTime())+"";
        for (int i = 0; i < 52; i++) {
            int mondayPlus;
            Calendar cd = Calendar.getInstance();
            TeamInfo.TeamTarget teamTarget = new TeamInfo.TeamTarget();
            try {
                // Each pass parses the running start string into a fresh calendar, so the loop
                // carries state only through start.
                cd.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(start));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. For a Wednesday (4),
            // mondayPlus is 2 - 4 = -2, so the week starts two days earlier. A Sunday needs -6
            // because its Monday lies six days back, so the first week can begin in the previous
            // December.
            int dayOfWeek = cd.get(Calendar.DAY_OF_WEEK);// 获得当前日期是一个星期的第几天
            if (dayOfWeek == 1) {
                mondayPlus = -6;
            } else {
                mondayPlus = 2 - dayOfWeek;
            }
            cd.add(Calendar.DATE, mondayPlus);
            Date monday = cd.getTime();
            String startTime = new SimpleDateFormat("yyyy-MM-dd").format(monday);
            // The Monday plus six days gives the Sunday that closes the range.
            cd.add(Calendar.DATE, 6);
            String sundayTime = new SimpleDateFormat("yyyy-MM-dd").format(cd.getTime());
            teamTarget.start = startTime;
            teamTarget.stop = sundayTime;
            teamTarget.name = "第" + (i + 1) + "周";
            teamTargetList.add(teamTarget);
            // The day after Sunday is the next Monday, so every pass after the first gets
            // mondayPlus 0.
            start = getSpecifiedDayAfter(sundayTime);
        }
        lvAdapter = new LvAdapter(context);
        lvAdapter.setDatas(teamTargetList);
        recyclerView.setAdapter(lvAdapter);
        lvAdapter.setOnItemClickListener(this);
    }

    /**
     * Parses the day, sets DATE to one more and lets the lenient calendar roll over. For example,
     * the 31st of a 31-day month becomes the 1st of the next month. The result is formatted with a
     * four-digit year.
     */
    public static String getSpecifiedDayAfter(String specifiedDay) {
        Calendar c = Calendar.getInstance();
        Date date = null;
        try {
            date = new SimpleDateFormat("yy-MM-dd").parse(specifiedDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(date);
        int day = c.get(Calendar.DATE);
        c.set(Calendar.DATE, day + 1);

        String dayAfter = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        return dayAfter;
    }
    @Override
    public void onItemClick1(int i) {
        tvStartTime.setText(teamTargetList.get(i).name + ":" + teamTargetList.get(i).start + "至" + teamTargetList.get(i).stop);
      nowTime = teamTargetList.get(i).start;
        PopupWindowUtil.dismiss(context, timePop, popLinear);
    }
}
