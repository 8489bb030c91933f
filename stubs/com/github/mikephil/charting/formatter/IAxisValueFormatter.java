// Stand-in for MPAndroidChart 3.0's IAxisValueFormatter (outside code that no registry serves): turns an axis value into its label.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {

    String getFormattedValue(float value, AxisBase axis);
}
