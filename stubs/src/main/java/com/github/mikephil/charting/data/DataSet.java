// Stand-in for MPAndroidChart's DataSet (not served): a labelled series of entries with a colour.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    private final List<T> values = new ArrayList<>();
    private final String label;
    private int color = 0xFF4291F1;
    private float valueTextSize = 10f;

    public DataSet(List<T> values, String label) {
        setValues(values);
        this.label = label;
    }

    /**
     * Copies the entries; MPAndroidChart keeps the caller's list itself, so later edits to it
     * show.
     */
    public void setValues(List<T> values) {
        this.values.clear();
        this.values.addAll(values);
    }

    public List<T> getValues() {
        return values;
    }

    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }
}
