// Stand-in for MPAndroidChart 3.0's LineDataSet (outside code that no registry serves): a labelled list of points
// joined by a line, with its colours and sizes (dp).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {

    private final List<Entry> entries;
    private final String label;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private int color = 0xFF4A90E2;
    private int circleColor = 0xFF4A90E2;
    private float circleRadius = 4f;
    private float lineWidth = 1f;
    private boolean drawValues = true;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<Entry>();
        this.label = label;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        this.axisDependency = dependency;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    /**
     * Kept as given, whereas the library converts it to pixels and rejects radii under 1 dp.
     */
    public void setCircleRadius(float radiusDp) {
        this.circleRadius = radiusDp;
    }

    /**
     * Kept as given, whereas the library clamps it to 0.2 to 10 dp and converts it to pixels.
     */
    public void setLineWidth(float widthDp) {
        this.lineWidth = widthDp;
    }

    public void setDrawValues(boolean draw) {
        this.drawValues = draw;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }
}
