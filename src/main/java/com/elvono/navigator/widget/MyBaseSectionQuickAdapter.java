/*
 * Extends the BaseQuickAdapter list adapter so that items flagged isHeader get their own view
 * type, layout and binding. getDefItemViewType marks those items with SECTION_VIEW_TYPE, and
 * onCreateDefViewHolder inflates sectionLayoutResId for that type. onBindViewHolder then hands
 * such holders to the subclass's convertSectionHeader at full span. Every other item goes through
 * the base class unchanged.
 */
package com.elvono.navigator.widget;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import unnamed.BaseSectionItem;

public abstract class MyBaseSectionQuickAdapter<T extends BaseSectionItem, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    protected int sectionLayoutResId;
    /**
     * Returned for header items, and also reported as fixed by isFixedViewType.
     */
    protected static final int SECTION_VIEW_TYPE = 0x0444;

    public MyBaseSectionQuickAdapter(int layoutResId, int baseSectionLayoutResId, List<T> data) {
        super(layoutResId, data);
        sectionLayoutResId = baseSectionLayoutResId;
    }

    @Override
    public int getDefItemViewType(int position) {
        // Every item that is not a header shares view type 0.
        T baseSection = (T) mData.get(position);
        if (baseSection.isHeader) {
            return SECTION_VIEW_TYPE;
        }
        return 0;
    }

    @Override
    public K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SECTION_VIEW_TYPE) {
            K holder = createBaseViewHolder(getItemView(sectionLayoutResId, parent));
            return holder;
        }
        return super.onCreateDefViewHolder(parent, viewType);
    }

    protected abstract void convertSectionHeader(K helper, T item);

    @Override
    public boolean isFixedViewType(int type) {
        return super.isFixedViewType(type) || type == SECTION_VIEW_TYPE;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        switch (holder.getItemViewType()) {
            case SECTION_VIEW_TYPE:
                setFullSpan(holder);
                T item = getItem(position - getHeaderLayoutCount());
                convertSectionHeader(holder, item);
                break;
            default:
                super.onBindViewHolder(holder, position);
                break;
        }
    }

}
