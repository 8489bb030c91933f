/*
 * Shows one work-log record fetched by its id, lets the user switch to an edit form, and posts the
 * edited values back. It can also share the record through a popup of social targets. onCreate
 * binds the views, registers TextWatchers that keep the derived fields in step, builds the share
 * popup, then requests the record. The response fills both the read-only views inside linear and
 * the matching edit fields inside linearEt. The canChange flag and the complete button's text tell
 * which panel is visible, and onClick drives both the switch and the save; after a successful
 * update the edits are copied back into the read-only views.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.chatim.ui.NewForwardMessageActivity;
import com.ellavik.neiquan.huawuyuan.customview.ContainsEmojiEditText;
import com.ellavik.neiquan.huawuyuan.customview.DateTimeDialogOnlyYMD;
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;
import com.ellavik.neiquan.huawuyuan.info.StudyInfo;
import com.ellavik.neiquan.huawuyuan.info.TopicInfo;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;
import com.ellavik.neiquan.huawuyuan.util.PopupWindowUtil;
import com.ellavik.neiquan.huawuyuan.util.TimeUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.UShareUtil;
import com.ellavik.neiquan.huawuyuan.util.ValidatorUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes clicks both from ButterKnife-bound views and from the share popup's TextViews, and
 * receives picked dates from the YMD dialog through onDateSet.
 */
public class WorkLogDesActivity extends BaseActivity implements DateTimeDialogOnlyYMD.MyOnDateSetListener, View.OnClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView complete;
    @BindView(R.id.share)
    ImageView share;

    /**
     * Read-only views in the linear panel; most have an editable twin in linearEt, and setting()
     * and settingAfterChange() keep each pair in step.
     */
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.date)
    TextView date;//日期
    @BindView(R.id.workday)
    TextView workday;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.average)
    TextView average;
    @BindView(R.id.phonecount)
    TextView phonecount;
    @BindView(R.id.phonetime)
    TextView phonetime;
    @BindView(R.id.box7)
    TextView box7;
    @BindView(R.id.box8)
    TextView box8;
    @BindView(R.id.box11)
    ContainsEmojiEditText box11;
    @BindView(R.id.notice)
    TextView notice;
    @BindView(R.id.time_et)
    TextView timeEt;

    @BindView(R.id.name_et)
    EditText nameEt;

    @BindView(R.id.workday_et)
    EditText workdayEt;
    @BindView(R.id.count_et)
    EditText countEt;
    @BindView(R.id.price_et)
    EditText priceEt;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.average_et)
    EditText averageEt;
    @BindView(R.id.phonecount_et)
    EditText phonecountEt;
    @BindView(R.id.phonetime_et)
    EditText phonetimeEt;
    @BindView(R.id.box7_et)
    ContainsEmojiEditText box7Et;
    @BindView(R.id.box8_et)
    ContainsEmojiEditText box8Et;

    /**
     * Edit fields for the two derived percentages; the watchers in initView write "NN%" text here,
     * and isPercent checks that text before a save.
     */
    @BindView(R.id.box12_et)
    ContainsEmojiEditText box12;
    @BindView(R.id.box13_et)
    ContainsEmojiEditText box13;
    @BindView(R.id.box10)
    ContainsEmojiEditText box10;
    /**
     * Display twins of box9, box10 and box11. tvbox12 and tvbox13 below are the display twins of
     * box12 and box13, even though their ids lack the _et suffix.
     */
    @BindView(R.id.tv_box9)
    TextView tvbox9;
    @BindView(R.id.tvbox10)
    TextView tvbox10;
    @BindView(R.id.tvbox11)
    TextView tvbox11;
    @BindView(R.id.box12)
    ContainsEmojiEditText tvbox12;
    @BindView(R.id.box13)
    ContainsEmojiEditText tvbox13;
    @BindView(R.id.box9)
    ContainsEmojiEditText box9;

    @BindView(R.id.notice_et)
    EditText noticeEt;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.linear_et)
    LinearLayout linearEt;
    /**
     * The activity itself, passed wherever helpers and callbacks need a Context.
     */
    private Context context = this;
    private DateTimeDialogOnlyYMD dateTimeDialogOnlyYMD;
    /**
     * Formats a picked date together with a time part; onDateSet keeps only the text before the
     * first space, which is the yyyy-MM-dd part.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat(
            "yyyy-MM-dd hh:mm aa");
    private PopupWindow sharePop;
    private View shareView;
    private TextView qq, qzone, weixin, circle, friend;
    /**
     * JSON of the whole details response, set only when that response carries data. It is passed
     * as the forward_msg_id extra when sharing to a friend, so it stays null until the record has
     * loaded.
     */
    private String strResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_worklogdes);
        // Views must be bound before initView, which sets their texts and registers watchers on
        // them. The watchers are in place before settingContent's response fills the fields.
        ButterKnife.bind(this);
        initView();
        initShareView();
        settingContent();
    }

    private void initShareView() {
        // The share layout is inflated once with no parent and reused each time the share popup is
        // shown.
        shareView = LayoutInflater.from(context).inflate(R.layout.me_share, null);
        qq = (TextView) shareView.findViewById(R.id.share_qq);
        qzone = (TextView) shareView.findViewById(R.id.share_qzone);
        weixin = (TextView) shareView.findViewById(R.id.share_weixin);
        circle = (TextView) shareView.findViewById(R.id.share_circle);
        friend = (TextView) shareView.findViewById(R.id.share_friend);
        // The five share targets call back into this activity's onClick, which tells them apart by
        // view id.
        qq.setOnClickListener(this);
        qzone.setOnClickListener(this);
        weixin.setOnClickListener(this);
        circle.setOnClickListener(this);
        friend.setOnClickListener(this);
    }

    private void settingContent() {
        // Shows a loading dialog and posts dataId to the details endpoint. The dialog is dismissed
        // in the success callback, and the views are filled only when the response carries data.
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/worklog/details.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo resp) {
                DialogUtil.dismissLoading();
                if (resp.getData() != null) {
                    // Keeps the full response as JSON for the friend-share forward.
                    strResponse = new Gson().toJson(resp, BaseInfo.class);
                    WorkLogDesActivity.this.setting(resp.getData());
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // dataId is the extra that startIntent stores under DATAID.
                return VolleyUtil.PostValues.put("dataId", getIntent().getStringExtra(DATAID));
            }
        });
    }

    /**
     * Read-only log time; its edit twin is timeEt.
     */
    @BindView(R.id.time)
    TextView time;

    /**
     * Each text falls back to "" when the server value is null or blank. content1 through
     * content11 map in order to workday, count, price, average, phonecount, phonetime, box7, box8,
     * and tvbox9 through tvbox11.
     */
    private void setting(StudyInfo data) {
        name.setText(ValidatorUtil.isEmptyIgnoreBlank(data.getTitle()) ? "" : data.getTitle());


        workday.setText(ValidatorUtil.isEmptyIgnoreBlank(data.getContent1()) ? "" : data.getContent1());
        count.setText(ValidatorUtil.isEmptyIgnoreBlank(data.getContent2()) ? "" : data.getContent2());
        price.setText(ValidatorUtil.isEmptyIgnoreBlank(data.getContent3()) ? "" : data.getContent3());
        average.setText(ValidatorUtil.isEmptyIgnoreBlank(data.getContent4()) ? "" : data.getContent4());
        phonecount.setText(ValidatorUtil.isEmptyIgnoreBlank(data.getContent5()) ? "" : data.getContent5());
        phonetime.setText(ValidatorUtil.isEmptyIgnoreBlank(data.getContent6()) ? "" : data.getContent6());
        box7.setText(ValidatorUtil.isEmptyIgnoreBlank(data.getContent7()) ? "" : data.getContent7());
        box8.setText(ValidatorUtil.isEmptyIgnoreBlank(data.getContent8()) ? "" : data.getContent8());
        tvbox9.setText(ValidatorUtil.isEmptyIgnoreBlank(data.getContent9()) ? "" : data.getContent9());
        tvbox10.setText(ValidatorUtil.isEmptyIgnoreBlank(data.getContent10()) ? "" : data.getContent10());
        tvbox11.setText(ValidatorUtil.isEmptyIgnoreBlank(data.getContent11()) ? "" : data.getContent11());

        // Price rate is price over count as a whole percent, truncated by the int cast. For
        // example, content3 "3" and content2 "4" give 0.75 * 100 = 75, shown as "75%". A count of
        // exactly "0" skips this step, so no division by zero happens.
        if (!TextUtils.isEmpty(data.getContent3()) && !TextUtils.isEmpty(data.getContent2()) && !data.getContent2().equals("0")) {
            tvbox12.setText((int) ((Double.valueOf(data.getContent3()) / Double.valueOf(data.getContent2()) * 100)) + "%");
        }
        // Phonetime's share of phonetime plus content11: 30 and 10 give 30 / 40 * 100 = 75, shown
        // as "75%". The step is skipped when phonetime is "0".
        if (!TextUtils.isEmpty(data.getContent6()) && !TextUtils.isEmpty(data.getContent11()) && !data.getContent6().equals("0")) {
            tvbox13.setText((int) ((Double.valueOf(data.getContent6()) / (Double.valueOf(data.getContent6()) + Double.valueOf(data.getContent11())) * 100)) + "%");
        }

        notice.setText(ValidatorUtil.isEmptyIgnoreBlank(data.getRemark()) ? "" : data.getRemark());
        time.setText(ValidatorUtil.isEmptyIgnoreBlank(data.getWltime()) ? "" : data.getWltime());
        // setText on these edit fields fires the watchers registered in initView, so derived
        // fields may be recomputed as each input is filled.
        nameEt.setText(ValidatorUtil.isEmptyIgnoreBlank(data.getTitle()) ? "" : data.getTitle());
        workdayEt.setText(ValidatorUtil.isEmptyIgnoreBlank(data.getContent1()) ? "" : data.getContent1());
        countEt.setText(ValidatorUtil.isEmptyIgnoreBlank(data.getContent2()) ? "" : data.getContent2());
        priceEt.setText(ValidatorUtil.isEmptyIgnoreBlank(data.getContent3()) ? "" : data.getContent3());
        averageEt.setText(ValidatorUtil.isEmptyIgnoreBlank(data.getContent4()) ? "" : data.getContent4());
        phonecountEt.setText(ValidatorUtil.isEmptyIgnoreBlank(data.getContent5()) ? "" : data.getContent5());
        phonetimeEt.setText(ValidatorUtil.isEmptyIgnoreBlank(data.getContent6()) ? "" : data.getContent6());
        box7Et.setText(ValidatorUtil.isEmptyIgnoreBlank(data.getContent7()) ? "" : data.getContent7());
        // box8Et is filled after phonetimeEt and box7Et, so the stored content8 replaces whatever
        // their watchers just computed.
        box8Et.setText(ValidatorUtil.isEmptyIgnoreBlank(data.getContent8()) ? "" : data.getContent8());

        box9.setText(ValidatorUtil.isEmptyIgnoreBlank(data.getContent9()) ? "" : data.getContent9());
        box10.setText(ValidatorUtil.isEmptyIgnoreBlank(data.getContent10()) ? "" : data.getContent10());
        box11.setText(ValidatorUtil.isEmptyIgnoreBlank(data.getContent11()) ? "" : data.getContent11());

        if (!TextUtils.isEmpty(data.getContent3()) && !TextUtils.isEmpty(data.getContent2()) && !data.getContent2().equals("0")) {
            // Same rate as tvbox12, written into the edit field so that isPercent finds a value
            // when saving.
            box12.setText((int) ((Double.valueOf(data.getContent3()) / Double.valueOf(data.getContent2()) * 100)) + "%");
        }

        if (!TextUtils.isEmpty(data.getContent6()) && !TextUtils.isEmpty(data.getContent11())) {
            // If phonetime is "0" the ratio is 0. It is NaN when content11 is also zero, and the
            // int cast turns NaN into 0, so "0%" is shown in both cases.
            box13.setText((int) ((Double.valueOf(data.getContent6()) / (Double.valueOf(data.getContent6()) + Double.valueOf(data.getContent11())) * 100)) + "%");
        }


        noticeEt.setText(ValidatorUtil.isEmptyIgnoreBlank(data.getRemark()) ? "" : data.getRemark());
        timeEt.setText(ValidatorUtil.isEmptyIgnoreBlank(data.getWltime()) ? "" : data.getWltime());
        // Puts the cursor after the trimmed title text in nameEt.
        nameEt.setSelection(nameEt.getText().toString().trim().length());

    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("工作日志");
        complete.setText("编辑");
        complete.setVisibility(View.VISIBLE);

        // The date view shows the current time, not the log's time.
        date.setText(TimeUtil.currentDateStrByMinute());
        // This activity is both the context and the MyOnDateSetListener, so picks arrive in
        // onDateSet.
        dateTimeDialogOnlyYMD = new DateTimeDialogOnlyYMD(this, this, true, true, true);
        // Share link: the stored html5 base plus relevanceId, type=8, and sj set to the current
        // millis, built once per screen.
        html = MyApplication.spUtil.get("html5") + "?relevanceId=" + getIntent().getStringExtra(DATAID) + "&type=8&sj=" + System.currentTimeMillis();
        // The price and count watchers both write the rate into box12 as (int)(price / count *
        // 100) + "%". Each fires only when the other field is non-empty and count is not "0". For
        // example, price 2 and count 3 give 66.67, truncated to "66%".
        priceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Here s is the new price text; count is read from countEt.
                String amount_money = s.toString();
                if (!TextUtils.isEmpty(amount_money)
                        && !countEt.getText().toString()
                        .equals("0")
                        && !TextUtils
                        .isEmpty(countEt.getText()
                                .toString())) {
                    // box12 shows price as a percentage of count
                    box12
                            .setText((int) ((Double
                                    .valueOf(amount_money) / Double
                                    .valueOf(countEt.getText()
                                            .toString()) * 100))
                                    + "%");

                }
            }
        });

        countEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Here s is the count text, so it is s that must not be "0".
                String amount_money = s.toString();
                if (!TextUtils.isEmpty(amount_money)
                        && !amount_money
                        .equals("0")
                        && !TextUtils
                        .isEmpty(priceEt.getText()
                                .toString())) {
                    box12
                            .setText((int) ((Double
                                    .valueOf(priceEt.getText()
                                            .toString()) / Double
                                    .valueOf(amount_money) * 100))
                                    + "%");

                }
            }
        });
        // The box11 and phonetimeEt watchers both recompute box13 from the current texts of
        // phonetimeEt and box11, not from s, as phonetime / (phonetime + box11).
        box11.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                // box13 = phonetime / (phonetime + box11) as a percentage
                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(phonetimeEt.getText().toString()) && !phonetimeEt.getText().toString().equals("0") && !TextUtils.isEmpty(box11.getText().toString())) {
                    box13.setText((int) ((Double.valueOf(phonetimeEt.getText().toString()) / (Double.valueOf(phonetimeEt.getText().toString()) + Double.valueOf(box11.getText().toString())) * 100)) + "%");
                }
            }
        });
        phonetimeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                String amount_money = s.toString();
                if (!TextUtils.isEmpty(amount_money) && !TextUtils.isEmpty(phonetimeEt.getText().toString()) && !phonetimeEt.getText().toString().equals("0") && !TextUtils.isEmpty(box11.getText().toString())) {
                    box13.setText((int) ((Double.valueOf(phonetimeEt.getText().toString()) / (Double.valueOf(phonetimeEt.getText().toString()) + Double.valueOf(box11.getText().toString())) * 100)) + "%");
                }

                // The second step needs box7Et: box8Et becomes box7Et divided by phonetime,
                // truncated. For example, 100 and 30 give 3.33, shown as "3".
                if (!TextUtils.isEmpty(amount_money) && !TextUtils.isEmpty(box7Et.getText().toString()) && !phonetimeEt.getText()
                        .toString()
                        .equals("0") && !TextUtils.isEmpty(phonetimeEt.getText().toString())) {
                    // box8Et = box7Et / phonetime, truncated to an integer
                    box8Et.setText(
                            (int) (Double.valueOf(box7Et
                                    .getText().toString())
                                    / Double.valueOf(phonetimeEt
                                    .getText().toString()))
                                    + "");
                }
            }
        });
        // Mirrors the second step of the phonetime watcher, so box8Et follows changes to either
        // operand.
        box7Et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                String amount_money = s.toString();
                if (!TextUtils.isEmpty(amount_money) && !TextUtils.isEmpty(box7Et.getText().toString()) && !phonetimeEt.getText().toString().equals("0") && !TextUtils.isEmpty(phonetimeEt.getText().toString())) {
                    box8Et.setText((int) (Double.valueOf(box7Et.getText().toString()) / Double.valueOf(phonetimeEt.getText().toString())) + "");
                }
            }
        });
    }

    @Override
    @OnClick({R.id.title_complete, R.id.time_et, R.id.title_back, R.id.share})
    public void onClick(View view) {
        // Reached both through @OnClick for the four bound ids and through setOnClickListener for
        // the share popup items.
        switch (view.getId()) {
            case R.id.title_complete:
                // canChange true means the read-only panel is showing. The first tap hides linear,
                // shows linearEt and relabels the button to save; a later tap validates and saves.
                if (canChange) {
                    canChange = false;
                    complete.setText("保存");
                    linear.setVisibility(View.GONE);
                    linearEt.setVisibility(View.VISIBLE);
                } else {
                    // ValidatorUtil.isEmptyMore gets the twelve trimmed inputs. When it returns
                    // true, or either percentage fails isPercent, a toast asks for complete input
                    // instead of saving. Time and remark are not passed in.
                    if (ValidatorUtil.isEmptyMore(workdayEt.getText().toString().trim(),
                            countEt.getText().toString().trim(),
                            priceEt.getText().toString().trim(),
                            averageEt.getText().toString().trim(),
                            phonecountEt.getText().toString().trim(),
                            phonetimeEt.getText().toString().trim(),
                            nameEt.getText().toString().trim(),
                            box7Et.getText().toString().trim(),
                            box8Et.getText().toString().trim(),
                            box9.getText().toString().trim(),
                            box10.getText().toString().trim(),
                            box11.getText().toString().trim()
                    ) || !isPercent(box12.getText().toString().trim()) || !isPercent(box13.getText().toString().trim())) {
                        ToastUtil.showMust(context, "请完善输入信息");
                    } else
                        netChangeWorkLog();
                }


                break;
            case R.id.time_et:
                // Toggles the YMD picker; the chosen date comes back through onDateSet into
                // timeEt.
                dateTimeDialogOnlyYMD.hideOrShow();
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.share:
                // Keeps the returned popup so the share handlers and onKeyDown can dismiss it.
                sharePop = PopupWindowUtil.showPopImg(context, shareView, popLinear);
                break;
            case R.id.share_qq:
                // Each share target first reports the share with its own label via postShare. It
                // then shares html, using the title prefix plus the displayed name as title and
                // the displayed notice as description, and closes the popup.
                postShare("QQ", titleType+name.getText().toString().trim());
                UShareUtil.share(context, SHARE_MEDIA.QQ, html,
                        titleType+name.getText().toString().trim(), notice.getText().toString().trim());
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                break;
            case R.id.share_qzone:
                postShare("QQ空间", titleType+name.getText().toString().trim());
                UShareUtil.share(context, SHARE_MEDIA.QZONE, html,
                        titleType+name.getText().toString().trim(), notice.getText().toString().trim());
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                break;
            case R.id.share_circle:
                postShare("朋友圈", titleType+name.getText().toString().trim());
                // WeChat targets go through shareToWechat instead of share.
                UShareUtil.shareToWechat(context, SHARE_MEDIA.WEIXIN_CIRCLE, html,
                        titleType+name.getText().toString().trim(), notice.getText().toString().trim());
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                break;
            case R.id.share_weixin:
                postShare("微信", titleType+name.getText().toString().trim());
                UShareUtil.shareToWechat(context, SHARE_MEDIA.WEIXIN, html,
                        titleType+name.getText().toString().trim(), notice.getText().toString().trim());
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                break;
            case R.id.share_friend:
                postShare("好友", titleType+name.getText().toString().trim());
                // Friend sharing forwards the saved details JSON rather than the link.
                Intent intentFriend = new Intent(context, NewForwardMessageActivity.class);
                intentFriend.putExtra("forward_msg_id", strResponse);
                startActivity(intentFriend);
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                break;

            default:
                break;
        }
    }

    /**
     * Share link built in initView.
     */
    private String html = "";
    /**
     * True while the read-only panel is shown; set to false on entering edit mode and back to true
     * after a successful save.
     */
    private boolean canChange = true;

    /**
     * Drops the last character and checks that the rest parses as a double, so "75%" passes. An
     * empty string makes substring(0, -1) throw, which is caught as a RuntimeException and returns
     * false. The dropped character itself is not inspected.
     */
    private boolean isPercent(String s) {
        try {
            Double.valueOf(s.substring(0, s.length() - 1));
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private void netChangeWorkLog() {
        // Posts every edit field to the update endpoint; on success it returns to view mode and
        // copies the edits into the display views.
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/worklog/update.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo resp) {
                DialogUtil.dismissLoading();
                ToastUtil.showMust(context, "修改成功");
                // Restores view mode: the button reads edit again and linear replaces linearEt.
                canChange = true;
                complete.setText("编辑");
                linear.setVisibility(View.VISIBLE);
                linearEt.setVisibility(View.GONE);
                settingAfterChange();
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                LogUtil.i("content7  content8 " + box7Et.getText().toString().trim() + "\t" + box8Et.getText().toString().trim());
                // Keys mirror setting(): content1 to content11 come from the same edit fields that
                // the details response filled.
                VolleyUtil.PostValues.put("content1", workdayEt.getText().toString().trim());
                VolleyUtil.PostValues.put("content2", countEt.getText().toString().trim());
                VolleyUtil.PostValues.put("content3", priceEt.getText().toString().trim());
                VolleyUtil.PostValues.put("content4", averageEt.getText().toString().trim());
                VolleyUtil.PostValues.put("content5", phonecountEt.getText().toString().trim());
                VolleyUtil.PostValues.put("content6", phonetimeEt.getText().toString().trim());
                VolleyUtil.PostValues.put("content7", box7Et.getText().toString().trim());
                VolleyUtil.PostValues.put("content8", box8Et.getText().toString().trim());
                VolleyUtil.PostValues.put("content9", box9.getText().toString().trim());
                VolleyUtil.PostValues.put("content10", box10.getText().toString().trim());
                VolleyUtil.PostValues.put("content11", box11.getText().toString().trim());

                // percentages are sent as fractions, without the trailing "%"
                VolleyUtil.PostValues.put("content12", Double.valueOf(box12.getText().toString().trim().substring(0, box12.getText().toString().trim().length()-1))/100 + "");
                // Same conversion as content12, relying on isPercent having passed in onClick; for
                // example, "75%" is cut to "75" and sent as "0.75".
                VolleyUtil.PostValues.put("content13", Double.valueOf(box13.getText().toString().trim().substring(0, box13.getText().toString().trim().length()-1))/100 + "");

                VolleyUtil.PostValues.put("time", timeEt.getText().toString().trim());
                VolleyUtil.PostValues.put("title", nameEt.getText().toString().trim());
                VolleyUtil.PostValues.put("remark", noticeEt.getText().toString().trim());
                // number is read from MyApplication.spUtil, not from the form.
                VolleyUtil.PostValues.put("number", MyApplication.spUtil.get("number"));
                Log.d("tag","number==="+MyApplication.spUtil.get("number"));
                // The value of this last put call is what the method returns as the parameter map.
                return VolleyUtil.PostValues.put("dataId", getIntent().getStringExtra(DATAID));
            }
        });
    }

    /**
     * Copies edit-field text into the read-only twins after a save. Name, workday, count, price,
     * average, phonecount, notice and time are trimmed; the others are copied as typed.
     */
    private void settingAfterChange() {
        name.setText(nameEt.getText().toString().trim());
        workday.setText(workdayEt.getText().toString().trim());
        count.setText(countEt.getText().toString().trim());
        price.setText(priceEt.getText().toString().trim());
        average.setText(averageEt.getText().toString().trim());
        phonecount.setText(phonecountEt.getText().toString().trim());
        phonetime.setText(phonetimeEt.getText().toString().toString());
        box7.setText(box7Et.getText().toString().toString());
        box8.setText(box8Et.getText().toString().toString());
        tvbox9.setText(box9.getText().toString().toString());
        tvbox10.setText(box10.getText().toString().toString());
        tvbox11.setText(box11.getText().toString().toString());
        tvbox12.setText(box12.getText().toString());
        tvbox13.setText(box13.getText().toString());
        notice.setText(noticeEt.getText().toString().trim());
        time.setText(timeEt.getText().toString().trim());

    }

    /**
     * Intent extra key for the record id, read by settingContent, initView and the update request.
     */
    private final static String DATAID = "dataid";

    /**
     * context must be an Activity, because it is cast to one before this screen is started.
     */
    public static void startIntent(Context context, String dataId) {
        Intent intent = new Intent(context, WorkLogDesActivity.class);
        intent.putExtra(DATAID, dataId);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Prefix put before the name in share titles and in the text reported by postShare.
     */
    private String titleType = "工作日志:";

    @Override
    public void onDateSet(Date date) {
        // Formats the date and keeps the text up to the first space found from index 1, which is
        // the yyyy-MM-dd date.
        timeEt.setText((mFormatter.format(date)).substring(0, (mFormatter.format(date)).indexOf(" ", 1)));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open share popup first, and finishes only when no popup is showing. Both
        // paths return true, so the default back handling never runs for this key.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (sharePop != null && sharePop.isShowing()) {
                    sharePop.dismiss();
                } else {
                    finish();
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reports a share event. The map carries the stored account as userId, the given content as
     * name, bigName "2", and url as address; every caller in this file passes a target label as
     * url.
     */
    public void postShare(String url, String content) {
        DialogUtil.showLoading(context, false);

        // 创建json对象
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("name", content);
        map.put("bigName", "2");

        map.put("address", url);
        // The map goes through Gson to a JSON string and then into myJsonObject, the form
        // postJsonLis takes. A JSONException is only printed.
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        String url1 = "http://203.0.113.10/telephone-operator-personal/second_topic/share.do";
        VolleyUtil.postJsonLis(context, url1,  myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String resp) {
                Log.i("aa", "post请求成功"+ resp);
                // The loading dialog shown at the start is dismissed here on success, and the
                // reply is then parsed into TopicInfo.
                DialogUtil.dismissLoading();
                TopicInfo info = new Gson().fromJson(resp.toString(), TopicInfo.class);
                info.code.equals("0");
            }

        });
    }

}
