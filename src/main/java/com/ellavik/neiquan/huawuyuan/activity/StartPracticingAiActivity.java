/*
 * Runs one round of a spoken sales-call practice session. It fetches the round's prompt from the
 * server, plays or synthesizes it, then plays a short tone and records and transcribes the user's
 * answer. When the answer ends (timeout, speech end or a tap), it converts the recording to WAV
 * and stores the round's result in the shared MyApplication.moni record. It then restarts this
 * same activity for the next round, or opens FinishExerciseActivity when the server marks the
 * reply type "11". The flow state returned by each response travels to the next round as intent
 * extras, and the timers, player and recognizer share the isAlive, isDestory and isPause flags.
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
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.OSSException;
import com.bumptech.glide.Glide;
import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.google.gson.Gson;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.info.PracticeTemplateInfo;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.Tools;
import com.ellavik.neiquan.huawuyuan.util.Util;
import com.ellavik.neiquan.huawuyuan.util.aliyun.AliUpLoadCallBack;
import com.ellavik.neiquan.huawuyuan.util.aliyun.AliyunUploadUtils;
import com.ellavik.neiquan.huawuyuan.util.recoder.FileUtils;
import com.ellavik.neiquan.huawuyuan.util.recoder.PcmToWav;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;
import com.ellavik.neiquan.huawuyuan.widget.AlertDialog;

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

public class StartPracticingAiActivity extends BaseActivity implements Runnable {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.progressBar_new)
    ProgressBar tbTime;
    @BindView(R.id.tv_pb1)
    TextView tvTime;
    @BindView(R.id.iv_gif)
    ImageView ivGif;
    @BindView(R.id.iv_tishi)
    ImageView ivTishi;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_over)
    TextView tvOver;
    @BindView(R.id.tv_huashu)
    TextView tvHuaShu;
    @BindView(R.id.src_tv)
    ScrollView scrollView;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_jindu)
    RelativeLayout rlJindu;
    @BindView(R.id.voicLine)
    VoiceLineView voiceLineView;
    /**
     * Activity context captured at construction, used for dialogs, intents and SDK factories
     * throughout.
     */
    private Context context = this;
    /**
     * 音频播放器
     */
    private MediaPlayer player = null;

    /**
     * Stage id from the launching intent; sent as "stageId" in every request and passed on to the
     * next round and the finish screen.
     */
    private String id;
    /**
     * Zero-based round index parsed from the "position" extra: 0 selects postHead for the opening
     * round, and any greater value selects postNew with the previous round's state.
     */
    private int position;
    /**
     * Seconds allowed for the answer in this round; set from the server response (60 by default)
     * and used as the countdown total.
     */
    private int time;
    private String title;
    /**
     * Cleared when the round stops or the activity is destroyed; ends both the run() tick loop and
     * the timeRunable counter.
     */
    private boolean isAlive = true;
    /**
     * Seconds elapsed in the current answer countdown; incremented once per tick and added to
     * zongTime when the round stops.
     */
    private int oldTime = 0;
    private File file;
    private double db;
    private int nordb = 0;
    /**
     * Tracks whether rlTitle is shown so that taps on the avatar toggle it.
     */
    private boolean isTitleViblit = false;
    /**
     * Count of timer ticks received; in the first round the first two ticks only count up here,
     * leaving the hint visible before the countdown starts.
     */
    private int tishi = 0;
    /**
     * Created in an instance initializer, so it binds to the constructing (main) thread's Looper
     * and its handleMessage updates views safely while run() posts from a background thread.
     */
    private Handler handler;

    {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Each message from run() is one second; tishi counts them all, even the ones that
                // do not advance the countdown.
                tishi++;
                if (position == 0) {
                    // Only in the opening round, ticks 1 and 2 are skipped, so the countdown
                    // starts on the third tick.
                    if (tishi > 2) {
                        ivTishi.setVisibility(View.GONE);
                        oldTime++;
                        LogUtil.i("oldTime===" + oldTime);
                        // Shows remaining seconds; for time 60 and oldTime 15 it shows "45s".
                        tvTime.setText((time - oldTime) + "s");
                        if (oldTime < time) {
                            DecimalFormat format = new DecimalFormat("######0");
                            // Progress is the remaining percentage using integer division: time
                            // 60, oldTime 15 gives 45*100/60 = 75. The DecimalFormat only turns
                            // that int into a string for Integer.valueOf.
                            tbTime.setProgress(Integer.valueOf(format.format((time - oldTime) * 100 / time)));
                        } else {
                            // isDestory makes stopPracticing run once even if the countdown,
                            // end-of-speech and a tap all fire.
                            if (!isDestory) {
                                isDestory = true;
                                stopPracticing();
                            }

                        }
                    }
                } else {
                    ivTishi.setVisibility(View.GONE);
                    oldTime++;
                    tvTime.setText((time - oldTime) + "s");
                    if (oldTime < time) {
                        DecimalFormat format = new DecimalFormat("######0");
                        tbTime.setProgress(Integer.valueOf(format.format((time - oldTime) * 100 / time)));
                    } else {
                        if (!isDestory) {
                            isDestory = true;
                            stopPracticing();
                        }

                    }
                }

            }
        };
    }

    /**
     * Running total of answer seconds across rounds; arrives in the "time" extra, gains oldTime in
     * stopPracticing and is handed to the next round or the finish screen.
     */
    private int zongTime = 0;
    private boolean isFarst = false;
    /**
     * Transcript of the user's answer, built up by onResult and sent as "content" to the next
     * round's request.
     */
    private String userContent = "";
    /**
     * Number of long silences during the answer, counted in onVolumeChanged and stored per flow in
     * netSoundtoAliyun.
     */
    private int pauseNum = 0;
    /**
     * Average-volume score computed in netSoundtoAliyun; stays 0 if no loud samples were recorded
     * for the flow.
     */
    private int decibel = 0;
    private String mp3File = "";
    /**
     * Server-provided reply type for this round; the value "11" marks the last round and routes to
     * the finish screen instead of another round.
     */
    private String currentReplyType;
    /**
     * Current flow id from the server; used to find this round's entry in moni.flowList and
     * forwarded as "currentFlowId".
     */
    private String flowId;
    private String normalFlowNum;
    private String reasonableNum;
    private String dissentFlowNum;
    private String unidentifiedFrequency;
    private String stageId;
    /**
     * Absolute path of the PCM file the recognizer writes for this answer; merged into a WAV file
     * in stopPracticing.
     */
    private String url;
    private String lastFlowType;
    private String normalSceneId;
    private String dissentSceneId;
    /**
     * Server prompt audio URL when one is given; saved as systemAudio in the round result.
     */
    private String audio;
    private String currentFlowType;
    private String optionId;
    /**
     * Set when the prompt playback is paused or recognition is cancelled by a pause or the exit
     * dialog, so resume logic knows whether to continue or restart the round.
     */
    private boolean isPause = false;
    /**
     * One-shot guard for stopPracticing; set by every caller before the call.
     */
    private boolean isDestory = false;
    /**
     * Synthesizer callbacks; only completion is handled.
     */
    private SynthesizerListener mSynListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakResumed() {
        }

        @Override
        public void onCompleted(SpeechError speechError) {

            // 播放提示音源
            voiceLineView.setVisibility(View.VISIBLE);
            // After the synthesized prompt finishes, the tone plays and playbackHandler then
            // starts recognition, same as after the audio-file prompt.
            playSound();
            tvOver.setText("点击波纹结束录音");
            rlJindu.setVisibility(View.VISIBLE);
            tvOver.setVisibility(View.VISIBLE);

        }

        @Override
        public void onBufferProgress(int i, int i1, int i2, String s) {

        }

        @Override
        public void onSpeakProgress(int i, int i1, int i2) {

        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };
    /**
     * Polls the tone: message 1 is resent until the ringtone stops, then recognition starts.
     */
    Handler playbackHandler = null;
    /**
     * Ensures initSpeachtoText runs only once per activity even if more messages are queued.
     */
    private boolean isplay = true;

    {
        // 提示音播放完毕后开始语音识别
        playbackHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    if (isplay) {
                        // The message is sent again with no delay, so this check repeats through
                        // the message queue until playback ends.
                        if (!ringtone.isPlaying()) {
                            isplay = false;
                            initSpeachtoText();
                        } else {
                            playbackHandler.sendEmptyMessage(1);
                        }
                    }

                }
            }
        };
    }


    /**
     * Static so the tone object created in playSound is reachable from playbackHandler.
     */
    private static Ringtone ringtone;

    /**
     * 初始化讯飞监听器。
     * 语音转化成文字的
     */
    private InitListener mInitListener = new InitListener() {

        // Only reports a failed recognizer initialization; a failure still leaves mIat non-null,
        // and startListening is called regardless.
        @Override
        public void onInit(int code) {
            Log.e("tag", "SpeechRecognizer init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                Toast.makeText(StartPracticingAiActivity.this, "初始化失败，错误码：" + code, Toast.LENGTH_LONG).show();
            }
        }
    };


    /**
     * Consecutive volume callbacks below 2; reset by any louder sample.
     */
    private int quietVolumeCount = 0;
    /**
     * Volume levels of 2 or more collected during the answer; averaged later into the decibel
     * score.
     */
    private List<Integer> integerList = new ArrayList<>();
    /**
     * Recognizer for the current answer; null until the tone has finished, and stop or tap
     * handling checks that.
     */
    private SpeechRecognizer mIat;//语音识别

    private RecognizerListener recognizerListener = new RecognizerListener() {
        @Override
        public void onVolumeChanged(int i, byte[] bytes) {
            // The recognizer volume is scaled by 5 for the waveform view.
            voiceLineView.setVolume(i * 5);
            if (i < 2) {
                quietVolumeCount++;
                // Exactly the 37th consecutive quiet callback counts one pause, so a long silence
                // counts once, not once per callback.
                if (quietVolumeCount == 37) {
                    pauseNum++;
                }

            } else {
                // Loud samples are kept for the average and end the current quiet run.
                integerList.add(i);
                quietVolumeCount = 0;
            }

        }

        @Override
        public void onBeginOfSpeech() {
            Log.e("tag", "onBeginOfSpeech" + "开始录音 ");

            // The countdown thread starts only when speech capture actually begins, so prompt
            // playback time does not count against the answer.
            Thread thread = new Thread(StartPracticingAiActivity.this);
            thread.start();

            voiceLineView.setVisibility(View.VISIBLE);
            tvOver.setText("点击波纹结束录音");
            rlJindu.setVisibility(View.VISIBLE);
            tvOver.setVisibility(View.VISIBLE);
        }

        @Override
        public void onEndOfSpeech() {
            Log.e("tag", "onEndOfSpeech" + "结束录音 " + currentReplyType + "position===" + position + "url====" + url);

            // Fires when the recognizer detects the user stopped talking (the 2000 ms
            // end-of-speech setting), ending the round like a timeout.
            if (!isDestory) {
                isDestory = true;
                stopPracticing();
            }
        }

        @Override
        public void onResult(RecognizerResult recognizerResult, boolean b) {
            Log.e("tag", "onResult");

            // Only results not flagged as last are appended to the transcript.
            if (!b) {
                String text = parseVoice(recognizerResult.getResultString());
                userContent += text;
                Log.e("tag", "onResult" + text + "content====" + userContent);
            }

        }

        @Override
        public void onError(SpeechError speechError) {
            Log.e("tag", "onError==" + speechError.toString());

            // On a recognition error the dialog offers to redo the round by re-requesting the same
            // prompt from the original intent extras, or to leave.
            new AlertDialog.Builder(StartPracticingAiActivity.this)
                    .setTitle("温馨提示")
                    .setMessage("音频识别出现了点小问题，点击重试重新开始本轮对话")
                    .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Retry uses the same request as the initial load: postNew for later
                            // rounds, postHead for the opening one.
                            if (position > 0) {
                                String content = getIntent().getStringExtra("content");
                                postNew(content, getIntent().getStringExtra("normalFlowNum"), getIntent().getStringExtra("dissentFlowNum"), getIntent().getStringExtra("unidentifiedFrequency"),
                                        getIntent().getStringExtra("currentFlowId"), getIntent().getStringExtra("currentFlowType"), getIntent().getStringExtra("lastFlowType"), getIntent().getStringExtra("normalSceneId"), getIntent().getStringExtra("dissentSceneId"));
                            } else {
                                postHead();
                            }
                        }
                    }).setNegativeButton("退出练习", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Exiting passes this class name to MyApplication.delete before finishing,
                    // same as the other exit paths.
                    MyApplication.delete(ProjectUtil.getClassName(context));
                    finish();
                }
            }).create().show();


        }

        // Recognizer extra events are only logged.
        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {
            Log.e("tag", "onResult");
        }
    };
    /**
     * Counts practice time in milliseconds while isAlive; on the first run after isAlive is
     * cleared it adds the count to MyApplication's time and stops rescheduling.
     */
    private Runnable timeRunable = new Runnable() {
        @Override
        public void run() {
            if (isAlive) {
                currentSecond = currentSecond + 1000;
                Long.valueOf(currentSecond);
                mhandle.postDelayed(this, 1000);
            } else {
                // The total is added only when isAlive is already false at the time this runnable
                // runs, so it happens once per activity.
                MyApplication.getIntance().time = MyApplication.getIntance().time + currentSecond;
            }
        }
    };
    /**
     * Main-thread handler that reschedules timeRunable every second.
     */
    private Handler mhandle = new Handler();
    /**
     * Milliseconds counted by timeRunable for this activity instance.
     */
    private long currentSecond = 0;


    /**
     * Reads the round's extras and starts the request; "position" and "time" must be numeric
     * strings or Integer.valueOf throws.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //保证屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_startaipracticing);
        // Initializes the speech SDK with the application id before any recognizer or synthesizer
        // is created.
        SpeechUtility.createUtility(this, SpeechConstant.APPID + "=YOUR_IFLYTEK_APP_ID");
        ButterKnife.bind(this);
        // Clears the shared recording and synthesis file lists each round, so they only hold files
        // from the current activity.
        MyApplication.getIntance().pcmfileList.clear();
        MyApplication.getIntance().wavFileList.clear();
        MyApplication.getIntance().jiqifileList.clear();
        MyApplication.delete(ProjectUtil.getClassName(context));


        id = getIntent().getStringExtra("id");
        position = Integer.valueOf(getIntent().getStringExtra("position"));
        title = getIntent().getStringExtra("title");
        // zongTime starts from the total already spent in earlier rounds; startIntent passes the
        // first value.
        zongTime = Integer.valueOf(getIntent().getStringExtra("time"));
        initView();
        // Runs the practice-time counter once directly; it then reschedules itself every second.
        timeRunable.run();

    }


    /**
     * Hides the title panel, loads the round's prompt and picks the avatar image.
     */
    @Override
    protected void initView() {
        super.initView();
        rlTitle.setVisibility(View.GONE);
        tbTime.setVisibility(View.VISIBLE);

        tvHuaShu.setMovementMethod(ScrollingMovementMethod.getInstance());

        // Rounds after the first send the previous answer and flow state carried in the extras;
        // the first round only needs the stage id.
        if (position > 0) {
            postNew(getIntent().getStringExtra("content"), getIntent().getStringExtra("normalFlowNum"), getIntent().getStringExtra("dissentFlowNum"), getIntent().getStringExtra("unidentifiedFrequency"),
                    getIntent().getStringExtra("currentFlowId"), getIntent().getStringExtra("currentFlowType"), getIntent().getStringExtra("lastFlowType"), getIntent().getStringExtra("normalSceneId"), getIntent().getStringExtra("dissentSceneId"));
        } else {
            postHead();
        }
        // The saved voice name selects the avatar: "xiaoyan" gives one image, any other value the
        // other.
        if (MyApplication.spUtil.get("xiao").equals("xiaoyan")) {
            Glide.with(this).load(R.mipmap.xiaohui).into(ivGif);
        } else {
            Glide.with(this).load(R.mipmap.xiaozhi).into(ivGif);
        }

    }


    /**
     * Dispatches taps on the title, avatar, hint, script and waveform views.
     */
    @OnClick({R.id.title_back, R.id.iv_gif, R.id.tv_tishi, R.id.tv_over, R.id.tv_huashu, R.id.src_tv, R.id.voicLine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finsh();
                break;
            case R.id.iv_gif:
                // The avatar tap toggles the title panel using isTitleViblit.
                if (!isTitleViblit) {
                    rlTitle.setVisibility(View.VISIBLE);
                    isTitleViblit = true;
                } else {
                    rlTitle.setVisibility(View.GONE);
                    isTitleViblit = false;
                }

                break;
            // Tapping the hint swaps it for the scrollable script text; tapping the script swaps
            // back.
            case R.id.tv_tishi:
                ivTishi.setVisibility(View.GONE);
                tvTishi.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                tvHuaShu.setVisibility(View.VISIBLE);


                break;
            case R.id.tv_huashu:
                tvTishi.setVisibility(View.VISIBLE);
                tvHuaShu.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);


                break;
            case R.id.tv_over:
            case R.id.voicLine:
                // A stop by tap needs Util.isFastClick() to return true, a running recognizer and
                // no earlier stop.
                if (Util.isFastClick()) {
                    if (!isDestory && mIat != null) {
                        isDestory = true;
                        stopPracticing();
                    }
                }
                break;
        }
    }

    /**
     * Ends the answer: stops the recognizer and the timers, converts the recording, stores the
     * round result, then starts the next round or the finish screen. Callers must set isDestory
     * first so this runs once.
     */
    public void stopPracticing() {
        //把正在说话停止掉
        if (null != mIat) {
            mIat.cancel();
        }
        // Clearing isAlive ends the run() tick loop and makes timeRunable add its time to the app
        // total.
        isAlive = false;
        // Adds this answer's elapsed seconds to the total passed onward; for zongTime 30 and
        // oldTime 12 the next round gets "42".
        zongTime += oldTime;

        //停止录音把每句话都拼接成文件
        if (mIat != null) {
            // Everything below, including the round transition, only happens when a recognizer was
            // created.
            mIat.stopListening();
            try {
                // Waits half a second on the calling thread before reading the PCM file.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            final List<String> list = new ArrayList<>();
            list.add(url);

            // Merges the single PCM recording into a WAV file named by the recognizer's timestamp
            // fileName.
            boolean isOK = PcmToWav.mergePCMFilesToWAVFile(list, fileName);
            if (isOK) {
                // The stored user audio is the first WAV file found by FileUtils, not necessarily
                // the one just written.
                netSoundtoAliyun(FileUtils.getWavFiles().get(0).getAbsolutePath());
            }

            // Reply type "11" ends the session; any other value starts a fresh instance of this
            // activity with position+1 and the server's flow state. The "" + prefix turns null
            // fields into the string "null".
            if (!currentReplyType.equals("11")) {
                finsh2();
                //跳转下一页
                Intent intent = new Intent(context, StartPracticingAiActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("position", "" + (position + 1));
                intent.putExtra("title", title);
                intent.putExtra("time", "" + zongTime);
                intent.putExtra("normalFlowNum", "" + normalFlowNum);
                intent.putExtra("dissentFlowNum", "" + dissentFlowNum);
                intent.putExtra("unidentifiedFrequency", "" + unidentifiedFrequency);
                intent.putExtra("currentFlowId", "" + flowId);
                intent.putExtra("stageId", "" + stageId);
                intent.putExtra("currentFlowType", "" + currentFlowType);
                intent.putExtra("lastFlowType", "" + lastFlowType);
                intent.putExtra("normalSceneId", "" + normalSceneId);
                intent.putExtra("dissentSceneId", "" + dissentSceneId);
                // The transcript becomes the "content" the next round sends to the server.
                intent.putExtra("content", "" + userContent);
                startActivity(intent);
            } else {
                //跳转结束界面
                FinishExerciseActivity.startIntent(context, id, title, "" + zongTime, "2");
                finsh2();

            }
        }
    }

    /**
     * Launches the opening round; context must be an Activity because of the cast. position and
     * time are strings parsed in onCreate.
     */
    public static void startIntent(Context context, String id, String position, String title, String time) {
        Intent intent = new Intent(context, StartPracticingAiActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("position", position);
        intent.putExtra("title", title);
        intent.putExtra("time", time);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Stops the counters and frees the player, recognizer and recorder when the activity goes
     * away.
     */
    @Override
    protected void onDestroy() {
        isAlive = false;
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }

        if (null != mIat) {

            // 退出时释放连接
            mIat.cancel();

        }

        releaseRecorder();
        super.onDestroy();


    }

    /**
     * Background tick loop started from onBeginOfSpeech: one message per second to handler until
     * isAlive is cleared.
     */
    @Override
    public void run() {
        while (isAlive) {
            handler.sendEmptyMessage(0);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Back goes through the same exit confirmation as the title back button.
     */
    @Override
    public void onBackPressed() {
        finsh();
    }

    /**
     * Pauses the prompt or cancels recognition, then asks whether to quit without saving;
     * cancelling the dialog resumes or restarts the round.
     */
    private void finsh() {
        if (player != null && player.isPlaying()) {
            player.pause();
            isPause = true;
        } else if (mIat != null) {
            mIat.cancel();
            isPause = true;
        }
        // Confirming exits without recording results.
        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("现在退出不保存练习记录，确定要退出练习吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MyApplication.delete(ProjectUtil.getClassName(context));

                        finish();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // A paused player is resumed; if the player is still playing while isPause is set,
                // the round's request is sent again.
                if (player != null) {
                    if (!player.isPlaying()) {
                        if (isPause) {
                            player.start();
                            isPause = false;
                        }
                    } else {
                        if (isPause) {
                            isPause = false;
                            if (position > 0) {
                                String content = getIntent().getStringExtra("content");
                                postNew(content, getIntent().getStringExtra("normalFlowNum"), getIntent().getStringExtra("dissentFlowNum"), getIntent().getStringExtra("unidentifiedFrequency"),
                                        getIntent().getStringExtra("currentFlowId"), getIntent().getStringExtra("currentFlowType"), getIntent().getStringExtra("lastFlowType"), getIntent().getStringExtra("normalSceneId"), getIntent().getStringExtra("dissentSceneId"));
                            } else {
                                postHead();
                            }
                        }
                    }
                } else {
                    // With no player (prompt was synthesized, or playback finished) a cancelled
                    // recognition cannot resume, so the round is requested again from the start.
                    if (isPause) {
                        isPause = false;
                        if (position > 0) {
                            String content = getIntent().getStringExtra("content");
                            postNew(content, getIntent().getStringExtra("normalFlowNum"), getIntent().getStringExtra("dissentFlowNum"), getIntent().getStringExtra("unidentifiedFrequency"),
                                    getIntent().getStringExtra("currentFlowId"), getIntent().getStringExtra("currentFlowType"), getIntent().getStringExtra("lastFlowType"), getIntent().getStringExtra("normalSceneId"), getIntent().getStringExtra("dissentSceneId"));
                        } else {
                            postHead();
                        }
                    }
                }
            }
        }).create().show();
    }

    /**
     * Plain finish used when leaving for the next round or the finish screen, without the
     * confirmation dialog.
     */
    private void finsh2() {
        finish();
    }

    /**
     * Requests the opening round for the stage and resets the shared session record before filling
     * it from the response.
     */
    public void postHead() {
        DialogUtil.showLoading(context, false);
        Map<String, String> map = new HashMap<String, String>();
        map.put("stageId", id);
        // voiceType is "2" for xiaoyan and "1" for xiaofeng or an unset voice; any other saved
        // voice sends no voiceType.
        if (MyApplication.spUtil.get("xiao") != null) {
            if (MyApplication.spUtil.get("xiao").equals("xiaoyan")) {
                map.put("voiceType", "2");

            } else if (MyApplication.spUtil.get("xiao").equals("xiaofeng")) {
                map.put("voiceType", "1");
            }
        } else {
            map.put("voiceType", "1");

        }
        // The map goes through Gson to a string and then to a JSONObject because the Volley helper
        // takes a JSONObject.
        String mapJson = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(mapJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posts to the flow endpoint; the callback runs only on success, and the loading dialog is
        // dismissed there.
        VolleyUtil.postJsonLis(context, "http://203.0.113.1/telephone-operator-personal/analogTopic/flowAnalogInfo.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String body) {
                LogUtil.i("post请求成功" + body);
                DialogUtil.dismissLoading();
                PracticeTemplateInfo baseInfo2 = new Gson().fromJson(body, PracticeTemplateInfo.class);
                // Only code "0" is handled; other codes leave the loading dialog dismissed and the
                // screen empty.
                if (baseInfo2.code.equals("0")) {
                    MyApplication.getIntance().submitLuYin.clear();
                    MyApplication.getIntance().submitContent.clear();
                    MyApplication.getIntance().sceneContentList.clear();
                    // The opening round starts a new session: collected submissions, app-wide
                    // practice time and the moni record are all reset.
                    MyApplication.getIntance().time = 0;
                    if (MyApplication.getIntance().moni != null && MyApplication.getIntance().moni.flowList != null) {

                        MyApplication.getIntance().moni.flowList.clear();

                    }
                    MyApplication.getIntance().moni = null;
                    MyApplication.getIntance().moni = new PracticeTemplateInfo.Info();
                    tvTitle.setText(baseInfo2.response.title);
                    tvContent.setText(baseInfo2.response.openingWords);
                    tvTime.setText("60s");
                    // The opening round always allows 60 seconds, ignoring any countDown the
                    // server sends.
                    time = Integer.valueOf("60");
                    currentReplyType = baseInfo2.response.currentReplyType;
                    flowId = baseInfo2.response.currentFlowId;
                    normalFlowNum = baseInfo2.response.normalFlowNum;
                    reasonableNum = baseInfo2.response.reasonableNum;
                    dissentFlowNum = baseInfo2.response.dissentFlowNum;
                    unidentifiedFrequency = baseInfo2.response.unidentifiedFrequency;
                    stageId = baseInfo2.response.stageId;
                    lastFlowType = baseInfo2.response.lastFlowType;
                    normalSceneId = baseInfo2.response.normalSceneId;
                    dissentSceneId = baseInfo2.response.dissentSceneId;
                    currentFlowType = baseInfo2.response.currentFlowType;
                    optionId = baseInfo2.response.optionId;
                    // Plays the server audio when a URL is given, otherwise speaks openingWords
                    // with the synthesizer; both lead to the tone and recognition.
                    if (!isFarst) {
                        if (!TextUtils.isEmpty(baseInfo2.response.audioUrl)) {
                            audio = baseInfo2.response.audioUrl;
                            initPlay(audio);
                        } else {
                            speechText(baseInfo2.response.openingWords);

                        }
                    }

                    // When moni already has flows, a new entry for the current flow is added at
                    // the first entry with a different id, then the callback returns.
                    if (MyApplication.getIntance().moni.flowList != null && MyApplication.getIntance().moni.flowList.size() > 0) {
                        for (int i = 0; i < MyApplication.getIntance().moni.flowList.size(); i++) {
                            if (!MyApplication.getIntance().moni.flowList.get(i).flowId.equals(baseInfo2.response.currentFlowId)) {
                                PracticeTemplateInfo.Info info = new PracticeTemplateInfo.Info();
                                info.flowId = baseInfo2.response.currentFlowId;
                                MyApplication.getIntance().moni.flowList.add(info);

                                return;
                            }
                        }
                    } else {
                        // When moni has no flows yet, it is replaced by an Info holding the stage
                        // id with this flow as its first entry.
                        PracticeTemplateInfo.Info info = new PracticeTemplateInfo.Info();
                        info.stageId = baseInfo2.response.stageId;
                        PracticeTemplateInfo.Info info1 = new PracticeTemplateInfo.Info();
                        info1.flowId = baseInfo2.response.currentFlowId;

                        MyApplication.getIntance().moni = info;
                        MyApplication.getIntance().moni.flowList.add(info1);

                    }
                }


            }
        });
    }

    /**
     * Requests the next round, sending the previous answer text and the flow counters and ids
     * returned by the last round.
     */
    public void postNew(String content, String normalFlowNum, String dissentFlowNum, String unidentifiedFrequency, String currentFlowId, String currentFlowType, String lastFlowType, String normalSceneId, String dissentSceneId) {
        DialogUtil.showLoading(context, false);
        Map<String, String> map = new HashMap<String, String>();
        map.put("stageId", id);
        // content is the previous round's transcript; the server picks the next flow from it.
        map.put("content", content);

        if (MyApplication.spUtil.get("xiao") != null) {
            if (MyApplication.spUtil.get("xiao").equals("xiaoyan")) {
                map.put("voiceType", "2");

            } else if (MyApplication.spUtil.get("xiao").equals("xiaofeng")) {
                map.put("voiceType", "1");
            }
        } else {
            map.put("voiceType", "1");

        }
        // These parameters shadow the same-named fields, so the request uses the extras passed in,
        // not the current field values.
        map.put("normalFlowNum", normalFlowNum);
        map.put("dissentFlowNum", dissentFlowNum);
        map.put("unidentifiedFrequency", unidentifiedFrequency);
        map.put("currentFlowId", currentFlowId);
        map.put("currentFlowType", currentFlowType);
        map.put("lastFlowType", lastFlowType);
        map.put("normalSceneId", normalSceneId);
        map.put("dissentSceneId", dissentSceneId);
        String mapJson = new Gson().toJson(map);

        try {
            myJsonObject = new JSONObject(mapJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.1/telephone-operator-personal/analogTopic/flowAnalogInfo.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String body) {
                LogUtil.i("post请求成功" + body);
                DialogUtil.dismissLoading();
                PracticeTemplateInfo baseInfo = new Gson().fromJson(body, PracticeTemplateInfo.class);
                // Unlike postHead, this keeps app time and moni, so the session record grows
                // across rounds.
                if (baseInfo.code.equals("0")) {
                    MyApplication.getIntance().submitLuYin.clear();
                    MyApplication.getIntance().submitContent.clear();
                    MyApplication.getIntance().sceneContentList.clear();

                    tvTitle.setText(baseInfo.response.title);
                    tvContent.setText(baseInfo.response.openingWords);

                    // The server's countDown sets the answer time, falling back to 60; countDown
                    // must be numeric or Integer.valueOf throws.
                    if (!TextUtils.isEmpty(baseInfo.response.countDown)) {
                        tvTime.setText(baseInfo.response.countDown);

                        time = Integer.valueOf(baseInfo.response.countDown);
                    } else {
                        tvTime.setText("60");

                        time = 60;
                    }

                    currentReplyType = baseInfo.response.currentReplyType;
                    flowId = baseInfo.response.currentFlowId;
                    // StartPracticingAiActivity.this is needed because the method parameters hide
                    // these fields.
                    StartPracticingAiActivity.this.normalFlowNum = baseInfo.response.normalFlowNum;
                    StartPracticingAiActivity.this.dissentFlowNum = baseInfo.response.dissentFlowNum;
                    StartPracticingAiActivity.this.unidentifiedFrequency = baseInfo.response.unidentifiedFrequency;
                    stageId = baseInfo.response.stageId;
                    StartPracticingAiActivity.this.lastFlowType = baseInfo.response.lastFlowType;
                    StartPracticingAiActivity.this.normalSceneId = baseInfo.response.normalSceneId;
                    StartPracticingAiActivity.this.dissentSceneId = baseInfo.response.dissentSceneId;

                    StartPracticingAiActivity.this.currentFlowType = baseInfo.response.currentFlowType;
                    optionId = baseInfo.response.optionId;


                    if (!isFarst) {
                        if (!TextUtils.isEmpty(baseInfo.response.audioUrl)) {
                            audio = baseInfo.response.audioUrl;
                            initPlay(audio);
                        } else {
                            speechText(baseInfo.response.openingWords);

                        }
                    }
                    // Adds the flow only when it differs from the last entry, so retrying the same
                    // round does not duplicate it.
                    if (MyApplication.getIntance().moni.flowList != null && MyApplication.getIntance().moni.flowList.size() > 0) {
                        if (!MyApplication.getIntance().moni.flowList.get(MyApplication.getIntance().moni.flowList.size() - 1).flowId.equals(baseInfo.response.currentFlowId)) {
                            PracticeTemplateInfo.Info info = new PracticeTemplateInfo.Info();
                            info.flowId = baseInfo.response.currentFlowId;
                            MyApplication.getIntance().moni.flowList.add(info);

                        }
                    } else {
                        // If moni has no flows, a new record is started with this stage and flow.
                        PracticeTemplateInfo.Info info = new PracticeTemplateInfo.Info();
                        info.stageId = baseInfo.response.stageId;
                        PracticeTemplateInfo.Info info1 = new PracticeTemplateInfo.Info();
                        info1.flowId = baseInfo.response.currentFlowId;

                        MyApplication.getIntance().moni = info;
                        MyApplication.getIntance().moni.flowList.add(info1);

                    }
                }


            }
        });
    }

    /**
     * Adds nothing beyond the superclass.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * Stores this round's result in the moni flow entry whose id matches flowId; path becomes
     * userAudio. It writes into the shared record only and sends nothing itself.
     */
    private void netSoundtoAliyun(String path) {
        if (MyApplication.getIntance().moni.flowList != null && MyApplication.getIntance().moni.flowList.size() > 0) {
            for (int i = 0; i < MyApplication.getIntance().moni.flowList.size(); i++) {
                // Every flow entry with a matching id receives the result, not just the first.
                if (MyApplication.getIntance().moni.flowList.get(i).flowId.equals(flowId)) {
                    PracticeTemplateInfo.Info info = new PracticeTemplateInfo.Info();
                    info.resultContent = userContent;
                    info.title = title + "";
                    info.content = tvContent.getText().toString();
                    info.systemAudio = audio;
                    LogUtil.i("net==" + "Position==" + position + "path==" + path);
                    info.userAudio = path;
                    info.userAudioTime = oldTime + "";
                    info.optionId = optionId + "";
                    info.isReasonable = "";

                    MyApplication.getIntance().moni.flowList.get(i).pauseNum = pauseNum + "";
                    // Volume samples accumulate in the flow entry, so a repeated flow averages
                    // over all its attempts.
                    MyApplication.getIntance().moni.flowList.get(i).integerList.addAll(integerList);
                    if (MyApplication.getIntance().moni.flowList.get(i).integerList != null && MyApplication.getIntance().moni.flowList.get(i).integerList.size() > 0) {
                        int num = 0;
                        for (int j = 0; j < MyApplication.getIntance().moni.flowList.get(i).integerList.size(); j++) {

                            num += MyApplication.getIntance().moni.flowList.get(i).integerList.get(j);
                        }
                        // Average volume times 100 divided by 30, with integer division: samples
                        // 5, 10 and 15 give 30*100/3 = 1000, then 1000/30 = 33.
                        int cometo = num * 100 / MyApplication.getIntance().moni.flowList.get(i).integerList.size();
                        decibel = cometo / 30;
                    }
                    // Flow counters are overwritten with this round's server values on each call.
                    MyApplication.getIntance().moni.flowList.get(i).dissentFlowNum = dissentFlowNum;
                    MyApplication.getIntance().moni.flowList.get(i).normalFlowNum = normalFlowNum;
                    MyApplication.getIntance().moni.flowList.get(i).reasonableNum = reasonableNum + "";
                    MyApplication.getIntance().moni.flowList.get(i).decibel = decibel + "";
                    MyApplication.getIntance().moni.flowList.get(i).contentList.add(info);


                }
            }
        }
    }

    /**
     * 8 kHz mono 16-bit parameters; BUFFER_SIZE is the platform minimum AudioRecord buffer for
     * them, computed when the class loads.
     */
    static final int SAMPLE_RATE_IN_HZ = 8000;
    static final int BUFFER_SIZE = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ,
            AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    /**
     * 录制语音
     */
    private MediaRecorder mMediaRecorder;
    /**
     * 写入路径
     */
    private String fileName;


    /**
     * Releases the MediaRecorder if one is held; called from onDestroy.
     */
    private void releaseRecorder() {
        // 释放资源
        if (null != mMediaRecorder) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }


    /**
     * Speaks the prompt with a cloud synthesizer and saves the synthesized audio to a new temp
     * file; completion is handled by mSynListener.
     */
    private void speechText(String text) {
        SpeechSynthesizer mTts = SpeechSynthesizer.createSynthesizer(context, null);

        // The voice is the saved "xiao" preference, the same value that picks the avatar and
        // voiceType.
        mTts.setParameter(SpeechConstant.VOICE_NAME, MyApplication.spUtil.get("xiao"));//设置发音人

        mTts.setParameter(SpeechConstant.SPEED, "40");//设置语速

        mTts.setParameter(SpeechConstant.VOLUME, "80");//设置音量，范围0~100


        mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD); //设置云端
        // The timestamp prefix uses hh (12-hour), but createTempFile adds its own unique part, so
        // names do not collide.
        String formatter = new SimpleDateFormat("yyyyMMddhhmmss")
                .format(new Date());
        file = null;
        try {
            // The file goes into the app's PCM_FILE directory and is tracked in both pcmfileList
            // and jiqifileList.
            file = File.createTempFile(formatter, ".mp3", MyApplication.getIntance().PCM_FILE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        MyApplication.getIntance().pcmfileList.add(file);
        mTts.setParameter(SpeechConstant.TTS_AUDIO_PATH, file.getPath());

        MyApplication.getIntance().jiqifileList.add(file);

        // Synthesis is asynchronous; the tone and recognition start only from onCompleted.
        mTts.startSpeaking(text, mSynListener);

    }

    /**
     * Plays the server prompt at str, then either finishes the session (reply type "11") or plays
     * the tone that leads to recognition.
     */
    public void initPlay(final String str) {
        // Releases any earlier player so only one prompt plays.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        player = new MediaPlayer();
        // setDataSource and prepareAsync run on a worker thread; playback starts from onPrepared.
        // With no WAV files on disk an empty str is skipped, otherwise it is passed as is.
        new Thread() {
            public void run() {
                super.run();
                try {
                    if (FileUtils.getWavFiles().size() != 0) {
                        // 加载多媒体文件
                        player.setDataSource(str);
                        player.prepareAsync();
                    } else {
                        if (!TextUtils.isEmpty(str)) {
                            // 加载多媒体文件
                            player.setDataSource(str);
                            player.prepareAsync();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }.start();


        // The listener is set right after the thread starts; prepareAsync completes
        // asynchronously, so onPrepared fires later.
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                LogUtil.i("durcation  " + player.getDuration());
                mp.start();
                try {
                    // On completion the player is released and nulled, which pause and resume
                    // logic treat as no prompt playing.
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            if (player != null) {

                                player.release();
                                player = null;
                                // For the final reply type the prompt itself ends the session: the
                                // round is stored with an empty audio path and the finish screen
                                // opens with no recording.
                                if (currentReplyType.equals("11")) {
                                    netSoundtoAliyun("");
                                    //跳转结束界面
                                    FinishExerciseActivity.startIntent(context, id, title, "" + zongTime, "2");
                                    finsh2();
                                } else {
                                    playSound();
                                }


                            }
                        }
                    });
                } catch (Exception e) {
                    LogUtil.i("播放失败");
                }
            }
        });
    }

    /**
     * Plays the bundled ok tone and starts polling it, so recognition begins only after the tone
     * finishes.
     */
    public void playSound() {
        // An android.resource URI for the raw resource lets RingtoneManager play it.
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.ok);
        ringtone = RingtoneManager.getRingtone(getApplicationContext(), uri);

        ringtone.play();
        // Starts the poll loop in playbackHandler.
        playbackHandler.sendEmptyMessage(1);


    }

    /**
     * Creates the recognizer, sets Mandarin with 2000 ms start and end silence limits, and saves
     * the raw audio to a new temp PCM file before listening.
     */
    private void initSpeachtoText() {


        // mInitListener only reports failure; this method goes on whenever a recognizer object is
        // returned.
        mIat = SpeechRecognizer.createRecognizer(this, mInitListener);


        if (null != mIat) {
            mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");

            mIat.setParameter(SpeechConstant.ACCENT, "mandarin");
            //设置语音前端点:静音超时时间，单位ms，即用户多长时间不说话则当做超时处理
            //取值范围{1000～10000}
            mIat.setParameter(SpeechConstant.VAD_BOS, "2000");


            //设置语音后端点:后端点静音检测时间，单位ms，即用户停止说话多长时间内即认为不再输入，
            //自动停止录音，范围{0~10000}
            mIat.setParameter(SpeechConstant.VAD_EOS, "2000");


            // Audio is recorded at 16 kHz PCM, the format the saved file is written in.
            mIat.setParameter(SpeechConstant.SAMPLE_RATE, "16000");


            mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "pcm");
            // fileName keeps the timestamp, which stopPracticing later uses as the WAV file name.
            fileName = new SimpleDateFormat("yyyyMMddhhmmss")
                    .format(new Date());
            File file = null;
            try {
                file = File.createTempFile(fileName, ".pcm", MyApplication.getIntance().PCM_FILE);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // url is read by stopPracticing to find the recording; it is set before listening
            // starts.
            url = file.getAbsolutePath();
            MyApplication.getIntance().pcmfileList.add(file);
            LogUtil.i("position==" + position + "file===" + file);

            //设置音频保存路径
            mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, file.getAbsolutePath());

            // Callbacks arrive on recognizerListener: volume updates, begin and end of speech,
            // partial results and errors.
            mIat.startListening(recognizerListener);
        }
    }


    /**
     * Turns one recognizer JSON result into text by joining the first candidate word of each "ws"
     * entry; a result with ws [{cw:[{w:"A"}]},{cw:[{w:"B"}]}] returns "AB".
     */
    public String parseVoice(String resultString) {
        Gson gson = new Gson();
        Voice temp = gson.fromJson(resultString, Voice.class);

        StringBuffer sb = new StringBuffer();
        ArrayList<Voice.WSBean> ws = temp.ws;
        // A result without "ws" or a word entry with an empty "cw" list makes this loop throw.
        for (Voice.WSBean wsBean : ws) {
            String w = wsBean.cw.get(0).w;
            sb.append(w);// 做一个拼接的操作
        }
        return sb.toString();
    }

    /**
     * Gson model for the recognizer result: ws holds word slots, each with candidate list cw, each
     * candidate's text in w.
     */
    public class Voice {


        public ArrayList<WSBean> ws;

        public class WSBean {
            public ArrayList<CWBean> cw;
        }

        public class CWBean {
            public String w;
        }

    }


    /**
     * Uploads the recording to the "audiofile/" folder and, on success, stores the round result
     * with the remote path.
     */
    private void netSoundtoAliyunNew(final String path) {
        AliyunUploadUtils.getInstance(this).uploadSound(path, "audiofile/", new AliUpLoadCallBack() {
            @Override
            public void onSuccess(String filePathDir, String fileFolder, String fileName) {
                LogUtil.i("RootPathimgsound     " + filePathDir + fileName);
                netSoundtoAliyun(filePathDir + fileName);
            }

            @Override
            public void onFailure(String objectKey, OSSException ossException) {
                LogUtil.i("RootPathimgsound   fail " + ossException.toString());
                // On failure only the wait dialog is closed; no result is stored for the round.
                Tools.dismissWaitDialog();

            }
        });

    }

    /**
     * Adds nothing beyond the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Going to the background pauses the prompt if it is playing, otherwise cancels any
     * recognition; isPause tells onResume to continue.
     */
    @Override
    protected void onPause() {
        super.onPause();

        // Only one of the two is stopped: a playing prompt takes priority over the recognizer.
        if (player != null && player.isPlaying()) {
            player.pause();
            isPause = true;
        } else if (mIat != null) {
            mIat.cancel();
            isPause = true;
        }
    }

    /**
     * Mirrors the exit dialog's cancel branch: resumes a paused prompt, or re-requests the round
     * when recognition was cancelled.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            if (!player.isPlaying()) {
                if (isPause) {
                    player.start();
                    isPause = false;
                }
            } else {
                // A player that is already playing while isPause is set means the round is
                // requested again instead of resumed.
                if (isPause) {
                    isPause = false;
                    if (position > 0) {
                        postNew(getIntent().getStringExtra("content"), getIntent().getStringExtra("normalFlowNum"), getIntent().getStringExtra("dissentFlowNum"), getIntent().getStringExtra("unidentifiedFrequency"),
                                getIntent().getStringExtra("currentFlowId"), getIntent().getStringExtra("currentFlowType"), getIntent().getStringExtra("lastFlowType"), getIntent().getStringExtra("normalSceneId"), getIntent().getStringExtra("dissentSceneId"));
                    } else {
                        postHead();
                    }
                }
            }
        } else {
            // Without a player, a cancelled recognition is restarted by requesting the same round,
            // which replays the prompt.
            if (isPause) {
                isPause = false;
                if (position > 0) {
                    postNew(getIntent().getStringExtra("content"), getIntent().getStringExtra("normalFlowNum"), getIntent().getStringExtra("dissentFlowNum"), getIntent().getStringExtra("unidentifiedFrequency"),
                            getIntent().getStringExtra("currentFlowId"), getIntent().getStringExtra("currentFlowType"), getIntent().getStringExtra("lastFlowType"), getIntent().getStringExtra("normalSceneId"), getIntent().getStringExtra("dissentSceneId"));
                } else {
                    postHead();
                }
            }
        }

    }
}
