/*
 * Shows a data report screen: on creation it binds the title bar and a list, then posts the stored
 * account as "userId" in a JSON body. The success callback parses the reply into SaleInfo and
 * turns each returned entry into one x-axis label plus one point in each of eight metric series,
 * all at x equal to the entry's index. Each series is wrapped in a titled SaleInfo and given, with
 * the shared x-axis labels, to ReportCenterAdapter, so the adapter holds the same list objects the
 * callback filled. initLineChart, getAxisXLables and getAxisPoints configure the single
 * LineChartView from these fields and the two sample arrays.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.ReportCenterAdapter;
import com.ellavik.neiquan.huawuyuan.info.SaleInfo;
import com.ellavik.neiquan.huawuyuan.info.SaleListInfo;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据报表
 */
public class ReportCenterActivity extends BaseActivity {
    /**
     * Package-private so ReportCenterActivity_ViewBinding can assign these directly; they are null
     * until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView tvComplete;
    @BindView(R.id.reportcenter_xrecycle)
    XRecyclerView xRecyclerView;
    /**
     * The activity itself, used wherever a Context is needed, including inside the anonymous
     * Volley listener.
     */
    private Context context = this;
    private ReportCenterAdapter reportCenterAdapter;
    private LineChartView lineChart;
    /**
     * date and score each hold 28 entries; getAxisXLables and getAxisPoints index them separately,
     * so label i and score i share x = i.
     */
    String[] date = {"5/23", "5/22", "6/22", "5/23", "5/22", "2/22", "5/22", "4/22", "9/22", "10/22", "11/22", "12/22", "1/22", "6/22", "5/23", "5-22", "2-22", "5-22", "4-22", "9-22", "10-22", "11-22", "12-22", "4-22", "9-22", "10-22", "11-22", "zxc"};
    int[] score = {74, 22, 18, 79, 79, 74, 20, 74, 42, 90, 74, 74, 90, 50, 42, 90, 33, 10, 74, 22, 18, 79, 20, 74, 22, 18, 79, 20};
    /**
     * These eight series are filled in postHead's callback and then handed by reference to
     * SaleInfo objects, so they must not be cleared while the adapter uses them.
     */
    private List<PointValue> mPointValuesAmoutNum = new ArrayList<>();   //接通量
    private List<PointValue> mPointValuesday = new ArrayList<>();    //工作天数
    private List<PointValue> mPointValuesPeppleMakeNum = new ArrayList<>();  //拨打量
    private List<PointValue> mPointValuesThroughLength = new ArrayList<>();  //接通通时
    private List<PointValue> mPointValuesWrittenNum = new ArrayList<>();  //承保件均
    private List<PointValue> mPointValuesContract = new ArrayList<>();  //承保数
    private List<PointValue> mPointValuesWrittenMoney = new ArrayList<>();  //承保保费
    private List<PointValue> mPointValuesProspect = new ArrayList<>();  //准客户
    /**
     * Filled only by getAxisPoints from score.
     */
    private List<PointValue> mPointValues = new ArrayList<>();
    /**
     * Shared x-axis labels: appended to by both getAxisXLables and the postHead callback, then
     * used by the adapter and by initLineChart.
     */
    private List<AxisValue> mAxisXValues = new ArrayList<>();
    /**
     * Replaced wholesale by the parsed response list rather than appended to.
     */
    private List<SaleListInfo> saleListInfoList = new ArrayList<>();
    /**
     * One entry per metric card, in the order the callback adds them.
     */
    private List<SaleInfo> saleInfos = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before bind, and bind before initView, because initView writes
        // to the bound views.
        setContentView(R.layout.act_reportcenter);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Both the back button and the "切换" button only close the screen.
     */
    @OnClick({R.id.title_complete, R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                finish();
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("数据报表");
        tvComplete.setText("切换");
        tvComplete.setVisibility(View.VISIBLE);
        // Looked up directly rather than through ButterKnife, so ReportCenterActivity_ViewBinding
        // never sets or clears it.
        lineChart = (LineChartView) findViewById(R.id.line_chart);
        XRecyclerUtil.initRecyclerViewLinear(context, xRecyclerView, 1);
        // Paging and pull-to-refresh are off, so the list shows only what the single postHead
        // request returns.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.noMoreLoading2();
        // The report is requested once per onCreate; nothing here repeats it.
        postHead();

    }

    /**
     * Builds one red line from mPointValuesday with x labels from mAxisXValues, so it only shows
     * data if those lists were filled before it runs.
     */
    private void initLineChart() {
        Line line = new Line(mPointValuesday).setColor(getResources().getColor(R.color.red));  //折线的颜色
        List<Line> lines = new ArrayList<>();
        line.setShape(ValueShape.CIRCLE);//折线图上每个数据点的形状  这里是圆形 （有三种 ：ValueShape.SQUARE  ValueShape.CIRCLE  ValueShape.DIAMOND）

        line.setCubic(false);//曲线是否平滑
        line.setStrokeWidth(1);//线条的粗细
        // Fills the area under the line and prints each point's value as a label next to it.
        line.setFilled(true);//是否填充曲线的面积
        line.setHasLabels(true);//曲线的数据坐标是否加上备注
        line.setHasLines(true);//是否用线显示。如果为false 则没有曲线只有点显示
        line.setHasPoints(true);//是否显示圆点
        lines.add(line);
        LineChartData data = new LineChartData();
        data.setLines(lines);

        data.setValueLabelBackgroundEnabled(false);// 设置值标注是否具有背景
        data.setValueLabelTextSize(10);// 设定值标注文本大小
        data.setValueLabelsTextColor(getResources().getColor(R.color.red));// 设定值标注的文本颜色

        Axis axisX = new Axis(); //X轴
        axisX.setHasTiltedLabels(false);  //X坐标轴字体是斜的显示还是直的，true是斜的显示
        axisX.setTextColor(Color.parseColor("#D6D6D9"));  //设置字体颜色
        axisX.setTextSize(11);//设置字体大小
        axisX.setMaxLabelChars(5); //X轴标签最多的字符数
        axisX.setValues(mAxisXValues);  //填充X轴的坐标名称
        data.setAxisXBottom(axisX); //x 轴在底部
        axisX.setHasLines(true); //x 轴分割线
        //设置Y轴属性
        Axis axisY = new Axis();  //Y轴
        axisY.setName("");
        axisY.setTextSize(11);//设置字体大小
        axisY.setHasLines(true); //y 轴分割线
        data.setAxisYLeft(axisY);
        //设置行为属性，支持缩放、滑动以及平移
        lineChart.setInteractive(true);
        // Zooming is limited to the x direction and to at most three times the full range.
        lineChart.setZoomType(ZoomType.HORIZONTAL);
        lineChart.setMaxZoom((float) 3);//最大放大比例
        lineChart.setLineChartData(data);
        lineChart.setVisibility(View.VISIBLE);

        // Copies the full data range and narrows x to 0..7, so about eight points show at first;
        // with 28 points (x 0..27), x 8..27 are reached by scrolling.
        Viewport viewport = new Viewport(lineChart.getMaximumViewport());//获得缩放比例
        viewport.left = 0;
        viewport.right = 7;
        lineChart.setCurrentViewport(viewport);//给图表设置缩放比例
    }

    /**
     * Adds one label per date entry at x = i, e.g. date[3] at x = 3.
     */
    private void getAxisXLables() {
        for (int i = 0; i < date.length; i++) {
            mAxisXValues.add(new AxisValue(i).setLabel(date[i]));
        }
    }

    private void getAxisPoints() {
        for (int i = 0; i < score.length; i++) {
            mPointValues.add(new PointValue(i, score[i]));
        }
    }

    /**
     * The cast means callers must pass an Activity; any other Context throws ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, ReportCenterActivity.class);
        ((Activity) context).startActivity(intent);
    }

    public void postHead() {
        // Body is {"userId": stored account}, built with Gson and reparsed into the inherited
        // myJsonObject; on JSONException the field keeps whatever value it held before.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String route = gson.toJson(map);

        try {
            myJsonObject = new JSONObject(route);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://203.0.113.10/telephone-operator-personal/chain/forms.do";
        // The callback handles only the success case; no failure listener is registered here.
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                try {
                    Gson gson = new Gson();
                    // response is already a String, so toString() returns it unchanged.
                    SaleInfo saleInfo = gson.fromJson(response.toString(), SaleInfo.class);
                    saleListInfoList = saleInfo.response;
                    // For each entry j, wltime becomes the label at x = j and content1..content8
                    // are parsed as floats, e.g. content1 "22" on entry 0 becomes point (0, 22) in
                    // mPointValuesday.
                    for (int j = 0; j < saleListInfoList.size(); j++) {
                        mAxisXValues.add(new AxisValue(j).setLabel(saleListInfoList.get(j).wltime));
                        mPointValuesday.add(new PointValue(j, Float.valueOf(saleListInfoList.get(j).content1)));
                        mPointValuesPeppleMakeNum.add(new PointValue(j, Float.valueOf(saleListInfoList.get(j).content2)));
                        mPointValuesAmoutNum.add(new PointValue(j, Float.valueOf(saleListInfoList.get(j).content3)));
                        mPointValuesThroughLength.add(new PointValue(j, Float.valueOf(saleListInfoList.get(j).content4)));
                        mPointValuesProspect.add(new PointValue(j, Float.valueOf(saleListInfoList.get(j).content5)));
                        mPointValuesContract.add(new PointValue(j, Float.valueOf(saleListInfoList.get(j).content6)));
                        mPointValuesWrittenMoney.add(new PointValue(j, Float.valueOf(saleListInfoList.get(j).content7)));
                        mPointValuesWrittenNum.add(new PointValue(j, Float.valueOf(saleListInfoList.get(j).content8)));
                    }
                    // Cards are added in a fixed order (work days, dials, connects, connect time,
                    // prospects, policies, premium, average per policy), not the order the fields
                    // are declared.
                    SaleInfo saleInfo1 = new SaleInfo();
                    saleInfo1.pointValues = mPointValuesday;
                    saleInfo1.title = "工作天数";
                    saleInfos.add(saleInfo1);
                    SaleInfo saleInfo2 = new SaleInfo();
                    saleInfo2.pointValues = mPointValuesPeppleMakeNum;
                    saleInfo2.title = "拨打量";
                    saleInfos.add(saleInfo2);
                    SaleInfo saleInfo3 = new SaleInfo();
                    saleInfo3.title = "接通量";
                    saleInfo3.pointValues = mPointValuesAmoutNum;
                    saleInfos.add(saleInfo3);
                    SaleInfo saleInfo4 = new SaleInfo();
                    saleInfo4.title = "接通通时";
                    saleInfo4.pointValues = mPointValuesThroughLength;
                    saleInfos.add(saleInfo4);
                    SaleInfo saleInfoProspect = new SaleInfo();
                    saleInfoProspect.title = "准客户";
                    saleInfoProspect.pointValues = mPointValuesProspect;
                    saleInfos.add(saleInfoProspect);
                    SaleInfo saleInfoContract = new SaleInfo();
                    saleInfoContract.title = "承保数";
                    saleInfoContract.pointValues = mPointValuesContract;
                    saleInfos.add(saleInfoContract);
                    SaleInfo saleInfoWrittenMoney = new SaleInfo();
                    saleInfoWrittenMoney.title = "承保保费";
                    saleInfoWrittenMoney.pointValues = mPointValuesWrittenMoney;
                    saleInfos.add(saleInfoWrittenMoney);
                    SaleInfo saleInfoWrittenNum = new SaleInfo();
                    saleInfoWrittenNum.title = "承保件均";
                    saleInfoWrittenNum.pointValues = mPointValuesWrittenNum;
                    saleInfos.add(saleInfoWrittenNum);
                    // A new adapter is created with saleInfos and the shared mAxisXValues;
                    // notifyDataSetChanged then asks for the rows to be redrawn.
                    reportCenterAdapter = new ReportCenterAdapter(context, saleInfos, mAxisXValues);
                    xRecyclerView.setAdapter(reportCenterAdapter);
                    reportCenterAdapter.notifyDataSetChanged();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });

    }

}
