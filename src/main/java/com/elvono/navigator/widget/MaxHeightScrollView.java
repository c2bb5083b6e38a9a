/*
 * Caps the scroll view's height at one third of the display height and otherwise scrolls normally.
 * onMeasure replaces the parent's height spec with an AT_MOST spec of that size, so content
 * shorter than the cap still measures shorter.
 */
package com.elvono.navigator.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ScrollView;

/**
 * 最大高度限制的ScrollView
 */
public class MaxHeightScrollView extends ScrollView {

    /**
     * Kept from the constructor so onMeasure can cast it to Activity to reach the window manager.
     */
    private Context context;

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a 1920 px tall display gives AT_MOST 640. If the context is not an Activity,
        // the cast throws, the stack trace is printed, and the parent's original height spec is
        // used unchanged.
        try {
            WindowManager wm = ((Activity) context).getWindowManager();
            Display display = wm.getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            int max = dm.heightPixels / 3;// 限制最大高度
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);

        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
