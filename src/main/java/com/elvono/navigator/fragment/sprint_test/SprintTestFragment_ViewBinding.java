/*
 * Butter Knife binding for SprintTestFragment. The constructor finds each bound id under the
 * source view and stores the view in the matching fragment field, and unbind later sets every one
 * of those fields back to null. Binding must come before the fragment reads its views, and unbind
 * may run only once per binding.
 */
package com.elvono.navigator.fragment.sprint_test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvono.navigator.R;

import org.scilab.forge.jlatexmath.image.LaTexTextView;

import butterknife.internal.Utils;

public class SprintTestFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is set to null on unbind, which marks the binding as cleared.
   */
  private SprintTestFragment target;

  @UiThread
  public SprintTestFragment_ViewBinding(SprintTestFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, and the quoted field
    // name is used in that error message.
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tvChildName, "field 'tvChildName'", LaTexTextView.class);
    target.optionRec = Utils.findRequiredViewAsType(source, R.id.optionRec, "field 'optionRec'", RecyclerView.class);
    target.tvChildFy = Utils.findRequiredViewAsType(source, R.id.tvChildFy, "field 'tvChildFy'", LaTexTextView.class);
    target.llChildImage = Utils.findRequiredViewAsType(source, R.id.llChildImage, "field 'llChildImage'", LinearLayout.class);
    target.nameVoice = Utils.findRequiredViewAsType(source, R.id.nameVoice, "field 'nameVoice'", LinearLayout.class);
    target.tvParseAn = Utils.findRequiredViewAsType(source, R.id.tv_parse_an, "field 'tvParseAn'", TextView.class);
    target.tvParseContent = Utils.findRequiredViewAsType(source, R.id.tv_parse_content, "field 'tvParseContent'", LaTexTextView.class);
    target.tvParseFy = Utils.findRequiredViewAsType(source, R.id.tv_parse_fy, "field 'tvParseFy'", LaTexTextView.class);
    target.parseLeftVoice = Utils.findRequiredViewAsType(source, R.id.parse_left_voice, "field 'parseLeftVoice'", LinearLayout.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvEditDel = Utils.findRequiredViewAsType(source, R.id.tv_edit_del, "field 'tvEditDel'", TextView.class);
    target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    target.editMyNote = Utils.findRequiredViewAsType(source, R.id.edit_my_note, "field 'editMyNote'", EditText.class);
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tvExpand, "field 'tvExpand'", TextView.class);
    target.ivRetract = Utils.findRequiredViewAsType(source, R.id.ivRetract, "field 'ivRetract'", ImageView.class);
    target.llExpand = Utils.findRequiredViewAsType(source, R.id.llExpand, "field 'llExpand'", LinearLayout.class);
    target.recNote = Utils.findRequiredViewAsType(source, R.id.recNote, "field 'recNote'", RecyclerView.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.llOther, "field 'llOther'", LinearLayout.class);
    target.llBom = Utils.findRequiredViewAsType(source, R.id.ll_bom, "field 'llBom'", LinearLayout.class);
    target.llNote = Utils.findRequiredViewAsType(source, R.id.llNote, "field 'llNote'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SprintTestFragment target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to its views, so any access after unbind
    // sees null.
    target.tvChildName = null;
    target.optionRec = null;
    target.tvChildFy = null;
    target.llChildImage = null;
    target.nameVoice = null;
    target.tvParseAn = null;
    target.tvParseContent = null;
    target.tvParseFy = null;
    target.parseLeftVoice = null;
    target.tvEdit = null;
    target.tvEditDel = null;
    target.rlEdit = null;
    target.editMyNote = null;
    target.tvExpand = null;
    target.ivRetract = null;
    target.llExpand = null;
    target.recNote = null;
    target.llOther = null;
    target.llBom = null;
    target.llNote = null;
    target.tvNum = null;
  }
}
