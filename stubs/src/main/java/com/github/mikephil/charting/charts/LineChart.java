// Stand-in for MPAndroidChart's LineChart in its 2.x shape (not served): each set drawn as a line
// through its points, with circles and an optional fill, over the x labels of the data.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends Chart<LineData> {

    private boolean drawBorders;
    private boolean drawGridBackground = true;
    private int gridBackgroundColor = 0xFFF0F0F0;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private float visibleXRangeMin;
    private float visibleXRangeMax;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDescription(String text) {
        description.setText(text);
    }

    public void setDrawBorders(boolean drawBorders) {
        this.drawBorders = drawBorders;
    }

    public void setDrawGridBackground(boolean draw) {
        drawGridBackground = draw;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    /**
     * Drag, scale, pinch zoom and the visible range are only stored: the view takes no gestures
     * and always fits every x value, unlike MPAndroidChart.
     */
    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setVisibleXRange(float minXRange, float maxXRange) {
        visibleXRangeMin = minXRange;
        visibleXRangeMax = maxXRange;
    }

    public void animateX(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    @Override
    protected int xCount() {
        return data.getXVals().size();
    }

    @Override
    protected String xLabel(int index) {
        return data.getXVals().get(index);
    }

    @Override
    protected void drawSeries(Canvas canvas, RectF area, float min, float max) {
        if (drawGridBackground) {
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(area, paint);
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xFF000000);
            canvas.drawRect(area, paint);
        }
        int count = Math.max(1, xCount());
        for (LineDataSet set : data.getDataSets()) {
            Path line = new Path();
            Path fill = new Path();
            boolean first = true;
            float lastX = area.left;
            for (Entry entry : set.getValues()) {
                float x = area.left + area.width() * (entry.getXIndex() + 0.5f) / count;
                float y = area.bottom - area.height() * (entry.getVal() - min) / (max - min);
                if (first) {
                    line.moveTo(x, y);
                    fill.moveTo(x, area.bottom);
                    first = false;
                } else {
                    line.lineTo(x, y);
                }
                fill.lineTo(x, y);
                lastX = x;
            }
            if (set.isDrawFilled() && !first) {
                fill.lineTo(lastX, area.bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
                paint.setAlpha(255);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * density);
            paint.setColor(set.getColor());
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getCircleColor());
            paint.setTextSize(set.getValueTextSize() * density);
            for (Entry entry : set.getValues()) {
                float x = area.left + area.width() * (entry.getXIndex() + 0.5f) / count;
                float y = area.bottom - area.height() * (entry.getVal() - min) / (max - min);
                // Halves the set's circle radius, so it acts as a diameter in dp; MPAndroidChart
                // uses it as the radius.
                canvas.drawCircle(x, y, set.getCircleRadius() * density / 2f, paint);
                canvas.drawText(String.valueOf(entry.getVal()), x, y - 4f * density, paint);
            }
            paint.setStrokeWidth(0f);
        }
    }
}
