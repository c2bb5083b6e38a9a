/*
 * getItemOffsets leaves a one-pixel gap under every row. onDraw fills that gap at each visible
 * child's bottom, between the list's left and right padding, in the colour parsed from the
 * constructor's text. The line sits in space no row covers, so it stays visible.
 */
package com.elvono.navigator.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A one-pixel line of the given colour below each row of a vertical list.
 */
public class DividerLinearItemDecorations extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();

    public DividerLinearItemDecorations(String color) {
        // Color.parseColor throws IllegalArgumentException for text it cannot read, so a bad
        // colour string fails here, at construction.
        paint.setColor(Color.parseColor(color));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 1);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            canvas.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                    child.getBottom() + 1, paint);
        }
    }
}
