/*
 * Binds the views of QuestionChildFragment: the constructor finds each one by id in the root view,
 * casts it to its declared type and stores it in the fragment's field, and unbind later nulls
 * those fields. Two views, llQueParse and tv_error, also get debounced click listeners that
 * forward to target.onViewClicked, so a click on either reaches the same handler, which must tell
 * them apart by the view it receives. The binding keeps its own references to those two views so
 * unbind can remove their listeners after the fragment's fields are cleared. The constructor must
 * run before the fragment reads any bound field, and unbind may run only once.
 */
package com.elvono.navigator.fragment.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;

import android.support.design.widget.FloatingActionButton;
import com.elvono.navigator.R;

import org.scilab.forge.jlatexmath.image.LaTexTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QuestionChildFragment_ViewBinding implements Unbinder {
    public QuestionChildFragment target;

    /**
     * Held here rather than only in the fragment because unbind nulls the fragment's fields first
     * and still needs these views to remove their click listeners.
     */
    public View llQueParse;
    public View tvError;

    @UiThread
    public QuestionChildFragment_ViewBinding(final QuestionChildFragment target, View source) {
        this.target = target;

        // view is a scratch variable reused for each view that also gets a listener.
        View view;
        target.scrollChild = Utils.findRequiredViewAsType(source, R.id.scrollChild, "field 'scrollChild'", NestedScrollView.class);
        target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tvChildName, "field 'tvChildName'", LaTexTextView.class);
        target.optionRec = Utils.findRequiredViewAsType(source, R.id.optionRec, "field 'optionRec'", RecyclerView.class);
        target.tvChildFy = Utils.findRequiredViewAsType(source, R.id.tvChildFy, "field 'tvChildFy'", LaTexTextView.class);
        target.llChildImage = Utils.findRequiredViewAsType(source, R.id.llChildImage, "field 'llChildImage'", LinearLayout.class);
        target.leftVoice = Utils.findRequiredViewAsType(source, R.id.leftVoice, "field 'leftVoice'", LinearLayout.class);
        target.tvParseAn = Utils.findRequiredViewAsType(source, R.id.tv_parse_an, "field 'tvParseAn'", TextView.class);
        target.tvParseContent = Utils.findRequiredViewAsType(source, R.id.tv_parse_content, "field 'tvParseContent'", LaTexTextView.class);
        target.tvParseFy = Utils.findRequiredViewAsType(source, R.id.tv_parse_fy, "field 'tvParseFy'", LaTexTextView.class);
        target.parseLeftVoice = Utils.findRequiredViewAsType(source, R.id.parse_left_voice, "field 'parseLeftVoice'", LinearLayout.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
        target.floatVoice = Utils.findRequiredViewAsType(source, R.id.floatVoice, "field 'floatVoice'", FloatingActionButton.class);
        target.llSpeak = Utils.findRequiredViewAsType(source, R.id.ll_speak, "field 'llSpeak'", LinearLayout.class);
        target.alSpeak = Utils.findRequiredViewAsType(source, R.id.al_speak, "field 'alSpeak'", LinearLayout.class);
        target.tvSpeak = Utils.findRequiredViewAsType(source, R.id.tv_speak, "field 'tvSpeak'", TextView.class);
        target.ivSpeak = Utils.findRequiredViewAsType(source, R.id.iv_speak, "field 'ivSpeak'", ImageView.class);
        // findRequiredView followed by castView is used instead of findRequiredViewAsType because
        // the uncast view is also needed for the listener; the description names both the field
        // and the method for the error text when the view is missing.
        view = Utils.findRequiredView(source, R.id.llQueParse, "field 'llQueParse' and method 'onViewClicked'");
        target.llQueParse = Utils.castView(view, R.id.llQueParse, "field 'llQueParse'", LinearLayout.class);
        llQueParse = view;
        // DebouncingOnClickListener drops clicks that arrive too close to the one before, so a
        // quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // target is final so the anonymous listener can capture it; the listener keeps a
                // reference to the fragment until unbind removes it.
                target.onViewClicked(view);
            }
        });
        target.tvQueParse = Utils.findRequiredViewAsType(source, R.id.tvQueParse, "field 'tvQueParse'", TextView.class);
        target.ivQueParse = Utils.findRequiredViewAsType(source, R.id.ivQueParse, "field 'ivQueParse'", ImageView.class);
        target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
        target.llBom = Utils.findRequiredViewAsType(source, R.id.ll_bom, "field 'llBom'", LinearLayout.class);
        target.recNote = Utils.findRequiredViewAsType(source, R.id.rec_note, "field 'recNote'", RecyclerView.class);
        target.llAnswer = Utils.findRequiredViewAsType(source, R.id.llAnswer, "field 'llAnswer'", LinearLayout.class);
        target.tvDA = Utils.findRequiredViewAsType(source, R.id.tvDA, "field 'tvDA'", TextView.class);
        target.tvAnswerTip = Utils.findRequiredViewAsType(source, R.id.tv_answer_tip, "field 'tvAnswerTip'", TextView.class);
        target.tvXJ = Utils.findRequiredViewAsType(source, R.id.tvXJ, "field 'tvXJ'", TextView.class);
        target.tvJX = Utils.findRequiredViewAsType(source, R.id.tvJX, "field 'tvJX'", TextView.class);
        target.tvFY = Utils.findRequiredViewAsType(source, R.id.tvFY, "field 'tvFY'", TextView.class);
        target.tvBJ = Utils.findRequiredViewAsType(source, R.id.tvBJ, "field 'tvBJ'", TextView.class);
        // viewLine is bound as a plain View, so no cast is done.
        target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
        // tv_error has no field in the fragment; the view is kept only in this binding, for its
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_error, "method 'onViewClicked'");
        tvError = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionChildFragment target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollChild = null;
        target.tvChildName = null;
        target.optionRec = null;
        target.tvChildFy = null;
        target.llChildImage = null;
        target.leftVoice = null;
        target.tvParseAn = null;
        target.tvParseContent = null;
        target.tvParseFy = null;
        target.parseLeftVoice = null;
        target.tvNum = null;
        target.floatVoice = null;
        target.llSpeak = null;
        target.alSpeak = null;
        target.tvSpeak = null;
        target.ivSpeak = null;
        target.llQueParse = null;
        target.tvQueParse = null;
        target.ivQueParse = null;
        target.tvAnswer = null;
        target.llBom = null;
        target.recNote = null;
        target.llAnswer = null;
        target.tvDA = null;
        target.tvAnswerTip = null;
        target.tvXJ = null;
        target.tvJX = null;
        target.tvFY = null;
        target.tvBJ = null;
        target.viewLine = null;

        // Listeners are removed through the binding's own references, since the fragment's
        // llQueParse was nulled above and tv_error never had a fragment field.
        llQueParse.setOnClickListener(null);
        llQueParse = null;
        tvError.setOnClickListener(null);
        tvError = null;
    }
}
