// Stand-in for MPAndroidChart's BarData (not served).
package com.github.mikephil.charting.data;

import java.util.Collections;

public class BarData extends ChartData<BarDataSet> {
    public BarData(BarDataSet dataSet) {
        super(Collections.singletonList(dataSet));
    }
}
