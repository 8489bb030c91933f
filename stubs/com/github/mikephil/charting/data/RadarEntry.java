// Stand-in for MPAndroidChart 3.0's RadarEntry (outside code that no registry serves): one value on a radar spoke,
// with an object of the app's attached.
package com.github.mikephil.charting.data;

public class RadarEntry extends Entry {

    private final Object data;

    public RadarEntry(float value, Object data) {
        super(0f, value);
        this.data = data;
    }
}
