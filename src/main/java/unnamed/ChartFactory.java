/*
 * Builds and styles MPAndroidChart line charts. buildReportData turns a list of report beans into
 * one filled series indexed by position. buildTwoSeriesData turns two parallel float arrays into
 * two series labelled by hour strings. Both return a LineData that styleChart installs on a
 * LineChart along with axis, legend and animation settings. Series names come from static fields
 * set through setSeriesLabel1 and setSeriesLabel2, so those setters must run before building data,
 * and their values are shared by every later call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.elvono.navigator.bean.DBReportBean;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChartFactory {

    /**
     * Legend label for the first series in both builders; it stays null until setSeriesLabel1 is
     * called.
     */
    private static String seriesLabel1;
    /**
     * Legend label for the second series; only buildTwoSeriesData reads it.
     */
    private static String seriesLabel2;

    /**
     * Produces one filled series whose y values come from each bean's getCj, with x labels that
     * are 1-based positions. Example: three beans give labels "1", "2" and "3" and entries at x
     * indexes 0, 1 and 2.
     */
    public static LineData buildReportData(List<DBReportBean> reportBeenList) throws ParseException {

        // Reverses the caller's list in place, so the caller sees the new order afterwards, and
        // the chart plots the beans in the opposite order from how they were passed in.
        Collections.reverse(reportBeenList);

        ArrayList<String> labels = new ArrayList<String>();
        for (int i = 0; i < reportBeenList.size(); i++) {
            labels.add(String.valueOf(i + 1));
        }

        ArrayList<Entry> ySeries = new ArrayList<>();
        for (int i = 0; i < reportBeenList.size(); i++) {
            // The entry's x index matches the label at the same position in the labels list.
            Entry entry = new Entry(Float.valueOf(reportBeenList.get(i).getCj()), i);
            ySeries.add(entry);
        }

        // Thick line with large circles and a fill under the curve; one color is used for the
        // line, the circles and the fill.
        LineDataSet lineData1 = new LineDataSet(ySeries, seriesLabel1);
        lineData1.setLineWidth(6f);
        lineData1.setCircleRadius(6f);
        lineData1.setColor(Color.parseColor("#1B4CFE"));
        lineData1.setCircleColor(Color.parseColor("#1B4CFE"));
        lineData1.setHighLightColor(Color.parseColor("#1485FF"));
        lineData1.setDrawFilled(true);
        lineData1.setFillColor(Color.parseColor("#1B4CFE"));
        lineData1.setValueTextSize(8f);

        ArrayList<LineDataSet> dataSets = new ArrayList<>();

        dataSets.add(lineData1);

        // Labels and entries have equal counts because both loops run over the same list; an empty
        // list yields a chart with no points.
        LineData data = new LineData(labels, dataSets);
        return data;
    }

    /**
     * Applies display settings, sets the data on the chart, then starts the animations and
     * requests a redraw.
     */
    public static void styleChart(LineChart mChart, LineData data, Context context) {

        mChart.setDrawBorders(false);

        mChart.setDrawGridBackground(false);
        mChart.setGridBackgroundColor(0x70888888);

        // enable touch gestures
        mChart.setTouchEnabled(true);

        // enable scaling and dragging
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);

        mChart.setPinchZoom(false);
        mChart.setBackgroundColor(0xFFFFFFFF);

        mChart.setData(data);

        // get the legend
        Legend l = mChart.getLegend();

        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(6f);
        l.setTextColor(0xFF888888);

        // Limits the visible window to a span of 4 on the x axis, so longer series are reached by
        // dragging, which is enabled above.
        mChart.setVisibleXRange(0f, 4f);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(0xFF888888);
        xAxis.setTextSize(10f);
        xAxis.setAxisLineColor(0xFF888888);
        xAxis.setDrawGridLines(false);


        // The right axis is kept but its line, grid and labels are hidden, so only the left axis
        // shows values.
        YAxis leftAxis = mChart.getAxisLeft();
        YAxis rightAxis = mChart.getAxisRight();
        leftAxis.setTextColor(0xFF888888);
        leftAxis.setTextSize(10f);
        // Passing true forces exactly 10 evenly spaced labels on the left axis.
        leftAxis.setLabelCount(10, true);
        leftAxis.setAxisLineColor(0xFF888888);

        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLabels(false);


        // Both axes animate linearly over 2000 ms, started one after the other with the same
        // duration.
        mChart.animateY(2000, Easing.EasingOption.Linear);
        mChart.animateX(2000, Easing.EasingOption.Linear);

        // Requests a redraw so the new data and settings appear.
        mChart.invalidate();

    }


    /**
     * Sets the static label read by every later build call.
     */
    public static void setSeriesLabel1(String seriesLabel1) {
        ChartFactory.seriesLabel1 = seriesLabel1;
    }

    public static void setSeriesLabel2(String seriesLabel2) {
        ChartFactory.seriesLabel2 = seriesLabel2;
    }

    /**
     * Builds two series from parallel arrays; length must not exceed either array's size, or the
     * indexed reads throw ArrayIndexOutOfBoundsException. Example: length 3 gives labels "0:00",
     * "1:00" and "2:00", with rs[0..2] and xXminuteRecordSet[0..2] at x indexes 0 to 2.
     */
    public static LineData buildTwoSeriesData(Context context, LineChart mChart, int length, float[] rs, float[] xXminuteRecordSet) {

        // x轴的标注
        ArrayList<String> xVals = new ArrayList<String>();
        for (int i = 0; i < length; i++) {
            xVals.add(i + ":00");
        }

        ArrayList<Entry> yVals1 = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            Entry entry = new Entry(rs[i], i);
            yVals1.add(entry);
        }

        ArrayList<Entry> yVals2 = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            Entry entry = new Entry(xXminuteRecordSet[i], i);
            yVals2.add(entry);
        }

        // Both series share thin lines, small circles, fill and green highlighting, and differ
        // only in color.
        LineDataSet lineData1 = new LineDataSet(yVals1, seriesLabel1);
        lineData1.setLineWidth(1.75f);
        lineData1.setCircleRadius(2f);
        lineData1.setColor(Color.rgb(89, 194, 230));
        lineData1.setCircleColor(Color.rgb(89, 194, 230));
        lineData1.setHighLightColor(Color.GREEN);
        lineData1.setDrawFilled(true);
        lineData1.setFillColor(Color.rgb(89, 194, 230));
        lineData1.setValueTextSize(8f);

        LineDataSet lineData2 = new LineDataSet(yVals2, seriesLabel2);
        lineData2.setLineWidth(1.75f);
        lineData2.setCircleRadius(2f);
        lineData2.setColor(Color.rgb(252, 76, 122));
        lineData2.setCircleColor(Color.rgb(252, 76, 122));
        lineData2.setHighLightColor(Color.GREEN);
        lineData2.setDrawFilled(true);
        lineData2.setFillColor(Color.rgb(252, 76, 122));
        lineData2.setValueTextSize(8f);

        ArrayList<LineDataSet> dataSets = new ArrayList<>();

        dataSets.add(lineData1);

        dataSets.add(lineData2);

        return new LineData(xVals, dataSets);
    }
}
