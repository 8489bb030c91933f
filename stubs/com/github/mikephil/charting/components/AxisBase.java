// Stand-in for MPAndroidChart 3.0's AxisBase (outside code that no registry serves): the settings an axis keeps
// (range, labels, lines, colours, sizes in dp); the charts read them back with the getters when they draw.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public abstract class AxisBase {

    private boolean enabled = true;
    private IAxisValueFormatter formatter;
    private float textSize = 10f;
    private int textColor = Color.DKGRAY;
    private float xOffset = 5f;
    private float yOffset = 5f;
    private int axisLineColor = Color.GRAY;
    private float axisLineWidth = 1f;
    private int gridColor = Color.LTGRAY;
    private boolean drawGridLines = true;
    private boolean drawLabels = true;
    private int labelCount = 6;
    private boolean minimumSet;
    private float minimum;
    private boolean maximumSet;
    private float maximum;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.formatter = formatter;
    }

    public void setTextSize(float sizeDp) {
        this.textSize = sizeDp;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public void setXOffset(float offsetDp) {
        this.xOffset = offsetDp;
    }

    public void setYOffset(float offsetDp) {
        this.yOffset = offsetDp;
    }

    public void setAxisLineColor(int color) {
        this.axisLineColor = color;
    }

    public void setAxisLineWidth(float widthDp) {
        this.axisLineWidth = widthDp;
    }

    public void setGridColor(int color) {
        this.gridColor = color;
    }

    public void setDrawGridLines(boolean draw) {
        this.drawGridLines = draw;
    }

    public void setDrawLabels(boolean draw) {
        this.drawLabels = draw;
    }

    public void setLabelCount(int count) {
        this.labelCount = Math.max(2, count);
    }

    public void setAxisMinimum(float min) {
        minimumSet = true;
        minimum = min;
    }

    /** Older name of {@link #setAxisMinimum(float)}. */
    public void setAxisMinValue(float min) {
        setAxisMinimum(min);
    }

    public void setAxisMaximum(float max) {
        maximumSet = true;
        maximum = max;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** The label for a value: the app's formatter, or the value itself. */
    public String getFormattedLabel(float value) {
        if (formatter != null) {
            return formatter.getFormattedValue(value, this);
        }
        return new DecimalFormat("0.##").format(value);
    }

    public float getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getXOffset() {
        return xOffset;
    }

    public float getYOffset() {
        return yOffset;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public int getGridColor() {
        return gridColor;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public int getLabelCount() {
        return labelCount;
    }

    /** The minimum the app set, or the given one computed from the data. */
    public float getAxisMinimum(float fromData) {
        return minimumSet ? minimum : fromData;
    }

    /** The maximum the app set, or the given one computed from the data. */
    public float getAxisMaximum(float fromData) {
        return maximumSet ? maximum : fromData;
    }

    public boolean isAxisMaximumCustom() {
        return maximumSet;
    }
}
