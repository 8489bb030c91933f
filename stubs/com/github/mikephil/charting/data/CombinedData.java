// Stand-in for MPAndroidChart 3.0's CombinedData (outside code that no registry serves): the bar and line data drawn
// together, and the x range they cover (0 to 0 when there are no points).
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class CombinedData {

    private BarData barData;
    private LineData lineData;

    public void setData(BarData data) {
        this.barData = data;
    }

    public void setData(LineData data) {
        this.lineData = data;
    }

    public BarData getBarData() {
        return barData;
    }

    public LineData getLineData() {
        return lineData;
    }

    public float getXMin() {
        List<Entry> all = allEntries();
        float min = all.isEmpty() ? 0f : Float.MAX_VALUE;
        for (Entry e : all) {
            min = Math.min(min, e.getX());
        }
        return min;
    }

    public float getXMax() {
        List<Entry> all = allEntries();
        float max = all.isEmpty() ? 0f : -Float.MAX_VALUE;
        for (Entry e : all) {
            max = Math.max(max, e.getX());
        }
        return max;
    }

    /** Every point of the line and bar sets. */
    public List<Entry> allEntries() {
        List<Entry> all = new ArrayList<Entry>();
        if (lineData != null) {
            for (LineDataSet set : lineData.getDataSets()) {
                all.addAll(set.getEntries());
            }
        }
        if (barData != null) {
            for (BarDataSet set : barData.getDataSets()) {
                all.addAll(set.getEntries());
            }
        }
        return all;
    }
}
