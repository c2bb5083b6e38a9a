/*
 * Binds ImageShowActivity's PhotoView by id and routes clicks on the close view to onViewClicked.
 * unbind nulls the image field and detaches the close listener. The close view has no field in the
 * activity, so this binding keeps the only reference needed to remove its listener.
 */
package com.elvono.navigator.ui.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.elvono.navigator.R;

import uk.co.senab.photoview.PhotoView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ImageShowActivity_ViewBinding implements Unbinder {
  private ImageShowActivity target;

  /**
   * The only handle on the close view, since the activity binds it by method alone.
   */
  private View viewImageClose;

  @UiThread
  public ImageShowActivity_ViewBinding(ImageShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageShowActivity_ViewBinding(final ImageShowActivity target, View source) {
    this.target = target;

    View view;
    target.ivShow = Utils.findOptionalViewAsType(source, R.id.iv_show, "field 'ivShow'", PhotoView.class);
    // The close view is looked up for its click alone, so no cast or field assignment follows.
    view = Utils.findOptionalViewAsType(source, R.id.al_image_close, "method 'onViewClicked'", View.class);
    viewImageClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // onViewClicked takes no arguments, so the clicked view is dropped here.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw instead of clearing twice.
    this.target = null;

    target.ivShow = null;

    viewImageClose.setOnClickListener(null);
    viewImageClose = null;
  }
}
