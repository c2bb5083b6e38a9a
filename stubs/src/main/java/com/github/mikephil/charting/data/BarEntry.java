// Stand-in for MPAndroidChart's BarEntry (not served): one bar, y at x.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(y, Math.round(x));
    }
}
