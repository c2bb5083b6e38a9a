// Stand-in for MultiStateView (com.kennyc:multistateview, not served): a frame that shows its
// content child or one plain text view each for the loading, empty and error states; a layout given
// as app:msv_loadingView is the loading view instead.
package com.kennyc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.EnumMap;
import java.util.Map;

public class MultiStateView extends FrameLayout {

    public enum ViewState {
        CONTENT, LOADING, ERROR, EMPTY
    }

    private final Map<ViewState, View> stateViews = new EnumMap<>(ViewState.class);
    private ViewState viewState = ViewState.CONTENT;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only msv_loadingView is read; the library also takes msv_emptyView, msv_errorView and a
        // starting msv_viewState from the layout.
        int attr = context.getResources().getIdentifier("msv_loadingView", "attr", context.getPackageName());
        if (attrs != null && attr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            int layout = a.getResourceId(0, 0);
            a.recycle();
            if (layout != 0) {
                View loading = LayoutInflater.from(context).inflate(layout, this, false);
                loading.setVisibility(GONE);
                stateViews.put(ViewState.LOADING, loading);
                addView(loading);
            }
        }
    }

    public ViewState getViewState() {
        return viewState;
    }

    public void setViewState(ViewState state) {
        viewState = state;
        getView(state);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isStateView = stateViews.containsValue(child);
            boolean shown = isStateView ? stateViews.get(state) == child : state == ViewState.CONTENT;
            child.setVisibility(shown ? VISIBLE : GONE);
        }
    }

    /** The view shown in the given state; for CONTENT the first child from the layout. */
    public View getView(ViewState state) {
        if (state == ViewState.CONTENT) {
            for (int i = 0; i < getChildCount(); i++) {
                if (!stateViews.containsValue(getChildAt(i))) {
                    return getChildAt(i);
                }
            }
            return null;
        }
        // A state with no view gets a centred text view made here; the library's getView returns
        // null for a state with no view set.
        View view = stateViews.get(state);
        if (view == null) {
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setText(state == ViewState.LOADING ? "加载中..." : state == ViewState.EMPTY ? "暂无数据" : "加载失败，点击重试");
            text.setVisibility(GONE);
            stateViews.put(state, text);
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            view = text;
        }
        return view;
    }
}
