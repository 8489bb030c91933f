/*
 * Shows the intro screen for one speaking exercise and hands off to the practice screen. onCreate
 * reads id, title, type and content from the launching intent, and initView builds the page. When
 * type is "2" the passed content is shown directly. For any other type a guide highlights the
 * start button when due, and postHead fetches the scene introduction from the server. initView
 * also takes the shared AudioRecorder and calls doNext, which starts, pauses or resumes recording
 * depending on its status, and onDestroy releases it; tapping start opens the AI or the standard
 * practice screen by type and closes this one.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.google.gson.Gson;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.info.PracticeTemplateInfo;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.HmsUtil;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.recoder.AudioRecorder;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BeginSpeakingExerciseActivity extends BaseActivity {
    /**
     * Shared recorder instance taken in initView; doNext drives its state and onDestroy releases
     * and stops it, and both act only once it has been set.
     */
    private com.ellavik.neiquan.huawuyuan.util.recoder.AudioRecorder audioRecorder;



    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_iv)
    ImageView  ivTitle;
    @BindView(R.id.tv_content)
    TextView   tvContent;
    @BindView(R.id.tv_start)
    TextView   tvStart;
    private Context context = this;
    private String strtitle;

    private String id;
    private String type;
    private String content;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_beginspeakingexercise);
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        // The extras are read before initView, which branches on type; type must be present in the
        // intent because initView and onClick call equals on it.
        id = getIntent().getStringExtra("id");
        strtitle = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        content = getIntent().getStringExtra("content");
        initView();

    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("");
        ivTitle.setImageDrawable(getResources().getDrawable(R.mipmap.icon_seeting));
        ivTitle.setVisibility(View.VISIBLE);

        // Seeds the voice preference with xiaofeng on first use, so postHead finds a stored value
        // and sends voiceType 1 until the settings screen changes it.
        if(TextUtils.isEmpty(MyApplication.spUtil.get("xiao"))){
            MyApplication.spUtil.put("xiao","xiaofeng");
        }
        // Type "2" shows the content extra as is and makes no request; every other type shows the
        // guide when due and loads the introduction from the server.
        if(type.equals("2")){
            tvContent.setText(content);
        }else{  if(TextUtils.isEmpty(MyApplication.spUtil.get("yindao"))|| !MyApplication.spUtil.get("yindao").equals("0")){
            // Tapping the highlighted start button inside the guide opens the practice screen for
            // this id and closes this screen, as the normal start click does.
            HighlightOptions option3 = new HighlightOptions.Builder()
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if(type.equals("2")){
                                StartPracticingAiActivity.startIntent(context, getIntent().getStringExtra("id"), "0", "","0");
                            }else{
                                StartPracticingActivity.startIntent(context, getIntent().getStringExtra("id"), "0", "","0");
                            }
                            finish();
                        }
                    })
                    .build();
            GuidePage guidePage3 = GuidePage.newInstance()
                    .addHighLightWithOptions(tvStart,option3)
                    .setEverywhereCancelable(false)
                    .setLayoutRes(R.layout.popup_yindao3);
            // alwaysShow(false) lets the guide library skip this page once the label guide3 has
            // been recorded as shown, on top of the yindao check above.
            NewbieGuide.with(BeginSpeakingExerciseActivity.this)
                    .setLabel("guide3")
                    .alwaysShow(false)
                    .addGuidePage(guidePage3).show();
        }
            // Runs for every type other than "2", whether or not the guide appears.
            postHead();
        }




        // doNext moves the shared recorder one step: a not-ready recorder is created and started,
        // a recording one is paused, and any other is resumed.
        audioRecorder = com.ellavik.neiquan.huawuyuan.util.recoder.AudioRecorder.getInstance();
        doNext();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // release is called before stopRecord here, and both run only when initView obtained a
        // recorder.
        if (audioRecorder != null) {
            audioRecorder.release(context);
            audioRecorder.stopRecord(context);
        }

    }



    @OnClick({R.id.title_back,R.id.tv_start,R.id.title_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_iv:
                SpeakingSeetingActivity.startIntent(context);
                break;
            case R.id.tv_start:
                //点击测评
                if(type.equals("2")){
                    // The arguments after the id are fixed to "0", "", "0" for every launch from
                    // this screen.
                    StartPracticingAiActivity.startIntent(context, getIntent().getStringExtra("id"), "0", "","0");
                }else{
                    StartPracticingActivity.startIntent(context, getIntent().getStringExtra("id"), "0", "","0");
                }
                // finish removes this intro screen, so going back from the practice screen does
                // not return here.
                finish();
                break;
        }
    }


    /**
     * The cast requires an Activity context; the extras set here are title, id and type.
     */
    public static void startIntent(Context context, String id,String title,String type) {
        Intent intent = new Intent(context, BeginSpeakingExerciseActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }


    /**
     * 发起post请求
     */
    public void postHead() {

        // The loading dialog is dismissed in the success callback below.
        DialogUtil.showLoading(context, false);
        Map<String, String> post = new HashMap<String, String>();
        post.put("sceneTitleId", id);  //场景id
        // Maps the stored voice choice to voiceType: xiaoyan gives "2", xiaofeng gives "1", any
        // other stored value sends no voiceType, and no stored value at all gives "2".
        if(MyApplication.spUtil.get("xiao")!=null){
            if(MyApplication.spUtil.get("xiao").equals("xiaoyan")){
                post.put("voiceType","2"); //播报的老师：1,小丰；2，小燕；";
            }else{
                if(MyApplication.spUtil.get("xiao").equals("xiaofeng")){
                    post.put("voiceType","1");
                }
            }
        }else{
            post.put("voiceType","2");
        }



        // The map goes to JSON text through Gson and back into a JSONObject for the post call, for
        // example {"sceneTitleId":id,"voiceType":"1"}; if parsing throws, the trace is printed and
        // myJsonObject keeps its earlier value.
        Gson gson = new Gson();
        String toJson = gson.toJson(post);
        try {
            myJsonObject = new JSONObject(toJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = "http://203.0.113.10/telephone-operator-personal/aiTopic/sceneInfoList.do";
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                LogUtil.i("post请求成功" + response);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                PracticeTemplateInfo info = gson.fromJson(response, PracticeTemplateInfo.class);
                // Only code "0" updates the text; any other code leaves tvContent unchanged, with
                // the loading dialog already dismissed.
                if (info.code.equals("0")) {
                    String introduction = info.response.sceneTitleInfo.introduction;
                    tvContent.setText(introduction);

                }
            }
        });


    }




    /**
     * 切换录音状态：未就绪则创建并开始，录制中则暂停，否则继续录制
     */
    public void doNext() {

        if (audioRecorder != null) {
            try {
                if (audioRecorder != null && audioRecorder.getStatus() == com.ellavik.neiquan.huawuyuan.util.recoder.AudioRecorder.Status.STATUS_NO_READY) {
                    // "HH" is a 24-hour clock, so 09:30:00 and 21:30:00 on the same day produce
                    // different file names.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                    // The 14-digit timestamp becomes the new recording's name, so the name changes
                    // once per second.
                    String now = sdf.format(new Date());
                    //1 创建
                    audioRecorder.createDefaultAudio(now);
                    //2 开始录制
                    audioRecorder.startRecord(null);

                } else if (audioRecorder != null && audioRecorder.getStatus() == com.ellavik.neiquan.huawuyuan.util.recoder.AudioRecorder.Status.STATUS_START) {
                    // HmsUtil's stopHms runs on this pause path only, before the recorder is
                    // paused.
                    HmsUtil.getInstance().stopHms();
                    audioRecorder.pauseRecord();//暂停
                } else {
                    audioRecorder.startRecord(null);//继续录制
                }
            } catch (IllegalStateException e) {
                // An illegal recorder state is only logged, so the screen stays open and the
                // recorder keeps its previous status.
                LogUtil.i("IllegalStateException :" + e.getMessage());
            }
        }
    }




}
