/*
 * Binds WebAgreeActivity's WebView field and routes the Cancel and Go views to its onViewClicked
 * through ButterKnife. When only the activity is given, the window's decor view is the lookup
 * root. view2 and view3 keep the two clickable views so unbind can remove their listeners after
 * nulling the WebView field. A second unbind throws.
 */
package com.elvono.navigator.ui.regist.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.elvono.navigator.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebAgreeActivity_ViewBinding implements Unbinder {
    private WebAgreeActivity target;

    private View view2;
    private View view3;

    @UiThread
    public WebAgreeActivity_ViewBinding(WebAgreeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebAgreeActivity_ViewBinding(final WebAgreeActivity target, View source) {
        this.target = target;

        View view;
        // Throws, naming the field, if the layout lacks web_agree or that view is not a WebView.
        target.webAgree = Utils.findRequiredViewAsType(source, R.id.web_agree, "field 'webAgree'", WebView.class);
        view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvGo, "method 'onViewClicked'");
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        WebAgreeActivity target = this.target;
        // target is cleared before the fields, so unbind succeeds only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webAgree = null;

        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
    }
}
