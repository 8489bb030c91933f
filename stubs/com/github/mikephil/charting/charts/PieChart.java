// Stand-in for MPAndroidChart 3.0's PieChart (outside code that no registry serves): a View that keeps the pie data
// it is given and draws it plainly with Canvas: one slice per entry in the set's colours around a white centre
// hole holding the centre text, and each slice's label and value inside the slice or, with OUTSIDE_SLICE, outside
// it at the end of a short line.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws the pie on each onDraw. Each slice's angle is its entry's share of the sum of non-negative
 * y values, starting at the top and running clockwise. After the slices it draws a white hole, the
 * slice labels and values, the centre text, and the legend, which has its height reserved below
 * the pie. Unlike MPAndroidChart, this view has no touch handling, rotation, animation or
 * highlighting.
 */
public class PieChart extends View {

    private static final float HOLE_FRACTION = 0.5f;

    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PieData data;
    private CharSequence centerText = "";

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public void setCenterText(CharSequence text) {
        this.centerText = text == null ? "" : text;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With null data this draws nothing and leaves the view blank, whereas MPAndroidChart
        // prints its no-data text.
        if (data == null || data.getDataSet() == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float total = 0f;
        for (PieEntry e : entries) {
            total += Math.max(0f, e.getY());
        }
        float d = getResources().getDisplayMetrics().density;
        List<String> legendLabels = new ArrayList<String>();
        List<Integer> legendColors = new ArrayList<Integer>();
        for (int i = 0; i < entries.size(); i++) {
            legendLabels.add(entries.get(i).getLabel() == null ? "" : entries.get(i).getLabel());
            legendColors.add(set.getColor(i));
        }
        boolean outside = set.getValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        paint.setTextSize(set.getValueTextSize() * d);
        float labelRoom = outside ? paint.getFontSpacing() * 2 + 16 * d : 4 * d;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom() - legend.getNeededHeight(entries.size(), d);
        float radius = Math.min(right - left, bottom - top) / 2f - labelRoom;
        if (radius <= 0) {
            return;
        }
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);

        float start = -90f;
        paint.setStyle(Paint.Style.FILL);
        if (total > 0) {
            for (int i = 0; i < entries.size(); i++) {
                float sweep = 360f * Math.max(0f, entries.get(i).getY()) / total;
                paint.setColor(set.getColor(i));
                canvas.drawArc(oval, start, sweep, true, paint);
                start += sweep;
            }
        }
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius * HOLE_FRACTION, paint);

        // labels and values
        DecimalFormat format = new DecimalFormat("0.#");
        paint.setTextSize(set.getValueTextSize() * d);
        paint.setTextAlign(Paint.Align.CENTER);
        float line = paint.getFontSpacing();
        start = -90f;
        for (int i = 0; total > 0 && i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = 360f * Math.max(0f, e.getY()) / total;
            double mid = Math.toRadians(start + sweep / 2f);
            start += sweep;
            if (sweep == 0f) {
                continue;
            }
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            String label = e.getLabel() == null ? "" : e.getLabel();
            // Values are always formatted with the 0.# pattern here, ignoring the data set's value
            // formatter that MPAndroidChart would use.
            String value = format.format(e.getY());
            float tx;
            float ty;
            if (outside) {
                float x1 = cx + radius * cos;
                float y1 = cy + radius * sin;
                float x2 = cx + (radius + 12 * d) * cos;
                float y2 = cy + (radius + 12 * d) * sin;
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(d);
                paint.setColor(set.getColor(i));
                canvas.drawLine(x1, y1, x2, y2, paint);
                tx = cx + (radius + 12 * d + line) * cos;
                ty = cy + (radius + 12 * d + line) * sin;
            } else {
                float middle = radius * (1 + HOLE_FRACTION) / 2f;
                tx = cx + middle * cos;
                ty = cy + middle * sin;
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getValueTextColor());
            if (label.length() > 0) {
                canvas.drawText(label, tx, ty - line * 0.1f, paint);
                canvas.drawText(value, tx, ty + line * 0.9f, paint);
            } else {
                canvas.drawText(value, tx, ty + line * 0.3f, paint);
            }
        }
        if (centerText.length() > 0) {
            paint.setColor(0xFF333333);
            canvas.drawText(centerText.toString(), cx, cy + line * 0.3f, paint);
        }
        paint.setTextAlign(Paint.Align.LEFT);
        legend.draw(canvas, left, right, getHeight() - getPaddingBottom(), legendLabels, legendColors, d);
    }
}
