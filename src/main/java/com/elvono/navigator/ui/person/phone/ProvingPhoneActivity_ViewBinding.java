/*
 * Binds ProvingPhoneActivity's views and clicks in the Butter Knife style. The constructor
 * resolves each view under a root, fills the activity's public fields, and sends the code, next
 * and customer-service clicks to the single onViewClicked through debouncing listeners. The three
 * clickable views are kept here only so that unbind can detach their listeners. unbind nulls the
 * activity's fields and may be called only once.
 */
package com.elvono.navigator.ui.person.phone;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import android.support.design.widget.TextInputEditText;
import com.elvono.navigator.R;
import com.elvono.navigator.widget.FitTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProvingPhoneActivity_ViewBinding implements Unbinder {
    public ProvingPhoneActivity target;
    public View changeCodeView;
    public View nextView;
    public View customerView;

    @UiThread
    public ProvingPhoneActivity_ViewBinding(ProvingPhoneActivity target) {
        // Without an explicit root, the lookups search the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProvingPhoneActivity_ViewBinding(final ProvingPhoneActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has a different type, so a
        // mismatched layout fails during binding.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", FitTextView.class);
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.mainTitle, "field 'mainTitle'", LinearLayout.class);
        target.tvProvingPhone = Utils.findRequiredViewAsType(source, R.id.tv_proving_phone, "field 'tvProvingPhone'", TextView.class);
        target.editProvingCode = Utils.findRequiredViewAsType(source, R.id.edit_proving_code, "field 'editProvingCode'", TextInputEditText.class);
        // This single lookup gives the activity its tvProvingCode field and also carries the click
        // listener, so both refer to one view.
        view = Utils.findRequiredView(source, R.id.tv_proving_code, "field 'tvProvingCode' and method 'onViewClicked'");
        target.tvProvingCode = Utils.castView(view, R.id.tv_proving_code, "field 'tvProvingCode'", TextView.class);
        changeCodeView = view;
        // Debouncing collapses near-simultaneous clicks into one, before the activity's own
        // fast-click check runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The next and customer-service buttons are bound for clicks only, so the activity holds
        // no fields for them.
        view = Utils.findRequiredView(source, R.id.tv_proving_next, "method 'onViewClicked'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_proving_customer, "method 'onViewClicked'");
        customerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProvingPhoneActivity target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // With tvProvingCode null, countdown ticks that arrive later skip updating the label.
        target.tvTitle = null;
        target.mainTitle = null;
        target.tvProvingPhone = null;
        target.editProvingCode = null;
        target.tvProvingCode = null;

        // Each listener is detached before its reference is dropped, so the views no longer point
        // back to the activity.
        changeCodeView.setOnClickListener(null);
        changeCodeView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        customerView.setOnClickListener(null);
        customerView = null;
    }
}
