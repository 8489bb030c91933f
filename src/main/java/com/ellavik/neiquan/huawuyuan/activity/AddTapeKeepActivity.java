/*
 * Lets the user title and annotate a recording, play it back with a seek bar, and save it. On
 * creation the activity reads the "type" extra, creates the player and prepares the first WAV file
 * from FileUtils in the background, only so the seek bar maximum and the total label can be filled
 * in. The first press of the play button prepares the player again and starts it, and later
 * presses pause or resume it. While it plays, a Timer posts a tick every second to the handler,
 * which moves the seek bar and the current-time label. The complete button uploads the file named
 * by the SOUNDPATH extra to Aliyun OSS, posts the resulting URL with the form fields, broadcasts a
 * refresh and closes.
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
import com.ellavik.neiquan.huawuyuan.MyApplication;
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

public class AddTapeKeepActivity extends BaseActivity {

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
    TextView current;//当前
    @BindView(R.id.total)
    TextView total;//总共
    /**
     * Shared by initView, play, the seek bar listener, the click handler and onDestroy; the
     * completion listener releases it and sets it to null, and play creates a new one.
     */
    private MediaPlayer player=null;
    private static final String SOUNDPATH="soundpath";
    private static final String TIME_LENGTH="time_length";
    private Context context = this;
    /**
     * True until the first play press and again after playback completes, so the next press
     * prepares the file from scratch instead of resuming.
     */
    private boolean isFirst=true;
    /**
     * Set only in play's prepared callback, so pause/resume presses are ignored until the
     * asynchronous prepare has finished.
     */
    private boolean isPrepared=false;
    /**
     * Replaced by a new Timer on every start or resume, because a cancelled Timer cannot schedule
     * tasks again.
     */
    private Timer timer;
    private int durcation;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_addsoundspeech2);
        ButterKnife.bind(this);
        // Compared with "tracer" after a successful save to decide whether an extra broadcast is
        // sent; it comes only from startIntent's type argument.
        type=getIntent().getStringExtra("type");
        initView();
        settingContent();
    }

    private void settingContent(){
        if(timer  == null)
                timer = new Timer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stop the tick source and free the player before dropping queued ticks, so no handler
        // message reaches a released player.
        if(timer != null)
            timer.cancel();
        if(player != null){
            player.release();
            player=null;
        }
        myhandler.removeCallbacksAndMessages(null);
    }


    /**
     * Built during construction on the main thread, so ticks sent from the Timer thread update the
     * views on the main thread.
     */
    private Handler myhandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
                // A tick that arrives after completion has set player to null throws here and is
                // only printed.
                try {
                 seekbar.setProgress(player.getCurrentPosition());
                 // The default zone's raw offset is subtracted before formatting; at UTC+8 the
                 // offset is 28,800,000 ms, so 65,000 ms of playback is passed as 65,000 −
                 // 28,800,000.
                 String time= TimeUtil.getTimeByMillSecond( player.getCurrentPosition()-TimeZone.getDefault().getRawOffset());
                 current.setText(time+"/");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    };


    @Override
    protected void initView() {
        super.initView();
        title.setText("添加录音备注");
        complete.setVisibility(View.VISIBLE);
        initTotal();
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Progress is in milliseconds because the maximum is set to the player's duration; the
            // player is paused, moved and restarted only if it was playing.
            public void onStopTrackingTouch(SeekBar seekBar) {
                if(player != null){
                    boolean wasPlaying = player.isPlaying();
                    player.pause();
                    player.seekTo(seekBar.getProgress());
                    if (wasPlaying) {
                        player.start();
                    }
                }

                current.setText(TimeUtil.getTimeByMillSecond(seekBar.getProgress()-TimeZone.getDefault().getRawOffset()));

            }
        });
    }

    private void initTotal() {
        // Prepared just to read the duration; this instance is reused by play, which resets it
        // first.
        player=new MediaPlayer();
        new Thread(){
            @Override
            public void run() {
                super.run();
                try {
                    // With no WAV files nothing is prepared, the listener never fires, and the
                    // seek bar maximum and total label stay unset.
                    if(FileUtils.getWavFiles().size()!=0){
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
                LogUtil.i("durcation  "+player.getDuration());
                seekbar.setMax(player.getDuration());
                total.setText("/"+TimeUtil.getTimeByMillSecond(player.getDuration()-TimeZone.getDefault().getRawOffset()));
            }
        });
    }

    /**
     * currentpos is the seek bar progress in milliseconds; playback starts there once the
     * asynchronous prepare finishes.
     */
    public void play(final int currentpos){
        if(player == null)
            player = new MediaPlayer();
        isPrepared=false;
        // Reset returns the player to its idle state so setDataSource can be called again on a
        // player that was already prepared.
        player.reset();
        new Thread(){
            @Override
            public void run() {
                super.run();
                try {
                    if(FileUtils.getWavFiles().size()!=0){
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
                LogUtil.i("durcation  "+player.getDuration());
                seekbar.setMax(player.getDuration());
                isPrepared=true;
                player.seekTo(currentpos);
                mp.start();
                // The first tick comes 100 ms after start, then one every 1000 ms.
                timer=new Timer();
                timer.schedule(new MyTimerTask(), 100, 1000);

            }
        });
        try {
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Releasing here is why the next press must go through play with isFirst true.
                    player.release();
                    player=null;
                    timer.cancel();
                    play.setImageResource(R.mipmap.icon_play);
                    isFirst=true;
                    seekbar.setProgress(0);
                }
            });
        } catch (Exception e) {
            LogUtil.i("播放失败");
        }


    }

    @OnClick({R.id.title_back,R.id.title_complete,R.id.play})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                netSoundtoAliyun(getIntent().getStringExtra(SOUNDPATH));
                break;
            case R.id.play:
                if(isFirst){
                    isFirst=false;
                    play.setImageResource(R.mipmap.addsoundspeech_ing);
                    play(seekbar.getProgress());
                }else {
                    if(!isPrepared)
                        break;
                    if(player.isPlaying()){
                        player.pause();
                        play.setImageResource(R.mipmap.icon_play);
                        timer.cancel();
                    }else {
                        play.setImageResource(R.mipmap.addsoundspeech_ing);
                        // Resume starts from the seek bar position, which may differ from where
                        // playback paused if the user dragged it.
                        player.seekTo(seekbar.getProgress());
                        player.start();
                        timer=new Timer();
                        timer.schedule(new MyTimerTask(), 0, 1000);
                    }
                }
                break;
        }
    }




    /**
     * Runs on the Timer thread and only posts message 1, leaving all view updates to myhandler.
     */
    class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            Message message = Message.obtain();
            message.what=1;
            myhandler.sendMessage(message);
        }
    }

    /**
     * 网络存储
     *
     * @param aliyunPath
     */
    private void netKeep(final String aliyunPath) {
        // On success the wait dialog opened by netSoundtoAliyun is closed, listeners get
        // "ref_tape" (plus "ref_tracer" with id "4" when type is "tracer"), this screen finishes
        // and AddSpeechTypeActivity is removed through MyApplication.delete.
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/recording/addrecording.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                Tools.dismissWaitDialog();
                ToastUtil.showCompletedToast(context,"保存成功");
                if(type.equals("tracer")) {
                    Intent intent = new Intent();
                    intent.setAction("ref_tracer");
                    intent.putExtra("id", "4");
                    sendBroadcast(intent);
                }
                Intent intent = new Intent();
                intent.setAction("ref_tape");
                sendBroadcast(intent);
                finish();
                MyApplication.delete(AddSpeechTypeActivity.class.getSimpleName());
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                LogUtil.i("timelength   "+ getIntent().getStringExtra(TIME_LENGTH)+"\t content "+aliyunPath+"\t  title "+name.getText().toString().trim()
                +"\t remark "+ notice.getText().toString().trim() );
                // timeLength is sent exactly as passed to startIntent; content is the uploaded
                // file's URL.
                VolleyUtil.PostValues.put("timeLength", getIntent().getStringExtra(TIME_LENGTH));
                VolleyUtil.PostValues.put("content",aliyunPath);
                VolleyUtil.PostValues.put("title", name.getText().toString().trim());
                return VolleyUtil.PostValues.put("remark", notice.getText().toString().trim());
            }
        });

    }


    /**
     * The context is cast to Activity to start the screen, so a non-Activity context throws
     * ClassCastException.
     */
    public static void startIntent(Context context,String soundpath,String timelength,String type){
        Intent intent = new Intent(context, AddTapeKeepActivity.class);
        intent.putExtra(SOUNDPATH,soundpath);
        intent.putExtra(TIME_LENGTH,timelength);
        intent.putExtra("type",type);
        ((Activity) context).startActivity(intent);
    }


    /**
     * 网络存储录音到阿里云
     *
     * @param filePath
     */
    private void netSoundtoAliyun(String filePath) {
        // The dialog stays up until the upload fails or the save request succeeds.
        Tools.showWaitDialog(this, "录音正在云存储,需要几分钟\n请耐心等待");
        AliyunUploadUtils.getInstance(this).uploadSound(filePath, "audiofile/", new AliUpLoadCallBack() {
            @Override
            public void onSuccess(String RootPath, String bucketName, String objectKey) {
                LogUtil.i("RootPathimgsound     " + RootPath + objectKey);
                // The stored URL is the OSS root path joined directly with the object key under
                // "audiofile/".
                netKeep(RootPath + objectKey);
            }

            @Override
            public void onFailure(String ObjectKey, OSSException ossException) {
                LogUtil.i("RootPathimgsound   fail "+ossException.toString());
                Tools.dismissWaitDialog();
            }
        });
    }

}
