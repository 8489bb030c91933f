// Stand-in for MPAndroidChart 3.0's IRadarDataSet (outside code that no registry serves): the type of a radar data set.
package com.github.mikephil.charting.interfaces.datasets;

public interface IRadarDataSet {
}
