/*
 * Loads one meeting's saved text, lets the user edit it and save it back, and links to several
 * team screens. initView reads type, period and number from the intent. It shows the week range
 * for period unless type is "2" or "3", then calls postHead. postHead's reply fills id, content
 * and dtCreat and puts the text into the editor. The save button calls postEdit, which sends the
 * editor text back with those stored id and dtCreat values. Both requests turn a map into JSON
 * through Gson and post it with VolleyUtil, keeping the body in the inherited myJsonObject field.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.info.DayBean;
import com.ellavik.neiquan.huawuyuan.info.TeamInfo;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.Util;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会议详情：查看并保存会议内容
 * type 为 2 或 3 时不显示周时间
 */
public class MeetingDetailsActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.meeting_time)
    TextView tvTime;
    @BindView(R.id.meeting_et)
    EditText editText;
    @BindView(R.id.title_complete)
    TextView tvComplete;
    @BindView(R.id.title_title)
    TextView title;
    private Context context = this;
    private String type = "";//传递过来的参数
    private String period = "";//周
    /**
     * Passed unchanged to the linked screens in onClick and never sent to the server here.
     */
    private String number;
    private String id = "";//id  代表保存的时候用的到
    private String content = ""; //内容
    private String dtCreat = ""; //保存的时候用到

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_meetingdetails);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        type = getIntent().getStringExtra("type");
        period = getIntent().getStringExtra("period");
        number = getIntent().getStringExtra("number");
        title.setText("会议详情");
        tvComplete.setText("保存");
        tvComplete.setVisibility(View.VISIBLE);
        // type must be non-null here, so callers must supply it.
        if (type.equals("2") || type.equals("3")) {
            tvTime.setVisibility(View.GONE);

        } else {
            // period must parse as an integer, or NumberFormatException is thrown. The parsed
            // number is the key passed to get on Util.getWeekData().
            tvTime.setText(Util.getWeekData().get(Integer.valueOf(period)).getTime());
        }
        postHead();

    }

    /**
     * 接收毫秒时间戳字符串，返回格式化后的日期
     */
    public static String times(String time) {
        // Formats in the device's default time zone and locale, so the same timestamp can show a
        // different day in another zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        // Throws NumberFormatException for a null or non-numeric string.
        long l = Long.valueOf(time);
        String date = format.format(new Date(l));// 调用simpledateformat里面的方法format
        return date;
    }

    /**
     * One handler serves all seven ids and branches on the clicked view's id. The last five ids
     * open team screens and pass number along.
     */
    @OnClick({R.id.title_back, R.id.title_complete,R.id.item_home_fudao,R.id.item_home_object,R.id.item_home_paiming,R.id.item_home_baobiao,R.id.item_home_prp})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                postEdit();
                break;
            case R.id.item_home_fudao:
                CounsellorActivity.startIntent(context,number);
                break;
            case R.id.item_home_object:
                MangerObjectActivity.startIntent(context,"TL",number);
                break;
            case R.id.item_home_paiming:
                RankingActivity.startIntent(context,number);
                break;
            case R.id.item_home_baobiao:
                StatementAnalysisActivity.startIntent(context,number);
                break;
            case R.id.item_home_prp:
                PrPActivity.startIntent(context,number,"TL");
                break;

        }
    }

    /**
     * The context must be an Activity because it is cast to Activity to start the screen. Unless
     * type is "2" or "3", period must be valid for the lookup in initView.
     */
    public static void startIntent(final Context context, String type, String period, String number) {
        Intent intent = new Intent(context, MeetingDetailsActivity.class);
        intent.putExtra("type", type).putExtra("period", period).putExtra("number", number);
        ((Activity) context).startActivity(intent);
    }

    public void postHead() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("userId", MyApplication.spUtil.get("account"));
        hashMap.put("type", type);
        hashMap.put("period", period);
        // The map passes through a Gson string into an org.json JSONObject, because the request
        // body is handed over as that JSONObject.
        String json = new Gson().toJson(hashMap);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/conference/queryConference.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                TeamInfo teamInfo = new Gson().fromJson(result.toString(), TeamInfo.class);
                // Only a reply with code "0" updates the stored fields. Any other reply leaves id,
                // content and dtCreat unchanged, so a later save sends the earlier values.
                if (teamInfo.code.equals("0")) {
                    id = teamInfo.response.id;
                    content = teamInfo.response.content;
                    dtCreat = teamInfo.response.dtCreat;
                    // An empty content leaves the editor as it is, keeping any text the user has
                    // already typed.
                    if (!TextUtils.isEmpty(content)) {
                        editText.setText(content);
                    }
                }
            }
        });

    }

    /**
     * Sends the full editor text with the id and dtCreat from postHead. Pressing save before
     * postHead's reply arrives sends both as empty strings.
     */
    public void postEdit() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("userId", MyApplication.spUtil.get("account"));
        hashMap.put("type", type);
        hashMap.put("period", period);
        hashMap.put("content", editText.getText().toString());
        hashMap.put("id", id);
        hashMap.put("dtCreat", dtCreat);
        String json = new Gson().toJson(hashMap);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/conference/updateConference.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                TeamInfo teamInfo = new Gson().fromJson(result.toString(), TeamInfo.class);
                // A toast appears only for code "0"; a reply with any other code shows nothing.
                if (teamInfo.code.equals("0")) {
                    ToastUtil.showTest(context, "保存成功");

                }
            }
        });

    }

    // 返回本周第一天、n 点整的时间戳
    public static long getTimeOfWeekStart(int n) {
        // Starts from the current moment in the default time zone and locale.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, n);
        // clear unsets minute, second and millisecond, which count as zero when the time is
        // computed.
        c.clear(Calendar.MINUTE);
        c.clear(Calendar.SECOND);
        c.clear(Calendar.MILLISECOND);
        // DAY_OF_WEEK is set last, so the result lands on the locale's first day of the current
        // week at hour n. For example, n = 8 gives 08:00:00.000 on that day, which is Sunday under
        // a US locale and Monday under many European ones. The result can be earlier than now.
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
        return c.getTimeInMillis();
    }


}
