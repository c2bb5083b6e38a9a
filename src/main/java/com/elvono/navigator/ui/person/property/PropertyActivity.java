/*
 * Shows order-amount and registration totals with a bar chart for each, loaded through the
 * presenter into a refreshable multi-state view, and opens the month detail screens on taps.
 * refresh and the pull listener call presenter.load, and the reply comes back through showProperty
 * or showError. showProperty fills the text fields, styles both charts, and rebuilds amountEntries
 * and registerEntries together with their axis formatters. updateChartData then pushes those lists
 * into each chart, creating the data set the first time and reusing it afterwards.
 */
package com.elvono.navigator.ui.person.property;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvono.navigator.R;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.bean.AmountDetailsBean;
import com.elvono.navigator.bean.PropertyBean;
import com.elvono.navigator.bean.RegisterDetailsBean;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import unnamed.DataPresenter;
import unnamed.DataView;
import com.github.mikephil.charting.components.Legend;
import unnamed.OnRefreshListener;
import unnamed.RefreshLayout;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

public class PropertyActivity extends BaseActivity implements DataView {


    @BindView(R.id.amountBarChart)
    public BarChart amountBarChart;
    @BindView(R.id.registerBarChart)
    public BarChart registerBarChart;
    @BindView(R.id.refProperty)
    public SmartRefreshLayout refProperty;
    @BindView(R.id.orderTotal)
    public TextView orderTotal;
    @BindView(R.id.orderNow)
    public TextView orderNow;
    @BindView(R.id.orderBefore)
    public TextView orderBefore;
    @BindView(R.id.numTotal)
    public TextView numTotal;
    @BindView(R.id.numNow)
    public TextView numNow;
    @BindView(R.id.numBefore)
    public TextView numBefore;
    @BindView(R.id.multiStateView)
    public MultiStateView multiStateView;
    /**
     * Created in initData; refresh calls it, so initData must run before refresh.
     */
    public DataPresenter presenter;
    /**
     * Data set shown by amountBarChart; updateChartData either builds it or takes the chart's
     * existing first data set.
     */
    public BarDataSet amountDataSet;
    public BarDataSet registerDataSet;
    /**
     * One entry per month in reply order, with x equal to its index; setupAmountChart clears and
     * refills it on every reply.
     */
    public List<BarEntry> amountEntries = new ArrayList<>();
    public List<BarEntry> registerEntries = new ArrayList<>();

    /**
     * Ends the pull animation and shows the error screen, whose click handler calls refresh to
     * retry.
     */
    @Override
    public void showError(String error) {
        showToast(error);
        if (refProperty != null) {
            refProperty.finishRefresh();
        }
        if (multiStateView != null) {
            multiStateView.setViewState(MultiStateView.ViewState.ERROR);
        }
    }

    @Override
    public void initListeners() {
        refresh();
    }

    /**
     * Used for the first load and for the error-screen retry; the LOADING screen stays until
     * showProperty or showError replaces it.
     */
    @Override
    public void refresh() {
        presenter.load(this);
        multiStateView.setViewState(MultiStateView.ViewState.LOADING);
    }

    @Override
    public void initData() {
        presenter = new DataPresenter(this, this);
        refProperty.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads without switching to the LOADING screen, so the current figures stay in
                // place under the pull header.
                presenter.load(PropertyActivity.this);
            }
        });
        multiStateView.getView(MultiStateView.ViewState.ERROR).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
    }

    /**
     * The first call creates a data set with the blue-to-dark-blue gradient and gives the chart a
     * new BarData. Later calls replace the values of data set 0 and notify both the BarData and
     * the chart so bounds and axes are recomputed; the colors set the first time are kept.
     */
    public void updateChartData() {
        int startColor1 = ContextCompat.getColor(this, R.color.color_blue);
        int endColor2 = ContextCompat.getColor(this, android.R.color.holo_blue_dark);
        if (amountBarChart.getData() != null && amountBarChart.getData().getDataSetCount() > 0) {
            amountDataSet = (BarDataSet) amountBarChart.getData().getDataSetByIndex(0);
            amountDataSet.setValues(amountEntries);
            amountBarChart.getData().notifyDataChanged();
            amountBarChart.notifyDataSetChanged();
        } else {
            amountDataSet = new BarDataSet(amountEntries, "金额");
            amountDataSet.setColor(getResources().getColor(R.color.color_blue));
            amountDataSet.setValues(amountEntries);
            amountDataSet.setGradientColor(startColor1,endColor2);
            BarData data = new BarData(amountDataSet);
            // 在设置完数据集后，更新 BarChart
            amountBarChart.setData(data);
        }

// 对于 registerBarChart，执行相同的逻辑
        if (registerBarChart.getData() != null && registerBarChart.getData().getDataSetCount() > 0) {
            registerDataSet = (BarDataSet) registerBarChart.getData().getDataSetByIndex(0);
            registerDataSet.setValues(registerEntries);
            registerBarChart.getData().notifyDataChanged();
            registerBarChart.notifyDataSetChanged();
        } else {
            // The register chart follows the same create-or-reuse rule, with its own legend label.
            registerDataSet = new BarDataSet(registerEntries, "人数");
            registerDataSet.setColor(getResources().getColor(R.color.color_blue));
            registerDataSet.setValues(registerEntries);
            registerDataSet.setGradientColor(startColor1,endColor2);
            BarData registerData = new BarData(registerDataSet);
            registerBarChart.setData(registerData);
        }
        // Needed after both branches so the charts redraw with the new values.
        amountBarChart.invalidate();
        registerBarChart.invalidate();
    }

    /**
     * Stops a running pull animation if the views are still bound.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refProperty !=null){
            refProperty.finishRefresh();
        }
    }

    @Override
    public int initStatusBar() {
        return R.layout.activity_property;
    }

    @Override
    public void initViews() {

    }

    /**
     * Detail kind 1 goes with the current-month titles and 2 with the previous-month titles, for
     * both the amount and the register screens.
     */
    @OnClick({R.id.mainBack, R.id.llAmountNow, R.id.llAmountBefore, R.id.llRegisterNow, R.id.llRegisterBefore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mainBack:
                finish();
                break;
            case R.id.llAmountNow:
                AmountDetailsActivity.start(this, "本月订单金额明细", 1);
                break;
            case R.id.llAmountBefore:
                AmountDetailsActivity.start(this, "上月订单金额明细", 2);
                break;
            case R.id.llRegisterNow:
                RegisterDetailsActivity.start(this, "本月注册人数明细", 1);
                break;
            case R.id.llRegisterBefore:
                RegisterDetailsActivity.start(this, "上月注册人数明细", 2);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showProperty(PropertyBean propertyBean) {
        PropertyBean.DataBean data = propertyBean.getData();
        // orderTotal and refProperty are null once the binding is cleared, so a reply arriving
        // after that skips the fill. multiStateView is null then too, so the else branch does
        // nothing in that case.
        if (orderTotal != null && refProperty != null) {
            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            refProperty.finishRefresh();
            // Concatenating with "" turns each value into a string, so a number is never passed to
            // the setText overload that takes a resource id.
            orderTotal.setText(data.getTotalAmount() + "");
            orderNow.setText(data.getNowMonthAmount() + "");
            orderBefore.setText(data.getBeforeMonthAmount() + "");
            numTotal.setText(data.getRegisterTotal() + "");
            numNow.setText(data.getRegisterNowMonth() + "");
            numBefore.setText(data.getRegisterBeforeMonth() + "");

            //先样式
            styleAmountChart();
            styleRegisterChart();
            //在数值
            setupAmountChart(data);
            setupRegisterChart(data);
            updateChartData();
        } else if (multiStateView != null) {
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
        }
    }

    private void setupAmountChart(PropertyBean.DataBean data) {
        amountEntries.clear();
        // 为金额图表创建和配置数据点
        for (int i = 0; i < data.getAmountBarChart().size(); i++) {
            // Example: three months give entries (0, n0), (1, n1) and (2, n2), and the x formatter
            // maps label position 1 back to item 1's year-month.
            amountEntries.add(new BarEntry(i, Float.valueOf(data.getAmountBarChart().get(i).getNum())));
        }
        ValueFormatter formatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The float position is truncated to an index into this reply's list; the
                // formatter keeps that list until the next setupAmountChart replaces it.
                return data.getAmountBarChart().get((int) value).getYearMonth();
            }
        };
        XAxis xAxis = amountBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // 将X轴放置在底部
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(formatter); // 设置值格式化器，如果适用
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.color_999));

        // Y轴格式化
        ValueFormatter formatter1 = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Float text followed by the yuan unit, so 1500 shows as "1500.0元".
                return (value + "元");
            }
        };
        YAxis leftAxis = amountBarChart.getAxisLeft();
        leftAxis.setValueFormatter(formatter1);
        leftAxis.setDrawGridLines(false);
        // Leaves 20 percent headroom above the tallest bar, and the zero minimum below keeps the
        // bars starting at the baseline.
        leftAxis.setSpaceTop(20);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextColor(ContextCompat.getColor(this, R.color.color_999));

        // 配置右Y轴
        YAxis rightAxis = amountBarChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        // Only the left axis shows values; the right one is turned off.
        rightAxis.setEnabled(false);
    }

    private void setupRegisterChart(PropertyBean.DataBean data) {
        registerEntries.clear();
        for (int i = 0; i < data.getNumBarChart().size(); i++) {
            // Same index-as-x layout as the amount chart, read from the numBarChart list.
            registerEntries.add(new BarEntry(i, Float.valueOf(data.getNumBarChart().get(i).getNum())));
        }
        ValueFormatter formatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return data.getNumBarChart().get((int) value).getYearMonth();
            }
        };
        XAxis xAxis = registerBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // 将X轴放置在底部
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(formatter); // 设置值格式化器，如果适用
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.color_999));

        ValueFormatter formatter1 = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Truncates to a whole count: 12.0 becomes "12人" and a 2.5 gridline becomes "2人".
                int num = (int) value;
                return num + "人";
            }
        };

        // Y轴格式化
        YAxis leftAxis = registerBarChart.getAxisLeft();
        leftAxis.setValueFormatter(formatter1);
        leftAxis.setDrawGridLines(false);
        leftAxis.setSpaceTop(20);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextColor(ContextCompat.getColor(this, R.color.color_999));

        // 配置右Y轴
        YAxis rightAxis = registerBarChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setEnabled(false);
    }

    /**
     * Runs on every showProperty, so each pull refresh replays the 1.5-second grow animation.
     * Touch is off, so the chart cannot be zoomed or dragged.
     */
    private void styleAmountChart() {
        // 配置图表样式
        amountBarChart.animateY(1500);
        amountBarChart.setTouchEnabled(false); // 禁用图表触摸事件
        amountBarChart.getDescription().setEnabled(false);

        // 配置图例
        Legend legend = amountBarChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP); // 图例垂直对齐方式
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT); // 图例水平对齐方式
        legend.setDrawInside(false);
    }

    private void styleRegisterChart() {
        registerBarChart.animateY(1500);
        registerBarChart.setTouchEnabled(false); // 禁用图表触摸事件
        registerBarChart.getDescription().setEnabled(false);

        // 配置图例
        Legend legend = registerBarChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP); // 图例垂直对齐方式
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT); // 图例水平对齐方式
        legend.setDrawInside(false);
    }

    /**
     * showLoading, hideLoading and the two detail callbacks are empty here; this screen reacts
     * only to showProperty and showError.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showAmountDetails(AmountDetailsBean amountDetailsBean) {

    }

    @Override
    public void showRegisterDetails(RegisterDetailsBean registerDetailsBean) {

    }
}
