// Stand-in for MPAndroidChart's XAxis (not served).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition position = XAxisPosition.BOTTOM;

    /**
     * Stored only; labels always drawn below.
     */
    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
