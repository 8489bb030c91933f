/*
 * Lets the user title and annotate a recording, play it back with a seek bar, and on completion
 * upload the file named by the "soundpath" extra through the OSS helper, then post the returned
 * address to the server. Playback loads the first entry of FileUtils.getWavFiles() on a background
 * thread and prepares it asynchronously. The prepared listener sets the seek bar maximum to the
 * duration in milliseconds. While playing, a Timer sends what=1 messages to myhandler each second,
 * and the handler copies the player position into the seek bar and label on the main thread.
 * isFirst and isPrepared decide whether a tap on play builds a new player or toggles the existing
 * one.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.OSSException;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;
import com.ellavik.neiquan.huawuyuan.util.TimeUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.Tools;
import com.ellavik.neiquan.huawuyuan.util.aliyun.AliUpLoadCallBack;
import com.ellavik.neiquan.huawuyuan.util.aliyun.AliyunUploadUtils;
import com.ellavik.neiquan.huawuyuan.util.recoder.FileUtils;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.io.File;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 添加录音话术  上传阿里云，并备份到自己服务器
 */
public class AddSoundSpeechKeepActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView complete;
    @BindView(R.id.et_title)
    EditText name;
    @BindView(R.id.notice)
    EditText notice;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.current)
    TextView current;
    @BindView(R.id.total)
    TextView total;
    /**
     * Created in initTotal and rebuilt by play() when null. Completion and onDestroy release it
     * and set it to null, so the seek listener checks for null before using it.
     */
    private MediaPlayer player = null;
    private Context context = this;
    private int durcation;
    /**
     * A cancelled java.util.Timer cannot be scheduled again, so each start or resume builds a new
     * Timer. Pause and completion cancel the current one.
     */
    private Timer timer;
    /**
     * Extra keys written by startIntent and read back in onClick and getPostParams.
     */
    private static final String SOUNDPATH = "soundpath";
    private static final String TIME_LENGTH = "time_length";
    /**
     * True until the first tap on play, and true again after playback completes. While it is true,
     * a tap builds and prepares a player through play() instead of toggling pause and resume.
     */
    private boolean isFirst = true;
    /**
     * Cleared by play() before the background prepare and set in onPrepared. Taps on play that
     * arrive in between are ignored.
     */
    private boolean isPrepared = false;
    /**
     * The "type" extra; the value "tracer" adds a ref_tracer broadcast after a successful save.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_addsoundspeech2);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        initView();
        settingContent();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled first so that no new ticks are queued. Removing the handler
        // messages then drops ticks already posted, which would otherwise read the released,
        // nulled player.
        if (timer != null) {
            timer.cancel();
        }
        if (player != null) {
            player.release();
            player = null;
        }
        myhandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void settingContent() {
        if (timer == null) {
            timer = new Timer();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("添加语音话术");
        complete.setVisibility(View.VISIBLE);
        // Prepares the player only to fill in the seek bar maximum and the total-time label; it
        // does not start playback.
        initTotal();
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Only the final thumb position is applied. The player is paused, moved to the
            // progress value (milliseconds, because the maximum is the duration), and restarted
            // only if it was playing. The label still updates when player is null, for example
            // after completion.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (player!=null){
                    boolean wasPlaying = player.isPlaying();
                    player.pause();
                    player.seekTo(seekBar.getProgress());
                    if (wasPlaying) {
                        player.start();
                    }
                }
                // The default zone's raw offset is subtracted before formatting. For example, in a
                // UTC+8 zone a progress of 5000 ms passes 5000 - 28800000 = -28795000 to TimeUtil.
                current.setText(TimeUtil.getTimeByMillSecond(seekBar.getProgress()-(TimeZone.getDefault().getRawOffset()))+"/");
            }
        });
    }

    /**
     * Runs once from initView. If getWavFiles() is empty, nothing is prepared, the listener never
     * fires, and the total label keeps its layout text.
     */
    private void initTotal() {
        player = new MediaPlayer();
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    if (FileUtils.getWavFiles().size() != 0) {
                        player.setDataSource(FileUtils.getWavFiles().get(0).getAbsolutePath());
                        player.prepareAsync();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                LogUtil.i("durcation  " + player.getDuration());
                seekbar.setMax(player.getDuration());
                total.setText(TimeUtil.getTimeByMillSecond(player.getDuration()-TimeZone.getDefault().getRawOffset()));
            }

        });
    }

    /**
     * reset() returns the player to the idle state so that a new data source can be set.
     * Preparation runs off the main thread, and onPrepared then seeks to currentpos, starts
     * playback and schedules ticks. Example: currentpos 12000 resumes twelve seconds in.
     */
    public void play(final int currentpos) {
        if (player == null)
            player = new MediaPlayer();
        isPrepared = false;
        player.reset();
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    if (FileUtils.getWavFiles().size() != 0) {
                        player.setDataSource(FileUtils.getWavFiles().get(0).getAbsolutePath());
                        player.prepareAsync();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                LogUtil.i("durcation  " + player.getDuration());
                seekbar.setMax(player.getDuration());
                isPrepared = true;

                player.seekTo(currentpos);
                mp.start();

                timer = new Timer();
                // The first tick comes after 100 ms and later ticks every 1000 ms.
                timer.schedule(new MyTimerTask(), 100, 1000);
            }
        });

        try {
            // After completion the player is released and set to null, and the timer is cancelled.
            // isFirst and a zero progress make the next tap start over from the beginning through
            // play().
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    player.release();
                    player = null;
                    timer.cancel();//关闭计时器
                    play.setImageResource(R.mipmap.icon_play);
                    isFirst = true;
                    seekbar.setProgress(0);
                }
            });
        } catch (Exception e) {
            LogUtil.i("播放失败");
        }
    }

    @OnClick({R.id.title_back, R.id.title_complete, R.id.play})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                // Uploads the path from the soundpath extra, which is independent of the wav file
                // used for playback.
                netSoundtoAliyun(getIntent().getStringExtra(SOUNDPATH));
                break;
            case R.id.play:
                if (isFirst) {
                    isFirst = false;
                    play.setImageResource(R.mipmap.addsoundspeech_ing);
                    // Playback starts at the seek bar's current progress, so a drag made before
                    // the first tap is kept.
                    play(seekbar.getProgress());
                } else {
                    // Skipped until onPrepared has run, so the player's state can be queried.
                    if (!isPrepared)
                        break;
                    if (player.isPlaying()) {
                        player.pause();
                        play.setImageResource(R.mipmap.icon_play);
                        timer.cancel();//关闭计时器
                    } else {
                        play.setImageResource(R.mipmap.addsoundspeech_ing);
                        // Seeking to the seek bar value on resume applies any drag made while
                        // paused. The new timer ticks immediately and then every second.
                        player.seekTo(seekbar.getProgress());
                        player.start();
                        timer = new Timer();
                        timer.schedule(new MyTimerTask(), 0, 1000);
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * 这里将音频文件上传到阿里云上
     */
    private void netSoundtoAliyun(String soundPath) {
        // The wait dialog stays open through the upload and the server save. It is dismissed in
        // netKeep's success callback or on upload failure.
        Tools.showWaitDialog(this, "录音正在云存储,需要几分钟\n请耐心等待");
        AliyunUploadUtils.getInstance(this).uploadSound(soundPath, "audiofile/", new AliUpLoadCallBack() {
            @Override
            public void onSuccess(final String RootPath, String objectKey, final String fileName) {
                LogUtil.i("RootPathimgsound     " + RootPath + fileName);
                // The address saved on the server is RootPath concatenated with fileName.
                netKeep(RootPath + fileName);
            }

            @Override
            public void onFailure(String objectKey, OSSException clientExcepion) {
                LogUtil.i("RootPathimgsound   fail " + clientExcepion.toString());
                Tools.dismissWaitDialog();
            }
        });
    }

    /**
     * Posts the uploaded address, title, remark and length. On success it dismisses the dialog,
     * shows a toast and broadcasts ref_speech with id "3". When type is "tracer", it sends
     * ref_tracer first.
     */
    private void netKeep(final String soundAliyunPath) {
        VolleyUtil.post(context, "http://203.0.113.1/telephone-operator-personal/recording/addwords.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                Tools.dismissWaitDialog();
                ToastUtil.showCompletedToast(context, "保存成功");

                if (type.equals("tracer")) {
                    Intent data = new Intent();
                    data.setAction("ref_tracer");
                    data.putExtra("id", "3");
                    sendBroadcast(data);
                }
                Intent data = new Intent();
                data.setAction("ref_speech");
                data.putExtra("id", "3");
                sendBroadcast(data);
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                LogUtil.i("timelength   " + getIntent().getStringExtra(TIME_LENGTH) + "\t content " + soundAliyunPath
                        + "\t  title " + name.getText().toString().trim() + "\t remark " + notice.getText().toString().trim());
                VolleyUtil.PostValues.put("timeLength", getIntent().getStringExtra(TIME_LENGTH));
                VolleyUtil.PostValues.put("content", soundAliyunPath);
                VolleyUtil.PostValues.put("title", name.getText().toString().trim());
                VolleyUtil.PostValues.put("remark", notice.getText().toString().trim());
                return VolleyUtil.PostValues.put("wordsType", "3");
            }
        });
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity.
     */
    public static void startIntent(Context packageContext, String soundpath, String length, String type) {
        Intent intent = new Intent(packageContext, AddSoundSpeechKeepActivity.class);
        intent.putExtra(SOUNDPATH, soundpath);
        intent.putExtra(TIME_LENGTH, length);
        intent.putExtra("type",type);
        ((Activity) packageContext).startActivity(intent);
    }

    /**
     * Runs on the Timer's own thread, so it only posts a message and leaves all view updates to
     * myhandler.
     */
    class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            Message mes = Message.obtain();
            mes.what = 1;
            myhandler.sendMessage(mes);
        }
    }

    /**
     * A Handler created without a Looper binds to the creating thread's looper, which is the main
     * thread here. The try/catch covers a tick handled after completion has set player to null.
     */
    private Handler myhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                try {
                    seekbar.setProgress(player.getCurrentPosition());
                    current.setText(TimeUtil.getTimeByMillSecond(player.getCurrentPosition()-TimeZone.getDefault().getRawOffset())+"/");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
}
