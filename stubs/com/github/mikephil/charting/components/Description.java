// Stand-in for MPAndroidChart 3.0's Description (outside code that no registry serves): the chart's description
// label; the app only switches it off, and the stand-in charts have no description text to draw.
package com.github.mikephil.charting.components;

public class Description {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
