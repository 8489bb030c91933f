/*
 * Shows one consultation item chosen by the "id" intent extra: its HTML body in a WebView,
 * optional audio with a seek bar or a video player, and a paged comment list. Startup sends three
 * independent POSTs for details, read count and the first comment page. Each builds its body in
 * the shared myJsonObject field just before sending, and its success callback updates the views.
 * Liking a comment, or returning from the comment screen with result 4, reloads page one. Audio
 * progress is polled through mHandler once a second, and onPause stores a viewing record in
 * preferences once the time since the last resume passes one minute.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.InformationCommentListAdapter;
import com.ellavik.neiquan.huawuyuan.info.BuriedPointInfo;
import com.ellavik.neiquan.huawuyuan.info.InformationInfo;
import com.ellavik.neiquan.huawuyuan.info.TopicInfo;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.TimeUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the pull-to-refresh and load-more listener of the comment list and as the adapter's
 * per-item click listener, so paging and like toggles both come back into this activity.
 */
public class InformationDetailsActivity extends BaseActivity implements XRecyclerView.LoadingListener, InformationCommentListAdapter.OnItemViewClickListener {

    /**
     * Play/pause button of the audio panel; initPlay gives it its click handler and swaps its icon
     * between idle, loading and playing images.
     */
    @BindView(R.id.testquest_play4)
    ImageView ivPlay;
    /**
     * Audio progress bar measured in milliseconds, because its max is set to the track duration
     * when playback starts.
     */
    @BindView(R.id.testquest_seekbar4)
    SeekBar seekBar;
    /**
     * Elapsed audio time, refreshed by mHandler each second.
     */
    @BindView(R.id.testquest_time4)
    TextView tvTime4;
    /**
     * Total audio duration, written once when play is pressed.
     */
    @BindView(R.id.testquest_time24)
    TextView tvTime24;
    /**
     * Audio panel, shown only when the item has type "1" and a non-empty record.
     */
    @BindView(R.id.testquesition_ll4)
    RelativeLayout rlRecord;
    @BindView(R.id.tv_comment)
    TextView tvComment;


    @BindView(R.id.title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;

    private Context context = this;
    private View headerView;
    /**
     * Header WebView set only by initHeaderView; it is a separate field from the ButterKnife-bound
     * webView that postHead fills.
     */
    private WebView webview;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private String videoUrl = "http://gslb.miaopai.com/stream/ed5HCfnhovu3tyIQAiv60Q__.mp4";

    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    private InformationCommentListAdapter informationCommentListAdapter;

    @BindView(R.id.webview)
    WebView webView;
    /**
     * Last page number confirmed by the server; load-more requests this value plus one, and it
     * advances only when a response arrives.
     */
    private int currentpage = 1;
    /**
     * Comments in display order; onViewClick indexes it by adapter position, so it must stay in
     * step with the adapter's data.
     */
    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();

    @BindView(R.id.title_back)
    ImageView back;

    @BindView(R.id.title_title)
    TextView title;

    /**
     * Audio source taken from the detail response's record field before initPlay runs.
     */
    private String audioUrl = "";
    /**
     * Null until initPlay creates it and again after stop() releases it; the progress loop and the
     * seek listener check it for null.
     */
    private MediaPlayer mPlayer;
    private JZVideoPlayerStandard jzVideoPlayerStandard;
    private String id;

    /**
     * Start of the current visible period, reset in onResume; onPause measures time on screen from
     * it.
     */
    private long bStartTime = 0;
    /**
     * Moment the activity was created, set once and reported as the record's start time.
     */
    private long tStartTime = 0;
    private long utime = 0;
    /**
     * Report flags where "1" means the action happened and "2" means it did not; isComment and
     * isLike are set to "1" in this class, while isShare and isCollection keep "2".
     */
    private String isComment = "2";
    private String isLike = "2";
    private String isShare = "2";
    private String isCollection = "2";

    @BindView(R.id.iv_white_back)
    ImageView ivWhiteBack;

    /**
     * Progress loop: each message updates the seek bar and elapsed time, then queues the next one
     * a second later. It stops re-posting once mPlayer is null, and onDestroy removes pending
     * messages.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (mPlayer != null) {
                int currentPo = mPlayer.getCurrentPosition();
                seekBar.setProgress(currentPo);
                String formatTime = formatTime(currentPo);
                tvTime4.setText(formatTime);
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_informationdetails);
        ButterKnife.bind(this);

        // Both clocks start together; only bStartTime is reset later by onResume.
        bStartTime = System.currentTimeMillis();
        tStartTime = System.currentTimeMillis();


        initView();
        // Registered after initView so that a user drag of the seek bar can reach the player once
        // initPlay has created it.
        setSeekBarListener();
    }

    @Override
    protected void initView() {
        super.initView();

        // The item id used by every request and by the comment screen; startIntent is the shown
        // way it is put into the intent.
        id = getIntent().getStringExtra("id");

        title.setText("");

        // The loading listener must be set before the first page is requested so pull-to-refresh
        // and load-more reach onRefresh and onLoadMore.
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);

        // The three requests run independently, and the replies can arrive in any order. Only
        // settingContent shows the loading dialog, but each success callback dismisses it, so
        // whichever reply comes first closes it.
        postHead();//获取数据
        SaveHead();//上报阅读数
        settingContent();//获取评论数据


    }

    @OnClick({R.id.tv_comment, R.id.title_back, R.id.iv_white_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_comment: {
                // Opens the comment screen with request code 1; onActivityResult treats result
                // code 4 for that request as a posted comment.
                Intent intent = new Intent(context, PromoteActivity.class)
                        .putExtra("type", "comment")
                        .putExtra("znum", "")
                        .putExtra("id", id);
                ((Activity) context).startActivityForResult(intent, 1);

                break;
            }
            case R.id.title_back:
            case R.id.iv_white_back:
                finish();
                break;
        }
    }


    private void initHeaderView() {
        // Inflates the header layout with no parent and points tvTitle and tvTime at its views,
        // replacing the ones ButterKnife bound in onCreate.
        headerView = LayoutInflater.from(context).inflate(R.layout.me_header_webview_, null);

        webview = (WebView) headerView.findViewById(R.id.webview);
        tvTitle = (TextView) headerView.findViewById(R.id.tv_title);

        tvTime = (TextView) headerView.findViewById(R.id.tv_time);
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity or the cast throws
     * ClassCastException.
     */
    public static void startIntent(Context context, String id) {
        Intent intent = new Intent(context, InformationDetailsActivity.class);
        intent.putExtra("id", id);
        ((Activity) context).startActivity(intent);
    }

    public void postHead() {
        // The map is turned into JSON text by Gson and then parsed into a JSONObject because
        // VolleyUtil.postJsonLis takes a JSONObject body.
        Map<String, String> params = new HashMap<>();
        params.put("consultationId", id);

        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/consultation/info.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        DialogUtil.dismissLoading();
                        Gson gson = new Gson();
                        InformationInfo informationInfo = gson.fromJson(json.toString(), InformationInfo.class);
                        if (informationInfo.code.equals("0")) {
                            // JavaScript is enabled here because imgReset, run from
                            // MyWebViewClient.onPageFinished, injects a script into the page.
                            webView.getSettings().setJavaScriptEnabled(true);
                            webView.setWebViewClient(new MyWebViewClient());
                            // A null base URL loads the server's HTML body as an inline document,
                            // not from an address.
                            webView.loadDataWithBaseURL(null, informationInfo.response.content, "text/html", "utf-8", null);
                            tvTitle.setText(informationInfo.response.title);
                            // dtCreat holds epoch milliseconds as a string. Formatting and parsing
                            // it back drops the milliseconds, so 1700000000123 becomes a Date at
                            // ...000 in the same local second, which TimeUtil then turns into
                            // display text.
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String sd = formatter.format(new Long(Long.valueOf(informationInfo.response.dtCreat)));
                            Date date = null;
                            try {
                                date = formatter.parse(sd);
                                tvTime.setText(TimeUtil.getTimeFormatText(date));
                            } catch (ParseException e1) {
                                e1.printStackTrace();
                            }
                            // Audio is shown only for type "1" with a non-empty record; type "1"
                            // without a record leaves just the web content visible.
                            if (informationInfo.response.type.equals("1")&&!TextUtils.isEmpty(informationInfo.response.record)) {//音频
                                rlTitle.setVisibility(View.VISIBLE);
                                rlRecord.setVisibility(View.VISIBLE);
                                audioUrl = informationInfo.response.record;
                                initPlay();
                            } else if (informationInfo.response.type.equals("2")) {//视频
                                // The video layout hides both the title bar and the web body, so
                                // only the player is shown.
                                rlTitle.setVisibility(View.GONE);
                                rlVideo.setVisibility(View.VISIBLE);
                                webView.setVisibility(View.GONE);
                                jzVideoPlayerStandard = (JZVideoPlayerStandard) findViewById(R.id.videoplayer);
                                // SCREEN_LAYOUT_NORMAL sets the player up in its inline layout,
                                // with an empty title.
                                jzVideoPlayerStandard.setUp(informationInfo.response.video
                                        , JZVideoPlayerStandard.SCREEN_LAYOUT_NORMAL, "");
                            }
                        }
                    }
                });
    }

    /**
     * Reports one read of this item; success is only logged, and the reply is parsed just to check
     * its code.
     */
    public void SaveHead() {
        Map<String, String> params = new HashMap<>();
        params.put("consultationId", id);

        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/consultation/saveConsultationReadNum.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        DialogUtil.dismissLoading();
                        Gson gson = new Gson();
                        InformationInfo informationInfo = gson.fromJson(json.toString(), InformationInfo.class);
                        if (informationInfo.code.equals("0")) {
                        }
                    }
                });
    }

    /**
     * Shows a non-cancelable loading dialog and reloads from the current page number, which the
     * refresh paths have set to 1 beforehand.
     */
    private void settingContent() {
        DialogUtil.showLoading(context, false);
        postCommentList(false, currentpage);
    }

    /**
     * isLoadMore chooses between appending to the list and replacing it; page is sent as text with
     * a fixed page size of 10.
     */
    public void postCommentList(boolean isLoadMore, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("consultationId", id);
        params.put("pageNum", page + "");
        params.put("pageSize", "10");
        // The user id comes from the "account" preference, which the request body also uses.
        params.put("userId", MyApplication.spUtil.get("account"));

        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/consultation/consultationComment.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        DialogUtil.dismissLoading();
                        if (xrecyclerview != null) {//当此数据请求回来之前 　activity使用了 finish　因此就会出现异常　这里加一层判断来解决这个问题
                            xrecyclerview.loadMoreComplete();
                            xrecyclerview.refreshComplete();
                        }
                        Gson gson = new Gson();
                        InformationInfo informationInfo = gson.fromJson(json.toString(), InformationInfo.class);
                        if (informationInfo.code.equals("0")) {
                            // A "0" code with a null response ends the update after the loading
                            // indicators have already been cleared.
                            if (informationInfo.response == null) {
                                return;
                            }
                            if (isLoadMore) {
                                // In both branches the page number comes from the server's
                                // currentPage and not from the requested page, so a load-more
                                // reply that reports page 2 makes the next load-more ask for 3.
                                currentpage = informationInfo.response.currentPage;
                                itemInfos.addAll(informationInfo.response.list);
                                informationCommentListAdapter.refresh(itemInfos);
                            } else {
                                currentpage = informationInfo.response.currentPage;
                                // A full load replaces the list with the server's list object and
                                // rebuilds the adapter through settingItem.
                                itemInfos = informationInfo.response.list;
                                settingItem(itemInfos);
                            }

                            // When the server reports no further page, load-more stays disabled
                            // until onRefresh turns it on again.
                            if (!informationInfo.response.hasNext) {
                                if (xrecyclerview != null) {//当此数据请求回来之前 　activity使用了 finish　因此就会出现异常　这里加一层判断来解决这个问题
                                    xrecyclerview.noMoreLoading();
                                    xrecyclerview.setLoadingMoreEnabled(false);
                                }
                            }

                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // JZVideoPlayer.backPress returns true when the player consumed the press, so the activity
        // stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the audio and releasing all video players here means leaving the screen stops
        // playback.
        setPause();
        JZVideoPlayer.releaseAllVideos();

        utime = System.currentTimeMillis() - bStartTime;
        long eTime = System.currentTimeMillis();
        // A record is stored only after more than 60,000 ms visible since the last resume: resumed
        // at 10,000 and paused at 75,000 gives 65,000 and is stored, while pausing at 50,000 gives
        // 40,000 and is skipped.
        if (utime > 60 * 1000) {
            BuriedPointInfo buriedPointInfo;
            // Earlier records are read from the "buriedpointinfo" preference; a new batch starts
            // with this visit's resume time as its start time.
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                buriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"),
                        BuriedPointInfo.class);
            } else {
                buriedPointInfo = new BuriedPointInfo();
                buriedPointInfo.startTime = bStartTime + "";
            }
            BuriedPointInfo.ResponseInfoBean responseInfoBean = new BuriedPointInfo.ResponseInfoBean();
            responseInfoBean.consultationId = id;
            responseInfoBean.userId = MyApplication.spUtil.get("account");
            responseInfoBean.startTime = tStartTime + "";
            responseInfoBean.useTime = utime + "";
            responseInfoBean.endTime = eTime + "";
            // The entry path comes from the application object's studyPath.
            responseInfoBean.goIntoTyp = MyApplication.getIntance().studyPath;
            responseInfoBean.isComment = isComment;
            responseInfoBean.isShare = isShare;
            responseInfoBean.isCollection = isCollection;
            responseInfoBean.isPraise = isLike;

            // The batch grows by one entry per qualifying pause and is written back whole as JSON;
            // nothing in this class clears it.
            buriedPointInfo.communityJson.add(responseInfoBean);
            String saveinfo = new Gson().toJson(buriedPointInfo);
            MyApplication.spUtil.put("buriedpointinfo", saveinfo);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        currentpage = 1;
        // Removing all messages ends the progress loop before stop() nulls the player.
        mHandler.removeCallbacksAndMessages(null);
        stop();
        if (webView != null) {
            // The header view is removed from the list before the bound WebView is destroyed.
            xrecyclerview.removeView(headerView);
            webView.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting here starts a new visible period, so time spent in the background or on the
        // comment screen is not counted.
        bStartTime = System.currentTimeMillis();
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1 and turns load-more back on in case an earlier reply reported
        // no next page.
        currentpage=1;
        xrecyclerview.setLoadingMoreEnabled(true);
        postCommentList(false ,currentpage);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last confirmed one; currentpage moves only when the reply
        // arrives.
        postCommentList(true ,currentpage+1);
    }

    private void settingItem(List<TopicInfo.ListInfo> itemInfoList) {
        // An empty first page leaves the list and adapter untouched, so comments from an earlier
        // load stay shown.
        if (itemInfoList.size() != 0) {
            if (xrecyclerview != null) {//当此数据请求回来之前 　activity使用了 finish　因此就会出现异常　这里加一层判断来解决这个问题
                xrecyclerview.setVisibility(View.VISIBLE);
                    // A new adapter is created on every full load; the load-more path in
                    // postCommentList relies on this adapter already existing.
                    informationCommentListAdapter = new InformationCommentListAdapter(context);
                    xrecyclerview.setAdapter(informationCommentListAdapter);
                informationCommentListAdapter.setDatas(itemInfoList);
                informationCommentListAdapter.setOnItemViewClickListener(this);
            } else {//如果异常了,需要重新初始化一下界面
                try {
                    initXrecycleView();
                    settingContent();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    private void initXrecycleView() {
        xrecyclerview = (XRecyclerView) findViewById(R.id.xrecyclerview);
    }

    @Override
    public void onViewClick(int position, int id_) {
        // An isFab of "1" sends the request in CommentZan, and any other value sends the one in
        // CommentDeleteZan. Both reload page one on success, which refreshes the item's state.
        if (itemInfos.get(position).isFab.equals("1")) {
            CommentZan(itemInfos.get(position).id);
        } else {
            CommentDeleteZan(itemInfos.get(position).id);
        }
    }

    public void CommentZan(final String commentId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("commentId", commentId);

        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/consultation/commentFab.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        try {//防止Gson解析时发生异常
                            Gson gson = new Gson();
                            // The reply is parsed as TopicInfo only to check its code; a malformed
                            // reply is caught and printed, so nothing changes.
                            TopicInfo informationListInfo = gson.fromJson(json.toString(), TopicInfo.class);
                            if (informationListInfo.code.equals("0")) {
                                // Marks the visit as liked for the onPause record, then reloads
                                // comments to show the new state.
                                isLike = "1";
                                settingContent();
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Same request shape as CommentZan but sent to the delete endpoint; it leaves isLike as it is.
     */
    public void CommentDeleteZan(String commentId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("commentId", commentId);

        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/consultation/deleteCommentFab.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        try {//防止Gson解析时发生异常
                            Gson gson = new Gson();
                            TopicInfo informationListInfo = gson.fromJson(json.toString(), TopicInfo.class);
                            if (informationListInfo.code.equals("0")) {
                                settingContent();
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void initPlay() {
        // A new player is created for each detail load, and prepareAsync returns before the audio
        // is ready.
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(audioUrl);
            mPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // On completion the player seeks to 0 and the bar resets, so the next press replays from
        // the start.
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));
                mPlayer.seekTo(0);
                seekBar.setProgress(0);
            }
        });

        // Play starts the player and reads its duration for the total time and the bar's max. It
        // also starts the one-second progress loop; pressing again while playing pauses. Any
        // exception, for example from a player that is not prepared yet, is caught and printed.
        ivPlay.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View v) {
                                          try {
                                              if (mPlayer != null) {
                                                  ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play_loding));
                                                  //判断是否正在播放
                                                  if (mPlayer.isPlaying()) {
                                                      setPause();
                                                  } else {
                                                      mPlayer.start();
                                                      int duration = mPlayer.getDuration();

                                                      //获取到了总时间,开始绘制界面
                                                      String formatTime = formatTime(duration);
                                                      tvTime24.setText(formatTime);
                                                      seekBar.setMax(duration);
                                                      mHandler.sendEmptyMessageDelayed(0, 1000);

                                                      ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.addsoundspeech_ing));
                                                  }
                                              }
                                          } catch (Exception e) {
                                              e.printStackTrace();
                                          }
                                      }
                                  }

        );
    }

    @SuppressLint("SdCardPath")
    public void setPause() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));
        }
    }

    public void stop() {
        // After release the player cannot be reused, so the field is nulled; the progress loop and
        // seek listener check for this.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }


    public void setSeekBarListener() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            //进度条被改变
            @Override
            public void onProgressChanged(SeekBar seekBarLocal, int progress, boolean fromUser) {
                if (mPlayer != null) {
                    // Only drags by the user move the player; progress set by the handler loop has
                    // fromUser false, so the player does not seek to its own position.
                    if (fromUser == true) {//是否来源于用户
                        mPlayer.seekTo(progress);//让音乐从指定的播放位置
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            //停止滚动时
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * 将毫秒转化为mm:ss格式
     */
    public static String formatTime(int durration) {
        int mm;
        int ss;
        // Integer division drops any part of a second. 754000 ms gives 754 s, ss 34 and mm 12, so
        // "12:34", and 65432 ms gives "1:05". Minutes are not padded and there are no hours, so
        // 3700000 ms gives "61:40".
        int second = durration / 1000;//毫秒转换为秒
        ss = second % 60;
        if (ss < 10) {
            mm = second / 60;
            return mm + ":0" + ss + "";
        } else {
            mm = second / 60;
            return mm + ":" + ss + "";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 4 from the comment screen (request 1) counts as a posted comment: the
        // report flag is set and page one is reloaded.
        if (requestCode == 1 && resultCode == 4) {
            isComment = "1";
            settingContent();
        }
    }

    private void imgReset() {
            // The injected script caps every image at the page width and keeps its aspect ratio;
            // it needs the JavaScript setting made in postHead.
            webView.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName('img'); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{" +
                    "var img = objs[i];       " +
                    "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                    "}" +
                    "})()");
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the link in the same view and returning true keeps navigation inside this
            // WebView.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Images are resized after each page finishes loading, because the img elements exist
            // only once the document has loaded.
            imgReset();
        }
    }

}
