/*
 * Sliding drawer that limits which touches it acts on. A touch-down inside any view listed in
 * touchableIds is handed straight to that view and reported to otherClickListener. When handleId
 * is set, downs outside the handle are not intercepted. All hit tests compare screen coordinates:
 * the touch is offset by the drawer's own screen position, and each view's hit rect by its
 * parent's.
 */
package com.elvono.navigator.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SlidingDrawer;

public class MySlidingDrawer extends SlidingDrawer {
    public int handleId = 0;
    public int[] touchableIds = null;
    public OnOtherClickListener otherClickListener;

    public MySlidingDrawer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MySlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 获取可点击的View的Rect
     */
    public Rect getScreenRect(View view) {
        // getHitRect is in parent coordinates, so offsetting it by the parent's screen location
        // gives screen coordinates; a view without a View parent uses its own location.
        Rect touchRect = new Rect();
        int[] location = new int[2];
        View temp = view.getParent() instanceof View ? (View) view.getParent() : view;
        temp.getLocationOnScreen(location);
        view.getHitRect(touchRect);
        touchRect.offset(location[0], location[1]);
        return touchRect;
    }

    public int getHandleId() {
        return handleId;
    }

    public int[] getTouchableIds() {
        return touchableIds;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int[] location = new int[2];
        // Event coordinates are relative to this drawer; adding its screen location puts them in
        // the same space as getScreenRect.
        int touchX = (int) event.getX();
        int touchY = (int) event.getY();
        getLocationOnScreen(location);
        touchX = touchX + location[0];
        touchY = touchY + location[1];

        if (touchableIds != null) {
            Rect touchableRect;
            View touchableView;
            for (int touchableId : touchableIds) {
                // Looked up among this drawer's descendants, so each listed id must exist there.
                touchableView = findViewById(touchableId);
                touchableRect = getScreenRect(touchableView);
                if (event.getAction() == MotionEvent.ACTION_DOWN && touchableRect.contains(touchX, touchY)) {
                    if (otherClickListener != null) {
                        otherClickListener.onTouchableClick(touchableId);
                    }
                    // Returns whatever the view's dispatch returns, so a view that consumes the
                    // down makes the drawer intercept the gesture; only the first matching id is
                    // tried.
                    return touchableView.dispatchTouchEvent(event);
                }
            }
        }
        // Only a down inside the handle can start a drag; anywhere else, false leaves the touch to
        // the children. With handleId 0, every touch goes to SlidingDrawer.
        if (event.getAction() == MotionEvent.ACTION_DOWN && handleId != 0) {
            View temp = findViewById(handleId);
            Rect handleRect = getScreenRect(temp);
            if (!handleRect.contains(touchX, touchY)) {
                return false;
            }
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setHandleId(int handleId) {
        this.handleId = handleId;
    }

    public void setTouchableIds(int[] touchableIds) {
        this.touchableIds = touchableIds;
    }

    public void setOnOtherClickListener(OnOtherClickListener otherClickListener) {
        this.otherClickListener = otherClickListener;
    }

    public interface OnOtherClickListener {
        void onTouchableClick(int touchableId);
    }
}
