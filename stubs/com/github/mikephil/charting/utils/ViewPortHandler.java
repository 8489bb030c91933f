// Stand-in for MPAndroidChart 3.0's ViewPortHandler (outside code that no registry serves): the chart area handed to
// value formatters; the app's formatters do not read it.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
