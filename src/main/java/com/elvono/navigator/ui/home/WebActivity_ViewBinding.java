/*
 * ButterKnife binding for WebActivity: it fills the activity's four view fields from the layout
 * and sets them back to null in unbind(), which may succeed only once.
 */
package com.elvono.navigator.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vector.update_app.view.NumberProgressBar;
import com.elvono.navigator.R;
import com.elvono.navigator.widget.FitTextView;
import com.elvono.navigator.widget.X5WebView;

import butterknife.internal.Utils;

public class WebActivity_ViewBinding implements Unbinder {
  public WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", FitTextView.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.mainTitle, "field 'mainTitle'", LinearLayout.class);
    target.web_pro = Utils.findRequiredViewAsType(source, R.id.web_pro, "field 'web_pro'", NumberProgressBar.class);
    // Each lookup throws if its id is missing from the layout or the view has a different type.
    target.webMsg = Utils.findRequiredViewAsType(source, R.id.web_msg, "field 'webMsg'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // A repeated unbind() throws here rather than clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mainTitle = null;
    target.web_pro = null;
    target.webMsg = null;
  }
}
