// Stand-in for MPAndroidChart's LineData in its 2.x shape (not served): x labels and line sets.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineData extends ChartData<LineDataSet> {
    private final List<String> xVals;

    public LineData(List<String> xVals, List<LineDataSet> dataSets) {
        super(dataSets);
        this.xVals = new ArrayList<>(xVals);
    }

    public List<String> getXVals() {
        return xVals;
    }
}
