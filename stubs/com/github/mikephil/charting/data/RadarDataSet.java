// Stand-in for MPAndroidChart 3.0's RadarDataSet (outside code that no registry serves): the values of one radar
// polygon with its line colour and width (dp) and its fill (a Drawable drawn inside the polygon with the fill alpha).
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.ArrayList;
import java.util.List;

public class RadarDataSet implements IRadarDataSet {

    private final List<RadarEntry> entries;
    private final String label;
    private int color = 0xFF4A90E2;
    private Drawable fill;
    private boolean drawFilled;
    private int fillAlpha = 85;
    private float lineWidth = 2.5f;
    private boolean drawHighlightCircle;
    private boolean drawHighlightIndicators = true;

    public RadarDataSet(List<RadarEntry> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<RadarEntry>();
        this.label = label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setFillColor(Drawable fill) {
        this.fill = fill;
    }

    public void setDrawFilled(boolean filled) {
        this.drawFilled = filled;
    }

    public void setFillAlpha(int alpha) {
        this.fillAlpha = alpha;
    }

    public void setLineWidth(float widthDp) {
        this.lineWidth = widthDp;
    }

    public void setDrawHighlightCircleEnabled(boolean enabled) {
        this.drawHighlightCircle = enabled;
    }

    public void setDrawHighlightIndicators(boolean enabled) {
        this.drawHighlightIndicators = enabled;
    }

    public List<RadarEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    /** The fill drawable, or null when the set is not drawn filled. */
    public Drawable getFill() {
        return drawFilled ? fill : null;
    }

    public int getFillAlpha() {
        return fillAlpha;
    }

    public float getLineWidth() {
        return lineWidth;
    }
}
