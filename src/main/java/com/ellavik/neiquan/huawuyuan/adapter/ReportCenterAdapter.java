/*
 * Shows one line chart per SaleInfo in a swipe-menu RecyclerView, along with the item's title, a
 * five-day average and a five-day total. Every chart takes its x-axis labels from the shared
 * mAxisXValues list given to the constructor. onBindViewHolder calls initLineChart to build the
 * chart data and an initial window six x-units wide. When an item has a single point,
 * resetViewport then replaces that window with a fixed 0..100 range. refresh() swaps the list and
 * redraws all rows.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.info.SaleInfo;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

public class ReportCenterAdapter extends SwipeMenuAdapter<ReportCenterAdapter.DefaultViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private boolean hideInto;
    private Context context;
    /**
     * Each entry supplies one row: its title and its pointValues for the chart and the averages.
     */
    private List<SaleInfo> saleListInfoList = new ArrayList<>();
    /**
     * Shared x-axis labels, applied to every row's chart in the same way.
     */
    private List<AxisValue> mAxisXValues = new ArrayList<>();

    /**
     * Both lists are stored by reference; the single-argument constructor keeps the empty defaults
     * until refresh() is called.
     */
    public ReportCenterAdapter(Context context, List<SaleInfo> saleListInfoList, List<AxisValue> mAxisXValues) {
        this.context = context;
        this.saleListInfoList = saleListInfoList;
        this.mAxisXValues = mAxisXValues;
    }

    public ReportCenterAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // Inflates the row content only; the swipe-menu base adapter wraps it before
        // onCompatCreateViewHolder builds the holder.
        return LayoutInflater.from(context).inflate(R.layout.item_reportcenter, parent, false);
    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new DefaultViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, final int adapterPosition) {
        if (saleListInfoList != null) {
            initLineChart(holder.lineChart, saleListInfoList.get(adapterPosition).pointValues);
            // With one point the chart's automatic viewport is turned off first, so the fixed
            // range set in resetViewport stays in place.
            if (saleListInfoList.get(adapterPosition).pointValues.size() == 1) {
                holder.lineChart.setViewportCalculationEnabled(false);//只有一条数据时使用固定视口
                resetViewport(holder.lineChart, saleListInfoList.get(adapterPosition).pointValues);
            }

            holder.content.setText(saleListInfoList.get(adapterPosition).title);
//            计算近五日的平均值
            double d = 0;
            double avg = 0;
            DecimalFormat df = new DecimalFormat("######0.0");
            // More than five points: the last five y values are summed, e.g. ys 1,2,3,4,5 at the
            // end give d = 15 and avg = 3.0. Five or fewer points: every point is averaged, so an
            // empty list gives 0/0, which is NaN.
            if (saleListInfoList.get(adapterPosition).pointValues.size() > 5) {
                for (int i = 0; i < 5; i++) {
                    double a = saleListInfoList.get(adapterPosition).pointValues.get(saleListInfoList.get(adapterPosition).pointValues.size() - 1 - i).getY();
                    d = d + a;
                }
                avg = d / 5;
            } else {
                for (int i = 0; i < saleListInfoList.get(adapterPosition).pointValues.size(); i++) {
                    double a = saleListInfoList.get(adapterPosition).pointValues.get(i).getY();
                    d = d + a;
                }
                avg = d / saleListInfoList.get(adapterPosition).pointValues.size();
            }
            df.format(avg);
            // The pattern keeps one decimal place, e.g. 12.34 shows as "12.3".
            holder.value.setText("近五日均值：" + df.format(avg));
            // The total is printed as the raw double, e.g. "15.0", without the one-decimal format
            // used for the average.
            holder.total.setText("近五日合计：" + d);
        }
    }

    @Override
    public int getItemCount() {
        // Unlike onBindViewHolder, this reads the list without a null check.
        return saleListInfoList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the list reference and rebinds every row; the list is not copied.
     */
    public void refresh(List<SaleInfo> saleListInfoList) {
        this.saleListInfoList = saleListInfoList;
        notifyDataSetChanged();
    }

    class DefaultViewHolder extends RecyclerView.ViewHolder {
        private LineChartView lineChart;
        private TextView content, total, value;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            lineChart = (LineChartView) itemView.findViewById(R.id.line_chart);
            content = (TextView) itemView.findViewById(R.id.reportcenter_content);
            total = (TextView) itemView.findViewById(R.id.reportcenter_total);
            value = (TextView) itemView.findViewById(R.id.reportcenter_meanvalue);
        }
    }


    /**
     * Builds a single filled, smoothed red line from the item's points and applies the shared x
     * labels and a plain y axis. It then opens the chart on the window x = 0..6.
     */
    private void initLineChart(LineChartView lineChartView, List<PointValue> pointValues) {

        List<PointValue> mPointValues = pointValues;
        Line line = new Line(mPointValues).setColor(context.getResources().getColor(R.color.red33));  //折线的颜色
        List<Line> lines = new ArrayList<>();
        line.setShape(ValueShape.CIRCLE);//折线图上每个数据点的形状  这里是圆形
        line.setCubic(true);//曲线是否平滑
        line.setStrokeWidth(1);//线条的粗细
        line.setFilled(true);//是否填充曲线的面积
        line.setHasLabels(true);//曲线的数据坐标是否加上备注--显示点上面的数值
        line.setHasLines(true);//是否用线显示。如果为false 则没有曲线只有点显示
        line.setHasPoints(true);//是否显示圆点
        line.setPointRadius(4);//折点圆的半径
        lines.add(line);
        LineChartData data = new LineChartData();
        data.setLines(lines);
        data.setValueLabelBackgroundEnabled(false);
        data.setValueLabelTextSize(10);
        data.setValueLabelsTextColor(context.getResources().getColor(R.color.red33));
        //坐标轴
        Axis axisX = new Axis(); //X轴
        axisX.setHasTiltedLabels(false);  //X坐标轴字体是斜的显示还是直的，true是斜的显示
        axisX.setTextColor(Color.parseColor("#D6D6D9"));  //设置字体颜色
        axisX.setTextSize(8);//设置字体大小
        axisX.setMaxLabelChars(6); //X轴标签最多字符数
        axisX.setValues(mAxisXValues);  //填充X轴的坐标名称
        data.setAxisXBottom(axisX); //x 轴在底部
        axisX.setHasLines(true); //x 轴分割线

        Axis axisY = new Axis();
        axisY.setName("");//y轴标注
        axisY.setTextSize(11);//设置字体大小
        axisY.setHasLines(true);
        axisY.setMaxLabelChars(5);
        data.setAxisYLeft(axisY);

        //设置交互行为，缩放方向为水平，但缩放已关闭
        lineChartView.setInteractive(true);
        lineChartView.setZoomType(ZoomType.HORIZONTAL);
        // Max zoom grows with the data, e.g. 12 points give 12 / 6 = 2.0; zoom is then switched
        // off, so only scrolling remains.
        lineChartView.setMaxZoom(pointValues.size() / (float) 6);//最大缩放比例为数据点数除以6
        lineChartView.setZoomEnabled(false);
        lineChartView.setLineChartData(data);
        lineChartView.setVisibility(View.VISIBLE);

        // Starts from the maximum viewport so the y range computed from the data is kept and only
        // the horizontal bounds change.
        Viewport v = new Viewport(lineChartView.getMaximumViewport());
        v.left = 0;//X轴起点
        v.right = 6;//设置一次显示X轴的数量
        lineChartView.setCurrentViewport(v);


    }

    /**
     * Sets the same fixed window as both maximum and current viewport: y from 0 to 100 and x from
     * 0 to the point count, which is 0..1 for the single-point case.
     */
    private void resetViewport(LineChartView lineChartView, List<PointValue> pointValues) {
        Viewport v = new Viewport(lineChartView.getMaximumViewport());
        v.bottom = 0;//设置Y轴起点
        v.top = 100;//设置Y轴最大值
        v.left = 0;//X轴起点
        v.right = pointValues.size();//设置一次显示X轴的数量
        lineChartView.setMaximumViewport(v);
        lineChartView.setCurrentViewport(v);

    }
}
