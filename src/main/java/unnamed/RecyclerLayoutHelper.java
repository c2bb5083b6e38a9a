/*
 * Static helpers that configure a RecyclerView as a plain list, a vertical list with divider
 * lines, or a grid. Each installs a new layout manager with smooth scrollbars and auto measuring,
 * marks the view as fixed size, and turns off nested scrolling so that an enclosing scrolling
 * parent handles the scrolling.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.elvono.navigator.view.DividerLinearItemDecorations;

/**
 * 简单的创建RecyclerView的帮助类. 创建不同的类型的RecyclerView，如：线性、分割线、网格
 */
public class RecyclerLayoutHelper {

    public static void setupLinearList(Context context, RecyclerView rv, boolean isHorizontal) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        if (isHorizontal)
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
    }

    public static void setupDividedList(Context context, RecyclerView rv) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rv.setLayoutManager(layoutManager);
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        // Each call appends another decoration, so calling this twice on one view draws two
        // dividers per item.
        rv.addItemDecoration(new DividerLinearItemDecorations("#555555"));
    }

    public static void setupGrid(Context context, RecyclerView rv, int spanCount, boolean isHorizontal) {
        // spanCount is the number of columns in the manager's default vertical orientation.
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rv.setLayoutManager(layoutManager);
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
    }
}
