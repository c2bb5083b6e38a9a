/*
 * Binds the title, toolbar, result list and search field of CardSearchActivity to its fields by
 * resource id, and sets them back to null in unbind. A missing or wrongly typed view makes the
 * constructor throw, so the activity's fields are never left half bound.
 */
package com.elvono.navigator.ui.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvono.navigator.R;

import butterknife.internal.Utils;

public class CardSearchActivity_ViewBinding implements Unbinder {
  private CardSearchActivity target;

  @UiThread
  public CardSearchActivity_ViewBinding(CardSearchActivity target) {
    // Searches from the decor view, which covers the full window layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardSearchActivity_ViewBinding(CardSearchActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", Toolbar.class);
    target.recCardSearch = Utils.findRequiredViewAsType(source, R.id.rec_card_search, "field 'recCardSearch'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_card_search, "field 'editText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardSearchActivity target = this.target;
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mainToolbar = null;
    target.recCardSearch = null;
    target.editText = null;
  }
}
