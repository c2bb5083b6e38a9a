/*
 * Connects TrainTestFragment to its inflated layout. The constructor looks up thirty views by
 * resource id and stores each one in a field of the fragment. Three of those views (tv_edit,
 * tv_edit_del, llExpand) also get click listeners that forward to the fragment's onViewClicked.
 * Those three are kept in private fields here so that unbind can later detach their listeners.
 * unbind reverses the constructor by nulling every fragment field and listener, and it works only
 * once per binding, because the cleared target reference marks the binding as done.
 */
package com.elvono.navigator.fragment.train_test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvono.navigator.R;

import org.scilab.forge.jlatexmath.image.LaTexTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TrainTestFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here is how unbind detects a second
   * call.
   */
  private TrainTestFragment target;

  /**
   * Views that carry a listener from this binding, held so unbind can still call
   * setOnClickListener(null) on them after it has already nulled the fragment's fields.
   */
  private View tvEditView;
  private View tvEditDelView;
  private View llExpandView;

  @UiThread
  public TrainTestFragment_ViewBinding(final TrainTestFragment target, View source) {
    this.target = target;

    target.frgBack = Utils.findRequiredViewAsType(source, R.id.frgBack, "field 'frgBack'", FrameLayout.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.tvTestNum = Utils.findRequiredViewAsType(source, R.id.tv_test_num, "field 'tvTestNum'", TextView.class);
    target.tvTestCurrent = Utils.findRequiredViewAsType(source, R.id.tv_test_current, "field 'tvTestCurrent'", TextView.class);
    target.rl_image_title = Utils.findRequiredViewAsType(source, R.id.rl_image_title, "field 'rl_image_title'", LinearLayout.class);
    target.reyTest = Utils.findRequiredViewAsType(source, R.id.rey_test, "field 'reyTest'", RecyclerView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    // tvMain, tvChild and tvParseContent are bound as jlatexmath's LaTexTextView, so the layout
    // must declare that class for these ids; a plain TextView would fail the type check.
    target.tvMain = Utils.findRequiredViewAsType(source, R.id.tv_main, "field 'tvMain'", LaTexTextView.class);
    target.llChild = Utils.findRequiredViewAsType(source, R.id.ll_child, "field 'llChild'", LinearLayout.class);
    target.tvChild = Utils.findRequiredViewAsType(source, R.id.tv_child, "field 'tvChild'", LaTexTextView.class);
    target.mainLeftVoice = Utils.findRequiredViewAsType(source, R.id.main_left_voice, "field 'mainLeftVoice'", LinearLayout.class);
    target.childLeftVoice = Utils.findRequiredViewAsType(source, R.id.child_left_voice, "field 'childLeftVoice'", LinearLayout.class);
    target.parseLeftVoice = Utils.findRequiredViewAsType(source, R.id.parse_left_voice, "field 'parseLeftVoice'", LinearLayout.class);
    target.floatVoice = Utils.findRequiredViewAsType(source, R.id.floatVoice, "field 'floatVoice'", FloatingActionButton.class);
    target.llSpeak = Utils.findRequiredViewAsType(source, R.id.ll_speak, "field 'llSpeak'", LinearLayout.class);
    target.alSpeak = Utils.findRequiredViewAsType(source, R.id.al_speak, "field 'alSpeak'", LinearLayout.class);
    target.tvSpeak = Utils.findRequiredViewAsType(source, R.id.tv_speak, "field 'tvSpeak'", TextView.class);
    target.ivSpeak = Utils.findRequiredViewAsType(source, R.id.iv_speak, "field 'ivSpeak'", ImageView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.tvParseAn = Utils.findRequiredViewAsType(source, R.id.tv_parse_an, "field 'tvParseAn'", TextView.class);
    target.tvParseContent = Utils.findRequiredViewAsType(source, R.id.tv_parse_content, "field 'tvParseContent'", LaTexTextView.class);
    target.editMyNote = Utils.findRequiredViewAsType(source, R.id.edit_my_note, "field 'editMyNote'", EditText.class);
    target.llBom = Utils.findRequiredViewAsType(source, R.id.ll_bom, "field 'llBom'", LinearLayout.class);
    // Views that need both a field and a listener are fetched untyped and then cast, so the same
    // View object can be stored and given a listener; the description names both uses for the
    // error message.
    View view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onViewClicked'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    tvEditView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives while an earlier
    // debounced click is still pending on the main thread. Its enabled flag is static, so the
    // guard is shared with the other two listeners here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three views route to one fragment method, which must tell them apart by the clicked
        // view's id. target here is the final constructor parameter, not the field, so it stays
        // set after unbind; that is why unbind must remove the listeners.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_del, "field 'tv_edit_del' and method 'onViewClicked'");
    target.tv_edit_del = Utils.castView(view, R.id.tv_edit_del, "field 'tv_edit_del'", TextView.class);
    tvEditDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llOther = Utils.findRequiredViewAsType(source, R.id.llOther, "field 'llOther'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llExpand, "field 'llExpand' and method 'onViewClicked'");
    target.llExpand = Utils.castView(view, R.id.llExpand, "field 'llExpand'", LinearLayout.class);
    llExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recNote = Utils.findRequiredViewAsType(source, R.id.recNote, "field 'recNote'", RecyclerView.class);
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tvExpand, "field 'tvExpand'", TextView.class);
    target.ivRetract = Utils.findRequiredViewAsType(source, R.id.ivRetract, "field 'ivRetract'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainTestFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; from here on this binding no longer holds the fragment.
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be collected while the
    // fragment instance lives on. Fragment code must treat these fields as possibly null after
    // unbind.
    target.frgBack = null;
    target.tvSelect = null;
    target.tvTestNum = null;
    target.tvTestCurrent = null;
    target.rl_image_title = null;
    target.reyTest = null;
    target.llMain = null;
    target.tvMain = null;
    target.llChild = null;
    target.tvChild = null;
    target.mainLeftVoice = null;
    target.childLeftVoice = null;
    target.parseLeftVoice = null;
    target.floatVoice = null;
    target.llSpeak = null;
    target.alSpeak = null;
    target.tvSpeak = null;
    target.ivSpeak = null;
    target.rlMain = null;
    target.tvParseAn = null;
    target.tvParseContent = null;
    target.editMyNote = null;
    target.llBom = null;
    target.tv_edit = null;
    target.tv_edit_del = null;
    target.llOther = null;
    target.llExpand = null;
    target.recNote = null;
    target.tvExpand = null;
    target.ivRetract = null;

    // Removing the listeners drops the anonymous classes that capture the fragment; only then are
    // the saved view references released.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvEditDelView.setOnClickListener(null);
    tvEditDelView = null;
    llExpandView.setOnClickListener(null);
    llExpandView = null;
  }
}
