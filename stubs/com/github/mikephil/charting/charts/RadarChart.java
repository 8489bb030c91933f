// Stand-in for MPAndroidChart 3.0's RadarChart (outside code that no registry serves): a View that keeps the radar
// data it is given and draws it plainly with Canvas: a web of one spoke per value and one ring per y-axis label
// step, the x-axis labels (which may hold line breaks) beyond the spoke ends, and each data set as a polygon,
// filled with its fill drawable when it has one.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws the radar chart in one pass. It collects the RadarDataSet instances and sizes the web to
 * the view, less the padding, the extra offsets, the legend height and room for the x labels. It
 * then draws the spokes, rings, y labels, each set's polygon and values, the x labels and the
 * legend, in that order. Distances scale linearly between the y-axis minimum and maximum. The
 * spoke count is the largest entry count, raised to three when it is smaller.
 */
public class RadarChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis yAxis = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RadarData data;
    private float webLineWidth = 2.5f;
    private float webLineWidthInner = 1.5f;
    private int webColor = 0xFFC8C8C8;
    private int webColorInner = 0xFFC8C8C8;
    private int webAlpha = 150;
    private float offsetLeft;
    private float offsetTop;
    private float offsetRight;
    private float offsetBottom;
    private boolean rotationEnabled = true;

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setWebLineWidth(float widthDp) {
        this.webLineWidth = widthDp;
    }

    public void setWebLineWidthInner(float widthDp) {
        this.webLineWidthInner = widthDp;
    }

    public void setWebColor(int color) {
        this.webColor = color;
    }

    public void setWebColorInner(int color) {
        this.webColorInner = color;
    }

    public void setWebAlpha(int alpha) {
        this.webAlpha = alpha;
    }

    /** Extra room (dp) around the web, for the labels. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
        invalidate();
    }

    /**
     * The flag is only stored, because this view handles no touch events. In MPAndroidChart the
     * web can be turned by dragging when rotation is enabled.
     */
    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    public void setData(RadarData data) {
        this.data = data;
        invalidate();
    }

    /** Sets the highlighted values; null clears them (the stand-in draws no highlight). */
    public void highlightValues(Object[] highlights) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<RadarDataSet> sets = new ArrayList<RadarDataSet>();
        int spokes = 0;
        float dataMax = 0f;
        if (data != null) {
            for (IRadarDataSet set : data.getDataSets()) {
                // Only RadarDataSet instances are drawn and other IRadarDataSet implementations
                // are skipped, whereas MPAndroidChart renders any set through the interface.
                if (set instanceof RadarDataSet) {
                    RadarDataSet radar = (RadarDataSet) set;
                    sets.add(radar);
                    spokes = Math.max(spokes, radar.getEntries().size());
                    for (RadarEntry e : radar.getEntries()) {
                        dataMax = Math.max(dataMax, e.getY());
                    }
                }
            }
        }
        if (spokes < 3 && spokes > 0) {
            spokes = 3;
        }
        // Null data ends here with a blank view, whereas MPAndroidChart prints its no-data text.
        if (spokes == 0) {
            return;
        }
        float d = getResources().getDisplayMetrics().density;
        List<String> legendLabels = new ArrayList<String>();
        List<Integer> legendColors = new ArrayList<Integer>();
        for (RadarDataSet set : sets) {
            legendLabels.add(set.getLabel() == null ? "" : set.getLabel());
            legendColors.add(set.getColor());
        }
        float legendHeight = legend.getNeededHeight(legendLabels.size(), d);
        paint.setTextSize(xAxis.getTextSize() * d);
        float labelRoom = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? paint.getFontSpacing() * 2 : 0;
        float left = getPaddingLeft() + offsetLeft * d;
        float right = getWidth() - getPaddingRight() - offsetRight * d;
        float top = getPaddingTop() + offsetTop * d;
        float bottom = getHeight() - getPaddingBottom() - offsetBottom * d - legendHeight;
        float radius = Math.min(right - left, bottom - top) / 2f - labelRoom;
        if (radius <= 0) {
            return;
        }
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        float yMin = yAxis.getAxisMinimum(0f);
        float yMax = yAxis.getAxisMaximum(dataMax > yMin ? dataMax : yMin + 1f);
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
        // Rings and y labels split the range evenly by the label count, without the rounded steps
        // MPAndroidChart computes. For example, the default count of 6 gives 5 rings.
        int rings = Math.max(1, yAxis.getLabelCount() - 1);

        // the web: spokes, then rings
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(webColor);
        paint.setAlpha(webAlpha);
        paint.setStrokeWidth(webLineWidth * d);
        for (int i = 0; i < spokes; i++) {
            float[] p = point(cx, cy, radius, i, spokes);
            canvas.drawLine(cx, cy, p[0], p[1], paint);
        }
        paint.setColor(webColorInner);
        paint.setAlpha(webAlpha);
        paint.setStrokeWidth(webLineWidthInner * d);
        for (int r = 1; r <= rings; r++) {
            canvas.drawPath(polygon(cx, cy, radius * r / rings, spokes, null, 0, 0), paint);
        }
        if (yAxis.isEnabled() && yAxis.isDrawLabelsEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(yAxis.getTextColor());
            paint.setTextSize(yAxis.getTextSize() * d);
            for (int r = 0; r <= rings; r++) {
                canvas.drawText(yAxis.getFormattedLabel(yMin + (yMax - yMin) * r / rings),
                        cx + yAxis.getXOffset() * d, cy - radius * r / rings, paint);
            }
        }

        // the data
        for (int s = 0; s < sets.size(); s++) {
            RadarDataSet set = sets.get(s);
            if (set.getEntries().isEmpty()) {
                continue;
            }
            Path path = polygon(cx, cy, radius, spokes, set.getEntries(), yMin, yMax);
            Drawable fill = set.getFill();
            if (fill != null) {
                RectF bounds = new RectF();
                path.computeBounds(bounds, true);
                Rect r = new Rect();
                bounds.roundOut(r);
                canvas.save();
                canvas.clipPath(path);
                fill.setBounds(r);
                fill.setAlpha(set.getFillAlpha());
                fill.draw(canvas);
                canvas.restore();
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * d);
            canvas.drawPath(path, paint);
            if (data.isDrawValuesEnabled()) {
                drawValues(canvas, set, s, cx, cy, radius, spokes, yMin, yMax, d);
            }
        }

        // the labels beyond the spoke ends
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(xAxis.getTextSize() * d);
            paint.setTextAlign(Paint.Align.CENTER);
            float line = paint.getFontSpacing();
            for (int i = 0; i < spokes; i++) {
                // Labels are split at line breaks and stacked around the spoke end, whereas
                // MPAndroidChart draws each x label as a single line.
                String[] lines = xAxis.getFormattedLabel(i).split("\r\n|\r|\n");
                float[] p = point(cx, cy, radius + line * 0.6f + xAxis.getXOffset() * d, i, spokes);
                float y = p[1] - line * (lines.length - 1) / 2f + paint.getTextSize() / 3f + xAxis.getYOffset() * d;
                for (String text : lines) {
                    canvas.drawText(text, p[0], y, paint);
                    y += line;
                }
            }
            paint.setTextAlign(Paint.Align.LEFT);
        }
        legend.draw(canvas, getPaddingLeft(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom(),
                legendLabels, legendColors, d);
    }

    private void drawValues(Canvas canvas, RadarDataSet set, int index, float cx, float cy, float radius,
                            int spokes, float yMin, float yMax, float d) {
        IValueFormatter formatter = data.getValueFormatter();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(data.getValueTextColor());
        paint.setTextSize(data.getValueTextSize() * d);
        paint.setTextAlign(Paint.Align.CENTER);
        List<RadarEntry> entries = set.getEntries();
        for (int i = 0; i < entries.size(); i++) {
            RadarEntry e = entries.get(i);
            float[] p = point(cx, cy, radius * fraction(e.getY(), yMin, yMax), i, spokes);
            String text = formatter != null
                    ? formatter.getFormattedValue(e.getY(), e, index, viewPortHandler)
                    : new DecimalFormat("0.#").format(e.getY());
            canvas.drawText(text, p[0], p[1] - 4 * d, paint);
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }

    private static float fraction(float value, float min, float max) {
        return Math.max(0f, (value - min) / (max - min));
    }

    /** Point at the given distance on spoke i; spoke 0 points up, the rest follow clockwise. */
    private static float[] point(float cx, float cy, float distance, int i, int spokes) {
        double angle = Math.toRadians(-90 + 360.0 * i / spokes);
        return new float[]{(float) (cx + distance * Math.cos(angle)), (float) (cy + distance * Math.sin(angle))};
    }

    /** A ring of the web (entries null) or the polygon of a data set's values. */
    private static Path polygon(float cx, float cy, float radius, int spokes, List<RadarEntry> entries,
                                float min, float max) {
        Path path = new Path();
        int n = entries == null ? spokes : entries.size();
        for (int i = 0; i < n; i++) {
            float distance = entries == null ? radius : radius * fraction(entries.get(i).getY(), min, max);
            float[] p = point(cx, cy, distance, i, spokes);
            if (i == 0) {
                path.moveTo(p[0], p[1]);
            } else {
                path.lineTo(p[0], p[1]);
            }
        }
        path.close();
        return path;
    }
}
