// Stand-in for MPAndroidChart 3.0's PieDataSet (outside code that no registry serves): the slices of a pie with their
// colours (used in turn), value text and where the values go (inside the slice, or outside with a short line). The
// set's label is not kept: the legend names the slices.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {

    public enum ValuePosition {
        OUTSIDE_SLICE
    }

    private final List<PieEntry> entries;
    private int[] colors = {0xFF4A90E2};
    private float valueTextSize = 13f;
    private int valueTextColor = 0xFF333333;
    private ValuePosition position; // null: inside the slice

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<PieEntry>();
    }

    public void setColors(int... colors) {
        if (colors != null && colors.length > 0) {
            this.colors = colors;
        }
    }

    public void setValueTextSize(float sizeDp) {
        this.valueTextSize = sizeDp;
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    public void setYValuePosition(ValuePosition position) {
        this.position = position;
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public int getColor(int index) {
        return colors[index % colors.length];
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public ValuePosition getValuePosition() {
        return position;
    }
}
