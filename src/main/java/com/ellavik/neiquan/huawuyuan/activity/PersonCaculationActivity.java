/*
 * Shows one person's performance-target inputs, derives a chain of monthly and daily call targets
 * from them, and lets the user either save the inputs to a server or forward them into a chat.
 * startIntent packs every value as a string extra. initView reads them back, fills the fields, and
 * runs the same five-step derivation that the open button reruns on demand, storing the results in
 * shared string fields. Those fields, not the text fields, feed btn_save's chat payload and
 * postSave's request, so they reflect the last computation. Whether id is empty picks between an
 * editable save mode and a read-only or forwardable mode.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.icu.text.DecimalFormat;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.easeui.domain.DesInfo;
import com.hyphenate.easeui.domain.EaseUser;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.chatim.ui.ChatActivity;
import com.ellavik.neiquan.huawuyuan.info.TeamInfo;
import com.ellavik.neiquan.huawuyuan.util.GlideUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonCaculationActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_complete)
    TextView complete;
    /**
     * Captures the activity itself so listeners and helper calls inside anonymous classes can use
     * it as a Context.
     */
    private Context context=this;
    @BindView(R.id.title_title)
    TextView title;
    //目标营收
    @BindView(R.id.et_target_revenues)
    EditText etTargeRevenues;
    //绩效目标
    @BindView(R.id.et_performance_object)
    EditText etPerformanceObject;
    //每月工作天数
    @BindView(R.id.et_workdays)
    EditText etWorkDays;
    //单件额度
    @BindView(R.id.et_piece_num)
    EditText etPieceNum;
    //接通率
    @BindView(R.id.et_call_comple)
    EditText etCallComple;
    //周转比率
    @BindView(R.id.et_turnover_ratio)
    EditText etTurnoverRadio;
    //每次通话时间
    @BindView(R.id.et_each_tele_time)
    EditText etEachTeleTime;

    @BindView(R.id.btn_open)
    Button btnOpen;


    //月度成交件数
    @BindView(R.id.tv_monthquantity)
    TextView tvMonthQuantity;
    //月度新介绍量
    @BindView(R.id.tv_monthamout)
    TextView tvMonthAmount;
    //每天新介绍量
    @BindView(R.id.tv_dayamount)
    TextView tvDayAmount;
    //每天拨打量
    @BindView(R.id.tv_daycallnum)
    TextView tvDayNum;
    //每天拨打通时
    @BindView(R.id.tv_daycalltime)
    TextView tvDayCallTime;

    @BindView(R.id.btn_save)
    Button btnSave;

    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.name)
    TextView tvName;
    @BindView(R.id.level)
    TextView tvLevel;

    @BindView(R.id.tv_baifenh1)
    TextView tvBaife1;
    @BindView(R.id.tv_baifenh2)
    TextView tvBaife2;


    /**
     * Raw string extras copied from the launching intent; turnover_piece is later overwritten by
     * the derived monthly deal count.
     */
    private String id,target_revenues,performance_objectives,piece_num,call_comple,turnover_ratio,work_days,each_tele_time,turnover_piece,name,level,headpic,isEdit,phone;
    /**
     * Becomes true only in the empty-id branch of initView.
     */
    private boolean isTsr=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_personcaculation);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("个人业绩目标计算");
        complete.setText("保存");
        // Every extra is read as a string, so numeric values arrive as text and are parsed below.
        id=getIntent().getStringExtra("id");
        target_revenues=getIntent().getStringExtra("target_revenues");
        performance_objectives=getIntent().getStringExtra("performance_objectives");
        piece_num=getIntent().getStringExtra("piece_num");
        call_comple=getIntent().getStringExtra("call_comple");
        turnover_ratio=getIntent().getStringExtra("turnover_ratio");
        work_days=getIntent().getStringExtra("work_days");
        each_tele_time=getIntent().getStringExtra("each_tele_time");
        turnover_piece=getIntent().getStringExtra("turnover_piece");
        name=getIntent().getStringExtra("name");
        level=getIntent().getStringExtra("level");
        headpic=getIntent().getStringExtra("headpic");
        isEdit=getIntent().getStringExtra("isEdit");
        phone=getIntent().getStringExtra("phone");

        // Levels "1", "2" and "3" map to three labels; any other value, or null, leaves tvLevel
        // with its layout text.
        if (level!=null){
            if (level.equals("1")){
                tvLevel.setText("新人");
            }else  if (level.equals("2")){
                tvLevel.setText("中产");
            }else  if (level.equals("3")){
                tvLevel.setText("绩优");
            }
        }

        GlideUtil.glideImg(context,headpic,avatar);
        // An empty or null name keeps the layout's default text.
        if (!TextUtils.isEmpty(name)){
            tvName.setText(name);
        }

        // A non-empty id marks an existing record: the title-bar save action is shown and posts
        // through postSave. An empty id hides it and may turn the form read-only.
        if (!TextUtils.isEmpty(id)){
            complete.setVisibility(View.VISIBLE);
            etTargeRevenues.setText(target_revenues);
            etPerformanceObject.setText(performance_objectives);
            etPieceNum.setText(piece_num);
            // call_comple arrives as a fraction and is shown as a whole percent: "0.25" becomes 25
            // via movePointRight(2), and intValue drops any further decimals, so "0.257" also
            // shows 25. The extra must parse as a double.
            etCallComple.setText(""+BigDecimal.valueOf(Double.valueOf(call_comple)).movePointRight(2).intValue());
            tvBaife1.setVisibility(View.VISIBLE);
            // Reparsing the ratio makes integer text such as "1" show as "1.0".
            etTurnoverRadio.setText(""+Double.valueOf(turnover_ratio));
            tvBaife2.setVisibility(View.VISIBLE);
            etWorkDays.setText(work_days);
            etEachTeleTime.setText(each_tele_time);
            //月度成交件数
            turnover_piece=""+Integer.valueOf(etPerformanceObject.getText().toString())/Integer.valueOf(etPieceNum.getText().toString());
            //月度新介绍量
            month_client=""+(int)(Integer.valueOf(turnover_piece)/Double.valueOf(etTurnoverRadio.getText().toString()));
            //每天新介绍量
            day_client=""+Integer.valueOf(month_client)/Integer.valueOf(etWorkDays.getText().toString());
            //每天拨打量
            day_tele_num=""+(int)(Integer.valueOf(day_client)/(Double.valueOf(etCallComple.getText().toString())/100));

            //每天拨打通时
            day_tele_time=""+Integer.valueOf(day_tele_num)*Integer.valueOf(etEachTeleTime.getText().toString());

            // The five values above chain in order, each using the previous one. With objective
            // 100000 and piece 5000, deals = 20 by integer division; ratio 0.2 gives (int)(20/0.2)
            // = 100 introductions a month; 22 work days gives 100/22 = 4 a day; 25 percent gives
            // (int)(4/0.25) = 16 calls; 3 minutes per call gives 48. Every input must parse as a
            // number, and the integer divisions throw on zero. Labels in this branch carry no unit
            // suffix.
            tvMonthQuantity.setText("月度成交件数："+turnover_piece);
            tvMonthAmount.setText("月度新介绍量："+month_client);
            tvDayAmount.setText("每天新介绍量："+day_client);
            tvDayNum.setText("每天拨打量："+day_tele_num);
            tvDayCallTime.setText("每天拨打通时："+day_tele_time);

        }else {
            // In this branch labels get units, btnSave starts hidden, and the read-only layout
            // below applies only when isEdit is exactly "false".
            isTsr=true;
            complete.setVisibility(View.GONE);
            etTargeRevenues.setText(target_revenues);
            etPerformanceObject.setText(performance_objectives);
            etPieceNum.setText(piece_num);
            etCallComple.setText(""+BigDecimal.valueOf(Double.valueOf(call_comple)).movePointRight(2).intValue());
            tvBaife1.setVisibility(View.VISIBLE);
            etTurnoverRadio.setText(""+Double.valueOf(turnover_ratio));
            tvBaife2.setVisibility(View.VISIBLE);
            etWorkDays.setText(work_days);
            etEachTeleTime.setText(each_tele_time);
            //月度成交件数
            turnover_piece=""+Integer.valueOf(etPerformanceObject.getText().toString())/Integer.valueOf(etPieceNum.getText().toString());
            //月度新介绍量
            month_client=""+(int)(Integer.valueOf(turnover_piece)/Double.valueOf(etTurnoverRadio.getText().toString()));
            //每天新介绍量
            day_client=""+Integer.valueOf(month_client)/Integer.valueOf(etWorkDays.getText().toString());
            //每天拨打量
            day_tele_num=""+(int)(Integer.valueOf(day_client)/(Double.valueOf(etCallComple.getText().toString())/100));
            //每天拨打通时
            day_tele_time=""+Integer.valueOf(day_tele_num)*Integer.valueOf(etEachTeleTime.getText().toString());

            tvMonthQuantity.setText("月度成交件数："+turnover_piece+"件");
            tvMonthAmount.setText("月度新介绍量："+month_client+"人");
            tvDayAmount.setText("每天新介绍量："+day_client+"人");
            tvDayNum.setText("每天拨打量："+day_tele_num+"次");
            tvDayCallTime.setText("每天拨打通时："+day_tele_time+"分钟");
            btnSave.setVisibility(View.GONE);
            // isEdit equal to "false" swaps the open button for the forward-to-chat button and
            // disables all seven inputs, so the shown targets can only be sent, not recalculated.
            // isEdit must be non-null here.
            if (isEdit.equals("false")){
                btnOpen.setVisibility(View.GONE);
                btnSave.setVisibility(View.VISIBLE);
                etTargeRevenues.setEnabled(false);
                etEachTeleTime.setEnabled(false);
                etWorkDays.setEnabled(false);
                etTurnoverRadio.setEnabled(false);
                etCallComple.setEnabled(false);
                etPerformanceObject.setEnabled(false);
                etPieceNum.setEnabled(false);
            }

        }

        // Keeps the percent sign next to the connection-rate field visible only while the field
        // holds text; afterTextChanged runs last on each edit, so its length check decides the
        // final state.
        etCallComple.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (count>0){
                    tvBaife1.setVisibility(View.VISIBLE);
                }
                else {
                    tvBaife1.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count>0){
                    tvBaife1.setVisibility(View.VISIBLE);
                }
                else {
                    tvBaife1.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length()>0){
                    tvBaife1.setVisibility(View.VISIBLE);
                }
                else {
                    tvBaife1.setVisibility(View.GONE);
                }
            }
        });

    }

    @OnClick({R.id.title_back,R.id.title_complete,R.id.btn_save,R.id.btn_open})
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onClick(View v){
        // The pattern has no grouping and no fraction digits, so a double is formatted as a plain
        // rounded integer that Integer.valueOf can parse back below.
        DecimalFormat df = new DecimalFormat("######0");
        switch (v.getId()){
            //保存
            case R.id.title_complete:
                postSave();
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_save:
                // Builds a chat payload from the current field text plus the stored derived
                // values, which come from the last initView or open-button run and are not
                // recomputed here. The connection rate is turned back into a fraction, 25 into
                // 0.25.
                EaseUser user=new EaseUser("1");
                DesInfo desInfo=new DesInfo();

                desInfo.setAccountType("7");
                desInfo.setTitle(name+"的个人业绩目标");
                desInfo.setTargetRevenues(etTargeRevenues.getText().toString());
                desInfo.setPerformanceObjectives(etPerformanceObject.getText().toString());
                desInfo.setPieceNum(etPieceNum.getText().toString());
                desInfo.setCallComple(""+Double.valueOf(etCallComple.getText().toString())/100);
                desInfo.setTurnoverRatio(etTurnoverRadio.getText().toString());
                desInfo.setWorkDays(etWorkDays.getText().toString());
                desInfo.setEachTeleTime(etEachTeleTime.getText().toString());
                desInfo.setTurnoverPiece(turnover_piece);
                desInfo.setName(name);
                desInfo.setLevel(level);
                desInfo.setHeadpic(headpic);
                desInfo.setMonthClient(month_client);
                desInfo.setDayClient(day_client);
                desInfo.setDayTeleNum(day_tele_num);
                desInfo.setDayTeleTime(day_tele_time);
                user.setDetails(desInfo);
                Gson gson=new Gson();
                String json=gson.toJson(user,EaseUser.class);
                // The JSON goes to ChatActivity under forward_msg_id, with phone as the chat peer.
                Intent i=new Intent(context, ChatActivity.class);
                i.putExtra("userId",phone);
                i.putExtra("forward_msg_id",json);
                startActivity(i);

                break;
           //开启预测
            case R.id.btn_open:

                //月度成交件数
                turnover_piece=""+Integer.valueOf(etPerformanceObject.getText().toString())/Integer.valueOf(etPieceNum.getText().toString());
                //月度新介绍量
                month_client=""+(int)(Integer.valueOf(turnover_piece)/Double.valueOf(etTurnoverRadio.getText().toString()));
                //每天新介绍量
                day_client=""+Integer.valueOf(month_client)/Integer.valueOf(etWorkDays.getText().toString());
                //每天拨打量
                day_tele_num=""+(df.format(Integer.valueOf(day_client)/(Double.valueOf(etCallComple.getText().toString())/100)));
                //每天拨打通时
                day_tele_time=""+Integer.valueOf(day_tele_num)*Integer.valueOf(etEachTeleTime.getText().toString());

                // Same chain as initView, except that the daily call count is rounded by df
                // instead of truncated: 5 new per day at 30 percent gives 16.67, shown as 17 where
                // initView shows 16.
                tvMonthQuantity.setText("月度成交件数："+turnover_piece+"件");
                tvMonthAmount.setText("月度新介绍量："+month_client+"人");
                tvDayAmount.setText("每天新介绍量："+day_client+"人");
                tvDayNum.setText("每天拨打量："+day_tele_num+"次");
                tvDayCallTime.setText("每天拨打通时："+day_tele_time+"分钟");
                break;

        }

    }

    /**
     * Derived results shared by initView, onClick and postSave, each stored as decimal text.
     */
    private String month_client,day_client,day_tele_num,day_tele_time;

    /**
     * Packs all values as string extras for initView. The context must be an Activity because it
     * is cast to call startActivityForResult with request code 1.
     */
    public static void startIntent(Context context,String id, String target_revenues, String performance_objectives, String piece_num, String call_comple,
                                   String turnover_ratio,String work_days, String each_tele_time,String turnover_piece,String name,
                                   String level,String headpic,String isEdit,String phone ) {
        Intent start = new Intent(context, PersonCaculationActivity.class);
        start.putExtra("id", id);
        start.putExtra("target_revenues", target_revenues);
        start.putExtra("performance_objectives", performance_objectives);
        start.putExtra("piece_num", piece_num);
        start.putExtra("call_comple", call_comple);
        start.putExtra("turnover_ratio", turnover_ratio);
        start.putExtra("work_days",work_days);
        start.putExtra("each_tele_time", each_tele_time);
        start.putExtra("turnover_piece", turnover_piece);
        start.putExtra("name", name);
        start.putExtra("level", level);
        start.putExtra("headpic", headpic);
        start.putExtra("isEdit", isEdit);
        start.putExtra("phone", phone);
        ((Activity) context).startActivityForResult(start, 1);
    }


    /**
     * Sends the current inputs and the stored derived values as JSON; callComple goes as the
     * percent digits shown in the field, e.g. "25".
     */
    public void postSave() {
        Map<String, String> map = new HashMap<>();
        map.put("id",id);
        map.put("targetRevenues",etTargeRevenues.getText().toString());
        map.put("performanceObjectives",etPerformanceObject.getText().toString());
        map.put("pieceNum",etPieceNum.getText().toString());
        map.put("callComple",etCallComple.getText().toString());
        map.put("turnoverRatio",etTurnoverRadio.getText().toString());
        map.put("workDays",etWorkDays.getText().toString());
        map.put("eachTeleTime",etEachTeleTime.getText().toString());
        map.put("turnoverPiece",turnover_piece);
        map.put("monthClient",month_client);
        map.put("dayClient",day_client);
        map.put("dayTeleNum",day_tele_num);
        map.put("dayTeleTime",day_tele_time);
        Gson gson=new Gson();
        // Round-trips through Gson to build the JSONObject that VolleyUtil takes; if parsing fails
        // the stack trace is printed and myJsonObject keeps whatever it held before.
        String json=gson.toJson(map);
        try {
            myJsonObject =new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/target/updateUserTarget.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功"+response);
                Gson gson = new Gson();
                TeamInfo bean = gson.fromJson(response.toString(), TeamInfo.class);
                // Code "0" counts as success: it shows a toast and sets result code 5 for the
                // caller without finishing the screen. Other codes do nothing visible.
                if (bean.code.equals("0")){
                    ToastUtil.showTest(context, "保存成功");
                    Intent intent=new Intent();
                    PersonCaculationActivity.this.setResult(5,intent);
                }
            }
        });
    }

}
