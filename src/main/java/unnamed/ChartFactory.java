package unnamed;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.elvono.navigator.bean.DBReportBean;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Static builders and styling for MPAndroidChart line charts. Series labels are shared static
 * state, so set them before building.
 */
public class ChartFactory {

    /**
     * Stays null until setSeriesLabel1 is called, and the dataset is then built with a null label.
     */
    private static String seriesLabel1;
    private static String seriesLabel2;

    public static aaj buildReportData(List<DBReportBean> reportBeenList) throws ParseException {

        // Reverses the caller's list in place, so the caller sees the new order after return.
        Collections.reverse(reportBeenList);

        ArrayList<String> labels = new ArrayList<String>();
        // X labels are "1" to "n", one per bean, in the reversed order.
        for (int i = 0; i < reportBeenList.size(); i++) {
            labels.add(String.valueOf(i + 1));
        }

        ArrayList<Entry> ySeries = new ArrayList<>();
        for (int i = 0; i < reportBeenList.size(); i++) {
            Entry entry = new Entry(Float.valueOf(reportBeenList.get(i).getCj()), i);
            ySeries.add(entry);
        }

        aak lineData1 = new aak(ySeries, seriesLabel1);
        lineData1.d(6f);
        lineData1.b(6f);
        lineData1.l(Color.parseColor("#1B4CFE"));
        lineData1.b(Color.parseColor("#1B4CFE"));
        lineData1.c(Color.parseColor("#1485FF"));
        lineData1.d(true);
        lineData1.n(Color.parseColor("#1B4CFE"));
        lineData1.c(8f);

        ArrayList<aak> dataSets = new ArrayList<>();

        dataSets.add(lineData1);

        aaj data = new aaj(labels, dataSets);
        return data;
    }

    /**
     * Sets the data before the legend and axes are styled, then animates both axes for 2000 ms.
     */
    public static void styleChart(LineChart mChart, aaj data, Context context) {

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
        zu l = mChart.getLegend();

        l.a(zu.b.SQUARE);
        l.a(6f);
        l.c(0xFF888888);

        mChart.c(0f, 4f);

        zw xAxis = mChart.getXAxis();
        xAxis.a(zw.a.BOTTOM);
        xAxis.c(0xFF888888);
        xAxis.e(10f);
        xAxis.a(0xFF888888);
        xAxis.a(false);


        zx leftAxis = mChart.getAxisLeft();
        zx rightAxis = mChart.getAxisRight();
        leftAxis.c(0xFF888888);
        leftAxis.e(10f);
        leftAxis.a(10, true);
        leftAxis.a(0xFF888888);

        rightAxis.b(false);
        rightAxis.a(false);
        rightAxis.c(false);


        mChart.b(2000, zi.b.Linear);
        mChart.a(2000, zi.b.Linear);

        mChart.invalidate();

    }


    public static void setSeriesLabel1(String seriesLabel1) {
        ChartFactory.seriesLabel1 = seriesLabel1;
    }

    public static void setSeriesLabel2(String seriesLabel2) {
        ChartFactory.seriesLabel2 = seriesLabel2;
    }

    /**
     * rs and xXminuteRecordSet must each hold at least length values, or indexing throws.
     */
    public static aaj buildTwoSeriesData(Context context, LineChart mChart, int length, float[] rs, float[] xXminuteRecordSet) {

        // x轴的标注
        ArrayList<String> xVals = new ArrayList<String>();
        for (int i = 0; i < length; i++) {
            // For example, length 24 gives "0:00" to "23:00".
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

        aak lineData1 = new aak(yVals1, seriesLabel1);
        lineData1.d(1.75f);
        lineData1.b(2f);
        lineData1.l(Color.rgb(89, 194, 230));
        lineData1.b(Color.rgb(89, 194, 230));
        lineData1.c(Color.GREEN);
        lineData1.d(true);
        lineData1.n(Color.rgb(89, 194, 230));
        lineData1.c(8f);

        aak lineData2 = new aak(yVals2, seriesLabel2);
        lineData2.d(1.75f);
        lineData2.b(2f);
        lineData2.l(Color.rgb(252, 76, 122));
        lineData2.b(Color.rgb(252, 76, 122));
        lineData2.c(Color.GREEN);
        lineData2.d(true);
        lineData2.n(Color.rgb(252, 76, 122));
        lineData2.c(8f);

        ArrayList<aak> dataSets = new ArrayList<>();

        // rs goes in first and xXminuteRecordSet second, matching seriesLabel1 and seriesLabel2.
        dataSets.add(lineData1);

        dataSets.add(lineData2);

        return new aaj(xVals, dataSets);
    }
}
