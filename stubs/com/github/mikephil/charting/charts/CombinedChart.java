// Stand-in for MPAndroidChart 3.0's CombinedChart (outside code that no registry serves): a View that keeps the bar
// and line data it is given and draws them plainly with Canvas: left value axis with grid lines and labels, x labels
// below at the data's whole x values, bars from the axis base up to each value, lines with a circle at each point.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CombinedChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    /**
     * Callers can set the description, but it is never drawn here. The library draws an enabled
     * description at the chart's lower right.
     */
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CombinedData data;
    /**
     * Only stored: this view does no touch handling, so there is no highlighting, dragging or
     * zooming, all of which the library's chart does on touch.
     */
    private boolean touchEnabled = true;
    private boolean drawGridBackground;
    private boolean drawBarShadow;
    /**
     * Stored but never read here, so it changes nothing that is drawn.
     */
    private boolean highlightFullBar;

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(CombinedData data) {
        this.data = data;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setDrawGridBackground(boolean draw) {
        this.drawGridBackground = draw;
        invalidate();
    }

    public void setDrawBarShadow(boolean draw) {
        this.drawBarShadow = draw;
        invalidate();
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        this.highlightFullBar = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data the view stays blank here, while the library draws its no-data text in the
        // middle of the chart.
        if (data == null) {
            return;
        }
        float d = getResources().getDisplayMetrics().density;
        List<Entry> all = data.allEntries();

        // value range: the axis settings, else the data's (with 0 as base)
        float dataMin = 0f;
        float dataMax = 0f;
        for (Entry e : all) {
            dataMin = Math.min(dataMin, e.getY());
            dataMax = Math.max(dataMax, e.getY());
        }
        int count = axisLeft.getLabelCount();
        float yMin = axisLeft.getAxisMinimum(dataMin);
        float yMax = axisLeft.getAxisMaximum(dataMax);
        if (!axisLeft.isAxisMaximumCustom() && !axisLeft.isForceLabelsEnabled()) {
            float step = niceStep((yMax - yMin) / (count - 1));
            yMax = yMin + step * (float) Math.ceil((yMax - yMin) / step);
            count = Math.round((yMax - yMin) / step) + 1;
        }
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
        float xMin = xAxis.getAxisMinimum(data.getXMin() - 0.5f);
        float xMax = xAxis.getAxisMaximum(data.getXMax() + 0.5f);
        if (xMax <= xMin) {
            xMax = xMin + 1f;
        }

        // chart area, leaving room for the labels and the legend
        List<String> legendLabels = new ArrayList<String>();
        List<Integer> legendColors = new ArrayList<Integer>();
        collectLegend(legendLabels, legendColors);
        paint.setTextSize(axisLeft.getTextSize() * d);
        float yLabelWidth = 0;
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
            for (int i = 0; i < count; i++) {
                yLabelWidth = Math.max(yLabelWidth, paint.measureText(axisLeft.getFormattedLabel(yValue(yMin, yMax, count, i))));
            }
            yLabelWidth += axisLeft.getXOffset() * d;
        }
        paint.setTextSize(xAxis.getTextSize() * d);
        float xLabelHeight = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()
                ? paint.getFontSpacing() + xAxis.getYOffset() * d : 0;
        float left = getPaddingLeft() + yLabelWidth + 4 * d;
        float right = getWidth() - getPaddingRight() - 8 * d;
        float top = getPaddingTop() + 8 * d;
        float legendHeight = legend.getNeededHeight(legendLabels.size(), d);
        float bottom = getHeight() - getPaddingBottom() - xLabelHeight - legendHeight - 2 * d;
        if (right <= left || bottom <= top) {
            return;
        }
        Scale s = new Scale(left, right, top, bottom, xMin, xMax, yMin, yMax);

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(left, top, right, bottom, paint);
        }
        drawYAxis(canvas, s, count, d);
        drawXAxis(canvas, s, d);
        if (data.getBarData() != null) {
            drawBars(canvas, s, d);
        }
        if (data.getLineData() != null) {
            for (LineDataSet set : data.getLineData().getDataSets()) {
                drawLine(canvas, s, set, d);
            }
        }
        legend.draw(canvas, left, right, getHeight() - getPaddingBottom(), legendLabels, legendColors, d);
    }

    private static float yValue(float min, float max, int count, int i) {
        return min + (max - min) * i / (count - 1);
    }

    private static float niceStep(float raw) {
        if (raw <= 0) {
            return 1f;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double r = raw / magnitude;
        double nice = r <= 1 ? 1 : r <= 2 ? 2 : r <= 5 ? 5 : 10;
        return (float) (nice * magnitude);
    }

    private void drawYAxis(Canvas canvas, Scale s, int count, float d) {
        paint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < count; i++) {
            float value = yValue(s.yMin, s.yMax, count, i);
            float y = s.y(value);
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(axisLeft.getGridColor());
                paint.setStrokeWidth(d * 0.5f);
                canvas.drawLine(s.left, y, s.right, y, paint);
            }
            if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(axisLeft.getTextColor());
                paint.setTextSize(axisLeft.getTextSize() * d);
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(axisLeft.getFormattedLabel(value), s.left - axisLeft.getXOffset() * d,
                        y + paint.getTextSize() / 3, paint);
                paint.setTextAlign(Paint.Align.LEFT);
                paint.setStyle(Paint.Style.STROKE);
            }
        }
        if (axisLeft.isEnabled()) {
            paint.setColor(axisLeft.getAxisLineColor());
            paint.setStrokeWidth(axisLeft.getAxisLineWidth() * d);
            canvas.drawLine(s.left, s.top, s.left, s.bottom, paint);
        }
        // The right axis draws only its line here. The library's right axis is on by default and
        // also draws its own labels and grid lines.
        if (axisRight.isEnabled()) {
            paint.setColor(axisRight.getAxisLineColor());
            paint.setStrokeWidth(axisRight.getAxisLineWidth() * d);
            canvas.drawLine(s.right, s.top, s.right, s.bottom, paint);
        }
    }

    private void drawXAxis(Canvas canvas, Scale s, float d) {
        List<Entry> all = data.allEntries();
        if (xAxis.isEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(xAxis.getAxisLineColor());
            paint.setStrokeWidth(xAxis.getAxisLineWidth() * d);
            canvas.drawLine(s.left, s.bottom, s.right, s.bottom, paint);
        }
        if (all.isEmpty()) {
            return;
        }
        // labels (and grid lines) at the whole x values the data covers
        int first = (int) Math.ceil(Math.max(s.xMin, data.getXMin()));
        int last = (int) Math.floor(Math.min(s.xMax, data.getXMax()));
        paint.setTextSize(xAxis.getTextSize() * d);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = first; i <= last; i++) {
            float x = s.x(i);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(xAxis.getGridColor());
                paint.setStrokeWidth(d * 0.5f);
                canvas.drawLine(x, s.top, x, s.bottom, paint);
            }
            if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(xAxis.getTextColor());
                canvas.drawText(xAxis.getFormattedLabel(i), x,
                        s.bottom + xAxis.getYOffset() * d + paint.getTextSize(), paint);
            }
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawBars(Canvas canvas, Scale s, float d) {
        float half = data.getBarData().getBarWidth() / 2f;
        float base = s.y(Math.max(s.yMin, Math.min(0f, s.yMax)));
        paint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : data.getBarData().getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                float l = s.x(e.getX() - half);
                float r = s.x(e.getX() + half);
                if (drawBarShadow) {
                    paint.setColor(0xFFEEEEEE);
                    canvas.drawRect(l, s.top, r, s.bottom, paint);
                }
                float y = s.y(e.getY());
                paint.setColor(set.getColor());
                canvas.drawRect(l, Math.min(y, base), r, Math.max(y, base), paint);
                if (set.isDrawValuesEnabled()) {
                    drawValue(canvas, e.getY(), s.x(e.getX()), Math.min(y, base) - 3 * d, set.getValueTextSize() * d);
                }
            }
        }
    }

    private void drawLine(Canvas canvas, Scale s, LineDataSet set, float d) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) {
            return;
        }
        Path path = new Path();
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            if (i == 0) {
                path.moveTo(s.x(e.getX()), s.y(e.getY()));
            } else {
                path.lineTo(s.x(e.getX()), s.y(e.getY()));
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(set.getLineWidth() * d);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        for (Entry e : entries) {
            paint.setColor(set.getCircleColor());
            // Circles are filled solid here, while the library by default leaves a hole in the
            // middle of each circle.
            canvas.drawCircle(s.x(e.getX()), s.y(e.getY()), set.getCircleRadius() * d, paint);
            if (set.isDrawValuesEnabled()) {
                drawValue(canvas, e.getY(), s.x(e.getX()), s.y(e.getY()) - (set.getCircleRadius() + 3) * d, 9f * d);
            }
        }
    }

    private void drawValue(Canvas canvas, float value, float x, float y, float size) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF333333);
        paint.setTextSize(size);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(new DecimalFormat("0.#").format(value), x, y, paint);
        paint.setTextAlign(Paint.Align.LEFT);
    }

    private void collectLegend(List<String> labels, List<Integer> colors) {
        if (data.getBarData() != null) {
            for (BarDataSet set : data.getBarData().getDataSets()) {
                labels.add(set.getLabel() == null ? "" : set.getLabel());
                colors.add(set.getColor());
            }
        }
        if (data.getLineData() != null) {
            for (LineDataSet set : data.getLineData().getDataSets()) {
                labels.add(set.getLabel() == null ? "" : set.getLabel());
                colors.add(set.getColor());
            }
        }
    }

    /** Maps data values to pixels inside the chart area. */
    private static final class Scale {
        final float left;
        final float right;
        final float top;
        final float bottom;
        final float xMin;
        final float xMax;
        final float yMin;
        final float yMax;

        Scale(float left, float right, float top, float bottom, float xMin, float xMax, float yMin, float yMax) {
            this.left = left;
            this.right = right;
            this.top = top;
            this.bottom = bottom;
            this.xMin = xMin;
            this.xMax = xMax;
            this.yMin = yMin;
            this.yMax = yMax;
        }

        float x(float value) {
            return left + (value - xMin) / (xMax - xMin) * (right - left);
        }

        float y(float value) {
            return bottom - (value - yMin) / (yMax - yMin) * (bottom - top);
        }
    }
}
