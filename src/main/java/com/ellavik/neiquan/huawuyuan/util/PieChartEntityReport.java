/*
 * The constructor builds a single PieDataSet from the entries, applies the colours and the value
 * text size, colour and position, and sets it as the chart's data. The two setters then change the
 * chart directly.
 */
package com.ellavik.neiquan.huawuyuan.util;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * 统计报表的饼状图：把各项数据配到饼图上（颜色轮流使用，数值和名称按给定位置标出）
 */
public class PieChartEntityReport {
    private PieChart pieChart;

    public PieChartEntityReport(PieChart pieChart, List<PieEntry> entries, int[] colors, float textSize,
                                int valueColor, PieDataSet.ValuePosition valuePosition) {
        this.pieChart = pieChart;
        // The data set has an empty label.
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);
        dataSet.setValueTextSize(textSize);
        dataSet.setValueTextColor(valueColor);
        dataSet.setYValuePosition(valuePosition);
        pieChart.setData(new PieData(dataSet));
    }

    /**
     * 设置饼图中间的文字
     */
    public void setCenterText(String text) {
        pieChart.setCenterText(text);
    }

    /**
     * 是否显示图例
     */
    public void setLegendEnabled(boolean enabled) {
        pieChart.getLegend().setEnabled(enabled);
        // The chart is redrawn so the legend change shows at once.
        pieChart.invalidate();
    }
}
