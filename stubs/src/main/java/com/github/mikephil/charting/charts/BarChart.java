// Stand-in for MPAndroidChart's BarChart (not served): one bar per entry, labelled through the x
// axis' value formatter.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends Chart<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    @Override
    protected int xCount() {
        int count = 0;
        for (BarDataSet set : data.getDataSets()) {
            count = Math.max(count, set.getValues().size());
        }
        return count;
    }

    @Override
    protected String xLabel(int index) {
        return xAxis.getFormattedLabel(index);
    }

    @Override
    protected void drawSeries(Canvas canvas, RectF area, float min, float max) {
        int count = Math.max(1, xCount());
        float slot = area.width() / count;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry entry : set.getValues()) {
                // Each bar fills the middle 60% of its x slot whatever the data asks;
                // MPAndroidChart takes the bar width from BarData, 0.85 of an x unit by default.
                float left = area.left + slot * entry.getXIndex() + slot * 0.2f;
                float top = area.bottom - area.height() * (entry.getVal() - min) / (max - min);
                paint.setColor(set.getColor());
                paint.setShader(set.hasGradient() ? new LinearGradient(0, top, 0, area.bottom,
                        set.getGradientStart(), set.getGradientEnd(), Shader.TileMode.CLAMP) : null);
                canvas.drawRect(left, top, left + slot * 0.6f, area.bottom, paint);
                paint.setShader(null);
            }
        }
    }
}
