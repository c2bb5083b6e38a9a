/*
 * RecyclerView that remembers the latest BaseDecoration added and feeds it touch-down and touch-up
 * events before the normal intercept handling. On release, the decoration can take over the
 * gesture.
 */
package com.elvono.navigator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.gavin.com.library.BaseDecoration;

public class MyRecyclerView extends RecyclerView {
    /**
     * Only the most recent BaseDecoration is tracked; other decoration types are added but not
     * remembered.
     */
    public BaseDecoration decoration;

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        if (decor != null && decor instanceof BaseDecoration) {
            this.decoration = (BaseDecoration) decor;
        }
        super.addItemDecoration(decor);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (decoration != null) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    decoration.onEventDown(e);
                    break;
                case MotionEvent.ACTION_UP:
                    // A true result from onEventUp intercepts the release, so children do not
                    // receive it; other actions fall through to normal handling.
                    if (decoration.onEventUp(e)) {
                        return true;
                    }

            }
        }
        return super.onInterceptTouchEvent(e);
    }
}
