/*
 * Shows the detail screen for one item whose id arrives as an intent extra: a web page in the list
 * header, a paged list of notes below it, and a bar for posting typed notes or hold-to-record
 * voice notes. onCreate builds the header, the delete dialog and the share panel, then
 * settingContent loads the page, fetches the details (collected state, type, title) and, when an
 * account and token are stored, fetches the first page of notes. A voice note goes from the touch
 * listener through the recorder to an upload, and the uploaded name is posted by netPost, which
 * then reloads page one; a typed note goes straight to netPost. The saleItemInfos list is shared
 * by the adapter, playback, deletion and paging, and every form request fills the shared
 * VolleyUtil.PostValues in its getPostParams. Visible time is summed across pauses and, on
 * destroy, stored as a usage record when the screen lived over ten seconds.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Chronometer;
import android.widget.EditText;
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
import com.ellavik.neiquan.huawuyuan.util.Util;
import com.ellavik.neiquan.huawuyuan.util.ValidatorUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.aliyun.AliUpLoadCallBack;
import com.ellavik.neiquan.huawuyuan.util.aliyun.AliyunUploadUtils;
import com.ellavik.neiquan.huawuyuan.util.recoder.AudioRecorder;
import com.ellavik.neiquan.huawuyuan.util.recoder.FileUtils;
import com.ellavik.neiquan.huawuyuan.util.utils.X5WebView;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 详情页面
 *
 */
public class DesActivity extends BaseActivity implements OnItemClickListener, XRecyclerView.LoadingListener,
        View.OnClickListener {

    /**
     * Holds the activity itself so the anonymous listeners and the utility calls below can pass it
     * wherever a Context is needed.
     */
    private Context context = this;
    /**
     * Inflated by initHeaderView and added as the list's header by initView, so onCreate must call
     * initHeaderView first for the header to exist when it is added.
     */
    private View headerView;
    /**
     * Created in settingItem, which onCreate runs before any request is started, so replies that
     * call refresh find it set.
     */
    private NodeAdapter nodeAdapter;

    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    /**
     * Last page number reported by the server; onLoadMore asks for currentpage + 1, while refresh,
     * a successful post and onDestroy reset it to 1.
     */
    private int currentpage = 1;
    /**
     * Notes shown by nodeAdapter; replaced wholesale on a fresh load and appended to on load-more,
     * and indexed by row position for playback, deletion and the delete request's dataId.
     */
    private List<SaleItemInfo> saleItemInfos = new ArrayList<>();
    /**
     * Details from netDes; it stays null until that request succeeds, so the collection button
     * ignores taps before then.
     */
    private DesInfo desInfo;

    private String strResponse;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.des_word)
    EditText word;
    @BindView(R.id.des_sound)
    TextView sound;
    @BindView(R.id.des_post)
    TextView post;
    @BindView(R.id.des_center_icon)
    ImageView centerIcon;
    @BindView(R.id.des_center)
    TextView center;
    @BindView(R.id.des_center_linear)
    LinearLayout centerLinear;

    private AudioManager audioService;
    /**
     * Intent extra keys written by startIntent and read throughout: the item id goes into every
     * request and the page URL, the name into share titles, the type into the page URL, and the
     * share flag picks between the share and collection buttons.
     */
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private static final String DES_CAN_SHARE = "des_can_share";
    private static final String DES_NAME = "des_name";
    private static final String DES_TYPE = "des_type";
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_complete)
    ImageView complete;

    // 记录处理音频焦点时候的一系列状态
    private boolean mAudioFocus = false;
    /**
     * Fetched in initView and used for focus requests; onStop calls it directly, so it depends on
     * initView having run.
     */
    private AudioManager mAudioManager;
    /**
     * True while the bar is in text mode; netPost reads it when building parameters to send type 1
     * for text or 2 for voice, so it must still reflect the mode at that moment.
     */
    private boolean isPostText = true;
    /**
     * Set by ACTION_MOVE, false once the finger has slid up past the cancel distance. ACTION_UP
     * uses it to offer or hide the voice send button, and the send click only uploads while it is
     * true.
     */
    private boolean centerPost = true;
    /**
     * Y coordinate of the press on the record button; each move event compares against it to
     * detect the cancel slide.
     */
    private int startY;
    /**
     * Press time of the record button; with endTime it gives the length sent as timeLength with
     * every note, typed ones included.
     */
    private long startTime;
    private long endTime;
    @BindView(R.id.des_write)
    TextView write;
    @BindView(R.id.soundpost)
    TextView soundpost;
    /**
     * Shows elapsed recording time; its base is reset to the current elapsed clock on every press
     * and it stops on release.
     */
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    private WebView tvContent;
    private X5WebView webview;
    private TextView notice;
    private TextView charge;
    /**
     * From the islook extra; onCreate skips the meal check only when it is exactly "0", so a
     * missing extra still runs it.
     */
    private String isLook = "";
    /**
     * Confirmation dialog shown before deleting a note; its confirm button deletes the row saved
     * in itemPosition.
     */
    private Dialog chargeDialog;
    private View chargeView;
    private TextView cancel;
    /**
     * Set each time the share button opens the panel; onKeyDown closes it before the back key
     * finishes the activity.
     */
    private PopupWindow sharePop;
    private View shareView;
    private TextView qq;
    private TextView circle;
    private TextView weixin;
    private TextView qzone;
    private TextView tvFriend;
    /**
     * Recorder instance from AudioRecorder.getInstance; recording starts in startRecodeSound or
     * the permission callback and stops on ACTION_UP.
     */
    private AudioRecorder audioRecorder;
    /**
     * Header section shown or hidden by tapping the header title.
     */
    private LinearLayout llContent;
    private TextView tvTitle;
    private TextView tvTitle2;
    /**
     * Nested list inside the header; only its linear layout is set up in this class.
     */
    private RecyclerView recyclerView;
    private TopicInfoStringAdapter topicInfoStringAdapter;
    /**
     * Whether the header section is expanded; the title click flips it and swaps the arrow icon.
     */
    private boolean isOpen = false;
    private MediaPlayer mediaPlayer;
    private List<TopicInfo.Menu> relatedClassList = new ArrayList<>();
    private String wbStringContent;
    @BindView(R.id.des_collection)
    TextView collection;
    /**
     * Passed to PopupWindowUtil both when showing and when dismissing the share panel.
     */
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    /**
     * Title from the details reply, used in the forwarded share title; when empty a fallback title
     * without it is used.
     */
    private String titlestr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_des);
        ButterKnife.bind(this);
        // Both start at 0, so this sets them on first creation only; the usage time and the
        // ten-second check in onDestroy measure from here.
        if (bStartTime == 0 || tStartTime == 0) {
            bStartTime = System.currentTimeMillis();
            tStartTime = System.currentTimeMillis();
        }
        isLook = getIntent().getStringExtra("islook");
        // The header must exist before initView adds it, and the dialog and share views must exist
        // before their clicks reach onClick; settingItem attaches the adapter before
        // settingContent starts the requests whose replies use it.
        initHeaderView();
        initView();
        initChargeView();
        initShareView();
        settingItem();
        settingContent();
        // A null islook, or any value other than "0" such as "1", runs the meal check, which may
        // close this screen.
        if (TextUtils.isEmpty(isLook) || !isLook.equals("0")) {
            prootFuserMeal();
        }

    }


    /**
     * Builds the delete confirmation once; its confirm and cancel buttons route through this
     * activity's onClick by their charge and cancel ids. The dialog returned by
     * DialogUtil.showDialog is kept and shown again from onItemClick.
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
     * Inflates the share panel once and wires every target to onClick, which reports the share,
     * sends it and closes the panel. The panel is shown only when the complete button is tapped.
     */
    private void initShareView() {
        shareView = LayoutInflater.from(context).inflate(R.layout.me_share, null);
        qq = (TextView) shareView.findViewById(R.id.share_qq);
        qzone = (TextView) shareView.findViewById(R.id.share_qzone);
        weixin = (TextView) shareView.findViewById(R.id.share_weixin);
        circle = (TextView) shareView.findViewById(R.id.share_circle);
        tvFriend = (TextView) shareView.findViewById(R.id.share_friend);
        qq.setOnClickListener(this);
        qzone.setOnClickListener(this);
        weixin.setOnClickListener(this);
        circle.setOnClickListener(this);
        tvFriend.setOnClickListener(this);
    }

    /**
     * Inflates the list header holding the web page, an expandable title section and a nested
     * list; the title's click goes to onClick, which toggles the section.
     */
    private void initHeaderView() {
        headerView = LayoutInflater.from(context).inflate(R.layout.me_header_webview, null);
        LogUtil.i("初始化了============");
        webview = (X5WebView) headerView.findViewById(R.id.webview);
        tvTitle = (TextView) headerView.findViewById(R.id.tv_head_title);
        tvTitle2 = (TextView) headerView.findViewById(R.id.tv_title2);
        tvContent = (WebView) headerView.findViewById(R.id.tv_content);
        llContent = (LinearLayout) headerView.findViewById(R.id.ll_content);
        recyclerView = (RecyclerView) headerView.findViewById(R.id.xrecyclerview);
        XRecyclerUtil.initRecyclerViewLinear(context, recyclerView, 1);
        tvTitle.setOnClickListener(this);


    }

    /**
     * Starts loading in order: the web page, then the details, then the first page of notes if a
     * login is stored. Without a stored login the note list stays empty.
     */
    private void settingContent() {
        audioService = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        settingWebView();
        netDes();
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("account")) &&
                !TextUtils.isEmpty(MyApplication.spUtil.get("token"))) {
            netNote(false, currentpage);
        }

    }

    /**
     * Fetches one page of notes, ten per page, for this item. With isLoading false the list is
     * replaced and load-more is enabled again; with true the page is appended. Either way
     * currentpage takes the page number from the reply, and a reply with no next page turns
     * load-more off.
     */
    private void netNote(final boolean isLoading, final int page) {

        LogUtil.i("=============" + isLoading);
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/comment/list.do",
                new VolleyUtil.OnSuccessListener() {
                    @Override
                    public void OnSuccess(BaseInfo baseInfo) {
                        // Both list spinners are stopped whichever action started this request,
                        // before the reply is even checked.
                        xrecyclerview.refreshComplete();
                        xrecyclerview.loadMoreComplete();
                        if (baseInfo != null) {
                            // Taking the page from the reply keeps onLoadMore in step with what
                            // the server actually returned, not with what was asked.
                            currentpage = baseInfo.getCurrentPage();
                            if (isLoading) {
                                LogUtil.i("=======isLoading======");
                                if (saleItemInfos != null) {
                                    LogUtil.i("=======saleItemInfos != null======");
                                    List<SaleItemInfo> list = baseInfo.getList();
                                    if (list != null) {
                                        saleItemInfos.addAll(list);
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
                                // The list object itself is replaced and handed to the adapter
                                // through refresh; a later load-more appends to this new list.
                                saleItemInfos = baseInfo.getList();
                                nodeAdapter.refresh(saleItemInfos);
                                LogUtil.i("=======baseInfo.getList();======");
                            }
                            // Example: loading page 2 with hasNext false leaves load-more off
                            // until the next refresh, whose non-loading branch turns it back on.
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
                        // Parameters are built on the shared PostValues each time the request is
                        // sent: pageIndex is the requested page, pageSize is fixed at 10 and
                        // relevanceId is the item id.
                        VolleyUtil.PostValues.put("pageIndex", page + "");
                        VolleyUtil.PostValues.put("pageSize", "10");
                        return VolleyUtil.PostValues.
                                put("relevanceId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
                    }
                });
    }

    /**
     * Connects the adapter to the shared saleItemInfos list and routes row clicks, delete and
     * voice play, to onItemClick.
     */
    private void settingItem() {
        nodeAdapter = new NodeAdapter(context, saleItemInfos);
        xrecyclerview.setAdapter(nodeAdapter);
        nodeAdapter.setOnItemClickListener(this);
    }

    /**
     * Fetches the item's details using the stored account and the item id. The reply sets desInfo,
     * titlestr and type, which later feed the share titles and the collection toggle, and the
     * button shows the collected state when iscoll is "1".
     */
    private void netDes() {

        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/recording/details.do",
                new VolleyUtil.OnSuccessListener() {
                    @Override
                    public void OnSuccess(BaseInfo baseInfo) {
                        desInfo = baseInfo.getDetails();
                        titlestr = desInfo.getTitle();
                        // type stays null until this reply arrives; share titles test it against
                        // "3" and "5".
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
                        return VolleyUtil.PostValues.
                                put("dataId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
                    }
                });
    }

    /**
     * Full page URL built in settingWebView; it is also the link sent with every share and
     * forward.
     */
    private String html;

    /**
     * Builds the page URL from the stored base address plus the item id, the type and the current
     * time, shows a loading dialog and loads the page; onPageFinished closes the dialog.
     */
    private void settingWebView() {
        // The sj parameter takes the current milliseconds, so each open produces a different URL
        // for the same item.
        html = MyApplication.spUtil.get("html5")
                + "?relevanceId=" + getIntent().getStringExtra(INTENT_TO_DES_DATA_ID)
                + "&type=" + getIntent().getStringExtra(DES_TYPE)
                + "&sj=" + System.currentTimeMillis();
        LogUtil.i("html5html " + html);

        DialogUtil.showLoading(context, true);
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {

                Log.d("tag", "url===" + url);
                // 页面内链接以 "@@@" 分隔携带要跳转的名称
                if (url.contains("@@@")) {
                    // Only the part after the first separator is used: "a@@@b@@@c" hands "b" to
                    // postHead. Returning true consumes the link so the web view does not
                    // navigate.
                    String[] s = url.split("@@@");
                    postHead(s[1]);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }

            }

            // Logs each resource request and leaves loading to the default client.
            @Override
            public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView view, WebResourceRequest request) {
                Log.e("should", "request.getUrl().toString() is " +
                        request.getUrl().toString());
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView view, String url) {
                LogUtil.i("========onPageFinished==========url==" + url);
                super.onPageFinished(view, url);
                LogUtil.i("========superonPageFinished==========");

                // Closes the loading dialog opened just before loadUrl.
                DialogUtil.dismissLoading();


            }
        });
        webview.loadUrl(html);

    }

    /**
     * Sets up the title bar, the note list and the hold-to-record button. The share flag shows
     * either the share button or the collection button, never both.
     */
    @Override
    protected void initView() {
        super.initView();
        audioRecorder = AudioRecorder.getInstance();
        if (getIntent().getBooleanExtra(DES_CAN_SHARE, false)) {
            collection.setVisibility(View.GONE);
            complete.setVisibility(View.VISIBLE);
        } else {
            collection.setVisibility(View.VISIBLE);
            complete.setVisibility(View.GONE);
        }
        title.setText("");
        // The header built by initHeaderView becomes the list's first row, above the notes.
        xrecyclerview.addHeaderView(headerView);
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);

        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Handles press, slide and release on the record button; returning true keeps the move and
        // up events of the same gesture coming here.
        sound.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        LogUtil.i("isFmActive: " + "closecloseclose");
                        // A note playing at press time is stopped and its row unselected;
                        // currentPos is the row last played from onItemClick.
                        if (player != null && player.isPlaying()) {
                            stop();
                            saleItemInfos.get(currentPos).setSelected(false);
                            nodeAdapter.refresh(saleItemInfos);
                        }

                        startY = (int) event.getY();
                        LogUtil.i("motionevent  start  " + startY);

                        // Clears the application's stored pcm and wav file lists before a new
                        // recording starts.
                        MyApplication.getIntance().pcmfileList.clear();
                        MyApplication.getIntance().wavFileList.clear();
                        startRecodeSound();
                        centerLinear.setVisibility(View.VISIBLE);
                        sound.setText("松开 结束");
                        // Focus is requested with a transient gain for the length of the recording
                        // and given back on release.
                        requestAudioFocus();
                        chronometer.setBase(SystemClock.elapsedRealtime());
                        chronometer.start();
                        startTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        // After a normal release the voice send button replaces the record button;
                        // after a cancel slide the record button stays and nothing is offered for
                        // sending. Recording stops in both cases.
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
                        audioRecorder.stopRecord(context);
                        chronometer.stop();
                        abandonAudioFocus();
                        centerLinear.setVisibility(View.GONE);
                        sound.setText("按住 说话");
                        // endTime minus startTime is the length later sent as timeLength.
                        endTime = System.currentTimeMillis();
                        LogUtil.i("timetimetime   " + TimeUtil.getTimeByMillSecond(endTime - startTime));
                        break;
                    case MotionEvent.ACTION_MOVE:
                        LogUtil.i("motionevent  movesize  " + (startY - event.getY()));
                        // 上滑超过 200 像素即视为取消
                        if (startY - event.getY() > 200) {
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
                }

                return true;
            }
        });
    }

    /**
     * Uploads a recorded file into the audiofile/ folder behind a loading dialog. On success the
     * callback's fileName and bigImg are joined and posted as the note content through netPost; on
     * failure the dialog closes and a retry toast is shown.
     */
    private void netSoundtoAliyun(String soundPath) {
        DialogUtil.showLoading(context, false);
        AliyunUploadUtils.getInstance(DesActivity.this).uploadSound(soundPath, "audiofile/", new AliUpLoadCallBack() {
            @Override
            public void onSuccess(String fileName, String content, String bigImg) {
                DialogUtil.dismissLoading();
                LogUtil.i("RootPathimgsound     " + fileName + bigImg);
                netPost(fileName + bigImg);
            }

            @Override
            public void onFailure(String error, OSSException errorMsg) {
                LogUtil.i("RootPathimgsound   fail " + errorMsg.toString());
                DialogUtil.dismissLoading();
                ToastUtil.showTest(context, "语音上传失败，请重试");
            }
        });
    }

    /**
     * Keeps mAudioFocus in step with focus changes. On any loss the flag is cleared first, so
     * abandonAudioFocus finds it false and makes no call; on any gain the flag is set first, so
     * requestAudioFocus makes no request either.
     */
    AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {

        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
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
                case AudioManager.AUDIOFOCUS_GAIN:
                    Log.i("ContentValues", "AudioFocusChange AUDIOFOCUS_GAIN");
                    mAudioFocus = true;
                    requestAudioFocus();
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
                    break;
            }
        }
    };


    /**
     * Requests focus only while mAudioFocus is false. A refused request leaves the flag false and
     * is logged, so the next press asks again.
     */
    private void requestAudioFocus() {
        Log.v("ContentValues", "requestAudioFocus mAudioFocus = " + mAudioFocus);
        if (!mAudioFocus) {
            int result = mAudioManager.requestAudioFocus(
                    afChangeListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                mAudioFocus = true;
            } else {
                Log.e("ContentValues", "AudioManager request Audio Focus result = " + result);
            }
        }
    }

    /**
     * Gives focus back only when the flag says it is held, then clears the flag, so repeated calls
     * make no further request.
     */
    private void abandonAudioFocus() {
        Log.v("ContentValues", "abandonAudioFocus mAudioFocus = " + mAudioFocus);
        if (mAudioFocus) {
            mAudioManager.abandonAudioFocus(afChangeListener);
            mAudioFocus = false;
        }
    }

    /**
     * Gives up focus through the manager directly and releases the note player, so playback does
     * not continue while the screen is hidden.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mAudioManager.abandonAudioFocus(afChangeListener);
        stop();
    }

    /**
     * Single click handler for the bound bar buttons and for views wired by hand: the dialog
     * buttons, the share targets and the header title.
     */
    @Override
    @OnClick({R.id.title_back, R.id.title_complete, R.id.des_write, R.id.soundpost, R.id.des_post,
            R.id.des_collection})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            // Toggles between text and voice input. Entering voice mode stops any playing note and
            // shows the record button; going back to text hides the voice send button, so an
            // unsent recording is no longer offered.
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

                // Only the first file from FileUtils.getWavFiles is uploaded; nothing happens when
                // that list is empty or the last gesture ended in a cancel slide.
                if (centerPost) {
                    if (FileUtils.getWavFiles().size() != 0) {
                        File f = FileUtils.getWavFiles().get(0);
                        netSoundtoAliyun(f.getAbsolutePath());
                    }

                }
                break;
            case R.id.des_post:
                // The text is trimmed before the check, and the same trimmed text is what gets
                // sent.
                if (!ValidatorUtil.isEmpty(word.getText().toString().trim())) {
                    netPost(word.getText().toString().trim());
                } else {
                    ToastUtil.showMust(context, "请输入内容");
                }
                break;
            case R.id.des_collection:
                // Before the details arrive desInfo is null and the tap is ignored; afterwards
                // iscoll "1" removes the item and any other value adds it.
                if (desInfo != null) {
                    if ("1".equals(desInfo.getIscoll())) {
                        netCollectionRemove();
                    } else {
                        netCollectionAdd();
                    }
                }
                break;
            // The position saved by onItemClick when the dialog opened picks the note to delete.
            case R.id.charge:
                if (chargeDialog.isShowing()) {
                    chargeDialog.dismiss();
                    netNoteDelete(itemPosition);
                }
                break;
            case R.id.cancel:
                if (chargeDialog.isShowing()) {
                    chargeDialog.dismiss();
                }
                break;
            // Expands or collapses the header section and swaps the arrow, scaled by
            // Util.zoomDrawable to twice the bitmap's size; a 20x12 bitmap becomes 40x24.
            case R.id.tv_head_title:
                if (isOpen) {
                    llContent.setVisibility(View.GONE);
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.btn_arrow_n);
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    Drawable drawable = Util.zoomDrawable(context.getResources().getDrawable(R.mipmap.btn_arrow_n), width * 2, height * 2);
                    TextDrawableUtil.settingTextDrawableTwo(context, tvTitle, drawable, 3);
                    isOpen = false;
                } else {
                    isOpen = true;
                    llContent.setVisibility(View.VISIBLE);
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.arrow_up);
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    Drawable drawable = Util.zoomDrawable(context.getResources().getDrawable(R.mipmap.arrow_up), width * 2, height * 2);
                    TextDrawableUtil.settingTextDrawableTwo(context, tvTitle, drawable, 3);

                }
                break;

            // Opens the share panel and keeps the returned popup in sharePop so back or a chosen
            // target can close it.
            case R.id.title_complete:
                sharePop = PopupWindowUtil.showPopImg(context, shareView, popLinear);
                break;
            // Opens NewForwardMessageActivity with the page packed as JSON under forward_msg_id:
            // the URL, type and a title go into a new details object attached to a user. This
            // local desInfo is a new object; the field of the same name is not changed.
            case R.id.share_friend:
                postShare("好友", getIntent().getStringExtra(DES_NAME));
                Intent intent = new Intent(context, NewForwardMessageActivity.class);
                com.hyphenate.easeui.domain.DesInfo desInfo = new com.hyphenate.easeui.domain.DesInfo();
                EaseUser easeUser = new EaseUser("1");
                desInfo.setUrl(html);
                easeUser.setDetails(desInfo);
                desInfo.setAccountType(type);
                // Types "3" and "5" get titles built from the stored nickname and titlestr, with a
                // fallback when titlestr is empty; any other type sends no title.
                if ("3".equals(type)) {
                    if (!TextUtils.isEmpty(titlestr)) {
                        desInfo.setTitle(MyApplication.spUtil.get("nickname") + "分享的话术：" + titlestr + "话术");
                    } else {
                        desInfo.setTitle(MyApplication.spUtil.get("nickname") + "的分享话术");
                    }
                } else if ("5".equals(type)) {
                    if (!TextUtils.isEmpty(titlestr)) {
                        desInfo.setTitle(MyApplication.spUtil.get("nickname") + "分享的录音:" + titlestr);
                    } else {
                        desInfo.setTitle(MyApplication.spUtil.get("nickname") + "的分享录音");
                    }
                }
                intent.putExtra("forward_msg_id", new Gson().toJson(easeUser, EaseUser.class));
                startActivity(intent);
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                break;
            case R.id.share_qq:
                postShare("QQ", getIntent().getStringExtra(DES_NAME));
                // titleType is a field, so a type other than "3" or "5" keeps whatever prefix an
                // earlier share set, and before any share it is null.
                if ("3".equals(type)) {
                    titleType = "话术:";
                } else if ("5".equals(type)) {
                    titleType = "录音:";
                }
                UShareUtil.share(context, SHARE_MEDIA.QQ, html,
                        titleType + getIntent().getStringExtra(DES_NAME), "");
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                break;
            case R.id.share_qzone:
                postShare("QQ空间", getIntent().getStringExtra(DES_NAME));
                if ("3".equals(type)) {
                    titleType = "话术:";
                } else if ("5".equals(type)) {
                    titleType = "录音:";
                }
                UShareUtil.share(context, SHARE_MEDIA.QZONE, html,
                        titleType + getIntent().getStringExtra(DES_NAME), "");
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                break;
            case R.id.share_circle:
                postShare("朋友圈", getIntent().getStringExtra(DES_NAME));
                if ("3".equals(type)) {
                    titleType = "话术:";
                } else if ("5".equals(type)) {
                    titleType = "录音:";
                }
                UShareUtil.shareToWechat(context, SHARE_MEDIA.WEIXIN_CIRCLE, html,
                        titleType + getIntent().getStringExtra(DES_NAME), "");
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                break;
            case R.id.share_weixin:
                postShare("微信", getIntent().getStringExtra(DES_NAME));
                if ("3".equals(type)) {
                    titleType = "话术:";
                } else if ("5".equals(type)) {
                    titleType = "录音:";
                }
                UShareUtil.shareToWechat(context, SHARE_MEDIA.WEIXIN, html,
                        titleType + getIntent().getStringExtra(DES_NAME), "");
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                break;
        }
    }

    private String titleType;

    /**
     * Starts a recording named by the current time in yyyyMMddHHmmss form, fourteen digits.
     * Without the record permission it only asks for it with request code 0, and
     * onRequestPermissionsResult starts the recording if the press is still held.
     */
    private void startRecodeSound() {
        String name = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 0);

        } else {
            audioRecorder.createDefaultAudio(name);
            audioRecorder.startRecord(null);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 0 is the request made by startRecodeSound; any other code goes to the base class.
        if (requestCode == 0) {

            // Recording starts only while the press that asked is still held (its panel shows);
            // after a release, the next press records.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (centerLinear.getVisibility() == View.VISIBLE) {
                    String name = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                    audioRecorder.createDefaultAudio(name);
                    audioRecorder.startRecord(null);
                }
            } else {
                // A denial only shows a toast; startRecodeSound checks again on the next press and
                // asks once more.
                Toast.makeText(context, "请允许录音权限", Toast.LENGTH_SHORT).show();
            }

        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }


    }

    /**
     * Adds a note for this item; the content is typed text or, for voice, the uploaded file name.
     * On success the bar returns to text mode, the field is cleared, the keyboard closed and page
     * one reloaded so the new note appears.
     */
    private void netPost(final String content) {
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/comment/add.do",
                new VolleyUtil.OnSuccessListener() {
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
                        KeyBoardUtil.closeKeybord(word, DesActivity.this);
                        ToastUtil.showCompletedToast_(DesActivity.this, "发表成功");
                        netNote(false, currentpage);
                    }
                }, new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        // isPostText is read when the parameters are built, so it is still false
                        // for a voice note here; the success handler sets it back to true
                        // afterwards.
                        if (isPostText) {
                            VolleyUtil.PostValues.put("type", "1");

                        } else {
                            VolleyUtil.PostValues.put("type", "2");

                        }
                        VolleyUtil.PostValues.put("content", content);
                        // timeLength comes from the last press and release of the record button,
                        // formatted by TimeUtil.
                        VolleyUtil.PostValues.put("timeLength", TimeUtil.getTimeByMillSecond(endTime - startTime));
                        return VolleyUtil.PostValues.put("relevanceId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
                    }
                });
    }

    /**
     * Removes this item from the collection; on success the local flag becomes "0", so the next
     * tap adds it again.
     */
    private void netCollectionRemove() {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/collection/delete.do",
                new VolleyUtil.OnSuccessListener() {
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
                        return VolleyUtil.PostValues.
                                put("dataId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
                    }
                });
    }

    /**
     * Adds this item using the type from desInfo, which onClick only calls once desInfo is set. On
     * success the reply is kept as JSON and the local flag becomes "1".
     */
    private void netCollectionAdd() {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/collection/add.do",
                new VolleyUtil.OnSuccessListener() {
                    @Override
                    public void OnSuccess(BaseInfo baseInfo) {
                        DialogUtil.dismissLoading();
                        strResponse = new Gson().toJson(baseInfo, BaseInfo.class);
                        desInfo.setIscoll("1");

                        collection.setText("已收藏");
                        TextDrawableUtil.settingTextDrawable(context, collection, R.mipmap.icon_collection_yes, 2);
                    }
                }, new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        VolleyUtil.PostValues.put("type", desInfo.getType());

                        return VolleyUtil.PostValues.
                                put("relevanceId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
                    }
                });
    }

    /**
     * Packs the id, name, type and share flag as extras and starts the screen; postHead also uses
     * it. The target class is chosen by SDK level, DesActivity_ above KitKat, and context must be
     * an Activity because of the cast.
     */
    public static void startIntent(Context context, boolean canShare, String id, String name, String type) {
        Intent intent;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            intent = new Intent(context, DesActivity_.class);
        } else {
            intent = new Intent(context, DesActivity.class);
        }
        intent.putExtra(INTENT_TO_DES_DATA_ID, id);
        intent.putExtra(DES_NAME, name);
        intent.putExtra(DES_TYPE, type);
        intent.putExtra(DES_CAN_SHARE, canShare);
        ((Activity) context).startActivity(intent);
    }


    /**
     * Row chosen for deletion, saved when the dialog opens and read by its confirm button.
     */
    private int itemPosition;

    /**
     * Delete rows ask for confirmation first; voice rows become the only selected row, start
     * playing and refresh the adapter.
     */
    @Override
    public void onItemClick(View view, final int position) {
        switch (view.getId()) {
            case R.id.delete:
                if (chargeDialog != null) {
                    itemPosition = position;
                    chargeDialog.show();
                }
                break;
            case R.id.sound_linear:
                // currentPos lets a press on the record button unselect this row if it is still
                // playing.
                currentPos = position;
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
            default:
                break;
        }
    }

    private MediaPlayer player;
    private int currentPos;

    /**
     * Replaces any existing player, then sets the note's content as the data source, prepares and
     * starts it on a separate thread, off the main thread. Errors on that thread are only printed.
     * The completion listener unselects the row and refreshes the list.
     */
    private void play(final int i) {
        if (player != null) {
            player.reset();
            player.release();
            player = null;
        }
        player = new MediaPlayer();
        // The thread works on this local reference, so a later play or stop that replaces player
        // does not redirect it.
        final MediaPlayer note = player;
        Thread t = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    note.setDataSource(saleItemInfos.get(i).getContent());
                    note.prepare();
                    note.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        t.start();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                saleItemInfos.get(i).setSelected(false);
                nodeAdapter.refresh(saleItemInfos);
            }
        });
    }


    /**
     * Resets and releases the note player; does nothing when no player exists.
     */
    private void stop() {
        if (player != null) {
            player.reset();
            player.release();
            player = null;
        }
    }

    /**
     * Stops and releases mediaPlayer when it is playing; otherwise only drops the reference.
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
     * Deletes the note at position on the server, reading its dataId when the parameters are
     * built, and removes that index locally on success.
     */
    private void netNoteDelete(final int position) {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/comment/delete.do",
                new VolleyUtil.OnSuccessListener() {
                    @Override
                    public void OnSuccess(BaseInfo baseInfo) {
                        DialogUtil.dismissLoading();
                        saleItemInfos.remove(position);
                        nodeAdapter.refresh(saleItemInfos);
                    }
                }, new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        return VolleyUtil.PostValues.
                                put("dataId", saleItemInfos.get(position).getDataId());
                    }
                });
    }

    /**
     * Pull-to-refresh starts again at page one and replaces the list.
     */
    @Override
    public void onRefresh() {
        currentpage = 1;
        netNote(false, currentpage);
    }

    /**
     * Asks for the page after the last one reported; after page 2 it requests 3 and appends the
     * result.
     */
    @Override
    public void onLoadMore() {
        netNote(true, currentpage + 1);
    }

    /**
     * Visible time in milliseconds, summed across pause and resume pairs.
     */
    private long utime = 0;
    /**
     * Set once in onCreate; bStartTime is the base for utime and both are saved in the usage
     * record.
     */
    private long bStartTime = 0, tStartTime = 0;
    /**
     * Item type from the details reply; "3" and "5" select the share titles.
     */
    private String type;

    @Override
    protected void onResume() {
        super.onResume();
        // onPause counts from bStartTime again, so the time up to now is taken off here and each
        // pause adds only the time since the last resume.
        utime = utime - (System.currentTimeMillis() - bStartTime);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Example with bStartTime 0: pause at 5000 gives utime 5000; resume at 8000 gives 5000 -
        // 8000 = -3000; pause at 10000 gives 10000 - 0 - 3000 = 7000, five seconds plus two
        // seconds visible.
        utime = System.currentTimeMillis() - bStartTime + utime;

    }

    /**
     * Frees the web view and, when more than ten seconds passed since onCreate, appends a usage
     * record to the JSON list kept under buriedpointinfo in preferences.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        currentpage = 1;
        if (webview != null) {
            xrecyclerview.removeView(headerView);
            webview.destroy();
        }
        long tEndTime = System.currentTimeMillis();
        // 停留超过 10 秒才记录学习埋点
        if (tEndTime - bStartTime > 10000) {
            BuriedPointInfo buriedPointInfo;
            // An existing stored list is extended; otherwise a new one starts with this screen's
            // start time. Records only accumulate here; nothing in this class removes them.
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                buriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
            } else {
                buriedPointInfo = new BuriedPointInfo();
                buriedPointInfo.startTime = bStartTime + "";
            }
            BuriedPointInfo.ResponseInfoBean responseInfo = new BuriedPointInfo.ResponseInfoBean();
            responseInfo.classId = getIntent().getStringExtra(INTENT_TO_DES_DATA_ID);
            responseInfo.userId = MyApplication.spUtil.get("account");
            responseInfo.startTime = tStartTime + "";
            responseInfo.endTime = tEndTime + "";
            // useTime is the visible time summed by onPause, which has run before onDestroy.
            responseInfo.useTime = utime + "";
            responseInfo.goIntoTyp = MyApplication.getIntance().studyPath;
            buriedPointInfo.studyJson.add(responseInfo);
            String json = new Gson().toJson(buriedPointInfo);
            MyApplication.spUtil.put("buriedpointinfo", json);

        }

    }

    /**
     * Back closes an open share panel first and otherwise finishes; the key is consumed either
     * way.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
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
     * Resolves a name taken from an in-page link into an item and opens a new detail screen for it
     * when the reply code is "0". The name is sent as a JSON object with a single name field; a
     * reply that fails to parse is only logged.
     */
    public void postHead(String dataId) {
        Map<String, String> config = new HashMap<>();
        config.put("name", "" + dataId);
        String me = new Gson().toJson(config);
        try {
            myJsonObject = new JSONObject(me);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/chain/selectData.do",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        TopicInfo topicInfo;
                        try {
                            topicInfo = new Gson().fromJson(response.toString(), TopicInfo.class);
                            // The new screen is opened with sharing off, so it shows the
                            // collection button.
                            if (topicInfo.code.equals("0")) {
                                startIntent(context, false, topicInfo.response.dataId, topicInfo.response.title
                                        , topicInfo.response.type);
                            }

                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Reports a share with the user, the item name and the target label, with bigName fixed at
     * "1". The loading dialog closes once a reply arrives; a reply that fails to parse is only
     * logged.
     */
    public void postShare(String tabType, String name) {
        DialogUtil.showLoading(context, false);

        Map<String, String> config = new HashMap<>();
        config.put("userId", MyApplication.spUtil.get("account"));
        config.put("name", name);
        config.put("bigName", "1");
        config.put("address", tabType);
        String me = new Gson().toJson(config);
        try {
            myJsonObject = new JSONObject(me);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/second_topic/share.do",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        DialogUtil.dismissLoading();
                        TopicInfo topicInfo;
                        try {
                            topicInfo = new Gson().fromJson(response.toString(), TopicInfo.class);
                            topicInfo.code.equals("0");

                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Checks the user's meal for this item. A reply type of 1 opens SetUpMealActivity with the
     * returned list and closes this screen; other types or a missing response leave it open.
     */
    public void prootFuserMeal() {
        Map<String, String> config = new HashMap<>();
        config.put("userId", MyApplication.spUtil.get("account"));
        config.put("classId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
        String me = new Gson().toJson(config);
        try {
            myJsonObject = new JSONObject(me);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/meal/proofUserMeal.do",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        PayBean payBean;
                        try {
                            payBean = new Gson().fromJson(response.toString(), PayBean.class);
                            if (payBean.response != null) {
                                // type 为 1 表示未购买套餐
                                if (payBean.response.type == 1) {
                                    SetUpMealActivity.startIntent(context, payBean.response.mealList);
                                    ToastUtil.showTest(context, "请先购买套餐");
                                    finish();
                                }

                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }
}
