/*
 * Shows one exam question per activity instance and grades it when the user moves on. onCreate
 * reads the "id" and "type" extras. initView then either draws the question at index id from the
 * exam cached in MyApplication, or calls postHead, which posts the exam id, caches the reply there
 * and draws question 0. Moving between questions starts a fresh TestQuestionActivity with id one
 * higher or lower and finishes the current one, so all answers and scores live in the isCheck and
 * fenshu fields of the shared cache. Each question can carry up to five audio clips, each driven
 * by its own MediaPlayer, Handler and SeekBar.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.OptionsAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.RadioAdapter;
import com.ellavik.neiquan.huawuyuan.info.SaleInfo;
import com.ellavik.neiquan.huawuyuan.info.SaleListInfo;
import com.ellavik.neiquan.huawuyuan.util.ClickMovementMethod;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;
import com.ellavik.neiquan.huawuyuan.widget.NewAlertDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives clicks from the bound title, previous and next buttons through onClick, and clicks on
 * answer rows through onItemClick, which OptionsAdapter calls once settingItem registers this
 * activity with it.
 */
public class TestQuestionActivity extends BaseActivity implements View.OnClickListener,OptionsAdapter.OnItemClickListener{

    @BindView(R.id.testgrade_grade)
    TextView tvGrade;
    @BindView(R.id.testgrade_ll)
    LinearLayout llTestGrade;

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;

    @BindView(R.id.testquset_top)
    Button btnTop;
    @BindView(R.id.testquset_next)
    Button btnNext;

    @BindView(R.id.testquesition_all)
    TextView tvAll;
    @BindView(R.id.testquesition_in)
    TextView tvIn;

    @BindView(R.id.testquestion_type)
    TextView tvTestType;

    //音频描述模块
    @BindView(R.id.testquest_play)
    ImageView ivPlay;
    @BindView(R.id.testquest_time)
    TextView tvTime;
    @BindView(R.id.testquest_time2)
    TextView tvTime2;
    @BindView(R.id.testquest_seekbar)
    SeekBar seekBar;
    /**
     * Each of the five audio rows is a play icon, a current-time label, a total-time label, a seek
     * bar and a container; the container is made visible only when the matching comma-separated
     * clip URL is non-empty.
     */
    @BindView(R.id.testquesition_ll)
    LinearLayout llAudio;

    @BindView(R.id.testquest_play1)
    ImageView ivPlay1;
    @BindView(R.id.testquest_time1)
    TextView tvTime1;
    @BindView(R.id.testquest_time21)
    TextView tvTime21;
    @BindView(R.id.testquest_seekbar1)
    SeekBar seekBar1;
    @BindView(R.id.testquesition_ll1)
    LinearLayout llAudio1;

    @BindView(R.id.testquest_play2)
    ImageView ivPlay2;
    @BindView(R.id.testquest_timea2)
    TextView tvTimea2;
    @BindView(R.id.testquest_time22)
    TextView tvTime22;
    @BindView(R.id.testquest_seekbar2)
    SeekBar seekBar2;
    @BindView(R.id.testquesition_ll2)
    LinearLayout llAudio2;

    @BindView(R.id.testquest_play3)
    ImageView ivPlay3;
    @BindView(R.id.testquest_time3)
    TextView tvTime3;
    @BindView(R.id.testquest_time23)
    TextView tvTime23;
    @BindView(R.id.testquest_seekbar3)
    SeekBar seekBar3;
    @BindView(R.id.testquesition_ll3)
    LinearLayout llAudio3;

    @BindView(R.id.testquest_play4)
    ImageView ivPlay4;
    @BindView(R.id.testquest_time4)
    TextView tvTime4;
    @BindView(R.id.testquest_time24)
    TextView tvTime24;
    @BindView(R.id.testquest_seekbar4)
    SeekBar seekBar4;
    @BindView(R.id.testquesition_ll4)
    LinearLayout llAudio4;

    @BindView(R.id.testquest_title)
    TextView tvTitle;
    @BindView(R.id.testquest_type)
    TextView tvType;

    /**
     * Lists the current question's answer options; settingItem replaces its adapter each time a
     * question is drawn.
     */
    @BindView(R.id.xrecyclerview)
    RecyclerView xRecyclerView;
    private OptionsAdapter optionsAdapter;

    /**
     * Lists every clip URL through RadioAdapter; stop calls that adapter's setDestroy when the
     * activity is torn down.
     */
    @BindView(R.id.textquestion_radio)
    RecyclerView rvRadio;
    private RadioAdapter radioAdapter;

    /**
     * First clip of the current question, played by mPlayer; initPlay reads this field, while
     * initPlay1 to initPlay4 receive their URL as a parameter instead.
     */
    private String audioUrl = "";
    private Context context = this;

    /**
     * Either a question index as a decimal string (0, 1, 2…) or a longer exam id or label; the
     * code tells them apart by length, with three or more characters treated as not being an
     * index.
     */
    private String id = "";
    /**
     * Mode taken from the "type" extra and forwarded unchanged on every relaunch; "an" means
     * review mode, and "3" and "tracerIsPlay" choose different endings after the last question.
     */
    private String an = "";

    /**
     * Question kind of the current question; "1" earns lnum points and "2" earns snum points when
     * the answer is right.
     */
    private String type;
    /**
     * Points per question of kind "1" and kind "2", read from the first exam record.
     */
    private String lnum;
    private String snum;

    /**
     * "1" marks a single-choice question and "2" a multiple-choice one; onItemClick and grading
     * both branch on it, and any other value leaves clicks and grading without effect.
     */
    private String patterType;

    /**
     * All questions of the exam, taken from the same list object that the MyApplication cache
     * holds.
     */
    private List<SaleListInfo> option = new ArrayList<>();
    /**
     * Options of the current question, which is the same list as the cache's
     * option.get(allPosition).options, so reads here see writes made through the cache.
     */
    private List<SaleListInfo> options = new ArrayList<>();

    /**
     * Starts false in each new instance; the grading in onClick sets it, and it decides whether
     * fenshu gets a score or an empty string.
     */
    private boolean istrue = false;
    /**
     * Set when at least one option is checked; the copy kept in the cache is what review mode uses
     * to tell "not done" from a wrong answer.
     */
    private boolean isMake = false;
    /**
     * Zero-based index of the question on screen; tvIn shows it plus one.
     */
    private int allPosition;

    /**
     * Clip URLs of the current question, split from title_music on commas; index 0 feeds mPlayer
     * and indexes 1 to 4 feed mPlayer1 to mPlayer4.
     */
    private String[] temp=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_testquestion);
        ButterKnife.bind(this);

        // Registers this screen in MyApplication under its class name; the exit dialogs remove it
        // again with MyApplication.delete before finishing.
        MyApplication.add(ProjectUtil.getClassName(context), context);

        // Every navigation path in this class supplies "id" through startIntent; initView calls
        // id.length() on it.
        id = getIntent().getStringExtra("id");
        // Without a "type" extra, an stays "", which behaves as normal exam mode in every branch
        // below.
        if (getIntent().getStringExtra("type")!=null){
            an = getIntent().getStringExtra("type");
        }
        // initView must run before setSeekBarListener. The seek listeners check each player for
        // null because in the network path no player exists until postHead's reply arrives.
        initView();
        setSeekBarListener();
    }

    /**
     * Draws the question, its clips, its options and, in review mode, its explanation. It uses the
     * cached exam when possible and otherwise fetches the exam.
     */
    @Override
    protected void initView() {
        super.initView();

        title.setText("试题");
        // Both lists get the same vertical linear setup: options first, then clip URLs.
        XRecyclerUtil.initRecyclerViewLinearNor(context,xRecyclerView,1); //内容
        XRecyclerUtil.initRecyclerViewLinearNor(context, rvRadio,1);//音频

        // Because && binds tighter than ||, review mode ("an") always takes the cached path.
        // Otherwise the cache must be non-null and id at most two characters long, so indexes 0 to
        // 99 are read from memory and anything longer is sent to the server as an exam id.
        if (MyApplication.getIntance().response != null && id.length()<3 || an.equals("an")){//使用已加载的试题数据
            title.setText(MyApplication.getIntance().response.get(0).name);
            // A review that starts from the exam id (longer than three characters) opens at
            // question 0; otherwise id is parsed as the index, so id "2" gives allPosition 2 and
            // the counter shows "3".
            if (id.length()>3&&an.equals("an")){
                allPosition=0;
            }else {
                allPosition = Integer.valueOf(id);
            }
            tvIn.setText(""+(allPosition+1));
            // From here on the question data comes from the first exam record in the cache; any
            // later records are not read by this class.
            option = MyApplication.getIntance().response.get(0).option;
            snum = MyApplication.getIntance().response.get(0).snum;
            lnum = MyApplication.getIntance().response.get(0).lnum;

            // patterType and type are copied into fields so that onItemClick and the grading in
            // onClick can use them without going back to the cache.
            patterType = MyApplication.getIntance().response.get(0).option.get(allPosition).patter_type;
            type = MyApplication.getIntance().response.get(0).option.get(allPosition).type;

            tvAll.setText("/"+option.size());
            tvTitle.setText(MyApplication.getIntance().response.get(0).option.get(allPosition).title);

            // An empty or unknown patter_type leaves tvType at its layout text.
            if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(allPosition).patter_type)){
                if (MyApplication.getIntance().response.get(0).option.get(allPosition).patter_type.equals("1")){
                    tvType.setText("单选：");
                }else if (MyApplication.getIntance().response.get(0).option.get(allPosition).patter_type.equals("2")){
                    tvType.setText("多选：");
                }
            }

            // Review mode shows a rotated stamp. A question that was answered and still has a
            // non-empty fenshu is "正确", one that was answered but scored "" is "错误", and one with
            // isMake false is "未做".
            if (an.equals("an")){
                tvTestType.setVisibility(View.VISIBLE);
                tvTestType.setRotation(15);
                if (MyApplication.getIntance().response.get(0).option.get(allPosition).isMake){
                    if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(allPosition).fenshu)){
                        tvTestType.setText("正确");
                    }else {
                        tvTestType.setText("错误");
                    }
                }else {
                    tvTestType.setText("未做");
                }
            }

            //禁止上一条按钮
            if (allPosition == 0){
                // There is no question before index 0, so the previous button is greyed out and
                // disabled; this also keeps onClick from parsing a non-numeric id.
                btnTop.setTextColor(getResources().getColor(R.color.color_999));
                btnTop.setEnabled(false);
            }

            //音频播放
            if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(allPosition).title_music)){

                // For example, "a.mp3,b.mp3" gives temp of length 2, so rows 0 and 1 are shown and
                // rows 2 to 4 are hidden. String.split drops trailing empty pieces, so "a.mp3,,"
                // also gives length 1.
                temp = MyApplication.getIntance().response.get(0).option.get(allPosition).title_music.split(",");
                audioUrl = temp[0];
                // The list copies every URL, including any past the fifth, for which no player row
                // exists.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < temp.length; i++) {
                    list.add(temp[i]);
                }
                // settingItemRadio hands the list to RadioAdapter but leaves rvRadio hidden; the
                // five fixed rows below are what the user sees.
                settingItemRadio(list);
                // A leading comma makes temp[0] empty, which hides row 0 while later rows may
                // still show.
                if (!TextUtils.isEmpty(audioUrl)) {
                    initPlay();
                    llAudio.setVisibility(View.VISIBLE);
                } else {
                    llAudio.setVisibility(View.GONE);
                }

                // Each later row checks the array length before indexing, so a question with fewer
                // clips leaves the rest GONE rather than throwing.
                if (temp.length>1&&!TextUtils.isEmpty(temp[1])) {
                    initPlay1(temp[1]);
                    llAudio1.setVisibility(View.VISIBLE);
                }else {
                    llAudio1.setVisibility(View.GONE);
                }

                if (temp.length>2&&!TextUtils.isEmpty(temp[2])){
                    initPlay2(temp[2]);
                    llAudio2.setVisibility(View.VISIBLE);
                }else {
                    llAudio2.setVisibility(View.GONE);
                }

                if (temp.length>3&&!TextUtils.isEmpty(temp[3])){
                    initPlay3(temp[3]);
                    llAudio3.setVisibility(View.VISIBLE);
                }else {
                    llAudio3.setVisibility(View.GONE);
                }

                if (temp.length>4&&!TextUtils.isEmpty(temp[4])){
                    initPlay4(temp[4]);
                    llAudio4.setVisibility(View.VISIBLE);
                }else {
                    llAudio4.setVisibility(View.GONE);
                }
            }

            //判断是否有选项
            options = option.get(allPosition).options;
            // settingItem hides the option list when the question has no options, so audio-only
            // questions show no choices.
            settingItem(option.get(allPosition).options,option.get(allPosition).patter_type);

            //设置最后一条数据按钮
            if (allPosition==option.size()-1){
                // On the last index the next button reads "完成", and onClick then takes its
                // end-of-exam branch.
                btnNext.setText("完成");
            }

            // The explanation is shown only in review mode, so answers stay hidden during the
            // exam.
            if (an.equals("an")){
                llTestGrade.setVisibility(View.VISIBLE);
                // Literal backslash-n pairs in the stored text are first turned into real
                // newlines, and all newlines then become <br/>, because Html.fromHtml would
                // otherwise fold them into spaces.
                String reslove = option.get(allPosition).resolve.replace("\\n", "\n").replace("\n", "<br/>");
                // getZz wraps each two-letter, three-digit code in the explanation in a red anchor
                // before the HTML is parsed.
                tvGrade.setText(Html.fromHtml(getZz(reslove)));
                // Registers ClickMovementMethod's instance as the touch listener of the
                // explanation text that holds those anchors.
                tvGrade.setOnTouchListener(ClickMovementMethod.getInstance(context));
            }

        }else {//请求
            // The network path draws question 0 only after the reply arrives, so until then the
            // views keep their layout defaults.
            postHead();
        }
    }

    //播放
    public void initPlay(){
        // Preparation is asynchronous, so duration and playback are only read when the icon is
        // tapped. If setDataSource throws IOException, the error is printed and the listeners are
        // still attached.
        mPlayer = new MediaPlayer();
        try {
            //设置要播放的文件
            mPlayer.setDataSource(audioUrl);
            mPlayer.prepareAsync();

        } catch (IOException e) {
            e.printStackTrace();
        }

        // At the end of a clip the icon and seek bar return to the start, so the next tap replays
        // from 0.
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));
                mPlayer.seekTo(0);
                seekBar.setProgress(0);
            }
        });

        // The tap toggles playback. When paused it starts playing, sets the total-time label and
        // the seek bar maximum from getDuration, and schedules the first progress tick one second
        // later.
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mPlayer != null) {
                        if (mPlayer.isPlaying()) {
                            setPause();
                        } else {

                            // Any exception from the player here is printed and swallowed, which
                            // leaves the icon and labels unchanged.
                            mPlayer.start();
                            int duration = mPlayer.getDuration();//总时长
                            tvTime2.setText(formatTime(duration));
                            seekBar.setMax(duration);
                            // Every start queues another tick, and mHandler keeps posting itself
                            // every second while mPlayer is non-null, even while paused.
                            mHandler.sendEmptyMessageDelayed(0,1000);
                            ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.addsoundspeech_ing));
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Same as initPlay for row 1, except that the URL parameter hides the audioUrl field, so that
     * field still holds clip 0.
     */
    public void initPlay1(String audioUrl){
        mPlayer1 = new MediaPlayer();
        try {
            //设置要播放的文件
            mPlayer1.setDataSource(audioUrl);
            mPlayer1.prepareAsync();

        } catch (IOException e) {
            e.printStackTrace();
        }

        mPlayer1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ivPlay1.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));
                mPlayer1.seekTo(0);
                seekBar1.setProgress(0);
            }
        });

        ivPlay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mPlayer1 != null) {
                        if (mPlayer1.isPlaying()) {
                            setPause1();
                        } else {
                            mPlayer1.start();
                            int duration = mPlayer1.getDuration();//总时长
                            tvTime21.setText(formatTime(duration));
                            seekBar1.setMax(duration);
                            mHandler1.sendEmptyMessageDelayed(0,1000);
                            ivPlay1.setImageDrawable(getResources().getDrawable(R.mipmap.addsoundspeech_ing));

                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Row 2 copy of initPlay1; its current-time label is tvTimea2 and its total-time label is
     * tvTime22.
     */
    public void initPlay2(String audioUrl){
        mPlayer2 = new MediaPlayer();
        try {
            //设置要播放的文件
            mPlayer2.setDataSource(audioUrl);
            mPlayer2.prepareAsync();

        } catch (IOException e) {
            e.printStackTrace();
        }

        mPlayer2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ivPlay2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));
                mPlayer2.seekTo(0);
                seekBar2.setProgress(0);
            }
        });

        ivPlay2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mPlayer2 != null) {
                        if (mPlayer2.isPlaying()) {
                            setPause2();
                        } else {

                            mPlayer2.start();
                            int duration = mPlayer2.getDuration();//总时长
                            tvTime22.setText(formatTime(duration));
                            seekBar2.setMax(duration);
                            mHandler2.sendEmptyMessageDelayed(0,1000);
                            ivPlay2.setImageDrawable(getResources().getDrawable(R.mipmap.addsoundspeech_ing));

                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Row 3 copy of initPlay1, using mPlayer3, mHandler3 and seekBar3.
     */
    public void initPlay3(String audioUrl){
        mPlayer3 = new MediaPlayer();
        try {
            //设置要播放的文件
            mPlayer3.setDataSource(audioUrl);
            mPlayer3.prepareAsync();

        } catch (IOException e) {
            e.printStackTrace();
        }

        mPlayer3.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ivPlay3.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));
                mPlayer3.seekTo(0);
                seekBar3.setProgress(0);
            }
        });

        ivPlay3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mPlayer3 != null) {
                        if (mPlayer3.isPlaying()) {
                            setPause3();
                        } else {

                            mPlayer3.start();
                            int duration = mPlayer3.getDuration();//总时长
                            tvTime23.setText(formatTime(duration));
                            seekBar3.setMax(duration);
                            mHandler3.sendEmptyMessageDelayed(0,1000);
                            ivPlay3.setImageDrawable(getResources().getDrawable(R.mipmap.addsoundspeech_ing));

                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Row 4 copy of initPlay1, using mPlayer4, mHandler4 and seekBar4; clips past the fifth are
     * never played.
     */
    public void initPlay4(String audioUrl){
        mPlayer4 = new MediaPlayer();
        try {
            //设置要播放的文件
            mPlayer4.setDataSource(audioUrl);
            mPlayer4.prepareAsync();

        } catch (IOException e) {
            e.printStackTrace();
        }

        mPlayer4.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ivPlay4.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));
                mPlayer4.seekTo(0);
                seekBar4.setProgress(0);
            }
        });

        ivPlay4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mPlayer4 != null) {
                        if (mPlayer4.isPlaying()) {
                            setPause4();
                        } else {

                            mPlayer4.start();
                            int duration = mPlayer4.getDuration();//总时长
                            tvTime24.setText(formatTime(duration));
                            seekBar4.setMax(duration);
                            mHandler4.sendEmptyMessageDelayed(0,1000);
                            ivPlay4.setImageDrawable(getResources().getDrawable(R.mipmap.addsoundspeech_ing));

                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Handles the back arrow, previous and next buttons. Previous and next both relaunch this
     * activity with a new id and finish the current one.
     */
    @Override
    @OnClick({R.id.title_back, R.id.testquset_top, R.id.testquset_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                // In review mode nothing is at stake, so the screen closes without asking.
                if (an.equals("an")){
                    finish();
                }else {
                    // During an exam, leaving asks for confirmation first; cancel does nothing and
                    // keeps the current question open.
                    new NewAlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("退出后将重新考试，确定要退出吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Removing the registry entry by class name before finishing
                                    // matches the MyApplication.add made in onCreate.
                                    MyApplication.delete(ProjectUtil.getClassName(context));
                                    finish();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).create().show();
                }
                break;

            case R.id.testquset_top:
                //上一条
                int intid = Integer.valueOf(id);
                // At index 0 the only effect is greying the next button's text; this is reached
                // only if the previous button was left enabled.
                if (intid==0){
                    btnNext.setTextColor(getResources().getColor(R.color.color_999));
                }else if (intid>0){
                    //减1
                    int lastid = Integer.valueOf(id);
                    lastid--;
                    // For example, id "3" relaunches with "2" in the same mode, and the shared
                    // cache keeps the answers already given.
                    startIntent(context,""+lastid,an);
                    finish();
                }

                break;
            case R.id.testquset_next:
                //下一条

                //完成按钮
                for (int i = 0; i < options.size(); i++) {
                    // An answer counts as given if any option is checked. The flag is stored on
                    // the cached question so that review mode can later read it.
                    if (options.get(i).isCheck){
                        isMake = true;
                        MyApplication.getIntance().response.get(0).option.get(allPosition).isMake=true;
                    }
                }

                //做题判定
                if (!TextUtils.isEmpty(patterType) && patterType.equals("1")) {//单选
                    // Single choice is right if some checked option has type "1"; since
                    // onItemClick keeps only one option checked, that is the chosen one. With
                    // nothing checked, istrue stays false.
                    for (int i = 0; i < options.size(); i++) {
                        if (options.get(i).type.equals("1")&&options.get(i).isCheck){
                            istrue = true;
                        }
                    }
                }else if (!TextUtils.isEmpty(patterType) && patterType.equals("2")) {//多选
                    // Multiple choice scans options in order and stops with false at the first
                    // correct option left unchecked or the first wrong option checked. For
                    // example, types [1,0,1] with checks [on,off,on] give true, while checks
                    // [on,on,on] stop false at index 1.
                    for (int i = 0; i < options.size(); i++) {
                        if (options.get(i).type.equals("1")&&!options.get(i).isCheck){
                            istrue = false;
                            break;
                        }else if (options.get(i).type.equals("0") && options.get(i).isCheck) {
                            istrue=false;
                            break;
                        }else if (options.get(i).type.equals("1")&&options.get(i).isCheck){
                            istrue = true;
                        }
                    }
                }

                //分数统计
                if (istrue) {
                    // The score stored is the per-kind point value as a string. A type other than
                    // "1" or "2" leaves any earlier fenshu unchanged.
                    if (type.equals("1")) {
                        MyApplication.getIntance().response.get(0).option.get(allPosition).fenshu = lnum;
                    } else if (type.equals("2")) {
                        MyApplication.getIntance().response.get(0).option.get(allPosition).fenshu = snum;
                    }
                } else {
                    // A wrong or empty answer clears fenshu, which the review stamp reads as "错误"
                    // (or "未做" if nothing was checked).
                    MyApplication.getIntance().response.get(0).option.get(allPosition).fenshu = "";
                }

                //跳转
                if (id != null&&id.equals("自我测评")){//自我测评
                    // The self-assessment label skips the index logic and goes straight to the
                    // results screen.
                    EvalutionResultsActivity.startIntent(context);
                    finish();
                }else {
                    // When the exam was just fetched by its exam id, the screen showed index 0, so
                    // with more than one question the next one is "1".
                    if (id.length()>3&&option.size()>1){
                        startIntent(context,"1",an);
                        finish();
                    }else {
                        // The last question is reached when id equals size minus 1 (for example
                        // "4" in a five-question exam), or when a one-question exam was opened by
                        // exam id.
                        if (id.equals(""+(option.size()-1))||id.length()>3){
                            //最后一题，跳转成绩页
                            if (an.equals("an")){
                                // In review mode the end loops back to question "0" instead of a
                                // grade screen.
                                startIntent(context,"0",an);
                                finish();
                            }else if (an.equals("3")){

                                // In mode "3" a "ref_tracer" broadcast carries id "2" and the
                                // summed grade before the grade screen opens.
                                Intent intent1 = new Intent();
                                intent1.setAction("ref_tracer");
                                intent1.putExtra("id","2");

                                // Adds up every non-empty fenshu; for example, scores "2", "" and
                                // "3" give a grade of "5".
                                int total = 0;
                                for (int i = 0; i < MyApplication.getIntance().response.get(0).option.size(); i++) {
                                    if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(i).fenshu)){
                                        total += Integer.valueOf(MyApplication.getIntance().response.get(0).option.get(i).fenshu);
                                    }
                                }
                                intent1.putExtra("grade",""+total);

                                // The broadcast is sent before this screen finishes, so the total
                                // reflects every score written up to this moment.
                                sendBroadcast(intent1);

                                TestGradeActivity.startIntent(context,an);
                                finish();
                            }else if (an.equals("tracerIsPlay")){//听播状态
                                // Both "tracerIsPlay" and any other mode open TestGradeActivity
                                // with the mode passed through.
                                TestGradeActivity.startIntent(context,an);
                                finish();
                            }else {
                                TestGradeActivity.startIntent(context,an);
                                finish();
                            }
                        }else {
                            //加1
                            int intid1 = Integer.valueOf(id);
                            // The next index is id plus one, for example "1" to "2", and each step
                            // creates a fresh activity instance.
                            intid1++;
                            startIntent(context,""+intid1,an);
                            finish();
                        }
                    }
                }

                break;
        }
    }

    /**
     * System back behaves like the title back arrow: review mode closes at once, and exam mode
     * asks for confirmation first.
     */
    @Override
    public void onBackPressed() {
        if (an.equals("an")){
            finish();
        }else {
            new NewAlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("退出后将重新考试，确定要退出吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            MyApplication.delete(ProjectUtil.getClassName(context));
                            finish();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).create().show();
        }

    }

    /**
     * Pausing only happens while the clip is playing, so calling it on an idle or null player does
     * nothing. onPause depends on this to pause all five rows without checking each one.
     */
    @SuppressLint("SdCardPath")
    public void setPause() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));
        }
    }
    @SuppressLint("SdCardPath")
    public void setPause1() {
        if (mPlayer1 != null && mPlayer1.isPlaying()) {
            mPlayer1.pause();
            ivPlay1.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));
        }
    }
    @SuppressLint("SdCardPath")
    public void setPause2() {
        if (mPlayer2 != null && mPlayer2.isPlaying()) {
            mPlayer2.pause();
            ivPlay2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));
        }
    }
    @SuppressLint("SdCardPath")
    public void setPause3() {
        if (mPlayer3 != null && mPlayer3.isPlaying()) {
            mPlayer3.pause();
            ivPlay3.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));
        }
    }
    @SuppressLint("SdCardPath")
    public void setPause4() {
        if (mPlayer4 != null && mPlayer4.isPlaying()) {
            mPlayer4.pause();
            ivPlay4.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));
        }
    }

    /**
     * Releases every player and sets it to null. The null makes each Handler stop re-posting its
     * tick and makes each seek listener ignore drags.
     */
    public void stop() {

        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        if (mPlayer1 != null) {
            mPlayer1.stop();
            mPlayer1.release();
            mPlayer1 = null;
        }
        if (mPlayer2 != null) {
            mPlayer2.stop();
            mPlayer2.release();
            mPlayer2 = null;
        }
        if (mPlayer3 != null) {
            mPlayer3.stop();
            mPlayer3.release();
            mPlayer3 = null;
        }
        if (mPlayer4 != null) {
            mPlayer4.stop();
            mPlayer4.release();
            mPlayer4 = null;
        }

        // The radio adapter gets its own teardown call because its clips are outside the five
        // players above.
        if (radioAdapter!=null){
            radioAdapter.setDestroy();
        }
    }

    /**
     * Connects each of the five seek bars to its own player.
     */
    public void setSeekBarListener() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {//拖动了多少
                // Only drags by the user seek the player. Handler ticks call setProgress with
                // fromUser false, so they do not feed back into seekTo.
                if (mPlayer!=null&&fromUser){
                    mPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {//拖动了多少
                if (mPlayer1!=null&&fromUser){
                    mPlayer1.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {//拖动了多少
                if (mPlayer2!=null&&fromUser){
                    mPlayer2.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekBar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {//拖动了多少
                if (mPlayer3!=null&&fromUser){
                    mPlayer3.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekBar4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {//拖动了多少
                if (mPlayer4!=null&&fromUser){
                    mPlayer4.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Declared below the methods that use them; each stays null until its initPlay method runs and
     * becomes null again in stop.
     */
    private MediaPlayer mPlayer;
    private MediaPlayer mPlayer1,mPlayer2,mPlayer3,mPlayer4;
    /**
     * Ticks once a second for as long as mPlayer exists, moving the seek bar and the current-time
     * label to the playback position in milliseconds.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mPlayer!=null){
                int currentPosition = mPlayer.getCurrentPosition();
                seekBar.setProgress(currentPosition);
                final String format = formatTime(currentPosition);
                tvTime.setText(format);
                // Re-posting only inside the null check ends the loop once stop has cleared the
                // player.
                mHandler.sendEmptyMessageDelayed(0,1000);
            }
        }
    };
    Handler mHandler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mPlayer1!=null){
                int currentPosition = mPlayer1.getCurrentPosition();
                seekBar1.setProgress(currentPosition);
                final String format = formatTime(currentPosition);
                tvTime1.setText(format);
                mHandler1.sendEmptyMessageDelayed(0,1000);
            }
        }
    };
    Handler mHandler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mPlayer2!=null){
                int currentPosition = mPlayer2.getCurrentPosition();
                seekBar2.setProgress(currentPosition);

                final String format = formatTime(currentPosition);
                tvTimea2.setText(format);
                mHandler2.sendEmptyMessageDelayed(0,1000);
            }
        }
    };
    Handler mHandler3 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mPlayer3!=null){
                int currentPosition = mPlayer3.getCurrentPosition();
                seekBar3.setProgress(currentPosition);
                final String format = formatTime(currentPosition);
                tvTime3.setText(format);
                mHandler3.sendEmptyMessageDelayed(0,1000);
            }
        }
    };
    Handler mHandler4 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mPlayer4!=null){
                int currentPosition = mPlayer4.getCurrentPosition();
                seekBar4.setProgress(currentPosition);
                final String format = formatTime(currentPosition);
                tvTime4.setText(format);
                mHandler4.sendEmptyMessageDelayed(0,1000);
            }
        }
    };
    @Override
    protected void onDestroy() {
        // stop runs after super.onDestroy, releasing every player and ending the tick loops.
        super.onDestroy();
        //释放资源
        stop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //暂停播放
        setPause();
        // All five rows pause when the screen leaves the foreground; their tick loops keep running
        // but show a fixed position.
        setPause1();
        setPause2();
        setPause3();
        setPause4();
    }

    //启动Activity
    public static void startIntent(Context context,String id,String an) {
        // The question index travels as the "id" extra and the mode as "type". The context is cast
        // to Activity, so callers must pass an Activity.
        Intent intent = new Intent(context,TestQuestionActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("type",an);
        ((Activity) context).startActivity(intent);
    }

    //将时间格式化为（分:秒）的字符串
    public static String formatTime(int time) {
        // Milliseconds become minutes and seconds, with seconds padded to two digits and minutes
        // left unpadded. For example, 75500 gives "1:15", 65000 gives "1:05" and 3723000 gives
        // "62:03".
        time = time / 1000;
        int ss;
        ss = time % 60;
        // Only seconds below 10 get a leading zero.
        if (ss < 10) {
            return "" + time / 60 + ":0" + ss;
        } else {
            return "" + time / 60 + ":" + ss;
        }

    }

    /**
     * 获取数据
     */
    public void postHead() {
        // Fetches the exam named by id, caches it, and draws its first question the same way
        // initView draws a cached one.
        DialogUtil.showLoading(context, false);
        // The body is {"examId": id}, built with Gson and then parsed into myJsonObject for
        // VolleyUtil.
        Map<String, String> map = new HashMap<>();
        map.put("examId", id);
        Gson gson = new Gson();
        String data = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String exam = "http://203.0.113.10/telephone-operator-personal/exam/examInfo.do";
        // The success callback closes the loading dialog before parsing, so the dialog closes even
        // if parsing throws.
        VolleyUtil.postJsonLis(context,exam , myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {

                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                try {
                    Gson gson = new Gson();
                    // The reply must match SaleInfo; a JsonSyntaxException is caught and printed,
                    // leaving the screen empty.
                    SaleInfo info = gson.fromJson(response.toString(), SaleInfo.class);
                    // The cache is replaced before checking for emptiness, so later questions read
                    // whatever this reply held.
                    MyApplication.getIntance().response = info.response;

                    // An empty reply leaves the views at their layout defaults.
                    if (info.response != null &&info.response.size()>0) {
                        title.setText(info.response.get(0).name);
                        tvIn.setText("1");
                        allPosition=0;
                        if (info.response.get(0).option != null &&info.response.get(0).option.size()>0){// 题目内容
                            option = info.response.get(0).option;
                            patterType = info.response.get(0).option.get(0).patter_type;
                            type = info.response.get(0).option.get(0).type;

                            // Reading through the cache gives the same values as info, because the
                            // two now point to the same list.
                            snum = MyApplication.getIntance().response.get(0).snum;
                            lnum = MyApplication.getIntance().response.get(0).lnum;

                            tvAll.setText("/"+info.response.get(0).option.size());
                            tvTitle.setText(info.response.get(0).option.get(0).title);
                            if (!TextUtils.isEmpty(info.response.get(0).option.get(0).patter_type) && info.response.get(0).option.get(0).patter_type.equals("1")){
                                tvType.setText("单选：");
                            }else if (!TextUtils.isEmpty(info.response.get(0).option.get(0).patter_type) && info.response.get(0).option.get(0).patter_type.equals("2")){
                                tvType.setText("多选：");
                            }

                            // allPosition was just set to 0, so this reads the same question as
                            // option.get(0).
                            if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(allPosition).title_music)){

                                // Same split-and-show logic as initView: at most five clips get
                                // player rows.
                                temp = MyApplication.getIntance().response.get(0).option.get(allPosition).title_music.split(",");
                                audioUrl = temp[0];
                                List<String> list = new ArrayList<>();
                                for (int i = 0; i < temp.length; i++) {
                                    list.add(temp[i]);
                                }
                                settingItemRadio(list);
                                if (!TextUtils.isEmpty(audioUrl)) {
                                    initPlay();
                                    llAudio.setVisibility(View.VISIBLE);
                                } else {
                                    llAudio.setVisibility(View.GONE);
                                }

                                if (temp.length>1&&!TextUtils.isEmpty(temp[1])) {
                                    initPlay1(temp[1]);
                                    llAudio1.setVisibility(View.VISIBLE);
                                }else {
                                    llAudio1.setVisibility(View.GONE);
                                }

                                if (temp.length>2&&!TextUtils.isEmpty(temp[2])){
                                    initPlay2(temp[2]);
                                    llAudio2.setVisibility(View.VISIBLE);
                                }else {
                                    llAudio2.setVisibility(View.GONE);
                                }

                                if (temp.length>3&&!TextUtils.isEmpty(temp[3])){
                                    initPlay3(temp[3]);
                                    llAudio3.setVisibility(View.VISIBLE);
                                }else {
                                    llAudio3.setVisibility(View.GONE);
                                }

                                if (temp.length>4&&!TextUtils.isEmpty(temp[4])){
                                    initPlay4(temp[4]);
                                    llAudio4.setVisibility(View.VISIBLE);
                                }else {
                                    llAudio4.setVisibility(View.GONE);
                                }
                            }

                            //禁止上一条按钮
                            btnTop.setTextColor(getResources().getColor(R.color.color_999));
                            // The first question has no predecessor, so the previous button is
                            // disabled.
                            btnTop.setEnabled(false);

                            // options must point at the cached question's own list so that
                            // onItemClick's writes are seen by the grading in onClick.
                            options = option.get(0).options;
                            settingItem(option.get(0).options,option.get(0).patter_type);

                            // Review mode also shows question 0's explanation here, with codes
                            // turned into links.
                            if (an.equals("an")){
                                llTestGrade.setVisibility(View.VISIBLE);
                                String reslove = option.get(allPosition).resolve.replace("\\n", "\n").replace("\n", "<br/>");
                                tvGrade.setText(Html.fromHtml(getZz(reslove)));
                                tvGrade.setOnTouchListener(ClickMovementMethod.getInstance(context));
                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    // Only JSON syntax and missing-resource errors are caught here; any other
                    // exception leaves this callback uncaught.
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a new OptionsAdapter for the question type and mode and registers this activity for
     * row clicks.
     */
    private void settingItem(List<SaleListInfo> infos,String patterType) {
        // An empty option list hides the view and leaves optionsAdapter from any earlier call, or
        // null.
        if (infos.size() == 0) {
            xRecyclerView.setVisibility(View.GONE);
        } else {
            if (xRecyclerView != null) {
                xRecyclerView.setVisibility(View.VISIBLE);
                // The adapter receives patterType and an so it can draw single or multiple
                // selection and the review state.
                optionsAdapter = new OptionsAdapter(context,patterType,an);
                xRecyclerView.setAdapter(optionsAdapter);//设置适配器
                optionsAdapter.setDatas(infos);
                optionsAdapter.setOnItemClickListener(this);
            }
        }
    }
    /**
     * Builds the clip URL adapter; the list itself stays hidden in both branches.
     */
    private void settingItemRadio(List<String> list) {
        if (list.size() == 0) {
            rvRadio.setVisibility(View.GONE);
        } else {
            if (rvRadio != null) {
                // The view is hidden even when it has data; only the adapter reference matters to
                // stop.
                rvRadio.setVisibility(View.GONE);
                radioAdapter = new RadioAdapter(context);
                rvRadio.setAdapter(radioAdapter);//设置适配器
                radioAdapter.setDatas(list);
            }
        }
    }

    /**
     * Records a tap on an answer row in the shared cache and redraws the list.
     */
    @Override
    public void onItemClick(int position) {

        // Single choice clears every option and then checks the tapped one, so at most one option
        // is ever checked.
        if (!TextUtils.isEmpty(patterType) && patterType.equals("1")) {//单选

            // The loop runs over options.size(), which is the same list it writes to through the
            // cache.
            for (int i = 0; i < options.size(); i++) {//置空所有选项
                MyApplication.getIntance().response.get(0).option.get(allPosition).options.get(i).isCheck=false;
            }

            // For example, tapping row 2 after row 0 leaves only row 2 checked.
            MyApplication.getIntance().response.get(0).option.get(allPosition).options.get(position).isCheck=true;
            optionsAdapter.notifyDataSetChanged();
        }
        else if (!TextUtils.isEmpty(patterType) && patterType.equals("2")) {//多选
            // Multiple choice toggles just the tapped row; the others are left as they are.
            if (!options.get(position).isCheck) {
                MyApplication.getIntance().response.get(0).option.get(allPosition).options.get(position).isCheck=true;
                optionsAdapter.notifyDataSetChanged();
            } else {
                MyApplication.getIntance().response.get(0).option.get(allPosition).options.get(position).isCheck=false;
                optionsAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * 将字符串中符合正则表达式的编号替换为链接
     */
    public String getZz(String str) {
        // Matches two capital letters followed by three digits, for example "AB123". Every match
        // is exactly five characters long, so the substring below is the whole match.
        String reg = "[A-Z]{2}[0-9]{3}";
        // A set keeps each code once. String.replace already replaces every occurrence, so
        // replacing a duplicate a second time would wrap the same text twice.
        Set<String> set = new HashSet<String>();
        Pattern p = Pattern.compile(reg); // 正则表达式
        Matcher m = p.matcher(str); // 操作的字符串
        while (m.find()) {
            // In "see AB123 and AB123" the set holds just "AB123", and both occurrences are
            // wrapped once.
            set.add(m.group(0).substring(0, 5));
        }
        // Each code becomes a red anchor whose text is the code and whose href ends with the same
        // code.
        for (String st : set) {
            str = str.replace(st, "<a href='http://links.example:16243/telephone-operator@@@" + st + "'"
                    + " style='color:red'>" + st + "</a>");
        }
        // The returned text is HTML, ready for Html.fromHtml.
        return str;
    }
}
