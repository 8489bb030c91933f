/*
 * Shows the result screen after a practice run, uploads the run's recordings one at a time, then
 * submits the run. initView formats the elapsed seconds. When subType is not "2", it also shows a
 * one-time guide overlay and reports it through postGuid. Save or submit opens a progress popup
 * and starts a chain of uploads. For subType "2", netSoundtoAliyunNew walks moni.flowList by
 * flowIndex and contentIndex and ends in postHeadNew; otherwise netSoundtoAliyun walks submitLuYin
 * by position and ends in postHead. Each upload callback starts the next upload, advances the
 * shared seekBar and checks isTrue, which the popup's stop button clears to halt the chain.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.OSSException;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.google.gson.Gson;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.info.PracticeTemplateInfo;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;
import com.ellavik.neiquan.huawuyuan.util.PopupWindowUtil;
import com.ellavik.neiquan.huawuyuan.util.Tools;
import com.ellavik.neiquan.huawuyuan.util.Util;
import com.ellavik.neiquan.huawuyuan.util.aliyun.AliUpLoadCallBack;
import com.ellavik.neiquan.huawuyuan.util.aliyun.AliyunUploadUtils;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已完成练习
 */

public class FinishExerciseActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Progress popup built from chargeView; opened on save or submit, and dismissed on stop or
     * after a successful post.
     */
    private PopupWindow sharePop;
    private View chargeView;
    private SeekBar seekBar;
    private TextView stop, save;
    private Context context = this;
    /**
     * Index into submitLuYin and submitContent of the recording being uploaded in the non-"2"
     * chain; stop resets it to 0.
     */
    private int position = 0;
    /**
     * Gate checked by every upload callback; when false, a pending callback does nothing, which
     * ends the chain.
     */
    private boolean isTrue = true;
    /**
     * Submit type passed to postHead: "1" from save, "2" from submit.
     */
    private String type;
    //专题训练传过去的场景id
    private String id;
    private String title;
    //模拟预约上传音频的位置
    private int flowIndex = 0;
    /**
     * Together with flowIndex, the position in moni.flowList of the content item whose userAudio
     * is handled next.
     */
    private int contentIndex = 0;
    private String time;


    @BindView(R.id.tv_miao_num)
    TextView tvMiaoNum;
    @BindView(R.id.tv_miao)
    TextView tvMiao;
    @BindView(R.id.tv_fen)
    TextView tvFen;
    /**
     * Value of the type extra; "2" selects the flowList upload path and the duration held by
     * MyApplication.
     */
    private String subType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_finishexercise);
        ButterKnife.bind(this);
        // The extras must be read before initView, which uses subType and time.
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        time = getIntent().getStringExtra("time");
        subType = getIntent().getStringExtra("type");
        MyApplication.delete(StartPracticingActivity.class.getSimpleName());
        // initChargeView must run before any click, since onClick and the upload callbacks use
        // seekBar and save.
        initChargeView();
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        int time1;
        // For "2" the duration comes from MyApplication.time in milliseconds, e.g. 125400 gives
        // 125 seconds. Otherwise the time extra holds whole seconds, and Integer.valueOf throws
        // NumberFormatException if it is not numeric.
        if (!TextUtils.isEmpty(subType) && subType.equals("2")) {
            time1 = (int) (MyApplication.getIntance().time / 1000);
        } else {
            time1 = Integer.valueOf(time);
            // The guide is shown unless the stored yindao flag is "0", which postGuid writes once
            // the server accepts the report.
            if (TextUtils.isEmpty(MyApplication.spUtil.get("yindao")) || !MyApplication.spUtil.get("yindao").equals("0")) {
                //仅高亮区域可点击
                HighlightOptions highlightOptions = new HighlightOptions.Builder()
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .build();
                // Tapping anywhere does not cancel the overlay, so the tv_Iknow button in
                // popup_yindao5 is the only way to remove it.
                GuidePage page = GuidePage.newInstance()
                        .addHighLightWithOptions(llContent, highlightOptions)
                        .setEverywhereCancelable(false)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {
                                TextView textView = (TextView) view.findViewById(R.id.tv_Iknow);
                                textView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.remove();
                                    }
                                });
                            }
                        })
                        .setLayoutRes(R.layout.popup_yindao5);
                NewbieGuide.with(this)
                        .setLabel("guide5")
                        .alwaysShow(false)
                        .addGuidePage(page)
                        .show();
                // The report is sent as soon as the guide is shown, not when the user dismisses
                // it.
                postGuid();
            }
        }
        // Under a minute, the value is shown alone: the minute label reads seconds and the seconds
        // label is hidden, so 45 shows as 45. Otherwise 125 splits into 2 minutes and 5 seconds.
        if (time1 < 60) {
            tvFen.setText("秒");
            tvMiao.setVisibility(View.GONE);
            tvTime.setText(time1 + "");
        } else {
            int fen = time1 / 60;
            int miao = time1 % 60;
            tvTime.setText(fen + "");
            tvMiaoNum.setText(miao + "");
        }

    }

    /**
     * tv_stop is not in this list; it sits in the popup and reaches this method through the
     * listener set in initChargeView.
     */
    @OnClick({R.id.tv_back, R.id.tv_submit, R.id.tv_save})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clearing isTrue makes the callback of the upload in flight drop its result.
            // Resetting position to 0 makes a later save restart the non-"2" chain from the first
            // recording.
            case R.id.tv_stop:
                isTrue = false;
                position = 0;
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                break;
            case R.id.tv_back:
                MyApplication.delete(BeginSpeakingExerciseActivity.class.getSimpleName());
                this.finish();
                break;
            case R.id.tv_save:
                isTrue = true;
                type = "1";
                save.setText("正在保存");
                // The popup opens and the upload starts only when Util.isFastClick() returns true;
                // the label changes either way.
                if (Util.isFastClick()) {
                    sharePop = PopupWindowUtil.showPopImgNoDiss(context, chargeView, popLinear);
                    // Unlike initView, this compares subType directly, so the type extra must be
                    // present. The chain starts at the item at the current flowIndex and
                    // contentIndex.
                    if (subType.equals("2")) {
                        for (int i = 0; i < MyApplication.getIntance().moni.flowList.size(); i++) {
                        }
                        netSoundtoAliyunNew(MyApplication.getIntance().moni.flowList.get(flowIndex).contentList.get(contentIndex).userAudio);
                    } else {
                        // With no recordings nothing is uploaded and postHead is never reached, so
                        // the popup stays open.
                        if (null != MyApplication.getIntance().submitLuYin && MyApplication.getIntance().submitLuYin.size() > 0) {
                            netSoundtoAliyun(MyApplication.getIntance().submitLuYin.get(0));
                        }
                    }
                }
                break;
            case R.id.tv_submit:
                //上传录音,完成后提交专题训练
                isTrue = true;
                type = "2";
                sharePop = PopupWindowUtil.showPopImgNoDiss(context, chargeView, popLinear);
                if (subType.equals("2")) {
                    netSoundtoAliyunNew(MyApplication.getIntance().moni.flowList.get(flowIndex).contentList.get(contentIndex).userAudio);
                } else if (null != MyApplication.getIntance().submitLuYin && MyApplication.getIntance().submitLuYin.size() > 0) {
                    netSoundtoAliyun(MyApplication.getIntance().submitLuYin.get(0));
                }
                break;


        }
    }

    //提交专题训练
    public void postHead(final String submitType) {
        // The map goes through Gson to a JSON string and then into a JSONObject, so the
        // submitContent items are sent with the audioUrl values that netSoundtoAliyun filled in.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("type", submitType);
        params.put("sceneTitleId", id);
        params.put("sceneTitle", title);
        params.put("sceneContentIds", MyApplication.getIntance().submitContent);
        Gson gson = new Gson();
        String jsonstr = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(jsonstr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.1/telephone-operator-personal/aiTopic/submitSceneList.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                LogUtil.i("post请求成功" + result);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                PracticeTemplateInfo templateInfo = gson.fromJson(result, PracticeTemplateInfo.class);
                // A code other than "0" leaves the progress popup showing and the activity open.
                if (templateInfo.code.equals("0")) {
                    seekBar.setProgress(100);
                    try {
                        // After the bar is set to 100, waits one second before dismissing the
                        // popup, broadcasting ref_topic_practice and closing the practice screens.
                        Thread.sleep(1000);
                        PopupWindowUtil.dismiss(context, sharePop, popLinear);
                        Intent intent = new Intent();
                        intent.setAction("ref_topic_practice");
                        sendBroadcast(intent);
                        MyApplication.delete(BeginSpeakingExerciseActivity.class.getSimpleName());
                        MyApplication.delete(PracticeTemplateActivity.class.getSimpleName());
                        finish();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //模拟预约最后一次提交
    public void postHeadNew() {
        // flowList is sent whole: each userAudio holds its uploaded URL, or an empty string for
        // items skipped because they had no recording.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("stageId", id);
        params.put("flowList", MyApplication.getIntance().moni.flowList);
        Gson gson = new Gson();
        String jsonstr = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(jsonstr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.1/telephone-operator-personal/analogTopic/submitStageInfo.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                LogUtil.i("post请求成功" + result);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                PracticeTemplateInfo templateInfo = gson.fromJson(result, PracticeTemplateInfo.class);
                if (templateInfo.code.equals("0")) {
                    seekBar.setProgress(100);
                    try {
                        Thread.sleep(1000);
                        PopupWindowUtil.dismiss(context, sharePop, popLinear);
                        Intent intent = new Intent();
                        intent.setAction("ref_topic_practice");
                        sendBroadcast(intent);
                        MyApplication.delete(BeginSpeakingExerciseActivity.class.getSimpleName());
                        MyApplication.delete(PracticeTemplateActivity.class.getSimpleName());
                        // On success, opens the review screen with "102", the userTopicId from the
                        // response and this run's title, then finishes.
                        TeacherPracticeAuditReviewedActivity.startIntent(context, "102", templateInfo.response.userTopicId, title);
                        finish();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * The context is cast to Activity, so passing any other Context throws ClassCastException.
     */
    public static void startIntent(Context context, String id, String title, String time, String type) {
        Intent intent = new Intent(context, FinishExerciseActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("time", time);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Inflated once without a parent and reused for every progress popup; only stop gets a
     * listener here.
     */
    private void initChargeView() {
        chargeView = LayoutInflater.from(context).inflate(R.layout.popup_submit, null);
        seekBar = (SeekBar) chargeView.findViewById(R.id.seek_bar);
        stop = (TextView) chargeView.findViewById(R.id.tv_stop);
        save = (TextView) chargeView.findViewById(R.id.tv_save);
        stop.setOnClickListener(this);
    }

    //上传专题训练音频到阿里云
    private void netSoundtoAliyun(final String myImg) {
        // Each success starts the next upload, so recordings go out strictly one after another.
        AliyunUploadUtils.getInstance(this).uploadSound(myImg, "audiofile/", new AliUpLoadCallBack() {
            @Override
            public void onSuccess(String rootPath, String fileName, String save) {

                LogUtil.i("RootPathimgsound     " + rootPath + save);
                if (isTrue) {
                    // Both lists are walked by the same position, and the second bound keeps the
                    // URL assignment in range when submitContent is shorter. With three
                    // recordings, the successes at positions 0 and 1 each store a URL and move on,
                    // setting the bar to 33 and then 66.
                    if (position < MyApplication.getIntance().submitLuYin.size() - 1 && position < MyApplication.getIntance().submitContent.size()) {
                        MyApplication.getIntance().submitContent.get(position).audioUrl = rootPath + save;
                        position++;
                        netSoundtoAliyun(MyApplication.getIntance().submitLuYin.get(position));
                        seekBar.setProgress((int) ((position / (double) MyApplication.getIntance().submitLuYin.size()) * 100));
                    } else {
                        if (position < MyApplication.getIntance().submitContent.size()) {
                            MyApplication.getIntance().submitContent.get(position).audioUrl = rootPath + save;
                        }
                        position++;
                        seekBar.setProgress((int) ((position / (double) MyApplication.getIntance().submitLuYin.size()) * 100));
                        postHead(type);
                    }
                }
            }

            @Override
            public void onFailure(String rootPath, OSSException clientException) {
                LogUtil.i("RootPathimgsound   fail " + clientException.toString());
                Tools.dismissWaitDialog();
            }
        });
    }


    //模拟预约上传音频到阿里云
    private void netSoundtoAliyunNew(final String myImg) {
        // An empty path means the item has no recording. The else branch skips the upload, writes
        // an empty userAudio and advances the same way a success does.
        if (!TextUtils.isEmpty(myImg)) {
            AliyunUploadUtils.getInstance(this).uploadSound(myImg, "audiofile/", new AliUpLoadCallBack() {
                @Override
                public void onSuccess(String rootPath, String fileName, String save) {
                    // s is the total number of content items across all flows and serves as the
                    // progress bar's denominator.
                    int s = 0;
                    for (int i = 0; i < MyApplication.getIntance().moni.flowList.size(); i++) {
                        for (int j = 0; j < MyApplication.getIntance().moni.flowList.get(i).contentList.size(); j++) {
                            s = s + 1;
                        }
                    }

                    LogUtil.i("RootPathimgsound     " + rootPath + save);
                    if (isTrue) {
                        if (flowIndex < MyApplication.getIntance().moni.flowList.size()) {
                            MyApplication.getIntance().moni.flowList.get(flowIndex).contentList.get(contentIndex).userAudio = rootPath + save;
                            contentIndex = contentIndex + 1;
                            // If the next item in the same flow has no recording, recurse with an
                            // empty path so it is skipped without an upload.
                            if (contentIndex < MyApplication.getIntance().moni.flowList.get(flowIndex).contentList.size() && TextUtils.isEmpty(MyApplication.getIntance().moni.flowList.get(flowIndex).contentList.get(contentIndex).userAudio)) {
                                int a = 0;
                                // The nested loops make a the product (flowIndex + 1) *
                                // (contentIndex + 1). For example, flowIndex 1 and contentIndex 2
                                // give 6, which with s = 10 sets the bar to 60.
                                for (int i = 0; i < flowIndex + 1; i++) {//a代表上传的第几个音频
                                    for (int j = 0; j < contentIndex + 1; j++) {
                                        a = a + 1;
                                    }
                                }
                                netSoundtoAliyunNew("");
                                seekBar.setProgress((int) ((a / (double) s) * 100));
                            } else {
                                // Past the last item of a flow, move to the first item of the next
                                // flow. Once flowIndex equals the flow count, every item has been
                                // handled and postHeadNew submits.
                                if (contentIndex == MyApplication.getIntance().moni.flowList.get(flowIndex).contentList.size()) {
                                    flowIndex = flowIndex + 1;
                                    contentIndex = 0;
                                }
                                if (flowIndex == MyApplication.getIntance().moni.flowList.size()) {
                                    postHeadNew();
                                } else {
                                    int a = 0;
                                    for (int i = 0; i < flowIndex + 1; i++) {//a代表上传的第几个音频
                                        for (int j = 0; j < contentIndex + 1; j++) {
                                            a = a + 1;
                                        }
                                    }
                                    // The next path may be empty, in which case this call takes
                                    // the skip branch.
                                    netSoundtoAliyunNew(MyApplication.getIntance().moni.flowList.get(flowIndex).contentList.get(contentIndex).userAudio);
                                    seekBar.setProgress((int) ((a / (double) s) * 100));
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(String rootPath, OSSException clientException) {
                    LogUtil.i("RootPathimgsound   fail " + clientException.toString());
                    Tools.dismissWaitDialog();
                }
            });
        } else {
            int s = 0;
            for (int i = 0; i < MyApplication.getIntance().moni.flowList.size(); i++) {
                for (int j = 0; j < MyApplication.getIntance().moni.flowList.get(i).contentList.size(); j++) {
                    s = s + 1;
                }
            }
            if (isTrue) {
                if (flowIndex < MyApplication.getIntance().moni.flowList.size()) {
                    // Skipped items get an empty userAudio; the steps that follow mirror the
                    // success callback above.
                    MyApplication.getIntance().moni.flowList.get(flowIndex).contentList.get(contentIndex).userAudio = "";
                    contentIndex = contentIndex + 1;
                    if (contentIndex < MyApplication.getIntance().moni.flowList.get(flowIndex).contentList.size() && TextUtils.isEmpty(MyApplication.getIntance().moni.flowList.get(flowIndex).contentList.get(contentIndex).userAudio)) {
                        int a = 0;
                        for (int i = 0; i < flowIndex + 1; i++) {//a代表上传的第几个音频
                            for (int j = 0; j < contentIndex + 1; j++) {
                                a = a + 1;
                            }
                        }
                        netSoundtoAliyunNew("");
                        seekBar.setProgress((int) ((a / (double) s) * 100));
                    } else {
                        if (contentIndex == MyApplication.getIntance().moni.flowList.get(flowIndex).contentList.size()) {
                            flowIndex = flowIndex + 1;
                            contentIndex = 0;
                        }
                        if (flowIndex == MyApplication.getIntance().moni.flowList.size()) {
                            postHeadNew();
                        } else {
                            int a = 0;
                            for (int i = 0; i < flowIndex + 1; i++) {//a代表上传的第几个音频
                                for (int j = 0; j < contentIndex + 1; j++) {
                                    a = a + 1;
                                }
                            }
                            netSoundtoAliyunNew(MyApplication.getIntance().moni.flowList.get(flowIndex).contentList.get(contentIndex).userAudio);
                            seekBar.setProgress((int) ((a / (double) s) * 100));
                        }
                    }
                }
            }
        }
    }



    /**
     * Reports that the guide was shown. Only a code of "0" stores yindao as "0", so after a failed
     * report the guide condition in initView holds again on the next visit.
     */
    public void postGuid() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("type", "0");
        Gson gson = new Gson();
        String jsonstr = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(jsonstr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.1/telephone-operator-personal/guide/saveGuide.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                PracticeTemplateInfo templateInfo = gson.fromJson(result, PracticeTemplateInfo.class);
                if (templateInfo.code.equals("0")) {
                    MyApplication.spUtil.put("yindao", "0");
                }
            }
        });
    }

}
