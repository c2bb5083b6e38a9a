/*
 * Binds the four views MessageFragment uses, looking each up by id in the given root view with
 * findRequiredViewAsType, and clears them again in unbind. The constructor must run before the
 * fragment touches mainBack, tvTitle, listMsg or mainTitle. unbind may run only once, because it
 * nulls target and a second call throws IllegalStateException.
 */
package com.elvono.navigator.fragment.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;

import com.elvono.navigator.R;
import com.elvono.navigator.widget.FitTextView;

import butterknife.internal.Utils;

public class MessageFragment_ViewBinding implements Unbinder {
    public MessageFragment target;

    @UiThread
    public MessageFragment_ViewBinding(MessageFragment target, View source) {
        this.target = target;

        target.mainBack = Utils.findRequiredViewAsType(source, R.id.mainBack, "field 'mainBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", FitTextView.class);
        target.listMsg = Utils.findRequiredViewAsType(source, R.id.list_msg, "field 'listMsg'", RecyclerView.class);
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.mainTitle, "field 'mainTitle'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageFragment target = this.target;
        // Clearing target first makes the binding single-use; the fragment's view fields are
        // nulled afterwards so they no longer hold the destroyed views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainBack = null;
        target.tvTitle = null;
        target.listMsg = null;
        target.mainTitle = null;
    }
}
