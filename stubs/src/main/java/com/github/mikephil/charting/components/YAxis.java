// Stand-in for MPAndroidChart's YAxis (not served): a value axis that can start at a fixed minimum
// and keep a space above the highest value.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private float spaceTopPercent = 10f;
    private Float axisMinimum;

    public void setSpaceTop(float percent) {
        spaceTopPercent = percent;
    }

    public float getSpaceTop() {
        return spaceTopPercent;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public Float getAxisMinimum() {
        return axisMinimum;
    }
}
