/*
 * Shows one item's detail screen: a bridged WebView header loaded from a stored base URL, and
 * under it a paged list of text and voice notes that the user can add, play and delete, plus
 * collect and share actions. onCreate wires the views, then loads the page, the item details and
 * the first note page through POST requests, and checks the user's meal access, which may finish
 * the screen. Study time is tracked across pause, resume and the page's player start and end
 * signals in bStartTime, tStartTime and thisUtime. The 10-second handler tick and onDestroy write
 * this time into the JSON under the "buriedpointinfo" preference. Voice notes are recorded by
 * press-and-hold on the sound button, uploaded to object storage, and posted as a note whose
 * content is the returned key and path.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.OSSException;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hjhrq1991.library.BridgeHandler;
import com.hjhrq1991.library.BridgeWebView;
import com.hjhrq1991.library.CallBackFunction;
import com.hjhrq1991.library.SimpleBridgeWebViewClientListener;
import com.hyphenate.easeui.domain.EaseUser;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.NodeAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.TopicInfoStringAdapter;
import com.ellavik.neiquan.huawuyuan.chatim.ui.NewForwardMessageActivity;
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;
import com.ellavik.neiquan.huawuyuan.info.BuriedPointInfo;
import com.hyphenate.easeui.domain.DesInfo;
import com.ellavik.neiquan.huawuyuan.info.PayBean;
import com.ellavik.neiquan.huawuyuan.info.SaleItemInfo;
import com.ellavik.neiquan.huawuyuan.info.TopicInfo;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.KeyBoardUtil;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;
import com.ellavik.neiquan.huawuyuan.util.PopupWindowUtil;
import com.ellavik.neiquan.huawuyuan.util.TextDrawableUtil;
import com.ellavik.neiquan.huawuyuan.util.TimeUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.UShareUtil;
import com.ellavik.neiquan.huawuyuan.util.ValidatorUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.aliyun.AliUpLoadCallBack;
import com.ellavik.neiquan.huawuyuan.util.aliyun.AliyunUploadUtils;
import com.ellavik.neiquan.huawuyuan.util.recoder.AudioRecorder;
import com.ellavik.neiquan.huawuyuan.util.recoder.FileUtils;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;
import com.tencent.smtt.utils.TbsLog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the note list's item-click listener, the recycler's refresh and load-more listener,
 * and the click listener for the share panel and delete dialog views built in code. ButterKnife
 * routes the bound view clicks to the same onClick.
 */
public class DesActivity_ extends BaseActivity implements OnItemClickListener, XRecyclerView.LoadingListener, View.OnClickListener {

    private Context context = this;

    /**
     * Intent extra keys written by startIntent and read back through getIntent(). The data id
     * extra is the relevanceId, dataId or classId sent by the note, collection, detail and meal
     * requests, and it is also part of the page URL.
     */
    private static final String DES_CAN_SHARE = "des_can_share";
    private static final String DES_NAME = "des_name";
    private static final String DES_TYPE = "des_type";
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    ImageView complete;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    private PopupWindow sharePop;
    private View shareView;
    private TextView qq;
    private TextView qzone;
    private TextView weixin;
    private TextView circle;
    private TextView friend;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.des_sound)
    TextView sound;
    @BindView(R.id.des_collection)
    TextView collection;
    private List<TopicInfo.Menu> relatedClassList = new ArrayList<>();

    private AudioManager am;
    private TextView notice;
    private TextView cancel;
    private TextView charge;
    private View chargeView;
    private Dialog chargeDialog;
    private NodeAdapter nodeAdapter;
    private TopicInfoStringAdapter topicInfoStringAdapter;
    /**
     * Page number of the note list. netNote overwrites it with the page the server reports,
     * onRefresh and a successful post reset it to 1, and onLoadMore asks for one past it.
     */
    private int currentpage = 1;
    /**
     * Notes shown by nodeAdapter. A first-page load replaces this reference with the server's list
     * and a load-more appends to it, so positions from adapter clicks index into whichever list is
     * current.
     */
    private List<SaleItemInfo> saleItemInfos = new ArrayList<SaleItemInfo>();
    /**
     * Compared with "0" in onCreate; while it holds its initial empty value, the meal check runs.
     */
    private String isLook = "";
    private String isStudy;
    private String wbStringContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each message with what 1 updates the stored study time, then posts itself again ten
        // seconds later. The entries for the current class are advanced in place only when both
        // "studydata" and "buriedpointinfo" are stored and the first mealStudyJson entry has a
        // class or meal id. In every other case initData appends a fresh record to
        // "buriedpointinfo" instead.
        h = new Handler() {
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    long endTime = System.currentTimeMillis();
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("studydata")) && !TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                        BuriedPointInfo studyData = new Gson().fromJson(MyApplication.spUtil.get("studydata"), BuriedPointInfo.class);
                        BuriedPointInfo buriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
                        if (studyData.mealStudyJson !=null && studyData.mealStudyJson.size() > 0) {
                            if (TextUtils.isEmpty(studyData.mealStudyJson.get(0).classId) && TextUtils.isEmpty(studyData.mealStudyJson.get(0).mealId)) {
                                initData();
                            } else {
                                String class_id = "";
                                long use_time = 0;
                                // The class id comes from the launching intent first and then from
                                // the dataId field. If both are empty, class_id stays "" and only
                                // entries whose classId is "" match.
                                if (!TextUtils.isEmpty(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID))) {
                                    class_id = getIntent().getStringExtra(INTENT_TO_DES_DATA_ID);
                                } else if (!TextUtils.isEmpty(dataId)) {
                                    class_id = dataId;
                                }
                                for (int i = 0; i < studyData.mealStudyJson.size(); i++) {
                                    if (studyData.mealStudyJson.get(i).classId.equals(class_id)) {
                                        // Adds the time since the entry's startTime to its stored
                                        // useTime, then moves startTime to now so the next tick
                                        // counts only the next stretch. Example: startTime
                                        // 1,000,000, useTime 30,000 and now 1,020,000 give
                                        // use_time 20,000 + 30,000 = 50,000, and the new startTime
                                        // is 1,020,000.
                                        use_time = System.currentTimeMillis() - Long.valueOf(studyData.mealStudyJson.get(i).startTime) + Long.valueOf(studyData.mealStudyJson.get(i).useTime);
                                        studyData.mealStudyJson.get(i).endTime = "" + endTime;
                                        studyData.mealStudyJson.get(i).useTime = "" + use_time;
                                        studyData.mealStudyJson.get(i).startTime = "" + endTime;
                                    }
                                }
                                // Matching entries in buriedpointinfo get the same endTime and
                                // useTime. use_time stays 0 when no mealStudyJson entry matched,
                                // so a match found only here writes a useTime of 0.
                                for (int i = 0; i < buriedPointInfo.studyJson.size(); i++) {
                                    if (buriedPointInfo.studyJson.get(i).classId.equals(class_id)) {
                                        buriedPointInfo.studyJson.get(i).endTime = "" + endTime;
                                        buriedPointInfo.studyJson.get(i).useTime = "" + use_time;
                                    }
                                }
                                // Both blobs are written back, so the next tick and onDestroy
                                // start from the updated values.
                                String studyDataJson = new Gson().toJson(studyData);
                                MyApplication.spUtil.put("studydata", studyDataJson);
                                String json = new Gson().toJson(buriedPointInfo);
                                MyApplication.spUtil.put("buriedpointinfo", json);
                            }
                        } else {
                            initData();
                        }
                    } else {
                        initData();
                    }
                    // keep ticking unless paused while nothing is playing
                    if (!isPause || isPlay) {
                        h.sendEmptyMessageDelayed(1, 10*1000);
                    }
                }
            }
        };
        // The calls below run in a required order. initHeaderView creates the header and WebView,
        // which initView adds to the recycler and settingWebView loads. settingItem attaches
        // nodeAdapter before settingContent starts the note request whose result refreshes it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_des);
        ButterKnife.bind(this);
        initHeaderView();
        initView();
        initChargeView();
        initShareView();
        settingItem();
        settingContent();
        if (TextUtils.isEmpty(isLook) || (!isLook.equals("0"))) {
            prootFuserMeal();
        }
        // On a fresh instance both stamps are zero, so the visit start and the accumulation base
        // are both set to now.
        if (bStartTime == 0 || tStartTime == 0) {
            bStartTime = System.currentTimeMillis();
            tStartTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause counts from bStartTime again, so the time up to now is taken off here and each
        // pause adds only the time since the last resume.
        if(!isPlay && bStartTime>0){
            thisUtime = thisUtime - (System.currentTimeMillis() - bStartTime);
        }
    }

    /**
     * Builds the delete-confirm dialog once. onItemClick shows it for a note's delete button, and
     * onClick handles its two buttons: charge deletes the remembered itemPosition, and cancel only
     * dismisses.
     */
    private void initChargeView() {
        chargeView = LayoutInflater.from(context).inflate(R.layout.me_dialog_charge, null);
        charge = (TextView) chargeView.findViewById(R.id.charge);
        notice = (TextView) chargeView.findViewById(R.id.notice);
        cancel = (TextView) chargeView.findViewById(R.id.cancel);
        notice.setText("您确定要删除吗？");
        charge.setOnClickListener(this);
        cancel.setOnClickListener(this);
        chargeDialog = DialogUtil.showDialog(context, chargeView);
    }


    /**
     * Inflates the share panel once. Its five targets call back into onClick, and title_complete
     * shows the panel as a popup over popLinear.
     */
    private void initShareView() {

        shareView = LayoutInflater.from(context).inflate(R.layout.me_share, null);
        qq = (TextView) shareView.findViewById(R.id.share_qq);
        qzone = (TextView) shareView.findViewById(R.id.share_qzone);
        weixin = (TextView) shareView.findViewById(R.id.share_weixin);
        circle = (TextView) shareView.findViewById(R.id.share_circle);
        friend = (TextView) shareView.findViewById(R.id.share_friend);
        qq.setOnClickListener(this);
        qzone.setOnClickListener(this);
        weixin.setOnClickListener(this);
        circle.setOnClickListener(this);
        friend.setOnClickListener(this);

    }

    /**
     * Bridged WebView inside the recycler header. It is also the target of back navigation and of
     * the script handlers registered in settingWebView.
     */
    private BridgeWebView webview;
    /**
     * Index of the note last started by a tap. The sound button's press uses it to unselect that
     * row when it stops playback.
     */
    private int currentPos;
    /**
     * Item details from netDes. The field is null until that request succeeds, which is why the
     * collect click checks it.
     */
    private DesInfo desInfo;

    /**
     * The header layout holding the WebView becomes the recycler's first row in initView, and
     * onDestroy removes it from the recycler.
     */
    private void initHeaderView() {
        headerView = LayoutInflater.from(context).inflate(R.layout.me_header_webview_, null);
        webview = (BridgeWebView) headerView.findViewById(R.id.webview);
    }

    private AudioRecorder audioRecorder;
    private String titlestr;

    @Override
    protected void initView() {
        super.initView();

        audioRecorder = AudioRecorder.getInstance();
        // Items opened with sharing enabled show the share button in the title bar in place of the
        // collect button.
        if (getIntent().getBooleanExtra(DES_CAN_SHARE, false)) {
            collection.setVisibility(View.GONE);
            complete.setVisibility(View.VISIBLE);
        } else {
            collection.setVisibility(View.VISIBLE);
            complete.setVisibility(View.GONE);
        }
        title.setText("");
        xrecyclerview.addHeaderView(headerView);
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Press-and-hold recording. Down starts a take. Moving the finger more than 200 pixels
        // above the press point switches to cancel. Up stops the recorder and shows the send
        // button only when the take was not cancelled. Returning true for every event keeps the
        // move and up events coming to this view.
        sound.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        LogUtil.i("isFmActive: closecloseclose");
                        // A note playing from the list is stopped first and its row is unselected,
                        // so the list no longer shows it as playing.
                        if (player != null && player.isPlaying()) {
                            stop();
                            saleItemInfos.get(currentPos).setSelected(false);
                            nodeAdapter.refresh(saleItemInfos);
                        }
                        startY = (int) event.getY();
                        LogUtil.i("motionevent  start  " + startY);


                        // Clears the application-wide PCM and WAV file lists before the new take.
                        MyApplication.getIntance().pcmfileList.clear();
                        MyApplication.getIntance().wavFileList.clear();

                        startRecodeSound();

                        centerLinear.setVisibility(View.VISIBLE);
                        sound.setText("松开 结束");
                        requestAudioFocus();
                        // The chronometer counts from this press. startTime and endTime bracket
                        // the take and become the note's timeLength in netPost.
                        chronometer.setBase(SystemClock.elapsedRealtime());
                        chronometer.start();

                        startTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        LogUtil.i("motionevent  movesize  " + (startY - event.getY()));
                        // startY minus the current y is positive when the finger moves up.
                        // Example: down at 900 and now at 650 gives 250, which is over 200, so a
                        // release at this point cancels.
                        if ((startY - event.getY()) > 200) {
                            centerPost = false;
                            centerIcon.setImageResource(R.mipmap.des_icon_soundcancel);
                            center.setText("松开手指 取消");
                            center.setTextColor(context.getResources().getColor(R.color.red));
                            sound.setText("松开 取消");
                        } else {
                            centerPost = true;
                            centerIcon.setImageResource(R.mipmap.des_icon_sounding);
                            center.setText("手指上滑 取消");
                            center.setTextColor(context.getResources().getColor(R.color.white));
                            sound.setText("松开 结束");
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // centerPost is set only by move events, so a press with no move uses the
                        // value left by the last move, which is true at start.
                        if (centerPost) {
                            soundpost.setVisibility(View.VISIBLE);
                            write.setVisibility(View.VISIBLE);
                            sound.setVisibility(View.GONE);

                        } else {
                            soundpost.setVisibility(View.GONE);
                            write.setVisibility(View.VISIBLE);
                            sound.setVisibility(View.VISIBLE);
                        }
                        LogUtil.i("motionevent  upup  " + event.getY());

                        // The recorder stops on either outcome. A cancelled take is not uploaded,
                        // because the send button stays hidden and the soundpost handler also
                        // checks centerPost.
                        audioRecorder.stopRecord(context);


                        chronometer.stop();
                        abandonAudioFocus();
                        centerLinear.setVisibility(View.GONE);
                        sound.setText("按住 说话");


                        endTime = System.currentTimeMillis();
                        LogUtil.i("timetimetime   " + TimeUtil.getTimeByMillSecond(endTime - startTime));
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Uploads one recorded file under the "audiofile/" folder with a loading dialog up. On success
     * the returned key joined with the root path is posted as the note content through netPost. On
     * failure a toast asks the user to retry.
     */
    private void netSoundtoAliyun(String filePath) {
        DialogUtil.showLoading(context, false);
        AliyunUploadUtils.getInstance(this).uploadSound(filePath, "audiofile/", new AliUpLoadCallBack() {
            @Override
            public void onSuccess(String oSSKey, String SignNetUrl, String RootPath) {
                DialogUtil.dismissLoading();
                LogUtil.i("RootPathimgsound     " + oSSKey + RootPath);
                netPost(oSSKey + RootPath);

            }

            @Override
            public void onFailure(String oSSKey, OSSException ossException) {
                LogUtil.i("RootPathimgsound   fail " + ossException.toString());
                DialogUtil.dismissLoading();
                ToastUtil.showTest(context, "语音上传失败，请重试");
            }
        });
    }

    /**
     * Tracks whether this screen holds the audio focus it asked for, so that request and abandon
     * each act only once per hold.
     */
    private boolean mAudioFocus;
    // 显式获得音频焦点
    private void requestAudioFocus() {
        Log.v("ContentValues", "requestAudioFocus mAudioFocus = " + mAudioFocus);
        if (!mAudioFocus) {
            // Asks for short-lived focus on the music stream while recording. A refused request
            // leaves the flag false, so the next press tries again.
            int focus = mAudioManager.requestAudioFocus(
                    afChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT); // 获取焦点

            if (focus == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                mAudioFocus = true;
            } else {
                Log.e("ContentValues",
                        "AudioManager request Audio Focus result = "
                                + focus);
            }
        }
    }

    // 放弃音频焦点
    private void abandonAudioFocus() {
        Log.v("ContentValues", "abandonAudioFocus mAudioFocus = " + mAudioFocus);
        if (mAudioFocus) {
            mAudioManager.abandonAudioFocus(afChangeListener);// 释放焦点
            mAudioFocus = false;
        }
    }


    /**
     * Gain events set the flag before calling requestAudioFocus, so that call finds the flag set
     * and makes no new request. Loss events clear the flag before calling abandonAudioFocus, so
     * that call also returns without acting.
     */
    AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {


            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    Log.i("ContentValues", "AudioFocusChange AUDIOFOCUS_GAIN");
                    mAudioFocus = true;
                    requestAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    Log.i("ContentValues", "AudioFocusChange AUDIOFOCUS_LOSS");
                    mAudioFocus = false;
                    abandonAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    Log.i("ContentValues", "AudioFocusChange AUDIOFOCUS_LOSS_TRANSIENT");
                    mAudioFocus = false;
                    abandonAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    Log.i("ContentValues", "AudioFocusChange AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                    mAudioFocus = false;
                    abandonAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                    Log.i("ContentValues", "AudioFocusChange AUDIOFOCUS_GAIN_TRANSIENT");
                    mAudioFocus = true;
                    requestAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                    Log.i("ContentValues", "AudioFocusChange AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK");
                    mAudioFocus = true;
                    requestAudioFocus();
                    break;
                default:
                    Log.i("ContentValues", "AudioFocusChange focus = " + focusChange);
            }
        }
    };

    /**
     * Wall-clock bounds of the last recording press, set on down and on up.
     */
    private long endTime, startTime;

    /**
     * Leaving the screen gives up audio focus and releases the note player.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mAudioManager.abandonAudioFocus(afChangeListener);
        stop();

    }

    /**
     * Page URL built in settingWebView. It is also the link sent by every share target.
     */
    private String html;

    /**
     * Works on the mediaPlayer field, which is separate from the note player that play and stop
     * handle. A playing instance is stopped and released; an idle one is only dropped.
     */
    public void stopMediaPlayer() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        } else if (mediaPlayer != null) {
            mediaPlayer = null;
        }
    }

    /**
     * Handles both the ButterKnife-bound views and the share panel and delete dialog views that
     * registered this listener in code, dispatching on view id.
     */
    @Override
    @OnClick({R.id.title_back, R.id.title_complete, R.id.des_write, R.id.soundpost, R.id.des_post, R.id.des_collection})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                sharePop = PopupWindowUtil.showPopImg(context, shareView, popLinear);
                break;
            case R.id.cancel:
                if (chargeDialog.isShowing()) {
                    chargeDialog.dismiss();
                }
                break;
            // Forwards the item to an in-app chat. The page URL, the type and a title built from
            // the stored nickname go into a DesInfo wrapped in an EaseUser, serialized with Gson
            // into the forward_msg_id extra. A title is set only for types "3" and "5". This local
            // desInfo shadows the field, so the fetched details are left unchanged.
            case R.id.share_friend: {
                postShare("好友", getIntent().getStringExtra(DES_NAME));
                Intent intent = new Intent(context, NewForwardMessageActivity.class);
                com.hyphenate.easeui.domain.DesInfo desInfo = new com.hyphenate.easeui.domain.DesInfo();
                EaseUser easeUser = new EaseUser("1");
                desInfo.setUrl(html);
                desInfo.setAccountType(type);
                if ("3".equals(type)) {
                    if (!TextUtils.isEmpty(titlestr)) {
                        desInfo.setTitle(MyApplication.spUtil.get("nickname") + "分享的话术：" + titlestr);
                    } else {
                        desInfo.setTitle(MyApplication.spUtil.get("nickname") + "的分享话术");
                    }

                } else if ("5".equals(type)) {
                    if (!TextUtils.isEmpty(titlestr)) {
                        desInfo.setTitle(MyApplication.spUtil.get("nickname") + "分享的录音：" + titlestr);
                    } else {
                        desInfo.setTitle(MyApplication.spUtil.get("nickname") + "的分享录音");
                    }

                }
                easeUser.setDetails(desInfo);
                intent.putExtra("forward_msg_id", new Gson().toJson(easeUser, EaseUser.class));
                startActivity(intent);
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                break;
            }
            case R.id.share_qq:
                // Each external target first reports the share through postShare, then picks a
                // title prefix by type. For a type other than "3" or "5", titleType keeps the
                // value it last held.
                postShare("QQ", getIntent().getStringExtra(DES_NAME));
                if ("3".equals(type)) {
                    titleType = "话术:";
                } else if ("5".equals(type)) {
                    titleType = "录音:";
                }
                UShareUtil.share(context, SHARE_MEDIA.QQ, html, titleType + getIntent().getStringExtra(DES_NAME), "");
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                break;
            case R.id.share_qzone:
                postShare("QQ空间", getIntent().getStringExtra(DES_NAME));
                if ("3".equals(type)) {
                    titleType = "话术:";
                } else if ("5".equals(type)) {
                    titleType = "录音:";
                }
                UShareUtil.share(context, SHARE_MEDIA.QZONE, html, titleType + getIntent().getStringExtra(DES_NAME), "");
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                break;
            case R.id.share_circle:
                postShare("朋友圈", getIntent().getStringExtra(DES_NAME));
                if ("3".equals(type)) {
                    titleType = "话术:";
                } else if ("5".equals(type)) {
                    titleType = "录音:";
                }
                UShareUtil.shareToWechat(context, SHARE_MEDIA.WEIXIN_CIRCLE, html, titleType + getIntent().getStringExtra(DES_NAME), "");
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                break;
            case R.id.share_weixin:
                postShare("微信", getIntent().getStringExtra(DES_NAME));
                if ("3".equals(type)) {
                    titleType = "话术:";
                } else if ("5".equals(type)) {
                    titleType = "录音:";
                }
                UShareUtil.shareToWechat(context, SHARE_MEDIA.WEIXIN, html, titleType + getIntent().getStringExtra(DES_NAME), "");
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                break;
            // Toggles the input mode. isPostText true shows the text box and post button; false
            // shows the hold-to-talk button. Leaving text mode also stops note playback and the
            // separate media player.
            case R.id.des_write:
                if (isPostText) {
                    stop();

                    stopMediaPlayer();
                    isPostText = false;
                    TextDrawableUtil.settingTextDrawable(context, write, R.mipmap.des_icon_sound, 2);
                    write.setText("语音");
                    sound.setVisibility(View.VISIBLE);
                    post.setVisibility(View.GONE);
                    word.setVisibility(View.GONE);
                    soundpost.setVisibility(View.GONE);
                } else {
                    isPostText = true;
                    TextDrawableUtil.settingTextDrawable(context, write, R.mipmap.icon_write, 2);
                    write.setText("笔记");
                    sound.setVisibility(View.GONE);

                    post.setVisibility(View.VISIBLE);
                    word.setVisibility(View.VISIBLE);
                    soundpost.setVisibility(View.GONE);
                }
                break;
            case R.id.soundpost:

                // Only a take that was not cancelled is sent, and only the first file that
                // FileUtils lists is uploaded.
                if (centerPost) {
                    if (FileUtils.getWavFiles().size() != 0) {
                        netSoundtoAliyun(FileUtils.getWavFiles().get(0).getAbsolutePath());
                    }
                }

                break;
            case R.id.des_post:


                // Blank or whitespace-only text is refused with a toast; otherwise the trimmed
                // text is what gets posted.
                if (ValidatorUtil.isEmpty(word.getText().toString().trim())) {
                    ToastUtil.showMust(context, "请输入内容");
                } else {
                    netPost(word.getText().toString().trim());
                }
                break;
            case R.id.des_collection:
                // Needs the details from netDes, so before they arrive the tap does nothing.
                // iscoll "1" means the item is collected, so the tap removes it; any other value
                // adds it.
                if (desInfo != null) {
                    if ("1".equals(desInfo.getIscoll())) {
                        netCollectionRemove();
                    } else {
                        netCollectionAdd();
                    }
                }
                break;
            case R.id.charge:
                // Deletes the note remembered in itemPosition only if the dialog was still
                // showing.
                if (chargeDialog.isShowing()) {
                    chargeDialog.dismiss();
                    netNoteDelete(itemPosition);
                }
                break;
        }
    }

    /**
     * Y of the press that started recording, in the sound view's own coordinates. Move events are
     * compared against it.
     */
    private int startY;

    /**
     * Names the take after the current local time to the second, in yyyyMMddHHmmss form. Without
     * record permission this method only asks for it, with request code 0, and the grant callback
     * then starts the recording.
     */
    private void startRecodeSound() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date();
        final String m_strFileName = simpleDateFormat.format(date);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
        } else {
            audioRecorder.createDefaultAudio(m_strFileName);
            audioRecorder.startRecord(null);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 0) {
            // Recording starts only while the press that asked is still held (its panel shows);
            // after a release, the next press records.
            if (grantResults[0] == 0) {
                if (centerLinear.getVisibility() == View.VISIBLE) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                    Date date = new Date();
                    final String m_strFileName = simpleDateFormat.format(date);
                    audioRecorder.createDefaultAudio(m_strFileName);
                    audioRecorder.startRecord(null);
                }
            } else {
                // grantResults[0] of 0 is PERMISSION_GRANTED. On denial only a toast shows, and
                // the press still shows its recording panel until release, with nothing recorded.
                Toast.makeText(context, "请允许录音权限", 0).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Posts a text or voice note for this item. On success the input goes back to text mode with
     * an empty box, the keyboard closes, and the list reloads from page 1.
     */
    private void netPost(final String content) {
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/comment/add.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                TextDrawableUtil.settingTextDrawable(context, write, R.mipmap.icon_write, 2);
                write.setText("笔记");
                isPostText = true;
                word.setVisibility(View.VISIBLE);
                soundpost.setVisibility(View.GONE);
                write.setVisibility(View.VISIBLE);
                post.setVisibility(View.VISIBLE);
                word.setText("");
                currentpage = 1;
                KeyBoardUtil.closeKeybord(word, DesActivity_.this);
                ToastUtil.showCompletedToast_(DesActivity_.this, "发表成功");
                netNote(false, currentpage);
            }
        }, new VolleyUtil.OnPostListener() {
            // Each parameter method here fills the shared VolleyUtil.PostValues and returns what
            // its final put returns. timeLength is the last press's length formatted by TimeUtil
            // and is sent for text notes too; it is 0 ms when nothing has been recorded yet.
            @Override
            public Map<String, String> getPostParams() {
                // type 1 is a text note, type 2 a voice note
                if (isPostText) {
                    VolleyUtil.PostValues.put("type", "1");
                } else {
                    VolleyUtil.PostValues.put("type", "2");
                }
                VolleyUtil.PostValues.put("content", content);
                VolleyUtil.PostValues.put("timeLength", TimeUtil.getTimeByMillSecond(endTime - startTime));
                return VolleyUtil.PostValues.put("relevanceId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
            }
        });
    }

    /**
     * Removes this item from the collection. Once the server succeeds, the stored flag and the
     * button go back to the uncollected state.
     */
    private void netCollectionRemove() {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/collection/delete.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                DialogUtil.dismissLoading();
                desInfo.setIscoll("0");
                collection.setText("收藏");
                TextDrawableUtil.settingTextDrawable(context, collection, R.mipmap.icon_collection_no, 2);
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                return VolleyUtil.PostValues.put("dataId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
            }
        });
    }

    /**
     * Adds the item to the collection. The type sent comes from desInfo, so the details must
     * already be loaded.
     */
    private void netCollectionAdd() {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/collection/add.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                DialogUtil.dismissLoading();
                desInfo.setIscoll("1");
                collection.setText("已收藏");
                TextDrawableUtil.settingTextDrawable(context, collection, R.mipmap.icon_collection_yes, 2);
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                VolleyUtil.PostValues.put("type", desInfo.getType());
                return VolleyUtil.PostValues.put("relevanceId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
            }
        });
    }

    /**
     * Launch helper. context must be an Activity, because it is cast before startActivity and any
     * other Context throws ClassCastException. canShare chooses between the share and collect
     * buttons.
     */
    public static void startIntent(Context context, boolean canShare, String dataId, String title, String type) {
        Intent intent = new Intent(context, DesActivity_.class);
        intent.putExtra(INTENT_TO_DES_DATA_ID, dataId);
        intent.putExtra(DES_NAME, title);
        intent.putExtra(DES_TYPE, type);
        intent.putExtra(DES_CAN_SHARE, canShare);
        ((Activity) context).startActivity(intent);
    }

    /**
     * centerPost is true while a recording press would be kept. isPostText is true in text-note
     * mode and false in voice mode, and it also picks the note type that netPost sends.
     */
    private boolean centerPost = true;
    private boolean isPostText = true;

    @Override
    public void onItemClick(View view, int position) {
        int id = view.getId();
        switch (id) {
            case R.id.sound_linear:
                currentPos = position;
                // Marks only the tapped note as selected, so the adapter shows a single playing
                // row.
                for (int i = 0; i < saleItemInfos.size(); i++) {
                    if (i == position) {
                        saleItemInfos.get(i).setSelected(true);
                    } else {
                        saleItemInfos.get(i).setSelected(false);
                    }
                }
                play(position);
                nodeAdapter.refresh(saleItemInfos);
                break;
            // Remembers the row and asks for confirmation; the actual delete runs from the
            // dialog's charge button.
            case R.id.delete:
                if (chargeDialog != null) {
                    itemPosition = position;
                    chargeDialog.show();
                }
                break;
        }
    }

    private MediaPlayer player;
    @BindView(R.id.des_post)
    TextView post;

    /**
     * Replaces any previous player, then sets the source and prepares on a new thread, because
     * MediaPlayer.prepare blocks until the note's content can play.
     */
    private void play(final int position) {
        if (player != null) {
            player.reset();
            player.release();
            player = null;
        }
        player = new MediaPlayer();
        // The thread keeps this local reference, so a later play or stop that replaces player does
        // not redirect it. Failures on that thread are only printed.
        final MediaPlayer note = player;
        new Thread() {
            public void run() {
                super.run();
                try {

                    note.setDataSource(saleItemInfos.get(position).getContent());
                    note.prepare();
                    note.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

        // Completion unselects the row by the position captured at start. If the list was reloaded
        // in the meantime, that index points into the current list.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                saleItemInfos.get(position).setSelected(false);
                nodeAdapter.refresh(saleItemInfos);
                LogUtil.i("   playerfinish");
            }
        });
    }

    /**
     * Releases the note player and does nothing when none exists.
     */
    private void stop() {
        if (player != null) {
            player.reset();
            player.release();
            player = null;
        }
    }

    /**
     * Row chosen for deletion, held while the confirm dialog is up.
     */
    private int itemPosition;

    /**
     * The request reads the note's dataId by position, and on success that position is removed
     * from the list and the adapter is refreshed.
     */
    private void netNoteDelete(final int position) {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/comment/delete.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                DialogUtil.dismissLoading();
                saleItemInfos.remove(position);
                nodeAdapter.refresh(saleItemInfos);
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                return VolleyUtil.PostValues.put("dataId", saleItemInfos.get(position).getDataId());
            }
        });
    }

    /**
     * The adapter starts with the saleItemInfos list; later lists are handed to it through
     * refresh.
     */
    private void settingItem() {
        nodeAdapter = new NodeAdapter(context, saleItemInfos);
        xrecyclerview.setAdapter(nodeAdapter);
        nodeAdapter.setOnItemClickListener(this);

    }

    /**
     * Always loads the page and the item details, but loads the note list only when both an
     * account and a token are stored.
     */
    private void settingContent() {
        am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        settingWebView();
        netDes();
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("account")) && !TextUtils.isEmpty(MyApplication.spUtil.get("token"))) {
            netNote(false, currentpage);
        }

    }

    /**
     * Requests one page of ten notes and ends the refresh and load-more indicators. isLoading true
     * appends the page to the current list. false replaces the list with the server's and turns
     * load-more back on. When the server reports no next page, load-more is turned off and the
     * footer shows there is no more.
     */
    private void netNote(final boolean isLoading, final int currentPage) {
        LogUtil.i("=============" + isLoading);
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/comment/list.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                xrecyclerview.refreshComplete();
                xrecyclerview.loadMoreComplete();

                currentpage = baseInfo.getCurrentPage();
                if (baseInfo != null) {
                    currentpage = baseInfo.getCurrentPage();
                    if (isLoading) {
                        LogUtil.i("=======isLoading======");

                        if (saleItemInfos != null) {
                            LogUtil.i("=======saleItemInfos != null======");
                            List<SaleItemInfo> data = baseInfo.getList();
                            if (data != null) {
                                saleItemInfos.addAll(data);
                            }
                            LogUtil.i("=======saleItemInfos.addAll(baseInfo.getList());");
                            if (nodeAdapter != null) {
                                nodeAdapter.refresh(saleItemInfos);
                            }
                            LogUtil.i("=======nodeAdapter.refresh(saleItemInfos);======");

                        }
                    } else {
                        LogUtil.i("=======} else {======");
                        xrecyclerview.setLoadingMoreEnabled(true);
                        saleItemInfos = baseInfo.getList();
                        nodeAdapter.refresh(saleItemInfos);
                        LogUtil.i("=======baseInfo.getList();======");
                    }
                    if (!baseInfo.isHasNext()) {
                        LogUtil.i("=======!baseInfo.isHasNext() != null======");
                        xrecyclerview.setLoadingMoreEnabled(false);
                        xrecyclerview.noMoreLoading();

                    }
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                VolleyUtil.PostValues.put("pageIndex", currentPage + "");
                VolleyUtil.PostValues.put("pageSize", "10");
                return VolleyUtil.PostValues.put("relevanceId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
            }
        });
    }

    /**
     * Item type from netDes; "3" and "5" pick the share title wording. It stays null until the
     * details arrive.
     */
    private String type;

    /**
     * Fetches the item details with the stored account and the item's data id. The title and type
     * feed the share titles, and iscoll sets the collect button's text and icon.
     */
    private void netDes() {
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/recording/details.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                desInfo = baseInfo.getDetails();
                titlestr = desInfo.getTitle();
                type = desInfo.getType();
                if ("1".equals(desInfo.getIscoll())) {
                    collection.setText("已收藏");
                    TextDrawableUtil.settingTextDrawable(context, collection, R.mipmap.icon_collection_yes, 2);
                } else {
                    collection.setText("收藏");
                    TextDrawableUtil.settingTextDrawable(context, collection, R.mipmap.icon_collection_no, 2);
                }

            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                VolleyUtil.PostValues.put("account", MyApplication.spUtil.get("account"));
                return VolleyUtil.PostValues.put("dataId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
            }
        });
    }

    private void settingWebView() {
        // The URL is the stored "html5" base plus the item id, the type extra, and the current
        // time in ms as sj, so each load's URL differs. Example: base P, id 42 and type 3 give
        // P?relevanceId=42&type=3&sj= followed by the current time.
        html = MyApplication.spUtil.get("html5") + "?relevanceId=" + getIntent().getStringExtra(INTENT_TO_DES_DATA_ID) + "&type=" + getIntent().getStringExtra(DES_TYPE) + "&sj=" + System.currentTimeMillis();
        LogUtil.i("html5html " + html);
        Log.e("----", "---加载的html--" + html + "初始化了");

        // The loading dialog stays until one of the page-finished callbacks below closes it.
        DialogUtil.showLoading(context, true);

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("tag", "url===" + url + "u==" + url.substring(0, 18));
                // links carrying "@@@" open the related item instead of navigating
                if (url.contains("@@@")) {
                    // For a link a@@@b@@@c, only b is used.
                    String str[] = url.split("@@@");
                    postHead(str[1]);

                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtil.i("========onPageFinished=====url=====" + url);
                super.onPageFinished(view, url);
                LogUtil.i("========superonPageFinished==========");
                DialogUtil.dismissLoading();
            }
        });

        // Applies the same "@@@" rule through the bridge library's listener, and returning false
        // lets any other link load in the WebView.
        webview.setBridgeWebViewClientListener(new SimpleBridgeWebViewClientListener() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("ContentValues", "超链接：" + url);

                if (url.contains("@@@")) {
                    String str[] = url.split("@@@");
                    postHead(str[1]);

                    return true;
                }
                return false;
            }

            /**
             * 在WebView完成加载时被回调
             *
             * @param view
             * @param url
             */
            public void onPageFinished(WebView view, String url) {
                LogUtil.i("========onPageFinished==========url==" + url);
                // When a load of an "@@@" link finishes, the item page is loaded again and the
                // linked item is opened.
                if (url.contains("@@@")) {
                    view.loadUrl(html);
                    String str[] = url.split("@@@");
                    postHead(str[1]);
                    super.onPageFinished(null, "");
                } else {
                    super.onPageFinished(view, url);
                }
                LogUtil.i("========superonPageFinished==========" + tStartTime + "sStartTime" + bStartTime);
                DialogUtil.dismissLoading();
            }

        });

        // Full-screen video from MyWebChromeClient is placed in the window's decor view.
        mFrameLayout = (FrameLayout) getWindow().getDecorView();
        webview.setWebChromeClient(mMyWebChromeClient = new MyWebChromeClient());

        long start = System.currentTimeMillis();
        webview.loadUrl(html);
        TbsLog.d("time-cost", "cost time: " + (System.currentTimeMillis() - start));
        // Registers the bridge name, and the handlers below are looked up by name from page script
        // through the bridge.
        webview.setCustom("TestJavascriptBridge");
        // 注册一个给JS调用的Java方法TestJavascriptBridge
        // 注册一个通过JS触发调用的java方法 submitFromWeb
        webview.registerHandler("submitFromWeb", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // submitFromWeb answers every call with a fixed acknowledgement string.
                LogUtil.i("data============" + data);
                Log.e("ContentValues", "指定Handler接收来自web的数据：" + data);
                function.onCallBack("指定Handler收到Web发来的数据，回传数据给你");
            }

        });
        /**
         * 注册处理程序initSignNetShare
         */
        webview.registerHandler("initSignNetShare", new BridgeHandler() {
            @Override

            public void handler(String data, CallBackFunction function) {

                // The page signals that its player started. isPlay true makes onPause, onResume
                // and onDestroy treat the time as playing, and keeps the handler ticking while
                // paused.
                LogUtil.i("回传结果：" + data);
                isPlay = true;


            }
        });

        webview.registerHandler("initSignNetShareEnd", new BridgeHandler() {
            @Override

            public void handler(String data, CallBackFunction function) {
                // The page signals that its player stopped; after this, pause and resume go back
                // to folding time into thisUtime.
                isPlay = false;
                if(bStartTime>0){
                    long now = System.currentTimeMillis();
                    // Adds the time since bStartTime to thisUtime minus 10 s and moves bStartTime
                    // 10 s back, so the next accumulation adds those 10 s again. Example: with
                    // bStartTime T and thisUtime 0, an end signal at T+60 s gives thisUtime 50 s
                    // and bStartTime T+50 s. A pause at T+80 s then adds 30 s, for 80 s in total.
                    thisUtime = now - bStartTime + thisUtime - 10 * 1000;
                    bStartTime = System.currentTimeMillis() - 10 * 1000;
                }
            }
        });

        // 注册一个给JS调用的Java方法jsHandler1
        webview.registerHandler("jsHandler1", new BridgeHandler() {

            // This handler and the two below accept calls without acting on them and send no
            // reply.
            @Override
            public void handler(String data, CallBackFunction function) {
            }

        });

        // 注册一个给JS调用的Java方法TestJavascriptBridge
        webview.registerHandler("TestJavascriptBridge", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
            }

        });
        // 注册一个给JS调用的Java方法log
        webview.registerHandler("log", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
            }

        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape hides the status bar for full-screen media, and portrait brings it back. The
        // callback arrives only for configuration changes the activity declares that it handles.
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            default:
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Steps back through the page's history before leaving the screen.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {

            super.onBackPressed();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the list from page 1, which replaces the current notes.
        currentpage = 1;
        netNote(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one the server reported, and the result is appended.
        netNote(true, currentpage + 1);
    }

    /**
     * Full-screen video support: the page's custom view is added to the decor view, and the
     * WebView is hidden until the view is dismissed.
     */
    private class MyWebChromeClient extends WebChromeClient {
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;

        // 播放网络视频时全屏会被调用的方法
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // A second show request while one view is already up is declined at once through its
            // callback.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            mCustomView = view;
            mFrameLayout.addView(mCustomView);
            mCustomViewCallback = callback;
            webview.setVisibility(View.GONE);
        }

        // 视频播放退出全屏会被调用的
        @Override
        public void onHideCustomView() {
            // The WebView is shown again even when no custom view is recorded.
            webview.setVisibility(View.VISIBLE);
            if (mCustomView == null) {
                return;
            }

            mCustomView.setVisibility(View.GONE);
            mFrameLayout.removeView(mCustomView);
            mCustomViewCallback.onCustomViewHidden();
            mCustomView = null;
            super.onHideCustomView();
        }
    }

    private boolean isOpen = false;


    private String titleType;


    /**
     * Looks up a linked item by the name taken from an "@@@" link. The body {"name": linkUrl} is
     * made with Gson and then parsed into myJsonObject. Code "0" opens the result in DesActivity
     * with sharing off; any other code does nothing.
     */
    public void postHead(String linkUrl) {

        Map<String, String> map = new HashMap<>();

        map.put("name", linkUrl + "");


        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/chain/selectData.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                TopicInfo topicInfo = new Gson().fromJson(result.toString(), TopicInfo.class);
                if (topicInfo.code.equals("0")) {

                    DesActivity.startIntent(context, false, topicInfo.response.dataId, topicInfo.response.title, topicInfo.response.type);

                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks the screen paused, which stops the handler from rescheduling unless the page's
        // player is running.
        isPause = true;
        // isFirst is set only when the app is in the foreground and the page's player is running.
        if (isAppOnForeground() && !isFirst) {
            if (isPlay)
                isFirst = true;
        }
        // When nothing is playing, the time since bStartTime is folded into thisUtime, and
        // onResume takes the following gap back out.
        if(!isPlay && bStartTime>0){
            long now = System.currentTimeMillis();
            thisUtime = now - bStartTime + thisUtime;
        }
    }


    /**
     * Reports one share to the server with the account, the item title, a fixed bigName of "1" and
     * the target label. The reply is parsed, and apart from that only the loading dialog is
     * closed.
     */
    public void postShare(final String address, String title) {

        DialogUtil.showLoading(context,false);

        Map<String, String> map = new HashMap<>();

        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("name", title);
        map.put("bigName", "1");
        map.put("address", address);


        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/second_topic/share.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();
                TopicInfo topicInfo = new Gson().fromJson(result.toString(), TopicInfo.class);
                topicInfo.code.equals("0");
            }
        });
    }

    /**
     * Checks whether the account may open this item, sending the account and the item id as
     * classId. A reply that does not parse is printed, and the screen stays open.
     */
    public void prootFuserMeal() {

        Map<String, String> map = new HashMap<>();

        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("classId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));


        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/meal/proofUserMeal.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                try {
                    PayBean payBean = new Gson().fromJson(result.toString(), PayBean.class);
                    // type 1 means the meal has not been bought yet
                    if (payBean.response != null && payBean.response.type == 1) {
                        SetUpMealActivity.startIntent(context, payBean.response.mealList);
                        ToastUtil.showTest(context, "请先购买套餐");
                        finish();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Views of the note input bar and the recording panel, bound by ButterKnife.
     */
    @BindView(R.id.soundpost)
    TextView soundpost;
    @BindView(R.id.des_write)
    TextView write;
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    @BindView(R.id.des_center)
    TextView center;
    @BindView(R.id.des_center_icon)
    ImageView centerIcon;
    @BindView(R.id.des_center_linear)
    LinearLayout centerLinear;
    private View headerView;


    @BindView(R.id.des_word)
    EditText word;

    /**
     * Fallback class id for the study records when the intent carries none.
     */
    private String dataId;
    /**
     * Drives the 10-second study-time tick. onDestroy removes its pending messages, so no tick
     * runs after the screen is gone.
     */
    Handler h = null;
    /**
     * Separate from player; in this class only stopMediaPlayer works on it.
     */
    private MediaPlayer mediaPlayer;
    private FrameLayout mFrameLayout;
    private MyWebChromeClient mMyWebChromeClient;
    private AudioManager mAudioManager;

    /**
     * Set in onPause; together with isPlay it decides whether the tick reschedules.
     */
    private boolean isPause;
    /**
     * tStartTime is the visit start, written as each record's startTime. bStartTime is the base
     * from which the next span of time is measured. thisUtime is the study time gathered so far in
     * ms, written as useTime.
     */
    private long tStartTime,bStartTime,utime,thisUtime;
    /**
     * True between the page's player start and end signals.
     */
    private boolean isPlay;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        currentpage =1;
        // The header is taken out of the recycler before the WebView is destroyed.
        if (webview != null) {
            xrecyclerview.removeView(headerView);
            webview.destroy();
        }
        // Time spent while the page's player was still running is folded into thisUtime before the
        // final record is written.
        if(isPlay){
            if(bStartTime>0){
                long now = System.currentTimeMillis();
                thisUtime = now - bStartTime + thisUtime;
            }

        }
        long now = System.currentTimeMillis();
        long max = now - bStartTime;
        // A final record is appended only if more than 10 s have passed since bStartTime. Example:
        // with bStartTime T, a destroy at T+8 s writes nothing, while one at T+15 s appends a
        // record with endTime set to now.
        if (max > 10 * 1000) {
            BuriedPointInfo buriedPointInfo;
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                buriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
            } else {
                // When no store exists yet, a new object is started whose startTime is bStartTime.
                buriedPointInfo = new BuriedPointInfo();
                buriedPointInfo.startTime = "" + bStartTime;
            }
            BuriedPointInfo.ResponseInfoBean responseInfo = new BuriedPointInfo.ResponseInfoBean();
            // This record uses only the intent's id, while initData falls back to the dataId
            // field.
            responseInfo.classId = getIntent().getStringExtra(INTENT_TO_DES_DATA_ID);
            responseInfo.userId = MyApplication.spUtil.get("account");
            responseInfo.startTime = "" + tStartTime;
            responseInfo.endTime = "" + now;
            responseInfo.useTime = "" + thisUtime;
            responseInfo.goIntoTyp = MyApplication.getIntance().studyPath;
            buriedPointInfo.studyJson.add(responseInfo);
            String json = new Gson().toJson(buriedPointInfo);
            MyApplication.spUtil.put("buriedpointinfo", json);
        }
        // Pending ticks are removed last, after the final record has been written.
        h.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:
                // Back is handled here: it closes the share popup if it is open, and otherwise
                // finishes the activity.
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
     * Appends one record to "buriedpointinfo" with visit start tStartTime, end now, useTime
     * thisUtime and the app's current studyPath. It is called on each tick that cannot update
     * entries in place, so each such tick adds another record.
     */
    private void initData() {
        long sStartTime = System.currentTimeMillis();
        BuriedPointInfo buriedPointInfo;
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
            buriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
        } else {
            buriedPointInfo = new BuriedPointInfo();
            buriedPointInfo.startTime = "" + bStartTime;
        }
        BuriedPointInfo.ResponseInfoBean responseInfo = new BuriedPointInfo.ResponseInfoBean();
        if (!TextUtils.isEmpty(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID))) {
            responseInfo.classId = getIntent().getStringExtra(INTENT_TO_DES_DATA_ID);
        } else if (!TextUtils.isEmpty(dataId)) {
            responseInfo.classId = dataId;
        }
        responseInfo.userId = MyApplication.spUtil.get("account");
        responseInfo.startTime = "" + tStartTime;
        responseInfo.endTime = "" + sStartTime;
        responseInfo.useTime = "" + thisUtime;
        responseInfo.goIntoTyp = MyApplication.getIntance().studyPath;
        buriedPointInfo.studyJson.add(responseInfo);
        String json = new Gson().toJson(buriedPointInfo);
        MyApplication.spUtil.put("buriedpointinfo", json);
    }
    /**
     * Returns true only if a running process named after this package reports foreground
     * importance; a null process list counts as not foreground.
     */
    public boolean isAppOnForeground() {
        // Returns a list of application processes that are running on the
        // device

        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }

        return false;
    }
    private boolean isFirst;
}
