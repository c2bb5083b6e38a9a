/*
 * Connects BannerActivity's six view fields to the views with matching ids under a given root, and
 * clears them again on unbind. The one-argument constructor uses the activity's window decor view
 * as that root. unbind works once; a second call throws IllegalStateException because target is
 * already null.
 */
package com.elvono.navigator.ui.home.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvono.navigator.R;

import butterknife.internal.Utils;

public class BannerActivity_ViewBinding implements Unbinder {
    private BannerActivity target;

    @UiThread
    public BannerActivity_ViewBinding(BannerActivity target) {
        // Using the decor view lets the lookups reach any view in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BannerActivity_ViewBinding(BannerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, with a message naming the field, if the id is absent
        // under source or the view is not of the given class.
        target.tvBannerTitle = Utils.findRequiredViewAsType(source, R.id.tv_banner_title, "field 'tvBannerTitle'", TextView.class);
        target.bannerImage = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'bannerImage'", ImageView.class);
        target.bannerContent = Utils.findRequiredViewAsType(source, R.id.banner_content, "field 'bannerContent'", TextView.class);
        target.tvBannerTime = Utils.findRequiredViewAsType(source, R.id.tv_banner_time, "field 'tvBannerTime'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BannerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields makes any repeat unbind hit the check above
        // instead of clearing twice.
        this.target = null;

        target.tvBannerTitle = null;
        target.bannerImage = null;
        target.bannerContent = null;
        target.tvBannerTime = null;
        target.tvTitle = null;
        target.mainToolbar = null;
    }
}
