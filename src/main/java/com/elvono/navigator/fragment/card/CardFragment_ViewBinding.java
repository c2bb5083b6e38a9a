/*
 * Connects a CardFragment to its inflated layout. It looks up each bound view by id, failing with
 * the quoted field name if a view is missing or has the wrong type, and it attaches the click
 * handler for the search row. unbind reverses this by clearing every field and removing the click
 * listener.
 */
package com.elvono.navigator.fragment.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvono.navigator.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CardFragment_ViewBinding implements Unbinder {
  private CardFragment target;

  private View searchView;

  @UiThread
  public CardFragment_ViewBinding(final CardFragment target, View source) {
    this.target = target;

    View view;
    // ll_search is both the llSearch field and the click target, so it is found once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // Kept so unbind can remove the click listener later.
    searchView = view;
    // The debouncing listener ignores a tap that follows another too closely, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.llSpinner = Utils.findRequiredViewAsType(source, R.id.ll_spinner, "field 'llSpinner'", LinearLayout.class);
    target.checkbox1 = Utils.findRequiredViewAsType(source, R.id.checkbox1, "field 'checkbox1'", CheckBox.class);
    target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox2, "field 'checkbox2'", CheckBox.class);
    target.checkbox3 = Utils.findRequiredViewAsType(source, R.id.checkbox3, "field 'checkbox3'", CheckBox.class);
    target.checkbox4 = Utils.findRequiredViewAsType(source, R.id.checkbox4, "field 'checkbox4'", CheckBox.class);
    target.recCard = Utils.findRequiredViewAsType(source, R.id.rec_card, "field 'recCard'", RecyclerView.class);
    target.cardLeft = Utils.findRequiredViewAsType(source, R.id.card_left, "field 'cardLeft'", RecyclerView.class);
    target.cardRight = Utils.findRequiredViewAsType(source, R.id.card_right, "field 'cardRight'", RecyclerView.class);
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    target.tv_card_search = Utils.findRequiredViewAsType(source, R.id.tv_card_search, "field 'tv_card_search'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardFragment target = this.target;
    // unbind may run only once; a second call throws because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearch = null;
    target.llSpinner = null;
    target.checkbox1 = null;
    target.checkbox2 = null;
    target.checkbox3 = null;
    target.checkbox4 = null;
    target.recCard = null;
    target.cardLeft = null;
    target.cardRight = null;
    target.llCard = null;
    target.tv_card_search = null;

    // The listener is removed as well, because it reaches the fragment through target.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
