/*
 * Runs one question of a spoken practice session per screen. It shows the question, voices it from
 * the question's audio URL or with iFlytek speech synthesis, plays a short tone, then records the
 * answer against a countdown. Question 0 fetches the whole question list in postHead and stores it
 * in MyApplication; each later screen is started with the next position and reads that shared
 * list. When the tone ends, doNext starts AudioRecorder and a one-second tick thread whose
 * messages advance oldTime on the main thread. An answer ends on a tap, after 50 quiet chunks in a
 * row, or when oldTime reaches the question's time; each way records the WAV path and question
 * info, adds oldTime to the running total and opens the next question or the finish screen.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.bumptech.glide.Glide;
import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.google.gson.Gson;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.info.PracticeTemplateInfo;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.HmsUtil;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.Util;
import com.ellavik.neiquan.huawuyuan.util.recoder.AudioRecorder;
import com.ellavik.neiquan.huawuyuan.util.recoder.FileUtils;
import com.ellavik.neiquan.huawuyuan.util.recoder.RecordStreamListener;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;
import com.ellavik.neiquan.huawuyuan.widget.MultistageProgress;
import com.ellavik.neiquan.huawuyuan.widget.NewAlertDialog;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开始练习
 */
public class StartPracticingActivity extends BaseActivity implements Runnable, MultistageProgress.OnProgressChangeListener, RecordStreamListener {
    @BindView(R.id.title_back)
    ImageView back;
    /**
     * Shows the seconds left, first from the question's countDown and then as time minus oldTime
     * on each tick.
     */
    @BindView(R.id.tv_pb1)
    TextView tvTime;
    /**
     * Shows the live input level from recordOfByte; it appears only after the prompt has finished,
     * and tapping it ends the answer just as tvOver does.
     */
    @BindView(R.id.voicLine)
    VoiceLineView voiceLineView;
    @BindView(R.id.tv_over)
    TextView tvOver; //结束录音
    @BindView(R.id.src_tv)
    ScrollView scrollView; //滑动view
    @BindView(R.id.tv_tishi)
    TextView tvTishi; //提示
    @BindView(R.id.progressBar)
    MultistageProgress tbTime; //进度条
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle; //滑动的title
    @BindView(R.id.tv_huashu)
    TextView tvHuaShu; //滑动的华术
    @BindView(R.id.iv_tishi)
    ImageView ivTishi; //提示图片
    @BindView(R.id.tv_title)
    TextView tvTitle; //滑动的主题
    @BindView(R.id.rl_jindu)
    RelativeLayout rlJindu; //进度条的布局
    @BindView(R.id.tv_content)
    TextView tvContent; //话术
    @BindView(R.id.iv_gif)
    ImageView ivGif; //gif
    private Context context = this;
    /**
     * Plays the question's server audio; initPlay replaces it, and it is released when playback
     * completes or in onDestroy.
     */
    private MediaPlayer player = null;
    static final int SAMPLE_RATE_IN_HZ = 8000;
    /**
     * Minimum AudioRecord buffer for 8 kHz mono 16-bit PCM, computed once when the class loads.
     */
    static final int BUFFER_SIZE = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ,
            AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    /**
     * Keeps the tick loop in run() going and enables the end checks in recordOfByte. Every
     * assignment after the initializer sets it to false, so each screen records one answer.
     */
    private boolean isAlive = true;
    private String id;
    private String title;
    /**
     * Countdown length in seconds for the current question; the tick handler and recordOfByte
     * compare oldTime against it.
     */
    private int time;
    private File file;
    private int position; //第几个问题
    private double db; //分贝
    /**
     * For position 0 postHead fills this; for later positions initView takes the list that
     * question 0 stored in MyApplication.
     */
    private List<PracticeTemplateInfo.Info> sceneContentList = new ArrayList<>(); //存储问题的集合
    /**
     * Seconds counted by the tick handler; it becomes the answer's audioTime and is added to
     * zongTime.
     */
    private int oldTime = 0; //保存录音的时间
    /**
     * Number of consecutive recordOfByte chunks with volume under 30; any louder chunk resets it.
     */
    private int nordb = 0;
    private boolean isTitleViblit = false; //title是否显示
    /**
     * Number of tick messages this screen has handled; it is only read for question 0.
     */
    private int tishi = 0;
    /**
     * Receives the empty messages that run() posts once a second, so every counting and view
     * update happens on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tishi++;
            if (position == 0) {  //第一个问题
                // For question 0 the first two messages only bump tishi, so the countdown starts
                // on the third. As for every question, the timer starts in doNext when recording
                // starts.
                if (tishi > 2) {
                    //接受消息后，行为
                    ivTishi.setVisibility(View.GONE); //提示消失
                    oldTime++;
                    LogUtil.i("oldTime===" + oldTime);
                    tvTime.setText((time - oldTime) + "s");//时间
                    if (oldTime < time) {
                        DecimalFormat df = new DecimalFormat("######0");
                        // Progress is the elapsed share: with time 60 and oldTime 15, (45 * 100) /
                        // 60 is 75 by integer division, so the bar is set to 25. Once oldTime
                        // reaches time the bar stays where it is.
                        tbTime.setProgress((100 - Integer.valueOf(df.format(((time - oldTime) * 100) / time))));; //设置进度
                    }
                }
            } else {  //后面的问题
                //接受消息后，行为
                ivTishi.setVisibility(View.GONE); //提示消失
                // Later questions count from the very first message.
                oldTime++;
                LogUtil.i("oldTime===" + oldTime);
                tvTime.setText((time - oldTime) + "s");//时间
                if (oldTime < time) {
                    DecimalFormat df = new DecimalFormat("######0");
                    tbTime.setProgress((100 - Integer.valueOf(df.format(((time - oldTime) * 100) / time)))); //设置进度
                }
            }
        }
    };

    /**
     * Static, so it outlives the screen; playSound replaces it and playbackHandler polls whether
     * it is still playing.
     */
    private static Ringtone ringtone; //播放音乐的实例

    private MediaRecorder mMediaRecorder;
    /**
     * The shared AudioRecorder instance; a tapped finish sets it to null, so onDestroy skips
     * stopping it again.
     */
    private AudioRecorder audioRecorder; //录音

    //总时间
    private int zongTime = 0;

    //播放引导的那个
    private boolean isFarst = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // playSound posts message 1 here, and this handler turns the end of the tone into the
        // start of recording through doNext.
        playbackHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // 提示音播完后开始录音，否则继续轮询
                if (msg.what == 1) {
                    if (isplay) {
                        if (!ringtone.isPlaying()) {
                            isplay = false;
                            doNext();

                        } else {
                            // The message is sent with no delay, so the check is queued again at
                            // once and repeats on each pass of the main looper until the tone
                            // stops.
                            playbackHandler.sendEmptyMessage(1);
                        }
                    }
                }
            }
        };
        //点击屏幕屏幕不会自动黑屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_startpracticing);
        // 设置应用appid
        SpeechUtility.createUtility(this, "appid=YOUR_APP_ID");
        ButterKnife.bind(this);
        // These app-wide file lists are cleared on every screen, including each later question.
        MyApplication.getIntance().pcmfileList.clear(); //pcm清理掉
        MyApplication.getIntance().wavFileList.clear(); //wav清理掉
        MyApplication.getIntance().jiqifileList.clear(); //机器清理掉
        //清空回话的数据
        MyApplication.delete(ProjectUtil.getClassName(context));
        // startIntent passes every extra as a string; position and time must be decimal integers,
        // or Integer.valueOf throws NumberFormatException.
        id = getIntent().getStringExtra("id");
        position = Integer.valueOf(getIntent().getStringExtra("position"));
        title = getIntent().getStringExtra("title");
        // Carries the seconds already used by earlier questions; this screen adds its own oldTime
        // before passing the total on.
        zongTime = Integer.valueOf(getIntent().getStringExtra("time"));
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        rlTitle.setVisibility(View.GONE); //滑动的title隐藏
        tvHuaShu.setMovementMethod(ScrollingMovementMethod.getInstance()); //换成可以滑动的
        audioRecorder = AudioRecorder.getInstance();
        // With an out-of-range position no views are filled, time stays 0 and no prompt starts.
        if (position > 0) {
            sceneContentList = MyApplication.getIntance().sceneContentList;
            if (position < sceneContentList.size()) {
                tvContent.setText(sceneContentList.get(position).title);
                // tvContent ends up showing contents, because this call replaces the title set on
                // the line before.
                tvContent.setText(sceneContentList.get(position).contents);
                tvTime.setText(sceneContentList.get(position).countDown + "s"); //设置时间
                time = Integer.valueOf(sceneContentList.get(position).countDown);
                tvTitle.setText(sceneContentList.get(position).title);
                tvHuaShu.setText(sceneContentList.get(position).sceneTemplate);
                tvTishi.setText(sceneContentList.get(position).sceneTips);
                // Server audio is used before synthesis; both paths finish by revealing the
                // recorder and calling playSound, which leads to recording.
                if (!TextUtils.isEmpty(sceneContentList.get(position).systemAudioUrl)) {
                    initPlay(sceneContentList.get(position).systemAudioUrl);
                } else {
                    speechText(sceneContentList.get(position).contents);
                }
            }
        } else {
            // Question 0 loads the list from the server first, and its prompt starts in the
            // success callback.
            postHead();
        }

        //判断是否是第一次进来，第一次进来 引导开启
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("yindao"))) {
            // A stored value of "0" turns the guide off; the return also skips the character image
            // and the progress listener set below.
            if (MyApplication.spUtil.get("yindao").equals("0")) {
                return;
            }
        }
        // Picks the animated character from the stored voice name.
        if (MyApplication.spUtil.get("xiao").equals("xiaoyan")) {
            Glide.with(this).load(R.mipmap.xiaohui).into(ivGif);
        } else {
            Glide.with(this).load(R.mipmap.xiaozhi).into(ivGif);
        }
        tbTime.setProgressChangeListener(this);
        HighlightOptions option = new HighlightOptions.Builder()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .build();
        // Second guide page, opened from the first page's button; dismissing it starts question
        // 0's prompt, which postHead held back while isFarst was true.
        GuidePage guidePage2 = GuidePage.newInstance()
                .addHighLightWithOptions(tvOver, option)
                .setEverywhereCancelable(false)
                .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                    @Override
                    public void onLayoutInflated(View view, final Controller controller) {
                        view.findViewById(R.id.tv_Iknow).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                controller.remove(); //跳过引导
                                isFarst = false;
                                //开始
                                if (sceneContentList != null && sceneContentList.size() > 0) {
                                    if (!TextUtils.isEmpty(sceneContentList.get(0).systemAudioUrl)) {
                                        //调接口播放
                                        String url = sceneContentList.get(0).systemAudioUrl;
                                        initPlay(url);
                                    } else {
                                        //调机器朗读
                                        speechText(sceneContentList.get(0).contents);
                                    }
                                }
                            }
                        });
                    }
                })
                .setLayoutRes(R.layout.popup_yindao4_1);//指定的布局文件
        GuidePage guidePage1 = GuidePage.newInstance()
                .addHighLightWithOptions(tbTime, option)
                .setEverywhereCancelable(false)
                .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                    @Override
                    public void onLayoutInflated(View view, final Controller controller) {
                        view.findViewById(R.id.tv_Iknow).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                controller.remove(); //跳过引导
                                NewbieGuide.with(StartPracticingActivity.this).setLabel("guide4_1")
                                        .alwaysShow(false)
                                        .addGuidePage(guidePage2)
                                        .show();
                            }
                        });
                    }
                })
                .setLayoutRes(R.layout.popup_yindao4);//指定的布局文件
        // onPageChanged sets isFarst when the guide shows a page, which keeps postHead from
        // starting question 0's prompt underneath it.
        NewbieGuide.with(this).setLabel("guide4")
                .alwaysShow(false)
                .setOnPageChangedListener(new OnPageChangedListener() {
                    @Override
                    public void onPageChanged(int page) {
                        isFarst = true;
                    }
                })
                .addGuidePage(guidePage1)
                .show();

    }

    @OnClick({R.id.title_back,R.id.tv_over, R.id.voicLine, R.id.iv_tishi, R.id.tv_tishi,R.id.iv_gif,R.id.rl_title})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                // The back arrow asks for confirmation before leaving.
                finsh();
                break;
            case R.id.iv_gif:
                //点击title 消失和显示
                if (!isTitleViblit) {
                    rlTitle.setVisibility(View.VISIBLE);
                    isTitleViblit = true;
                } else {
                    rlTitle.setVisibility(View.GONE);
                    isTitleViblit = false;
                }
                break;
            case R.id.tv_over:
            case R.id.voicLine:
                // Ends the answer only when Util.isFastClick() returns true.
                if (Util.isFastClick() == true) {
                    // Stops the tick loop and the silence and timeout checks in recordOfByte.
                    isAlive = false;
                    if (audioRecorder != null) {
                        audioRecorder.stopRecord(context);
                        releaseRecorder();
                        try {
                            // Blocks the main thread for 500 ms after stopping, before the WAV
                            // list is read.
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // Only the first WAV file is submitted; when there is none, nothing is
                        // added to the submit lists for this question.
                        if (FileUtils.getWavFiles().size() > 0) {
                            netSoundtoAliyun(FileUtils.getWavFiles().get(0).getAbsolutePath());
                        }
                    }
                    audioRecorder = null;
                    // Example: with 20 s from earlier questions and oldTime 15, "35" is passed on.
                    zongTime = zongTime + oldTime;
                    // Opens the next question while one remains, or else the finish screen with
                    // flag "1"; either way this screen closes without the exit dialog.
                    if (position + 1 < sceneContentList.size()) {
                        //还有下一个问题
                        startIntent(context, id, (position + 1) + "", title, zongTime + "");
                        finsh2();

                    } else {
                        //没有下一个问题了 完成
                        FinishExerciseActivity.startIntent(context, id, title, zongTime + "", "1");
                        finsh2();

                    }
                }
                break;


        }

    }

    /**
     * All values travel as strings; context must be an Activity, or the cast throws
     * ClassCastException.
     */
    public static void startIntent(Context context, String id, String position, String title, String time) {
        Intent intent = new Intent(context, StartPracticingActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("position", position);
        intent.putExtra("title", title);
        intent.putExtra("time", time);
        ((Activity) context).startActivity(intent);
    }


    /**
     * Steps the recorder by its status. Not ready creates a timestamp-named file and starts
     * recording and the tick thread. Recording stops the HmsUtil timer and pauses. Any other
     * status resumes, starting another tick thread except on question 0.
     */
    public void doNext() {
        if (audioRecorder != null) {
            try {
                //没有开始录制
                if (audioRecorder != null && audioRecorder.getStatus() == AudioRecorder.Status.STATUS_NO_READY) {
                    // A timestamp to the second gives the recording its file name.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                    String date = sdf.format(new Date());

                    String fileName = date; //文件名
                    audioRecorder.createDefaultAudio(fileName);
                    // Passing this registers the activity as the RecordStreamListener, so
                    // recordOfByte receives the audio chunks.
                    audioRecorder.startRecord(this);
                    //开启定时器
                    new Thread(this).start();

                } else if (audioRecorder != null && audioRecorder.getStatus() == AudioRecorder.Status.STATUS_START) {//处于 录制状态
                    //关闭定时器
                    HmsUtil.getInstance().stopHms();
                    audioRecorder.pauseRecord();
                } else {
                    audioRecorder.startRecord(this);
                    if (position != 0) {
                        new Thread(this).start();
                    }
                }
            } catch (IllegalStateException e) {
                // If the recorder is in a state it cannot handle, the exception is only logged and
                // no tick thread or recording change follows.
                LogUtil.i("IllegalStateException :" + e.getMessage());
            }
        }
    }


    /**
     * 线程停止
     */
    @Override
    protected void onDestroy() {
        // Ends the loop in run(), so any tick thread stops within about a second.
        isAlive = false;
        // The tone's polling and the question's audio end too, so neither starts a recording later.
        isplay = false;
        if (player != null) {
            player.release();
            player = null;
        }
        if (audioRecorder != null) {
            // After a tapped finish the recorder is already null, so this only stops a recording
            // still in progress.
            audioRecorder.stopRecord(context);

        }
        releaseRecorder();
        super.onDestroy();
    }


    /**
     * 定时线程
     */
    @Override
    public void run() {
        // Each thread started by doNext runs this same loop and posts its own stream of ticks to
        // handler.
        while (isAlive) {
            handler.sendEmptyMessage(0);
            //每秒一次刷新操作
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // The back key goes through the same confirmation as the back arrow.
        finsh();
    }

    /**
     * Confirming deletes the session data stored under this class name and closes the screen;
     * cancelling leaves recording and timers as they are.
     */
    private void finsh() {
        NewAlertDialog.Builder builder = new NewAlertDialog.Builder(this);
        builder
                .setTitle("温馨提示")
                .setMessage("现在退出不保存练习记录，确定要退出练习吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //清空回话的数据
                        MyApplication.delete(ProjectUtil.getClassName(context));
                        finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create()
                .show();
    }


    /**
     * Closes without the dialog; it is used right after the next screen has been started.
     */
    private void finsh2() {
        finish();
    }

    //post接口

    public void postHead() {
        // OnSuccess dismisses this loading dialog.
        DialogUtil.showLoading(context, false);
        Map map = new HashMap();
        map.put("sceneTitleId", id);
        // A stored "xiaoyan", or no stored value, sends voiceType "2"; "xiaofeng" sends "1"; any
        // other name sends no voiceType.
        if (MyApplication.spUtil.get("xiao") != null) {
            if (MyApplication.spUtil.get("xiao").equals("xiaoyan")) {
                map.put("voiceType", "2");
            } else if (MyApplication.spUtil.get("xiao").equals("xiaofeng")) {
                map.put("voiceType", "1");
            }
        } else {
            map.put("voiceType", "2");
        }

        String json = new Gson().toJson(map);

        try {
            // The map goes through Gson into a JSONObject for VolleyUtil.postJsonLis; on a
            // JSONException myJsonObject keeps whatever it held before.
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/aiTopic/sceneInfoList.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                LogUtil.i("post请求成功" + json);
                DialogUtil.dismissLoading();
                PracticeTemplateInfo info = new Gson().fromJson(json, PracticeTemplateInfo.class);
                // Any other code leaves the list empty, and nothing is played.
                if (info.code.equals("0")) {  //成功
                    // The app-wide submit lists are reset only when question 0 has fresh data, so
                    // a session's answers start from empty.
                    MyApplication.getIntance().submitLuYin.clear(); //清空录音
                    MyApplication.getIntance().submitContent.clear(); //清空上传音频的结果集
                    MyApplication.getIntance().sceneContentList.clear(); //清空问题的结果集
                    sceneContentList = info.response.sceneContentList;
                    // The server's title replaces the intent title and is what later screens
                    // receive.
                    title = info.response.sceneTitleInfo.title;
                    String introduction = info.response.sceneTitleInfo.introduction; //简介
                    // Stored here so that each following screen reads the same list in initView.
                    MyApplication.getIntance().sceneContentList = sceneContentList;
                    // An empty list leaves the screen blank.
                    if (sceneContentList != null && sceneContentList.size() > 0) {
                        tvTitle.setText(sceneContentList.get(0).title);
                        tvContent.setText(sceneContentList.get(0).title);
                        tvContent.setText(sceneContentList.get(0).contents);
                        tvTime.setText(sceneContentList.get(0).countDown + "s");
                        time = Integer.valueOf(sceneContentList.get(0).countDown);
                        tvHuaShu.setText(sceneContentList.get(0).sceneTemplate);
                        tvTishi.setText(sceneContentList.get(0).sceneTips);
                        // While the guide is showing, isFarst is true and the guide's last button
                        // starts the prompt instead.
                        if (!isFarst) {
                            if (!TextUtils.isEmpty(sceneContentList.get(0).systemAudioUrl)) {
                                //调接口播放
                                String url = sceneContentList.get(0).systemAudioUrl;
                                initPlay(url); //播放接口的地址
                            } else {
                                //调机器朗读
                                speechText(sceneContentList.get(0).contents);
                            }
                        }
                    }

                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    //记录录音路径和当前问题的提交信息
    private void netSoundtoAliyun(String path) {
        // Path and info are added in the same call, so index i of submitLuYin and submitContent
        // describe the same answer whenever the question list is non-empty.
        MyApplication.getIntance().submitLuYin.add(path);
        PracticeTemplateInfo.Info info = new PracticeTemplateInfo.Info();
        if (sceneContentList != null && sceneContentList.size() > 0) {
            info.topicId = sceneContentList.get(position).topicId;
            // Answer length in whole seconds; for example, oldTime 15 is stored as "15".
            info.audioTime = oldTime + "";
            info.sceneContentTitle = sceneContentList.get(position).title;
            info.topicTitle = sceneContentList.get(position).contents;
            info.systemAudioUrl = sceneContentList.get(position).systemAudioUrl; //接口声音的网络地址
            info.sceneCategoryId = sceneContentList.get(position).sceneCategoryId;
            MyApplication.getIntance().submitContent.add(info);
        }
    }


    /**
     * Nulling the field after release makes a second call, as from the tap path followed by
     * onDestroy, do nothing.
     */
    private void releaseRecorder() {
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    // 合成监听器
    private SynthesizerListener mSynListener = new SynthesizerListener() {
        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakResumed() {
        }

        @Override
        public void onSpeakBegin() {
        }

        // 缓冲进度回调
        // arg0为缓冲进度，arg1为缓冲音频在文本中开始位置，arg2为缓冲音频在文本中结束位置，arg3为附加信息。
        @Override
        public void onBufferProgress(int arg0, int arg1, int arg2, String arg3) {
        }

        // 语音播放进度回调
        // arg0为播放进度，arg1为播放音频在文本中开始位置，arg2为播放音频在文本中结束位置。
        @Override
        public void onSpeakProgress(int arg0, int arg1, int arg2) {

        }

        // 会话结束回调接口，没有错误时，error为null
        @Override
        public void onCompleted(SpeechError error) {
            //语音播完
            voiceLineView.setVisibility(View.VISIBLE); //显示录音
            // This runs whether or not error is null, so a failed synthesis also goes on to the
            // tone and the recording.
            playSound();
            tvOver.setText("点击波纹结束录音");
            rlJindu.setVisibility(View.VISIBLE); //进度条显示
            tvOver.setVisibility(View.VISIBLE); //结束显示
        }

        // 扩展用接口
        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

        }
    };


    /**
     * Speaks contents with cloud synthesis and saves the audio to a new PCM temp file;
     * mSynListener.onCompleted then reveals the recorder.
     */
    private void speechText(String contents) {
        // 1.创建SpeechSynthesizer对象, 第二个参数：本地合成时传InitListener
        SpeechSynthesizer mTts = SpeechSynthesizer.createSynthesizer(context, null);
        // 根据合成引擎设置相应参数
        mTts.setParameter(SpeechConstant.VOICE_NAME, MyApplication.spUtil.get("xiao"));// 设置发音人
        mTts.setParameter(SpeechConstant.SPEED, "40");// 设置语速
        mTts.setParameter(SpeechConstant.VOLUME, "80");// 设置音量
        mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD); //合成引擎 云端合成
        // 设置合成音频保存路径
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmss");
        String date = sdf.format(new Date());
        String txt_filename = date; //文件名
        file = null;
        try {
            // createTempFile adds its own unique part between this prefix and ".pcm", so two calls
            // in the same second still get distinct files.
            file = File.createTempFile(txt_filename, ".pcm", MyApplication.getIntance().PCM_FILE);// 生成临时文件
        } catch (IOException e) {
            e.printStackTrace();
        }
        mTts.setParameter(SpeechConstant.TTS_AUDIO_PATH, file.getPath());
        // jiqifileList is cleared again in the next screen's onCreate.
        MyApplication.getIntance().jiqifileList.add(file);
        mTts.startSpeaking(contents, mSynListener);
    }


    /**
     * Streams audioUrl with a fresh MediaPlayer; preparation starts on a worker thread, and
     * completion reveals the recorder and calls playSound.
     */
    public void initPlay(final String audioUrl) {
        // Any earlier player is stopped and released first, so only one prompt plays at a time.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        player = new MediaPlayer();
        // setDataSource and prepareAsync run on this worker thread, while the prepared listener is
        // set on the calling thread right after it starts.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // With WAV files present the URL is set even when empty; otherwise an empty
                    // URL skips preparation, and nothing further happens here.
                    if (FileUtils.getWavFiles().size() != 0) {
                        player.setDataSource(audioUrl);
                        player.prepareAsync();

                    } else if (!TextUtils.isEmpty(audioUrl)) {

                        player.setDataSource(audioUrl);
                        player.prepareAsync();

                    }
                } catch (Exception e) {
                    // A failure is only printed; without prepareAsync, onPrepared never fires and
                    // the recorder is not revealed from here.
                    e.printStackTrace();
                }

            }
        }.start();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                LogUtil.i("durcation  " + player.getDuration());
                mp.start();
                //播放完后的回调
                try {
                    // The completion listener is attached once playback has started.
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // Releasing and nulling here means onDestroy and the next initPlay see
                            // no player.
                            player.release();
                            player = null;
                            //音频播放完毕后再显示
                            voiceLineView.setVisibility(View.VISIBLE); //显示录音
                            playSound();
                            tvOver.setText("点击波纹结束录音");
                            rlJindu.setVisibility(View.VISIBLE); //进度条显示
                            tvOver.setVisibility(View.VISIBLE); //结束显示
                        }
                    });
                } catch (Exception e) {
                    LogUtil.i("播放失败");
                }

            }
        });
    }


    /**
     * Called by AudioRecorder with each recorded chunk and its volume; it drives the wave view and
     * ends the answer on silence or timeout.
     */
    @Override
    public void recordOfByte(byte[] buffer, int size, int r, int volume) {
        //整体过程
        voiceLineView.setVolume(volume); //录音显示

        //录音分贝显示
        if (volume < 30) {
            // Example: 49 quiet chunks followed by one at 30 or above reset nordb to 0; only 50
            // quiet chunks in a row end the answer.
            nordb++;
        } else {
            nordb = 0;
        }
        if (audioRecorder != null) {
            if (isAlive) { //是否在录音
                // Checked with ==, so the silence end fires as nordb reaches 50; isAlive is
                // cleared right after, and later chunks skip all of this.
                if (nordb == 50) { //连续50次音量小于30
                    if (audioRecorder != null) {
                        audioRecorder.stopRecord(context);
                        isAlive = false;
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // Takes the first WAV file after a 500 ms pause, as the tap path does.
                        netSoundtoAliyun(FileUtils.getWavFiles().get(0).getAbsolutePath());
                    }
                    zongTime = zongTime + oldTime;
                    if (position + 1 < sceneContentList.size()) {
                        //还有下一个问题
                        startIntent(context, id, (position + 1) + "", title, zongTime + "");
                        finsh2();

                    } else {
                        //没有下一个问题了 完成
                        FinishExerciseActivity.startIntent(context, id, title, zongTime + "", "1");
                        finsh2();

                    }
                } else {
                    //时间到了 结束录音
                    if (oldTime >= time) {
                        if (audioRecorder != null) {
                            audioRecorder.stopRecord(context);
                            isAlive = false;
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            netSoundtoAliyun(FileUtils.getWavFiles().get(0).getAbsolutePath());
                        }
                        // Same hand-off as the tap and silence paths: add oldTime to zongTime,
                        // then open the next question or the finish screen.
                        zongTime = zongTime + oldTime;
                        if (position + 1 < sceneContentList.size()) {
                            //还有下一个问题
                            startIntent(context, id, (position + 1) + "", title, zongTime + "");
                            finsh2();

                        } else {
                            //没有下一个问题了 完成
                            FinishExerciseActivity.startIntent(context, id, title, zongTime + "", "1");
                            finsh2();

                        }
                    }
                }

            }
        }

    }

    /**
     * Set as the bar's listener in initView; a change in progress needs no action here.
     */
    @Override
    public void onProgressChange(float percent, int stage) {

    }

    /**
     * isplay starts true and is cleared when the first tone finishes or the screen goes.
     */
    private boolean isplay = true;
    /**
     * Created in onCreate; it polls the tone so that doNext runs once the tone ends.
     */
    Handler playbackHandler = null;


    /**
     * Plays the bundled raw tone and starts the polling that calls doNext when it ends; each call
     * replaces the static ringtone.
     */
    public void playSound() {
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.diban);
        ringtone = RingtoneManager.getRingtone(getApplicationContext(), uri);
        ringtone.play();
        playbackHandler.sendEmptyMessage(1);

    }

}
