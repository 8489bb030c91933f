/*
 * Shows one practice record: it requests the record named by the id argument, then fills a header,
 * a pie chart of per-section audio seconds and a list of rows that carry audio clips, which it
 * plays through one MediaPlayer. The type argument picks the endpoint, and type "2" responses are
 * flattened into group header rows, each followed by its scenes. Playback state is shared by the
 * click handlers and the completion listener: position is the row in play, isTwo says whether that
 * row's second clip is running, and isAll lets completion move on to the next row. A Handler polls
 * the player once a second to move the playing row's seek bar.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.ReportRecordsAdapter;
import com.ellavik.neiquan.huawuyuan.base.BaseFragment;
import com.ellavik.neiquan.huawuyuan.info.TeamInfo;
import com.ellavik.neiquan.huawuyuan.info.TeamListInfo;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;
import com.ellavik.neiquan.huawuyuan.util.PieChartEntityReport;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives row play taps from ReportRecordsAdapter through onViewClick; settingItem registers this
 * fragment as the listener each time it attaches an adapter.
 */
public class ReportRecordsFrigment extends BaseFragment implements ReportRecordsAdapter.OnItemViewClickListener {

    @BindView(R.id.xrecyclerview)
    RecyclerView xrecyclerview;
    @BindView(R.id.pie_chart)
    PieChart pieChart;
    @BindView(R.id.rl_playAll)
    RelativeLayout rlPlayAll;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_playAll)
    ImageView ivPlayAll;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_topicName)
    TextView tvTopicName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_lianximoshi)
    RelativeLayout llLianximoshi;
    @BindView(R.id.tv_moshi)
    TextView tvMoshhi;
    /**
     * Sent to the server as userTopicId in both requests.
     */
    private String id;
    /**
     * "2" selects postAiHead and its grouped row layout; any other value, null included, selects
     * postHead.
     */
    private String type;
    /**
     * Parallel to integers: index i holds a chart title and integers index i holds its audio
     * seconds; both are rebuilt on every successful response.
     */
    private ArrayList<String> xValueList;
    private ArrayList<Integer> integers;
    /**
     * Set on play-all; completion advances to the next row only while this is true.
     */
    private boolean isAll = true;
    /**
     * False while a row's systemAudioUrl is playing, so completion next plays the same row's
     * audioUrl; true once audioUrl is playing, so completion moves to the next row.
     */
    private boolean isTwo = false;   //接口返回的音频里面有跟新好的才使用，否者就使用有其他的
    /**
     * Indices here match adapter positions, because the adapter is refreshed with this same list,
     * header rows included.
     */
    private List<TeamListInfo.ResponseInfoBean> saleListInfoList = new ArrayList<>(); // 请求到的的数据
    private List<TeamListInfo.ResponseInfoBean> saleListChartList = new ArrayList<>(); //图表
    /**
     * tvListTime and adaSeekBar point at the views of the row now playing; initPlay sets them and
     * mHandler reads adaSeekBar.
     */
    private TextView tvListTime;
    private LinearLayoutManager layoutManager;
    private SeekBar adaSeekBar;   //滑动的进度条
    private ReportRecordsAdapter reportRecordsAdapter;
    /**
     * Row currently or last played; read and changed by onClick, onViewClick and the completion
     * listener, and starts at 0.
     */
    private int position;
    /**
     * 音频播放器
     */
    private MediaPlayer mPlayer;

    @Override
    protected int getLayoutResource() {
        return R.layout.me_fragment_reportrecords;
    }

    @Override
    protected void initView() {
        // Requires the fragment to be created with an arguments Bundle, since getArguments() is
        // dereferenced directly.
        id = getArguments().getString("id");
        type = getArguments().getString("type");
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        xrecyclerview.setLayoutManager(layoutManager);
        // The styles are applied only when the bound view really is an XRecyclerView.
        if (xrecyclerview instanceof XRecyclerView) {
            ((XRecyclerView) xrecyclerview).setRefreshProgressStyle(22);
            ((XRecyclerView) xrecyclerview).setLoadingMoreProgressStyle(7);
        }
        xrecyclerview.setNestedScrollingEnabled(false);
        // Only the two request methods fill the list and chart, so one of them runs on every
        // initView.
        if (!TextUtils.isEmpty(type) && type.equals("2")) {
            postAiHead();
        } else {
            postHead();
        }
    }

    @OnClick({R.id.rl_playAll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_playAll:   //播放全部
                //从首个position开始
                isAll = true;
                if (!TextUtils.isEmpty(type) && type.equals("2")) {
                    // In type "2" lists index 0 is a group header that carries only flowTitle, so
                    // the first playable row is index 1.
                    position = 1;
                } else {
                    position = 0;
                }
                // An empty list leaves play-all doing nothing.
                if (position < saleListInfoList.size()) {
                    View view1 = layoutManager.findViewByPosition(position);
                    ImageView ivPlay = (ImageView) view1.findViewById(R.id.iv_play);
                    SeekBar seekBar = (SeekBar) view1.findViewById(R.id.seekbar);
                    TextView time2 = (TextView) view1.findViewById(R.id.time2);
                    // A row's system audio is played first when present, and completion then falls
                    // through to its own audio.
                    if (!TextUtils.isEmpty(saleListInfoList.get(position).systemAudioUrl)) {
                        isTwo = false;
                        initPlay(saleListInfoList.get(position).systemAudioUrl, seekBar, ivPlay, time2);
                    } else {
                        isTwo = true;
                        initPlay(saleListInfoList.get(position).audioUrl, seekBar, ivPlay, time2);
                    }
                }
                break;

        }
    }

    /**
     * 获取头部饼图数据
     */
    public void postHead() {
        DialogUtil.showLoading(getActivity(), false);
        // The request body is {userTopicId, userId}, where userId is the stored account.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userTopicId", id);
        map.put("userId", MyApplication.spUtil.get("account"));
        String s = new Gson().toJson(map);
        try {
            // The map goes to a JSON string with Gson and back into a JSONObject; on JSONException
            // the field keeps its previous value.
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://203.0.113.10/telephone-operator-personal/aiUserTopic/sceneToppicContentInfo.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonStr) {
                Log.i("aa", "post请求成功" + jsonStr);
                DialogUtil.dismissLoading();
                // The screen was left before the answer came: its views are gone.
                if (getView() == null) {
                    return;
                }
                TeamInfo saleListsInfo = new Gson().fromJson(jsonStr.toString(), TeamInfo.class);
                // Any code other than "0" leaves the screen unchanged, with the loading dialog
                // already dismissed.
                if (saleListsInfo.code.equals("0")) {
                    saleListInfoList = saleListsInfo.response.sceneContentList;
                    saleListChartList = saleListsInfo.response.sceneChartList;
                    settingItem(saleListsInfo.response.sceneContentList);
                    tvTime.setText(saleListsInfo.response.userTopicInfo.dtCreat);
                    tvName.setText(saleListsInfo.response.userTopicInfo.practiceName);
                    tvTopicName.setText(saleListsInfo.response.userTopicInfo.sceneTitleAlias);
                    TreeMap<String, Float> treeMap = new TreeMap<String, Float>();
                    xValueList = new ArrayList<>();
                    integers = new ArrayList<>();
                    // Chart entries with an empty title are skipped, so xValueList and integers
                    // stay the same length.
                    for (int i = 0; i < saleListsInfo.response.sceneChartList.size(); i++) {
                        if (!TextUtils.isEmpty(saleListChartList.get(i).sceneContentTitle)) {
                            treeMap.put(saleListChartList.get(i).sceneContentTitle, Float.valueOf(saleListChartList.get(i).audioTime));
                            xValueList.add(saleListChartList.get(i).sceneContentTitle);
                            integers.add(Integer.valueOf(saleListChartList.get(i).audioTime));
                        }
                    }
                    int[] colors = {getResources().getColor(R.color.red),
                            getResources().getColor(R.color.barchart_yelow),
                            getResources().getColor(R.color.newblue),
                            getResources().getColor(R.color.newblue_shen),
                            getResources().getColor(R.color.newgreen)};
                    ArrayList<PieEntry> values = new ArrayList<>();
                    for (int i = 0; i < xValueList.size(); i++) {
                        // Zero-second sections get no slice, so the pie never shows empty wedges.
                        if (integers.get(i) != 0) {
                            values.add(new PieEntry(integers.get(i), xValueList.get(i)));
                        }
                    }
                    //总共时间
                    int sumTime = 0;
                    // The total counts every chart entry, including those skipped above for an
                    // empty title.
                    for (int i = 0; i < saleListChartList.size(); i++) {
                        sumTime += Integer.valueOf(saleListChartList.get(i).audioTime);
                    }
                    String mm;
                    // Under a minute shows seconds only, such as 45"; otherwise 135 gives m = 2
                    // and s = 15, shown as 2'15", with seconds not zero-padded, so 65 shows 1'5".
                    if (sumTime < 60) {
                        mm = sumTime + "\"";
                    } else {
                        int m = sumTime / 60;
                        int s = sumTime % 60;
                        mm = m + "'" + s + "\"";
                    }
                    tvCenter.setText(mm);
                    PieChartEntityReport pieChartEntity = new PieChartEntityReport(pieChart, values, colors, 10,
                            getResources().getColor(R.color.newred), PieDataSet.ValuePosition.OUTSIDE_SLICE);
                    pieChartEntity.setCenterText("");
                    pieChartEntity.setLegendEnabled(false); //不显示标签
                }
            }
        });
    }

    /**
     * 获取头部饼图数据
     */
    public void postAiHead() {
        DialogUtil.showLoading(getActivity(), false);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userTopicId", id);
        map.put("userId", MyApplication.spUtil.get("account"));
        String s = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://203.0.113.10/telephone-operator-personal/analogTopic/queryPracticeDetails.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonStr) {
                Log.i("aa", "post请求成功" + jsonStr);
                DialogUtil.dismissLoading();
                // The screen was left before the answer came: its views are gone.
                if (getView() == null) {
                    return;
                }
                TeamInfo saleListsInfo = new Gson().fromJson(jsonStr.toString(), TeamInfo.class);
                if (saleListsInfo.code.equals("0")) {
                    // Unlike postHead, the list is built by flattening: each group adds one header
                    // bean holding only flowTitle, then its sceneList items in order.
                    saleListChartList = saleListsInfo.response.sceneChartList;
                    for (int i = 0; i < saleListsInfo.response.sceneContentList.size(); i++) {
                        TeamListInfo.ResponseInfoBean aiBean = new TeamListInfo.ResponseInfoBean();
                        aiBean.flowTitle = saleListsInfo.response.sceneContentList.get(i).flowTitle;
                        // Items are appended to the existing list, which starts out empty.
                        saleListInfoList.add(aiBean);
                        if (saleListsInfo.response.sceneContentList.get(i).sceneList != null && saleListsInfo.response.sceneContentList.get(i).sceneList.size() > 0) {
                            for (int j = 0; j < saleListsInfo.response.sceneContentList.get(i).sceneList.size(); j++) {
                                saleListInfoList.add(saleListsInfo.response.sceneContentList.get(i).sceneList.get(j));
                            }
                        }
                    }
                    settingItem(saleListInfoList);
                    tvTime.setText(saleListsInfo.response.userTopicInfo.dtCreat);
                    tvName.setText(saleListsInfo.response.userTopicInfo.practiceName);
                    tvTopicName.setText(saleListsInfo.response.userTopicInfo.sceneTitle);
                    // The mode row shows auditStatus when present and is hidden otherwise.
                    if (!TextUtils.isEmpty(saleListsInfo.response.userTopicInfo.auditStatus)) {
                        tvMoshhi.setText(saleListsInfo.response.userTopicInfo.auditStatus);
                    } else {
                        llLianximoshi.setVisibility(View.GONE);
                    }
                    TreeMap<String, Float> treeMap = new TreeMap<String, Float>();
                    xValueList = new ArrayList<>();
                    integers = new ArrayList<>();
                    for (int i = 0; i < saleListsInfo.response.sceneChartList.size(); i++) {
                        // Here an entry needs both a title and an audio time to enter the chart,
                        // so Integer.valueOf never sees an empty string in this loop.
                        if (!TextUtils.isEmpty(saleListChartList.get(i).topicTitle) && !TextUtils.isEmpty(saleListChartList.get(i).audioTime)) {
                            treeMap.put(saleListChartList.get(i).topicTitle, Float.valueOf(saleListChartList.get(i).audioTime));
                            xValueList.add(saleListChartList.get(i).topicTitle);
                            integers.add(Integer.valueOf(saleListChartList.get(i).audioTime));
                        }
                    }
                    int[] colors = {getResources().getColor(R.color.red),
                            getResources().getColor(R.color.barchart_yelow),
                            getResources().getColor(R.color.newblue),
                            getResources().getColor(R.color.newblue_shen),
                            getResources().getColor(R.color.newgreen)};
                    ArrayList<PieEntry> values = new ArrayList<>();
                    for (int i = 0; i < xValueList.size(); i++) {
                        if (integers.get(i) != 0) {
                            values.add(new PieEntry(integers.get(i), xValueList.get(i)));
                        }
                    }
                    //总共时间
                    int sumTime = 0;
                    for (int i = 0; i < saleListChartList.size(); i++) {
                        // Entries without audio time add nothing to the total; the same minute and
                        // second formatting as postHead follows.
                        if (!TextUtils.isEmpty(saleListChartList.get(i).audioTime)) {
                            sumTime += Integer.valueOf(saleListChartList.get(i).audioTime);
                        }
                    }
                    String mm;
                    if (sumTime < 60) {
                        mm = sumTime + "\"";
                    } else {
                        int m = sumTime / 60;
                        int s = sumTime % 60;
                        mm = m + "'" + s + "\"";
                    }
                    PieChartEntityReport pieChartEntity = new PieChartEntityReport(pieChart, values, colors, 10,
                            getResources().getColor(R.color.newred), PieDataSet.ValuePosition.OUTSIDE_SLICE);
                    tvCenter.setText(mm);
                    pieChartEntity.setLegendEnabled(false); //不显示标签
                }
            }
        });
    }

    /**
     * Hides the list for an empty result; otherwise it builds a fresh adapter, fills it with the
     * same list object the playback code indexes and re-registers this fragment for taps.
     */
    private void settingItem(List<TeamListInfo.ResponseInfoBean> teamListInfoList) {
        if (teamListInfoList.size() == 0) {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.GONE);
            }
        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                reportRecordsAdapter = new ReportRecordsAdapter(getActivity());
                xrecyclerview.setAdapter(reportRecordsAdapter);
                reportRecordsAdapter.refresh(teamListInfoList);
                reportRecordsAdapter.setOnItemViewClickListener(this);
            }
        }
    }

    /**
     * 接口回调播放点击事件
     */
    @Override
    public void onViewClick(int position, int i, ImageView ivPlay, SeekBar seekBar, TextView time2) {
        LogUtil.i("this.position===" + this.position + "position====" + position);
        // A tap on a row other than this.position stops the old player and resets the old row's
        // icon and seek bar before starting the tapped row; this.position is updated only
        // afterwards.
        if (this.position != position && this.position < saleListInfoList.size()) {//所在点的item不同,需要停止前一个
            View view = layoutManager.findViewByPosition(this.position);
            ImageView ivPlay2 = (ImageView) view.findViewById(R.id.iv_play);
            SeekBar seekBar2 = (SeekBar) view.findViewById(R.id.seekbar);
            if (mPlayer != null) {
                mPlayer.release();
            }
            mPlayer = null;
            ivPlay2.setImageResource(R.mipmap.icon_zanting);
            seekBar2.setProgress(0);
            seekBar2.setVisibility(View.GONE);
            // The tapped row again plays its system audio first when it has one.
            if (!TextUtils.isEmpty(saleListInfoList.get(position).systemAudioUrl)) {
                isTwo = false;
                initPlay(saleListInfoList.get(position).systemAudioUrl, seekBar, ivPlay, time2);
            } else {
                isTwo = true;
                initPlay(saleListInfoList.get(position).audioUrl, seekBar, ivPlay, time2);
            }
            this.position = position;
        } else if (mPlayer != null && mPlayer.isPlaying()) {
            // Same row while playing: the tap pauses and the icon switches back to the paused
            // image.
            if (mPlayer != null && mPlayer.isPlaying()) {
                LogUtil.i("暂停了");
                mPlayer.pause();
                ivPlay.setImageResource(R.mipmap.icon_zanting);
            }
        } else if (mPlayer != null && seekBar != null) {
            // Same row with a paused player: playback resumes from the seek bar's progress, which
            // holds milliseconds from getCurrentPosition.
            LogUtil.i("开始播放");
            ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_bofang));
            seekBar.setVisibility(View.VISIBLE);
            mPlayer.seekTo(seekBar.getProgress());
            mPlayer.start();
        } else {
            // No player exists, as on the very first tap or after completion released it, so
            // playback of the tapped row starts fresh.
            if (!TextUtils.isEmpty(saleListInfoList.get(position).systemAudioUrl)) {
                isTwo = false;
                initPlay(saleListInfoList.get(position).systemAudioUrl, seekBar, ivPlay, time2);
            } else {
                isTwo = true;
                initPlay(saleListInfoList.get(position).audioUrl, seekBar, ivPlay, time2);
            }
        }
    }

    /**
     * Turns milliseconds into m:ss; 75000 gives m = 1 and s = 15, so "1:15", and 65000 gives
     * "1:05" through the zero-padding branch.
     */
    public static String formatTime(int length) {
        int s = (length / 1000) % 60;
        int m = length / 60 / 1000;
        if (s < 10) {
            return m + ":0" + s;
        }
        return m + ":" + s;
    }

    /**
     * 开始播放
     */
    public void initPlay(final String audioUrl, final SeekBar seekBar, final ImageView ivPlay, TextView time2) {
        // Stores this row's seek bar and time view in fields so mHandler and the completion
        // listener reach the right row.
        adaSeekBar = seekBar;
        tvListTime = time2;
        tvListTime.setVisibility(View.VISIBLE);
        seekBar.setVisibility(View.VISIBLE);
        // Any earlier player is reset and released first, so only one clip plays at a time.
        if (mPlayer != null) {
            mPlayer.reset();
            mPlayer.release();
            mPlayer = null;
        }
        mPlayer = new MediaPlayer();
        // The background thread works on this captured instance even if mPlayer is replaced before
        // it runs.
        final MediaPlayer player = mPlayer;
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // With an empty URL nothing is prepared, so onPrepared never fires and no
                    // sound plays, though the seek bar and time view are already visible.
                    if (!TextUtils.isEmpty(audioUrl)) {
                        player.setDataSource(audioUrl);
                        LogUtil.i("audiourl====" + audioUrl);
                        player.prepareAsync();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            //播放
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
                ivPlay.setImageResource(R.mipmap.icon_bofang);
                // Duration is in milliseconds, the same unit mHandler writes as progress.
                seekBar.setMax(mPlayer.getDuration());
                tvListTime.setVisibility(View.VISIBLE);
                seekBar.setVisibility(View.VISIBLE);
                // Starts the one-second polling loop that keeps the seek bar moving.
                mHandler.sendEmptyMessageDelayed(0, 1000);
                try {
                    //播放完成
                    mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // The finished player is released and cleared so the branches below
                            // start a new one through initPlay.
                            mPlayer.release();
                            mPlayer = null;
                            ivPlay.setImageResource(R.mipmap.icon_zanting);
                            seekBar.setProgress(0);
                            seekBar.setVisibility(View.GONE);
                            if (position < saleListInfoList.size()) {
                                // The same row's own audio follows its system audio, reusing the
                                // same seek bar and icon.
                                if (!isTwo) {
                                    isTwo = true;
                                    initPlay(saleListInfoList.get(position).audioUrl, seekBar, ivPlay, tvListTime);
                                } else {
                                    // Both clips of this row are done, so the next index is
                                    // chosen; its row gets its own views looked up by position.
                                    position++;
                                    if (position < saleListInfoList.size() && isAll) {
                                        View view = layoutManager.findViewByPosition(position);
                                        ImageView ivPlay = (ImageView) view.findViewById(R.id.iv_play);
                                        SeekBar seekBar = (SeekBar) view.findViewById(R.id.seekbar);
                                        TextView time2 = (TextView) view.findViewById(R.id.time2);
                                        if (!TextUtils.isEmpty(saleListInfoList.get(position).systemAudioUrl)) {
                                            isTwo = false;
                                            initPlay(saleListInfoList.get(position).systemAudioUrl, seekBar, ivPlay, time2);
                                        } else {
                                            isTwo = true;
                                            initPlay(saleListInfoList.get(position).audioUrl, seekBar, ivPlay, time2);
                                        }
                                    } else if (position == saleListInfoList.size() && ivPlayAll != null) {
                                        // The last row has finished, so the play-all icon is
                                        // reset.
                                        ivPlayAll.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.icon_bofang_1));
                                    }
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
     * 暂停播放
     */
    @SuppressLint("SdCardPath")
    public void setPause(ImageView ivPlay) {
        // Pauses only when something is playing; otherwise the icon is left unchanged.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_zanting));
        }
    }

    /**
     * Each message moves the current seek bar to the player's position and posts the next one a
     * second later; the loop ends once mPlayer is null, as after completion or onDestroy.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mPlayer != null) {
                // 得到当前的播放位置
                int currentPosition = mPlayer.getCurrentPosition();
                adaSeekBar.setProgress(currentPosition);
                // 联动 发消息 每1秒更新一次
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only stops audio that is playing here; releasing the player waits for onDestroy.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player and clears the field, which also ends the mHandler loop on its next
        // tick.
        if (mPlayer != null) {
            mPlayer.reset();
            mPlayer.release();
            mPlayer = null;
        }
    }
}
