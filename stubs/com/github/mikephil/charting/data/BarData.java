// Stand-in for MPAndroidChart 3.0's BarData (outside code that no registry serves): the bar data sets of a chart,
// their bar width (in x units) and, with groupBars, the sets placed side by side around each x.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class BarData {

    private final List<BarDataSet> dataSets = new ArrayList<BarDataSet>();
    private float barWidth = 0.85f;

    public void addDataSet(BarDataSet set) {
        dataSets.add(set);
    }

    public void setBarWidth(float width) {
        this.barWidth = width;
    }

    /**
     * Moves the bars so that for each x index the sets stand side by side: group i starts at
     * fromX + i * (groupSpace + sets * (barWidth + barSpace)), with half the group space on either side.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int sets = dataSets.size();
        if (sets == 0) {
            return;
        }
        float groupWidth = groupSpace + sets * (barWidth + barSpace);
        int groups = 0;
        for (BarDataSet set : dataSets) {
            groups = Math.max(groups, set.getEntries().size());
        }
        for (int i = 0; i < groups; i++) {
            float x = fromX + i * groupWidth + groupSpace / 2f;
            for (BarDataSet set : dataSets) {
                x += barSpace / 2f;
                if (i < set.getEntries().size()) {
                    set.getEntries().get(i).setX(x + barWidth / 2f);
                }
                x += barWidth + barSpace / 2f;
            }
        }
    }

    public List<BarDataSet> getDataSets() {
        return dataSets;
    }

    public float getBarWidth() {
        return barWidth;
    }
}
