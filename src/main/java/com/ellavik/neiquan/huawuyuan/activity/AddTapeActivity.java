/*
 * Saves a recording that already has a URL as a recording record with a title and a remark. At
 * creation a MediaPlayer starts preparing the URL in the background. Once it is ready, the
 * duration is shown, and the play button can then start and pause playback. Save posts the title,
 * remark, URL and formatted duration to addrecording.do. On success it broadcasts "ref_tape" and
 * closes. The player is released in onDestroy.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.TimeUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.Map;

/**
 * 添加录音备注: names and annotates a recording that is already on OSS (its URL comes in
 * "soundpath"), plays it, and saves it as a recording record.
 */
public class AddTapeActivity extends BaseActivity implements View.OnClickListener {
    private static final String SOUNDPATH = "soundpath";
    private Context context = this;
    private ImageView back;
    private TextView title;
    private TextView complete;
    private EditText name;
    private EditText notice;
    private ImageView play;
    private TextView total;
    private MediaPlayer player;
    /**
     * Set only by the prepared callback; until then play shows a loading toast and the saved
     * length is empty.
     */
    private boolean prepared;
    /**
     * Duration in milliseconds as reported by the prepared player.
     */
    private int duration;
    private String soundPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_addtape);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        soundPath = getIntent().getStringExtra(SOUNDPATH);
        initView();
        // initView must run first, because the prepared callback writes into the total view.
        initPlayer();
    }

    @Override
    protected void initView() {
        super.initView();
        back = (ImageView) findViewById(R.id.title_back);
        title = (TextView) findViewById(R.id.title_title);
        complete = (TextView) findViewById(R.id.title_complete);
        name = (EditText) findViewById(R.id.et_title);
        notice = (EditText) findViewById(R.id.notice);
        play = (ImageView) findViewById(R.id.play);
        total = (TextView) findViewById(R.id.total);
        title.setText("添加录音备注");
        complete.setText("保存");
        complete.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        complete.setOnClickListener(this);
        play.setOnClickListener(this);
    }

    /**
     * Prepares the uploaded file for playing; its duration becomes the saved length.
     */
    private void initPlayer() {
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                duration = mp.getDuration();
                total.setText(TimeUtil.getTimeByMillSecond(duration));
            }
        });
        // When playback ends, the icon goes back to "play", so the next tap starts from the
        // beginning.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                play.setImageResource(R.mipmap.icon_play);
            }
        });
        // If setting the source fails, the error is only logged. prepared stays false, so play
        // only shows the loading toast and the length is sent empty.
        try {
            player.setDataSource(soundPath);
            player.prepareAsync();
        } catch (Exception e) {
            LogUtil.i("播放失败 " + e);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                // Save has no checks: an empty title or remark is posted as an empty string.
                netKeep();
                break;
            case R.id.play:
                if (!prepared) {
                    ToastUtil.showMust(context, "录音加载中，请稍候");
                } else if (player.isPlaying()) {
                    player.pause();
                    play.setImageResource(R.mipmap.icon_play);
                } else {
                    player.start();
                    play.setImageResource(R.mipmap.addsoundspeech_ing);
                }
                break;
        }
    }

    private void netKeep() {
        DialogUtil.showLoading(context, false);
        // The loading dialog is closed only in the success callback.
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/recording/addrecording.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                DialogUtil.dismissLoading();
                ToastUtil.showCompletedToast(context, "保存成功");
                Intent intent = new Intent();
                intent.setAction("ref_tape");
                sendBroadcast(intent);
                finish();
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // The duration is formatted by TimeUtil from milliseconds, the same way it is
                // shown in total.
                VolleyUtil.PostValues.put("timeLength", prepared ? TimeUtil.getTimeByMillSecond(duration) : "");
                // content is the recording's URL as received in the "soundpath" extra.
                VolleyUtil.PostValues.put("content", soundPath);
                VolleyUtil.PostValues.put("title", name.getText().toString().trim());
                return VolleyUtil.PostValues.put("remark", notice.getText().toString().trim());
            }
        });
    }

    /**
     * soundpath is the recording's OSS URL. context must be an Activity.
     */
    public static void startIntent(Context context, String soundpath) {
        Intent intent = new Intent(context, AddTapeActivity.class);
        intent.putExtra(SOUNDPATH, soundpath);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing frees the player's resources; nulling keeps a second destroy from releasing it
        // again.
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
