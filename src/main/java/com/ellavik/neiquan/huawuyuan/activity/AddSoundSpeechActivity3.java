/*
 * Records one audio take with pause and resume, then passes the WAV file and its length to a save
 * screen. The Start button cycles through doNext: it creates and starts a new take, pauses a
 * running one or resumes a paused one. A chronometer tracks the time actually recorded. Finish
 * stops the recorder and polls until FileUtils lists a WAV file. The screen then opens
 * AddSoundSpeechKeepActivity or AddTapeKeepActivity, depending on the mode, and closes. A take
 * left unfinished is stopped in onDestroy.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.TimeUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.recoder.AudioRecorder;
import com.ellavik.neiquan.huawuyuan.util.recoder.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Records with the shared AudioRecorder (start, pause, resume, finish). Mode 1 makes a voice
 * script and goes on to AddSoundSpeechKeepActivity, mode 2 a call recording and goes on to
 * AddTapeKeepActivity; both get the WAV file, its length and the "type" extra.
 */
public class AddSoundSpeechActivity3 extends BaseActivity implements View.OnClickListener {
    /**
     * Default mode when no "mode" extra is given.
     */
    private static final int MODE_SPEECH = 1;
    private static final int MODE_TAPE = 2;
    /**
     * Request code for the microphone permission, matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_RECORD_AUDIO = 12;
    /**
     * How often and how many times to look for the WAV file after the recorder was stopped.
     */
    private static final int WAV_WAIT_MS = 200;
    /**
     * Together with WAV_WAIT_MS this allows 25 × 200 ms, about five seconds, before the take is
     * reported as failed.
     */
    private static final int WAV_WAIT_TRIES = 25;

    private Context context = this;
    private ImageView back;
    private TextView title;
    private Chronometer chronometer;
    private TextView state;
    private TextView start;
    private TextView finishRecord;
    private AudioRecorder audioRecorder;
    private Handler handler = new Handler();
    private int mode;
    private String type;
    /**
     * Milliseconds recorded before the current stretch; the chronometer base carries it while
     * recording.
     */
    private long recordedMillis;
    /**
     * Becomes true on the first start; Finish before that only shows a toast.
     */
    private boolean started;
    /**
     * Becomes true when Finish is pressed; from then on Start is ignored and Finish does nothing.
     */
    private boolean stopped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_addsoundspeech3);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        // Any mode other than 2 records a voice script.
        mode = getIntent().getIntExtra("mode", MODE_SPEECH);
        type = getIntent().getStringExtra("type");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        back = (ImageView) findViewById(R.id.title_back);
        title = (TextView) findViewById(R.id.title_title);
        chronometer = (Chronometer) findViewById(R.id.chronometer);
        state = (TextView) findViewById(R.id.soundrecord_state);
        start = (TextView) findViewById(R.id.soundrecord_start);
        finishRecord = (TextView) findViewById(R.id.soundrecord_finish);
        title.setText(mode == MODE_TAPE ? "添加录音" : "添加语音话术");
        back.setOnClickListener(this);
        start.setOnClickListener(this);
        finishRecord.setOnClickListener(this);
        audioRecorder = AudioRecorder.getInstance();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.soundrecord_start:
                if (stopped) {
                    return;
                }
                // Without the microphone permission it is requested first; doNext runs from the
                // permission result only if it was granted.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
                } else {
                    doNext();
                }
                break;
            case R.id.soundrecord_finish:
                if (!started) {
                    ToastUtil.showMust(context, "请先录音");
                } else if (!stopped) {
                    stopRecord();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_RECORD_AUDIO) {
            // An empty result (a cancelled request) is treated like a refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                doNext();
            } else {
                ToastUtil.showMust(context, "请打开录音权限");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 未就绪则创建并开始，录制中则暂停，否则继续录制
     */
    private void doNext() {
        try {
            // STATUS_NO_READY means no take exists yet, so a new file is created, named after the
            // current time to the second.
            if (audioRecorder.getStatus() == AudioRecorder.Status.STATUS_NO_READY) {
                // The keep screens take the first WAV file, so earlier takes are dropped first.
                MyApplication.getIntance().pcmfileList.clear();
                MyApplication.getIntance().wavFileList.clear();
                audioRecorder.createDefaultAudio(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
                audioRecorder.startRecord(null);
                started = true;
                resumeTime();
            } else if (audioRecorder.getStatus() == AudioRecorder.Status.STATUS_START) {
                audioRecorder.pauseRecord();
                pauseTime();
            } else {
                audioRecorder.startRecord(null);
                started = true;
                resumeTime();
            }
        } catch (IllegalStateException e) {
            LogUtil.i("IllegalStateException :" + e.getMessage());
        }
    }

    private void resumeTime() {
        // The chronometer's base is moved back by the time already recorded. With 12000 ms
        // recorded, the base becomes now − 12000, so the display resumes at 00:12 instead of
        // 00:00.
        chronometer.setBase(SystemClock.elapsedRealtime() - recordedMillis);
        chronometer.start();
        state.setText("录音中…");
        start.setText("暂停");
    }

    private void pauseTime() {
        // The time recorded so far is measured from the shifted base. With the base at T − 12000
        // and a pause 5000 ms later, recordedMillis becomes 17000.
        recordedMillis = SystemClock.elapsedRealtime() - chronometer.getBase();
        chronometer.stop();
        state.setText("已暂停");
        start.setText("继续录音");
    }

    private void stopRecord() {
        // When recording is running, pausing first captures the final length. When paused,
        // recordedMillis already holds it.
        if (audioRecorder.getStatus() == AudioRecorder.Status.STATUS_START) {
            pauseTime();
        }
        stopped = true;
        state.setText("录音完成");
        try {
            audioRecorder.stopRecord(context);
        } catch (IllegalStateException e) {
            LogUtil.i("IllegalStateException :" + e.getMessage());
        }
        // The WAV file is looked for right away and then every WAV_WAIT_MS.
        waitForWav(0);
    }

    /**
     * The recorder writes the WAV file when it stops; go on as soon as it is there.
     */
    private void waitForWav(final int tries) {
        // Takes the first WAV file listed; doNext cleared the lists at the start of this take.
        if (FileUtils.getWavFiles().size() != 0) {
            goKeep(FileUtils.getWavFiles().get(0).getAbsolutePath());
        } else if (tries < WAV_WAIT_TRIES) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    waitForWav(tries + 1);
                }
            }, WAV_WAIT_MS);
        } else {
            // After the last try the user is told to record again and the screen closes.
            ToastUtil.showMust(context, "录音失败，请重新录音");
            finish();
        }
    }

    private void goKeep(String soundPath) {
        // The length passed on is the chronometer's measured time, not the file's duration.
        String length = TimeUtil.getTimeByMillSecond(recordedMillis);
        if (mode == MODE_TAPE) {
            AddTapeKeepActivity.startIntent(context, soundPath, length, type);
        } else {
            AddSoundSpeechKeepActivity.startIntent(context, soundPath, length, type);
        }
        finish();
    }

    /**
     * mode 1 records a voice script, 2 a call recording; type is "" or the tracer flags
     * ("tracer", "tracerIsPlay"), passed on to the keep screen.
     */
    public static void startIntent(Context context, int mode, String type) {
        Intent intent = new Intent(context, AddSoundSpeechActivity3.class);
        intent.putExtra("mode", mode);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending WAV polls, so that goKeep cannot start a screen after this one is gone.
        handler.removeCallbacksAndMessages(null);
        // Leaving in the middle of a take stops the shared recorder for the next screen.
        if (started && !stopped) {
            try {
                audioRecorder.stopRecord(context);
            } catch (IllegalStateException e) {
                LogUtil.i("IllegalStateException :" + e.getMessage());
            }
        }
    }
}
