// Stand-in for StickyDecoration's BaseDecoration (com.gavin.com.library, not served): a
// RecyclerView decoration that is told of the list's touches, so that a tap on a sticky group
// header can be taken. It draws no header of its own, so no tap is taken.
package com.gavin.com.library;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

public abstract class BaseDecoration extends RecyclerView.ItemDecoration {

    protected float downX;
    protected float downY;

    public void onEventDown(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
    }

    /** True when the tap ended on a header this decoration draws and was handled. */
    public boolean onEventUp(MotionEvent event) {
        return false;
    }
}
