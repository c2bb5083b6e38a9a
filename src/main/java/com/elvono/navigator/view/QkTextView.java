/*
 * Text view that draws all its compound drawables at one fixed size taken from custom attributes,
 * ignoring each drawable's own size. The attribute constructor reads four drawables plus a width
 * and a height. It then passes them through the overridden
 * setCompoundDrawablesWithIntrinsicBounds, which gives each non-null drawable drawableWidth by
 * drawableHeight bounds.
 */
package com.elvono.navigator.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.elvono.navigator.R;

import unnamed.SizeUtils;

@SuppressLint("AppCompatCustomView")
public class QkTextView extends TextView {
    /**
     * Both sizes stay 0 unless the attribute constructor sets them, so with the one-argument
     * constructor, drawables passed to the override get empty bounds.
     */
    public int drawableHeight;
    public int drawableWidth;

    public QkTextView(Context context) {
        super(context);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Despite the method name, intrinsic sizes are ignored; every drawable gets bounds from
        // the origin to drawableWidth by drawableHeight.
        if (right != null)
            right.setBounds(0, 0, drawableWidth, drawableHeight);
        if (bottom != null)
            bottom.setBounds(0, 0, drawableWidth, drawableHeight);
        if (left != null)
            left.setBounds(0, 0, drawableWidth, drawableHeight);
        if (top != null)
            top.setBounds(0, 0, drawableWidth, drawableHeight);
        setCompoundDrawables(left, top, right, bottom);
    }

    public QkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.QkTextView);
        Drawable left = null, top = null, right = null, bottom = null;
        // getIndexCount covers only the attributes actually present, so any unset drawable stays
        // null and any unset size stays 0.
        int count = ta.getIndexCount();
        for (int i = 0; i < count; i++) {
            int index = ta.getIndex(i);
            // Indices into R.styleable.QkTextView
            switch (index) {
                case 7:
                    left = ta.getDrawable(index);
                    break;
                case 0:
                    top = ta.getDrawable(index);
                    break;
                case 3:
                    right = ta.getDrawable(index);
                    break;
                case 5:
                    bottom = ta.getDrawable(index);
                    break;
                case 2:
                    // 50 is the fallback only when the attribute is present but has no dimension
                    // value; the pixel size then goes through SizeUtils.adjustSize.
                    drawableHeight = ta.getDimensionPixelSize(index, 50);
                    drawableHeight = SizeUtils.adjustSize(drawableHeight);
                    break;
                case 9:
                    drawableWidth = ta.getDimensionPixelSize(index, 50);
                    drawableWidth = SizeUtils.adjustSize(drawableWidth);
                    break;
            }
        }
        ta.recycle();
        // Runs after the loop so both sizes are known, whatever order the attributes arrive in.
        setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

}
