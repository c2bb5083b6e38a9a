// Stand-in for MPAndroidChart's Chart (not served): a plain view that keeps its data, axes, legend
// and description and draws them simply: axes with labels, series below the description, the
// legend at the top. Touch, drag, zoom and animation settings are kept; drawing is not animated.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {

    protected T data;
    protected final Legend legend = new Legend();
    protected final XAxis xAxis = new XAxis();
    protected final YAxis axisLeft = new YAxis();
    protected final YAxis axisRight = new YAxis();
    protected final Description description = new Description();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density;
    private boolean touchEnabled = true;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    /** The largest value of all sets, raised by the left axis' top space. */
    protected float maxValue() {
        float max = 0f;
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            for (Entry entry : set.getValues()) {
                max = Math.max(max, entry.getVal());
            }
        }
        max *= 1f + axisLeft.getSpaceTop() / 100f;
        return max > 0f ? max : 1f;
    }

    /**
     * The range starts at 0 unless an axis minimum is set, so lower values fall outside the area;
     * MPAndroidChart derives the lower bound from the data, less a bottom space.
     */
    protected float minValue() {
        return axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : 0f;
    }

    protected abstract int xCount();

    protected abstract String xLabel(int index);

    protected abstract void drawSeries(Canvas canvas, RectF area, float min, float max);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        float textSize = 10f * density;
        RectF area = new RectF(40f * density, 24f * density, getWidth() - 8f * density, getHeight() - 20f * density);
        float min = minValue();
        float max = Math.max(maxValue(), min + 1f);
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);
        // Grid lines are never drawn, whatever setDrawGridLines was given; MPAndroidChart draws
        // them by default.
        if (xAxis.isDrawAxisLine()) {
            paint.setColor(xAxis.getAxisLineColor());
            canvas.drawLine(area.left, area.bottom, area.right, area.bottom, paint);
        }
        // axisRight is handed out for settings but never drawn, while MPAndroidChart draws a right
        // axis by default on bar and line charts.
        if (axisLeft.isDrawAxisLine()) {
            paint.setColor(axisLeft.getAxisLineColor());
            canvas.drawLine(area.left, area.top, area.left, area.bottom, paint);
        }
        if (axisLeft.isDrawLabels()) {
            paint.setColor(axisLeft.getTextColor());
            int count = Math.max(2, axisLeft.getLabelCount());
            for (int i = 0; i < count; i++) {
                float value = min + (max - min) * i / (count - 1);
                float y = area.bottom - area.height() * i / (count - 1);
                canvas.drawText(axisLeft.getFormattedLabel(value), 0, y, paint);
            }
        }
        if (xAxis.isDrawLabels()) {
            paint.setColor(xAxis.getTextColor());
            int count = xCount();
            for (int i = 0; i < count; i++) {
                float x = area.left + area.width() * (i + 0.5f) / count;
                canvas.drawText(xLabel(i), x - textSize, getHeight() - 4f * density, paint);
            }
        }
        if (description.isEnabled() && description.getText() != null) {
            paint.setColor(0xFF888888);
            canvas.drawText(description.getText(), area.right - paint.measureText(description.getText()), area.bottom - 4f * density, paint);
        }
        float legendX = area.left;
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            paint.setColor(set.getColor());
            float size = legend.getFormSize() * density;
            canvas.drawRect(legendX, 8f * density, legendX + size, 8f * density + size, paint);
            paint.setColor(legend.getTextColor());
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, legendX + size + 4f * density, 8f * density + size, paint);
            legendX += size + paint.measureText(label) + 16f * density;
        }
        drawSeries(canvas, area, min, max);
    }
}
