// Stand-in for MPAndroidChart 3.0's YAxis (outside code that no registry serves): a value axis; a forced label count
// puts the labels exactly at evenly spread values from the minimum to the maximum.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT
    }

    private boolean forceLabels;

    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        this.forceLabels = force;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }
}
