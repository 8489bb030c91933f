/*
 * Builds and styles an MPAndroidChart CombinedChart with one line data set and up to three bar
 * data sets, all on the left axis. Everything happens inside the constructor. showDataOnChart
 * first builds and binds the CombinedData and only then configures the axes, because the X range
 * is taken from the data's min and max x. X labels are read from valuesX by x value. Touch,
 * description, right axis and legend are all turned off. The shorter constructor passes null for
 * the company and platform bars, so only the center bars are drawn, without grouping.
 */
package com.ellavik.neiquan.huawuyuan.util;

import android.graphics.Color;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 统计报表的曲线图+柱状图
 *
 */

public class CombinedChartEntityReport {
    /**
     * Points of the single line data set.
     */
    private List<Entry> mEntries; //点的数据集合
    private CombinedChart dataChart;
    private int[] mPieColors;
    private float mTextSize;
    private int mValueColor;
    private PieDataSet.ValuePosition mValuePosition;

    /**
     * Category labels indexed by x value; it needs an entry for every integer x that gets a label.
     */
    private List<String> valuesX;
    private List<BarEntry> centerBarEntry; //中心
    private List<BarEntry> companyBarEntry; //公司
    private List<BarEntry> platformBarEntry; //平台

    private XAxis xAxis;
    private YAxis leftAxis;
    private CombinedData data;

    /**
     * Company and platform entries may be null and are then left out; grouping happens only when
     * platform entries are given.
     */
    public CombinedChartEntityReport(CombinedChart dataChart, List<Entry> mEntries, int[] mPieColors,
                                     float mTextSize, List<String> valuesX,
                                     List<BarEntry> centerBarEntry, List<BarEntry> companyBarEntry, List<BarEntry> platformBarEntry) {
        this.dataChart = dataChart;
        this.mEntries = mEntries;
        this.mPieColors = mPieColors;
        this.mTextSize = mTextSize;

        this.valuesX = valuesX;
        this.centerBarEntry = centerBarEntry;
        this.companyBarEntry = companyBarEntry;
        this.platformBarEntry = platformBarEntry;

        showDataOnChart(); //配置数据到柱状图上

    }

    public CombinedChartEntityReport(CombinedChart dataChart, List<Entry> mEntries, int[] mPieColors,
                                     float mTextSize, List<String> valuesX, List<BarEntry> centerBarEntry) {
        this(dataChart, mEntries, mPieColors, mTextSize, valuesX, centerBarEntry, null, null);
    }


    /**
     * Data must be set before the axis setup, because setAxisXBottom reads data.getXMin and
     * data.getXMax.
     */
    private void showDataOnChart() {
        data = new CombinedData();

        data.setData(getLineData());
        data.setData(getBarData());

        dataChart.setData(data); //数据与柱状图绑定
        setAxisXBottom();       //设置X轴在底部
        setAxisYLeft();          //设置Y轴在左边，
        dataChart.setTouchEnabled(false);
        dataChart.getDescription().setEnabled(false);
        dataChart.setDrawGridBackground(false);  //设置背景格子
        dataChart.setDrawBarShadow(false);     //设置条形图背景阴影
        dataChart.setHighlightFullBarEnabled(true);

        //获得右竖边
        YAxis rightAXis = dataChart.getAxisRight();
        rightAXis.setEnabled(false);
        //获得X轴
        xAxis = dataChart.getXAxis();
        // Runs after setAxisXBottom, so it replaces that minimum with -0.5, leaving half a unit of
        // room left of the first category.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setDrawGridLines(false); //设置参考虚线格子
        //获得左边竖的Y轴
        leftAxis = dataChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#dbdbdb"));//设置参考虚线格子，同xAiis
        // Pins the Y axis at 0 even when every value is larger.
        leftAxis.setAxisMinimum(0f);  //Y轴最小值为0
        leftAxis.setYOffset(0f);
        leftAxis.setXOffset(0f); //标签离坐标轴的距离
        //设置图例
        Legend l = dataChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(1f);
        l.setYOffset(0f);

        l.setEnabled(false); //设置图例为不显示
    }

    private void setAxisXBottom() {
        XAxis xAxisBottom = dataChart.getXAxis();
        xAxisBottom.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxisBottom.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                DecimalFormat mFormat = new DecimalFormat("##0.0");
                // The float is truncated to an index: 2.0 gives valuesX.get(2), and -0.5 truncates
                // toward zero to index 0.
                return "" + valuesX.get((int) value);
            }
        });
        xAxisBottom.setAxisMinimum(data.getXMin());//最小值不变
        // The extra 0.5 keeps the last bar from being cut at the right edge.
        xAxisBottom.setAxisMaximum(data.getXMax() + 0.5f);//设置最大值，使得能完整显示
        // One label per category.
        xAxisBottom.setLabelCount(valuesX.size());//设置标签的个数
        xAxisBottom.setAvoidFirstLastClipping(false);
    }

    public void setAxisYLeft() {
        YAxis yAxis = dataChart.getAxisLeft();
        yAxis.setAxisMinimum(0f);
        yAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                DecimalFormat mFormat = new DecimalFormat("##0.0");
                // The "##0.0" pattern always shows one decimal, e.g. 7 becomes "7.0" and 12.34
                // becomes "12.3".
                return "" + mFormat.format(value);
            }
        });

        yAxis.setDrawGridLines(true); //是否显示区域内的线
    }

    /**
     * The line uses the left axis and hides its point values, so only the line and circles are
     * drawn.
     */
    public LineData getLineData() {
        LineData lineData = new LineData();
        List<ILineDataSet> listLd = new ArrayList<>();
        LineDataSet lds = new LineDataSet(mEntries, "平均温度");
        lds.setAxisDependency(YAxis.AxisDependency.LEFT);
        lds.setColor(Color.parseColor("#43C9F8")); //设置折线的颜色
        lds.setCircleColor(Color.parseColor("#43C9F8")); //设置点的颜色
        lds.setCircleRadius(4f); //设置点的大小
        lds.setLineWidth(2.0f); //设置曲线的粗细
        lds.setDrawValues(false); //设置是否在线上方显示值

        lineData.addDataSet(lds);
        return lineData;
    }

    /**
     * Data sets are added in the order company, platform, then center, and that order sets the
     * position of each bar within a group.
     */
    public BarData getBarData() {
        BarData barData = new BarData();

        //中心柱状体
        BarDataSet centerBds = new BarDataSet(centerBarEntry, "中心");
        centerBds.setAxisDependency(YAxis.AxisDependency.LEFT);
        centerBds.setColor(Color.parseColor("#fc5d54"));

        //公司柱状图
        if (companyBarEntry != null) {
            BarDataSet companyBds = new BarDataSet(companyBarEntry, "公司");
            companyBds.setAxisDependency(YAxis.AxisDependency.LEFT);
            companyBds.setColor(Color.parseColor("#f9617e"));
            companyBds.setValueTextSize(10f);
            companyBds.setDrawValues(false);

            barData.addDataSet(companyBds);
        }

        //平台柱状图
        if (platformBarEntry != null) {
            BarDataSet platformBds = new BarDataSet(platformBarEntry, "平台");
            platformBds.setAxisDependency(YAxis.AxisDependency.LEFT);
            platformBds.setColor(Color.parseColor("#fa8953"));
            platformBds.setDrawValues(false);

            barData.addDataSet(platformBds);
        }


        centerBds.setValueTextSize(10f);
        centerBds.setDrawValues(false);
        barData.addDataSet(centerBds);

        // Width is in x units, so three bars of 0.25 plus gaps fill about one category.
        barData.setBarWidth(0.25f); //设置柱状图宽度

        if (platformBarEntry != null) {
            // With three data sets the group width is 3 × (0.25 + 0.02) + 0.2 = 1.01, and with two
            // it is 0.74. Grouping rewrites the bars' x positions starting at 0.
            barData.groupBars(0, 0.2f, 0.02f);
        }

        return barData;
    }

}
