/*
 * Finds the four views of ReportActivity by id under a root view and writes them into its fields.
 * unbind clears those fields again. The lookups are optional, so any of the fields can be null
 * when the layout lacks that id.
 */
package com.elvono.navigator.ui.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.elvono.navigator.R;

import butterknife.internal.Utils;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // With no root given, the window's decor view is searched, which covers the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainToolbar = Utils.findOptionalViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", Toolbar.class);
    target.recReport = Utils.findOptionalViewAsType(source, R.id.rec_report, "field 'recReport'", RecyclerView.class);
    target.lineChart = Utils.findOptionalViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // unbind works once. It nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mainToolbar = null;
    target.recReport = null;
    target.lineChart = null;
  }
}
