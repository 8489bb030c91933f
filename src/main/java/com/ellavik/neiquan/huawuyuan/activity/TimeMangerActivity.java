/*
 * Shows a weekly calendar of seven date labels and seven editable text fields. The field text is
 * loaded from the server when the screen opens and saved back when the screen is destroyed.
 * onCreate binds the views and calls initView, which fills the date labels and then calls
 * postHead. A response with code "0" fills the fields, stores the record's id and dtCreat, and
 * sets loaded. onDestroy calls postEdit only when loaded is true, sending the edited texts
 * together with that id. Both requests build their body in the inherited myJsonObject field.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.ellavik.neiquan.huawuyuan.util.Util;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TimeMangerActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView complete;
    @BindView(R.id.time_mo)
    TextView tvMo;
    @BindView(R.id.time_et_mo)
    EditText etMo;
    @BindView(R.id.time_tu)
    TextView tvTu;
    @BindView(R.id.time_et_tu)
    EditText etTu;
    @BindView(R.id.time_we)
    TextView tvWe;
    @BindView(R.id.time_et_we)
    EditText etWe;
    @BindView(R.id.time_th)
    TextView tvTh;
    @BindView(R.id.time_et_th)
    EditText etTh;
    @BindView(R.id.time_fr)
    TextView tvFr;
    @BindView(R.id.time_et_fr)
    EditText etFr;
    @BindView(R.id.time_sta)
    TextView tvSta;
    @BindView(R.id.time_et_sta)
    EditText etSta;
    @BindView(R.id.time_sun)
    TextView tvSun;
    @BindView(R.id.time_et_sun)
    EditText etSun;
    /**
     * Used for the network calls and for starting the history screen.
     */
    private Context context = this;
    /**
     * Stays empty until postHead succeeds. postEdit sends it back so the server can recognise the
     * record.
     */
    private String id = "";
    private String dtCreat = "";
    /**
     * Set only when the fetch returns code "0". Without it, onDestroy would save blank fields and
     * empty ids.
     */
    private boolean loaded = false;

    public static void startIntent(Context context) {
        // Casts the given context to Activity, so a non-Activity context raises a
        // ClassCastException.
        Intent intent = new Intent(context, TimeMangerActivity.class);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_timemanger);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // Sets the screen title, then reuses the title bar's complete text as a visible link to
        // the history screen.
        title.setText("时间管理");
        complete.setText("查看历史行事历");
        complete.setVisibility(View.VISIBLE);
        // The Monday to Saturday labels read entries 1 to 6 of Util.getWeekData(); entry 0 is not
        // used. Sunday is computed separately below.
        tvMo.setText(Util.getWeekData().get(0 + 1).getTime());
        tvTu.setText(Util.getWeekData().get(1 + 1).getTime());
        tvWe.setText(Util.getWeekData().get(2 + 1).getTime());
        tvTh.setText(Util.getWeekData().get(3 + 1).getTime());
        tvFr.setText(Util.getWeekData().get(4 + 1).getTime());
        tvSta.setText(Util.getWeekData().get(5 + 1).getTime());


        // Sunday of the current week (Sunday counts as day 7)
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        // Calendar numbers Sunday as 1 and Saturday as 7. Subtracting 1 gives Monday 1 to Saturday
        // 6, and Sunday's 0 is moved to 7.
        int dw = calendar.get(Calendar.DAY_OF_WEEK)-1;
        if (dw == 0){
            dw = 7;
        }
        // Moves forward to this week's Sunday. On a Wednesday, DAY_OF_WEEK is 4, so dw is 3 and
        // day is 4, which lands on Sunday. On a Sunday, day is 0, so the date stays the same.
        int day = -dw+7;
        calendar.add(Calendar.DATE, day);
        tvSun.setText(format.format(calendar.getTime()));
        // The fetch starts only after every date label is set. The response callback writes only
        // to the edit fields.
        postHead();
    }

    @OnClick({R.id.title_back, R.id.title_complete})
    public void onClick(View view) {
        // Back closes the screen, and by doing so starts the save in onDestroy. The complete text
        // opens the history screen instead.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                HistoricalCalendarActivity.startIntent(context);
                break;
        }
    }

    public void postHead() {
        Map<String, Object> params = new HashMap<>();
        // The user id is read from the stored account value. Gson turns the map into a JSON
        // string, which is then parsed into a JSONObject for the request body.
        params.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String s = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/calendar/index.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                Gson gson = new Gson();
                TeamInfo info = gson.fromJson(result.toString(), TeamInfo.class);
                // Any code other than "0" leaves the fields, id and dtCreat unchanged and loaded
                // false, so no save happens on exit.
                if (info.code.equals("0")) {
                    loaded = true;
                    id = info.response.id;
                    dtCreat = info.response.dtCreat;
                    etMo.setText(info.response.mon);
                    etTu.setText(info.response.tue);
                    etWe.setText(info.response.wed);
                    etTh.setText(info.response.thu);
                    etFr.setText(info.response.fri);
                    // The sun value fills etSun and the sta value fills etSta. These keys match
                    // the ones postEdit writes.
                    etSun.setText(info.response.sun);
                    etSta.setText(info.response.sta);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs before the save, and postEdit still reads the text from the bound
        // EditText fields.
        if (loaded) {
            postEdit();
        }
    }

    public void postEdit() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        // id and dtCreat are the values returned by the fetch. They tie this save to the record
        // that was loaded.
        params.put("id", id);
        params.put("dtCreat", dtCreat);
        params.put("mon", etMo.getText().toString());
        params.put("tue", etTu.getText().toString());
        params.put("wed", etWe.getText().toString());
        params.put("thu", etTh.getText().toString());
        params.put("fri", etFr.getText().toString());
        params.put("sta", etSta.getText().toString());
        params.put("sun", etSun.getText().toString());

        Gson gson = new Gson();
        String s = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The callback parses the reply and writes only a log line, so nothing on screen changes
        // after a save.
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/calendar/saveOrUpdateCalendar.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                Gson gson = new Gson();
                TeamInfo info = gson.fromJson(result.toString(), TeamInfo.class);
                info.code.equals("0");
            }
        });
    }
}
