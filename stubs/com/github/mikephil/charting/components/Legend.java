// Stand-in for MPAndroidChart 3.0's Legend (outside code that no registry serves): keeps its settings and, when
// enabled, draws one coloured square and label per data set (or pie slice) below the chart, in a row or, with the
// VERTICAL orientation, one under another.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

/**
 * Keeps legend settings and draws one 8 dp colour square plus label per entry above the given
 * bottom edge. Entries sit centred in one row or, with VERTICAL orientation, stacked from the
 * left. getNeededHeight uses the same line height, so charts can reserve the space before sizing
 * their drawing.
 */
public class Legend {

    public enum LegendVerticalAlignment {
        BOTTOM
    }

    public enum LegendHorizontalAlignment {
        CENTER
    }

    public enum LegendOrientation {
        VERTICAL
    }

    private boolean enabled = true;
    /**
     * The alignments and drawInside are only stored, unlike MPAndroidChart, which positions the
     * legend by them.
     */
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.CENTER;
    private LegendOrientation orientation;
    private boolean drawInside;
    private float xEntrySpace = 6f;
    private float yEntrySpace = 0f;
    private float yOffset = 3f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        this.verticalAlignment = alignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        this.horizontalAlignment = alignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }

    public void setXEntrySpace(float spaceDp) {
        this.xEntrySpace = spaceDp;
    }

    public void setYEntrySpace(float spaceDp) {
        this.yEntrySpace = spaceDp;
    }

    public void setYOffset(float offsetDp) {
        this.yOffset = offsetDp;
    }

    /** Height in pixels the legend takes below the chart (0 when disabled). */
    public float getNeededHeight(int entries, float density) {
        if (!enabled || entries == 0) {
            return 0;
        }
        float line = 12f * density + yEntrySpace * density;
        int lines = orientation == LegendOrientation.VERTICAL ? entries : 1;
        return lines * line + yOffset * density;
    }

    /** Draws the entries centred above {@code bottom} between {@code left} and {@code right}. */
    public void draw(Canvas canvas, float left, float right, float bottom, List<String> labels,
                     List<Integer> colors, float density) {
        if (!enabled || labels.isEmpty()) {
            return;
        }
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setTextSize(10f * density);
        text.setColor(0xFF666666);
        Paint box = new Paint(Paint.ANTI_ALIAS_FLAG);
        float square = 8f * density;
        float gap = 4f * density;
        float line = 12f * density + yEntrySpace * density;
        boolean vertical = orientation == LegendOrientation.VERTICAL;
        float rowWidth = 0;
        for (String label : labels) {
            rowWidth += square + gap + text.measureText(label) + xEntrySpace * density;
        }
        float y = bottom - yOffset * density - (vertical ? line * (labels.size() - 1) : 0);
        float x = vertical ? left + gap : Math.max(left, (left + right - rowWidth) / 2);
        for (int i = 0; i < labels.size(); i++) {
            box.setColor(colors.get(i % colors.size()));
            canvas.drawRect(x, y - square, x + square, y, box);
            canvas.drawText(labels.get(i), x + square + gap, y, text);
            if (vertical) {
                y += line;
            } else {
                x += square + gap + text.measureText(labels.get(i)) + xEntrySpace * density;
            }
        }
    }
}
