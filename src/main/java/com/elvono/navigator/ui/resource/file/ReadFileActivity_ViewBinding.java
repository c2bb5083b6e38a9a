/*
 * Connects ReadFileActivity's annotated fields to views found in a source view, by default the
 * window's decor view, and routes taps on the catalog text and the back icon to onViewClicked.
 * Each required lookup throws an exception naming the field when the id is missing or the view has
 * another type. unbind clears every bound field and both click listeners, and can run only once.
 */
package com.elvono.navigator.ui.resource.file;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.kennyc.view.MultiStateView;
import com.elvono.navigator.R;
import com.elvono.navigator.widget.FitTextView;
import com.elvono.navigator.widget.X5WebView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReadFileActivity_ViewBinding implements Unbinder {
    public ReadFileActivity target;

    /**
     * Kept so unbind can remove the listeners attached here.
     */
    public View tvFileTableView;
    public View ivFileBackView;

    @UiThread
    public ReadFileActivity_ViewBinding(ReadFileActivity target) {
        // The lookups search the whole decor view, so the activity's layout must already be set,
        // or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReadFileActivity_ViewBinding(final ReadFileActivity target, View source) {
        this.target = target;

        target.readFile = Utils.findRequiredViewAsType(source, R.id.readFile, "field 'readFile'", RelativeLayout.class);
        target.fileState = Utils.findRequiredViewAsType(source, R.id.fileState, "field 'fileState'", MultiStateView.class);
        target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tvFileName, "field 'tvFileName'", FitTextView.class);
        // tvFileTable is both a field and a click target, so the view is found once and used for
        // both.
        View view = Utils.findRequiredView(source, R.id.tvFileTable, "field 'tvFileTable' and method 'onViewClicked'");
        target.tvFileTable = Utils.castView(view, R.id.tvFileTable, "field 'tvFileTable'", TextView.class);
        tvFileTableView = view;
        // DebouncingOnClickListener suppresses rapid repeated taps before forwarding to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebView.class);
        target.llView = Utils.findRequiredViewAsType(source, R.id.llView, "field 'llView'", LinearLayout.class);
        // The back icon has no field; only its click is bound.
        view = Utils.findRequiredView(source, R.id.ivFileBack, "method 'onViewClicked'");
        ivFileBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ReadFileActivity target = this.target;
        // A second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.readFile = null;
        target.fileState = null;
        target.tvFileName = null;
        target.tvFileTable = null;
        target.webView = null;
        target.llView = null;

        // Detaching the listeners stops these views from calling back into the activity.
        tvFileTableView.setOnClickListener(null);
        tvFileTableView = null;
        ivFileBackView.setOnClickListener(null);
        ivFileBackView = null;
    }
}
