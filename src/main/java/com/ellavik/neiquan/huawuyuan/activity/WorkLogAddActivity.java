/*
 * Runs the "add work log" screen: it collects thirteen numeric and text boxes plus a title, a date
 * and a remark, and posts them to a server endpoint. Text watchers fill three derived boxes as the
 * user types: box12 and box13 as whole-number percentages, and box8 as a whole-number quotient.
 * The flow is onCreate, then initView to set up the watchers and date dialog, then onClick, where
 * saving checks for blanks and calls netAddWorkLog. On success the screen notifies listeners and
 * closes. The "type" extra read in onCreate decides whether the back button and a successful save
 * also signal the tracer flow.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.customview.ContainsEmojiEditText;
import com.ellavik.neiquan.huawuyuan.customview.DateTimeDialogOnlyYMD;
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;
import com.ellavik.neiquan.huawuyuan.util.TimeUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.ValidatorUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * 新建工作日志
 */
public class WorkLogAddActivity extends BaseActivity implements DateTimeDialogOnlyYMD.MyOnDateSetListener {
    /**
     * This activity used as a Context by the click handler, the network call and the toast and
     * dialog helpers.
     */
    private Context context = this;

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView complete;
    @BindView(R.id.notice)
    EditText notice;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.addtextspeech_name)
    EditText name;
    @BindView(R.id.box1)
    ContainsEmojiEditText box1;
    @BindView(R.id.box2)
    ContainsEmojiEditText box2;
    @BindView(R.id.box3)
    ContainsEmojiEditText box3;
    @BindView(R.id.box4)
    ContainsEmojiEditText box4;
    @BindView(R.id.box5)
    ContainsEmojiEditText box5;
    @BindView(R.id.box6)
    ContainsEmojiEditText box6;
    @BindView(R.id.box7)
    ContainsEmojiEditText box7;
    @BindView(R.id.box8)
    ContainsEmojiEditText box8;
    @BindView(R.id.box9)
    ContainsEmojiEditText box9;
    @BindView(R.id.box10)
    ContainsEmojiEditText box10;
    @BindView(R.id.box11)
    ContainsEmojiEditText box11;
    @BindView(R.id.box12)
    ContainsEmojiEditText box12;
    @BindView(R.id.box13)
    ContainsEmojiEditText box13;

    /**
     * Used only by onDateSet, which keeps the text before the first space, so the time-of-day part
     * of this pattern never reaches the screen.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat(
            "yyyy-MM-dd hh:mm aa");// 设定时间格式
    /**
     * Created in initView with this activity as its date listener; a tap on the time view shows or
     * hides it.
     */
    private DateTimeDialogOnlyYMD dateTimeDialogOnlyYMD;
    /**
     * Read from the launching intent; when it equals "tracer", back opens WorkLogActivity and a
     * successful save also sends the "ref_tracer" broadcast.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_worklogadd);
        ButterKnife.bind(this);
        // Read before initView, because the click and success handlers compare it against
        // "tracer".
        type = getIntent().getStringExtra("type");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("添加工作日志");
        complete.setText("保存");
        complete.setVisibility(View.VISIBLE);

        // Starts the date field at the current date from TimeUtil, so a log can be saved without
        // opening the picker.
        time.setText(TimeUtil.currentDateStrByDate());
        // This activity is passed twice: once as the context and once as the MyOnDateSetListener
        // whose onDateSet receives the picked date.
        dateTimeDialogOnlyYMD = new DateTimeDialogOnlyYMD(this, this, true, true, true);
        // box12 is box3 divided by box2, as a percentage. This watcher and the box2 watcher both
        // recompute it, so the value stays current whichever input changes last.
        box3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String editable_1 = editable.toString();
                // Skips the update when box3 is empty, or when box2 is empty or exactly "0"; box12
                // then keeps its previous text.
                if (!TextUtils.isEmpty(editable_1) && !box2.getText().toString().equals("0") && !TextUtils.isEmpty(box2.getText().toString())) {
                    Double d_box3 = Double.valueOf(editable_1);
                    Double d_box2 = Double.valueOf(box2.getText().toString());
                    // Multiplies before truncating to int; for example, box3 = 3 and box2 = 8 give
                    // 0.375 * 100 = 37.5, which becomes "37%".
                    int d = (int) (d_box3 / d_box2 * 100);
                    box12.setText(d + "%");
                }
            }
        });
        box2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String editable_1 = editable.toString();
                if (!TextUtils.isEmpty(editable_1) && !editable_1.equals("0") && !TextUtils.isEmpty(box3.getText().toString())) {
                    Double d_box3 = Double.valueOf(box3.getText().toString());
                    Double d_box2 = Double.valueOf(editable_1);
                    int d = (int) (d_box3 / d_box2 * 100);
                    box12.setText(d + "%");
                }
            }
        });
        // box13 is box6 / (box11 + box6) as a percentage; this watcher and the box6 watcher both
        // recompute it.
        box11.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String str = editable.toString();
                if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(box6.getText().toString()) && !box6.getText().toString().equals("0")) {
                    Double d_box6 = Double.valueOf(box6.getText().toString());
                    Double d_box11 = Double.valueOf(box11.getText().toString());
                    // For example, box6 = 3 and box11 = 1 give 3 / 4 * 100 = 75, shown as "75%".
                    int d = (int) (d_box6 / (d_box11 + d_box6) * 100);
                    box13.setText(d + "%");
                }
            }
        });
        // Changes to box6 affect two derived values, so this watcher refreshes both box8 (box7 /
        // box6) and box13.
        box6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String str = editable.toString();
                // The quotient branch needs box7 filled and box6 neither empty nor "0".
                if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(box7.getText().toString()) && !str.equals("0") && !TextUtils.isEmpty(box6.getText().toString())) {
                    Double d_box7 = Double.valueOf(box7.getText().toString());
                    Double d_box6 = Double.valueOf(box6.getText().toString());
                    // Integer truncation with no percent scaling; for example, box7 = 10 and box6
                    // = 4 give 2.5, so box8 shows "2".
                    int d = (int) (d_box7 / d_box6);
                    box8.setText("" + d);
                }
                if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(box6.getText().toString()) && !box6.getText().toString().equals("0") && !TextUtils.isEmpty(box11.getText().toString())) {
                    Double d_box6 = Double.valueOf(box6.getText().toString());
                    Double d_box11 = Double.valueOf(box11.getText().toString());
                    int d = (int) (d_box6 / (d_box11 + d_box6) * 100);
                    box13.setText(d + "%");
                }
            }
        });
        // Recomputes box8 when box7 changes, using the same truncated box7 / box6 quotient as the
        // box6 watcher.
        box7.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String str = editable.toString();
                if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(box7.getText().toString()) && !box6.getText().toString().equals("0") && !TextUtils.isEmpty(box6.getText().toString())) {
                    Double d_box7 = Double.valueOf(box7.getText().toString());
                    Double d_box6 = Double.valueOf(box6.getText().toString());
                    int d = (int) (d_box7 / d_box6);
                    box8.setText("" + d);
                }
            }
        });
    }


    @OnClick({R.id.title_complete, R.id.time, R.id.title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                // Compares type with equals, so the launching intent is expected to carry the
                // "type" extra.
                if (type.equals("tracer")) {
                    WorkLogActivity.startIntent(context);
                }
                finish();
                break;
            case R.id.time:
                LogUtil.i("timtetmtemm");
                dateTimeDialogOnlyYMD.hideOrShow();

                break;
            case R.id.title_complete:

                // The trimmed text of all thirteen boxes goes to ValidatorUtil.isEmptyMore,
                // including the derived box8, box12 and box13. Saving therefore waits until those
                // derived values have been filled.
                if (ValidatorUtil.isEmptyMore(
                        box1.getText().toString().trim(),
                        box2.getText().toString().trim(),
                        box3.getText().toString().trim(),
                        box4.getText().toString().trim(),
                        box5.getText().toString().trim(),
                        box6.getText().toString().trim(),
                        box7.getText().toString().trim(),
                        box8.getText().toString().trim(),
                        box9.getText().toString().trim(),
                        box10.getText().toString().trim(),
                        box11.getText().toString().trim(),
                        box12.getText().toString().trim(),
                        box13.getText().toString().trim()
                )) {
                    ToastUtil.showMust(context, "请完善输入信息");
                    return;
                }

                netAddWorkLog();
                break;
        }
    }

    /**
     * Shows a loading dialog, then posts through VolleyUtil. The success listener dismisses the
     * dialog, announces the new log and closes the screen. The post listener supplies the form
     * values when VolleyUtil asks for them.
     */
    private void netAddWorkLog() {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/worklog/add.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo info) {
                DialogUtil.dismissLoading();
                ToastUtil.showMust(context, "添加成功");
                // Posts a plain string event on the default EventBus so that subscribers elsewhere
                // can react to the new entry.
                EventBus.getDefault().post("add_worklog_after");
                // The tracer flow also gets a "ref_tracer" broadcast carrying the id extra "5".
                if (type.equals("tracer")) {
                    Intent intent = new Intent();
                    intent.setAction("ref_tracer");
                    intent.putExtra("id", "5");
                    sendBroadcast(intent);
                }
                finish();
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                LogUtil.i("content7  content8 " + box7.getText().toString().trim() + "\t" + box8.getText().toString().trim());
                // The form values are written into the map VolleyUtil.PostValues held by
                // VolleyUtil, under keys content1 to content13, time, title, number and remark.
                VolleyUtil.PostValues.put("content1", box1.getText().toString().trim());
                VolleyUtil.PostValues.put("content2", box2.getText().toString().trim());
                VolleyUtil.PostValues.put("content3", box3.getText().toString().trim());
                VolleyUtil.PostValues.put("content4", box4.getText().toString().trim());
                VolleyUtil.PostValues.put("content5", box5.getText().toString().trim());
                VolleyUtil.PostValues.put("content6", box6.getText().toString().trim());
                VolleyUtil.PostValues.put("content7", box7.getText().toString().trim());
                VolleyUtil.PostValues.put("content8", box8.getText().toString().trim());
                VolleyUtil.PostValues.put("content9", box9.getText().toString().trim());
                VolleyUtil.PostValues.put("content10", box10.getText().toString().trim());
                VolleyUtil.PostValues.put("content11", box11.getText().toString().trim());
                // Percent fields are sent as fractions, with the trailing "%" removed
                VolleyUtil.PostValues.put("content12", (Double.valueOf(box12.getText().toString().trim().substring(0, box12.getText().toString().trim().length() - 1)) / 100.0) + "");
                // For example, "75%" has its last character dropped to give "75", which is sent as
                // "0.75".
                VolleyUtil.PostValues.put("content13", (Double.valueOf(box13.getText().toString().trim().substring(0, box13.getText().toString().trim().length() - 1)) / 100.0) + "");
                VolleyUtil.PostValues.put("time", time.getText().toString().trim());
                VolleyUtil.PostValues.put("title", name.getText().toString().trim());
                // "number" comes from MyApplication.spUtil rather than from any field on this
                // screen.
                VolleyUtil.PostValues.put("number", MyApplication.spUtil.get("number"));
                return VolleyUtil.PostValues.put("remark", notice.getText().toString().trim());
            }
        });
    }


    /**
     * Casts the context to Activity, so the caller must pass an Activity; the type argument
     * becomes the "type" extra read in onCreate.
     */
    public static void startIntent(Context context, String type) {
        Intent intent = new Intent(context, WorkLogAddActivity.class);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Formats the picked date and keeps only the part before the first space, the yyyy-MM-dd
     * portion, for the date field.
     */
    @Override
    public void onDateSet(Date date) {
        String str = mFormatter.format(date);
        str = str.substring(0, str.indexOf(" ", 1));
        time.setText(str);
    }


}
