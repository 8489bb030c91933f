/*
 * Shows the analysis of one practised topic. initView reads a topic id and a type from the
 * arguments and posts {"userTopicId": id}, with type "2" choosing the scoring-detail request and
 * any other type choosing the scene-analysis request. Each success callback parses the reply into
 * TeamInfo with Gson and, when code is "0", fills the header texts. The scene path turns the skill
 * array into parallel title, score and radar-point lists, which chartBanding and setData then
 * draw. The scoring path fills a collapsible score header and an expandable content list whose
 * rows toggle through onItemClick.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.Gson;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.WordsAnalyedAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.WordsAnalyzedNewAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.WordsHeadAdapter;
import com.ellavik.neiquan.huawuyuan.base.BaseFragment;
import com.ellavik.neiquan.huawuyuan.info.TeamInfo;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 智能分析界面
 */
public class WordsAnalyzedFrigment extends BaseFragment implements View.OnClickListener, WordsAnalyzedNewAdapter.OnItemClickListener {

    private boolean isOpen = false;
    @BindView(R.id.xrecyclerview)
    RecyclerView xrecyclerview;
    @BindView(R.id.radarchart)
    RadarChart radarChart;
    private String id;
    private String type;
    private List<TeamInfo.Info> saleListInfoList = new ArrayList();
    private WordsAnalyedAdapter wordsAnalyedAdapter;
    @BindView(R.id.tv_topictitle)
    TextView tvTopicTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_teachName)
    TextView tvTeachName;
    @BindView(R.id.tv_pingyu)
    TextView tvPingYu;
    @BindView(R.id.tv_mentorcomment)
    TextView tvMentorComment;
    @BindView(R.id.recycle_head)
    RecyclerView recyclerViewHead;
    /**
     * Created only on the scoring path, and only when at least one flow score arrives; onClick
     * refreshes it with a row limit.
     */
    private WordsHeadAdapter wordsHeadAdapter;
    @BindView(R.id.tv_zhankai)
    TextView tvZhankai;
    @BindView(R.id.iv_zhankai)
    ImageView ivZhankai;
    /**
     * Full list of flow scores from the scoring reply; the head adapter shows either its first two
     * entries or all of them.
     */
    private List<TeamInfo.Info> flowScoreLista = new ArrayList();
    /**
     * The same list object is handed to WordsAnalyzedNewAdapter, so a click position there indexes
     * this list directly.
     */
    private List<TeamInfo.Info> flowContentList = new ArrayList<TeamInfo.Info>();
    @BindView(R.id.ll_open)
    LinearLayout llOpen;
    private List<String> xAxisValue = new ArrayList<String>();
    /**
     * True while the head list shows every score; it starts false, matching the limit of 2 used
     * when more than two scores arrive.
     */
    private boolean isZhankai = false;
    /**
     * Skill titles (titleCore) for the radar axis; skillCore holds the score at the same index, so
     * both lists must grow together.
     */
    private List<String> mActivities = new ArrayList();
    private List<String> skillCore = new ArrayList();//总评分
    /**
     * Radar points built in postHead from the skill array; setData reads this list, so it must be
     * filled before chartBanding runs.
     */
    private ArrayList<RadarEntry> entries1;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView_list;



    @Override
    protected int getLayoutResource() {
        return R.layout.me_fragment_wordsanalyzed;
    }


    @Override
    protected void initView() {
        // getArguments() must be non-null and carry "id"; a missing or empty "type" falls through
        // to the scene-analysis request.
        id = getArguments().getString("id");
        type = getArguments().getString("type");
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), xrecyclerview, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerViewHead, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerView_list, 1);
        recyclerView_list.setNestedScrollingEnabled(false);// 限制滑动
        // TextUtils.isEmpty is true for null, so a null type never reaches equals.
        if (!TextUtils.isEmpty(type)&&type.equals("2")){
            postAiHead();
        }else{
            postHead();
        }
    }
    /**
     * Requests the scene analysis for the topic and, on success, fills the header texts, the
     * guidance list and the radar chart; the flow-score header is not used here, so the expand row
     * is hidden.
     */
    public void postHead() {
        // The id is wrapped in a map, serialised with Gson and reparsed into an org.json object
        // for the Volley helper; for example, id "42" gives {"userTopicId":"42"}.
        Map map = new HashMap();
        map.put("userTopicId",id);
        Gson gson = new Gson();
        //转化成json,将map转化成json
        String gsonString = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(gsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(),"http://203.0.113.10/telephone-operator-personal/aiUserTopic/sceneTopicAnalysis.do",myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String info) {
                Log.i("aa","post请求成功"+info);
                DialogUtil.dismissLoading();
                // The screen was left before the answer came: its views are gone.
                if (getView() == null) {
                    return;
                }
                // info must be JSON that fits TeamInfo and must carry a code, or equals throws;
                // any code other than "0" leaves every view untouched.
                TeamInfo infoA = new Gson().fromJson(info.toString(), TeamInfo.class);
                if (infoA.code.equals("0")){
                    tvName.setText(infoA.response.practiceName);
                    tvTime.setText(infoA.response.submitTime);
                    tvTeachName.setText(infoA.response.mentorName);
                    tvTopicTitle.setText(infoA.response.stageTitle);
                    tvPingYu.setText(infoA.response.mentorComment);
                    saleListInfoList = infoA.response.guidanceClassArray;
                    settingItem(infoA.response.guidanceClassArray);
                    llOpen.setVisibility(View.GONE);
                    // paperSkillsContent is a JSON array string whose elements must be objects
                    // with title, titleCore and skillsScore; each element adds one axis title, one
                    // score and one radar point at the same index.
                    com.alibaba.fastjson.JSONArray   nameListArray = JSONArray.parseArray(infoA.response.paperSkillsContent);
                    TeamInfo.Info info1;
                    entries1 = new ArrayList<>();
                    for (Object lineStyleArray : nameListArray) {
                        info1 = new TeamInfo.Info();
                        com.alibaba.fastjson.JSONObject json = (com.alibaba.fastjson.JSONObject) lineStyleArray;
                        info1.title = json.getString("title");
                        info1.titleCore = json.getString("titleCore");
                        info1.skillsScore = json.getString("skillsScore");
                        mActivities.add(json.getString("titleCore"));
                        skillCore.add(json.getString("skillsScore"));
                        // skillsScore must parse as a float or Float.valueOf throws; for example,
                        // "3" gives a point of value 3.0 labelled "3分".
                        entries1.add(new RadarEntry(Float.valueOf(json.getString("skillsScore")), json.getString("skillsScore")+"分"));

                    }

                     // When present, lastQuestionContent is parsed as an object whose contents
                     // array becomes option items carrying their isSelect flag.
                     if (infoA.response.lastQuestionContent!=null){
                         com.alibaba.fastjson.JSONObject json  = com.alibaba.fastjson.JSONObject.parseObject(infoA.response.lastQuestionContent);
                         TeamInfo.Info infos = new TeamInfo.Info();
                         List<TeamInfo.Info> okContentArray = new ArrayList<TeamInfo.Info>();
                         com.alibaba.fastjson.JSONArray contentss =  json.getJSONArray("contents");
                         for (Object obj : contentss) {
                             TeamInfo.Info contentsa = new TeamInfo.Info();
                             com.alibaba.fastjson.JSONObject contento = (com.alibaba.fastjson.JSONObject) obj;
                             contentsa.isSelect = contento.getString("isSelect");//用来判断是否选中
                             contentsa.option = contento.getString("option");
                             okContentArray.add(contentsa);
                         }
                         for (int i = 0;i<okContentArray.size();i++){
                             if (okContentArray.get(i).isSelect.equals("1")){

                             }

                         }

                     }

                    // Runs only after entries1, mActivities and skillCore are complete, because
                    // setData and the axis formatter read them.
                    chartBanding();




                }

            }

        });
    }
    /**
     * Requests the scoring details for the topic. Besides the header texts, it shows the system
     * score and fills the collapsible flow-score header and the expandable content list; it never
     * touches the radar chart.
     */
    public void postAiHead(){
        Map map = new HashMap();
        map.put("userTopicId",id);
        Gson gson = new Gson();
        //转化成json,将map转化成json
        String gsonString = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(gsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(),"http://203.0.113.10/telephone-operator-personal/analogTopic/queryScoreDetails.do",myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String info) {
                LogUtil.i("post请求成功"+info);
                DialogUtil.dismissLoading();
                // The screen was left before the answer came: its views are gone.
                if (getView() == null) {
                    return;
                }
                TeamInfo infoA = new Gson().fromJson(info.toString(), TeamInfo.class);
                if (infoA.code.equals("0")){
                    tvName.setText(infoA.response.practiceName);
                    tvTime.setText(infoA.response.submitTime);
                    tvTeachName.setText(infoA.response.mentorName);
                    tvTopicTitle.setText(infoA.response.stageTitle);
                    tvPingYu.setText(infoA.response.mentorComment);
                    saleListInfoList = infoA.response.guidanceClassArray;
                    tvMentorComment.setText(infoA.response.systemScore);
                    flowScoreLista = infoA.response.flowScoreList;
                    flowContentList = infoA.response.flowContentList;
                    // With more than two scores the header starts at two rows and the expand row
                    // stays as laid out; with one or two, all rows show and the expand row is
                    // hidden. For example, 5 scores show 2 until ll_open is tapped. A null or
                    // empty list leaves the header without an adapter.
                    if (flowScoreLista!=null&&flowScoreLista.size()>2){
                          wordsHeadAdapter = new WordsHeadAdapter(getActivity(), flowScoreLista,2);
                        recyclerViewHead.setAdapter(wordsHeadAdapter);
                    }else
                        if (flowScoreLista!=null&&flowScoreLista.size()>0){
                        wordsHeadAdapter = new WordsHeadAdapter(getActivity(), flowScoreLista,flowScoreLista.size());
                        recyclerViewHead.setAdapter(wordsHeadAdapter);
                            llOpen.setVisibility(View.GONE);
                    }
                    // settingItemNew accepts a null or empty list and then does nothing.
                    settingItemNew(flowContentList);
                }

            }

        });

    }


    /**
     * Hides the guidance list when it is empty; otherwise it installs a fresh adapter and loads
     * the rows. dataList must be non-null, and an unbound xrecyclerview is skipped.
     */
    private void settingItem(List<TeamInfo.Info> dataList) {
        if (dataList.size() == 0) {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.GONE);
            }
        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                wordsAnalyedAdapter = new WordsAnalyedAdapter(getActivity());
                xrecyclerview.setAdapter(wordsAnalyedAdapter);
                wordsAnalyedAdapter.refresh(dataList);
            }
        }
    }
    private WordsAnalyzedNewAdapter wordsAnalyzedNewAdapter;
    /**
     * Installs a new adapter over the flow content list and registers this fragment for row
     * clicks; null or empty input, or a missing view, leaves any earlier adapter in place.
     */
    private void settingItemNew(List<TeamInfo.Info> dataList){
        if (dataList!=null&&dataList.size()!=0&&recyclerView_list!=null){
             wordsAnalyzedNewAdapter = new WordsAnalyzedNewAdapter(getActivity(),dataList);
            recyclerView_list.setAdapter(wordsAnalyzedNewAdapter);
            wordsAnalyzedNewAdapter.refresh(dataList);
            wordsAnalyzedNewAdapter.setOnItemClickListener(this);
        }
    }
    /**
     * Styles the radar web, loads the data through setData and only then configures the axes. The
     * y axis runs from 0 to 4 with five label positions (0, 1, 2, 3, 4), and its labels and the
     * legend are hidden.
     */
    private void chartBanding() {
        radarChart.getDescription().setEnabled(false);
        radarChart.setWebLineWidth(1);//蜘蛛网的线宽
        radarChart.setWebColor(getResources().getColor(R.color.wordsred));//蜘蛛网的颜色
        radarChart.setWebLineWidthInner(1);//中心连线的线宽
        radarChart.setWebColorInner(getResources().getColor(R.color.wordsred));//中心连线的颜色
        radarChart.setWebAlpha(100);
        radarChart.setExtraOffsets(20,30,10,80);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        radarChart.setLayoutParams(lp);
        radarChart.setRotationEnabled(false);//不可以旋转

        setData();
        XAxis x = radarChart.getXAxis();
        x.setTextSize(12f);//设置字体
        x.setYOffset(0f);//设置Y轴偏移量。
        x.setXOffset(0f);//设置X轴偏移量。
        x.setAxisMinValue(1f);//最小值
        x.setAxisLineColor(getResources().getColor(R.color.newred33));
        x.setAxisLineWidth(0.5f);//轴线宽
        x.setValueFormatter(new IAxisValueFormatter(){
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
               // Wraps the axis index by the number of titles and joins title and score on two
               // lines. For example, with 5 skills, value 7 gives index 2: title 2, a line break,
               // then skillCore 2 plus "分". An empty title list would make the modulo divide by
               // zero.
               String  strV =mActivities.get((int) value % mActivities.size())+"\r\n"+skillCore.get((int) value % mActivities.size())+"分";
                SpannableStringBuilder sp = new SpannableStringBuilder(strV);
                if ((int) value % mActivities.size()==3)
                sp.setSpan(new ForegroundColorSpan(Color.RED), 0, strV.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return sp.toString();
            }
        });
        x.setTextColor(getResources().getColor(R.color.text_hui));
        YAxis y = radarChart.getYAxis();
        y.setLabelCount(5, false);//设置Y轴的数据点数及是否平均分布
        y.setTextSize(12f);//字大小
        y.setAxisMinimum(0f);
        y.setAxisMaximum(4);
        y.setDrawLabels(false);//隐藏字体显示
        y.setAxisLineColor(getResources().getColor(R.color.wordsred));
        y.setAxisLineWidth(0.5f);
        Legend l = radarChart.getLegend();// 图表注解
        l.setEnabled(false);//隐藏
    }
    /**
     * Wraps entries1 in one filled data set. Value labels are turned off, and the second value
     * formatter replaces the percent one, printing each value truncated to an integer plus "分"
     * (3.7 prints as "3分").
     */
    private void setData() {
        ArrayList<IRadarDataSet> sets = new ArrayList<>();
        ArrayList<RadarEntry> entries2 = new ArrayList<>();
        //绘制数据
        RadarDataSet set = new RadarDataSet(entries1, "");
        set.setColor(getResources().getColor(R.color.newred));//连接线颜色
        set.setFillColor(getResources().getDrawable(R.drawable.shape_gradient));//绘制区域填充
        set.setDrawFilled(true);//是否填充数据，设置填充色、设置透明度（默认不填充true，true填充）
        set.setFillAlpha(200);//透明度(0~255)
        set.setLineWidth(0.5f);//笔宽度（连接线粗细）
        set.setDrawHighlightCircleEnabled(true);//是否绘制高亮的圆（点被触摸时的圆）
        set.setDrawHighlightIndicators(false);//是否绘制高亮指示器（点被触摸时的指示器）

        sets.add(set);
        RadarData data = new RadarData(sets);
        data.setValueFormatter(new PercentFormatter());//设置字为百分数
        data.setValueTextSize(12f);//设置字体大小
        data.setDrawValues(false);//隐藏独立的数据显示
        data.setValueTextColor(Color.RED);//设置字体的颜色
        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return (int)value+"分";
            }
        });



        // highlightValues(null) clears any highlight left from earlier data before the redraw.
        radarChart.setData(data);
        radarChart.highlightValues(null);
        // 刷新
        radarChart.invalidate();
    }

    /**
     * Switches the head list between all scores and the first two, swapping the arrow icon and the
     * prompt text. It needs wordsHeadAdapter, which exists only after the scoring reply brought at
     * least one score.
     */
    @OnClick({R.id.ll_open})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_open: {
                if (isZhankai == false) {
                    wordsHeadAdapter.refresh(flowScoreLista, flowScoreLista.size());
                    isZhankai = true;
                    ivZhankai.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.icon_shouqi));
                    tvZhankai.setText("点击收起");
                } else {
                    wordsHeadAdapter.refresh(flowScoreLista, 2);
                    ivZhankai.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.icon_zhankai));
                    tvZhankai.setText("点击展开");
                    isZhankai = false;
                }
            }
            break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // Flips the row's isOpen flag and redraws the whole list; position indexes flowContentList
        // because the adapter was built on that same list.
        if (flowContentList.get(position).isOpen){
            flowContentList.get(position).isOpen = false;
            wordsAnalyzedNewAdapter.notifyDataSetChanged();
        }else{
            flowContentList.get(position).isOpen = true;
            wordsAnalyzedNewAdapter.notifyDataSetChanged();
        }
    }

}
