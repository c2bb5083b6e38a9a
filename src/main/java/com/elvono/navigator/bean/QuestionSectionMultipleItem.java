/*
 * Wraps either a QuestionNoteBean or a header string as a row for a BaseRecyclerViewAdapterHelper
 * section list; getItemType returns itemType (MY_NOTE or OTHER_NOTE) so the adapter can pick a
 * layout for each note row.
 */
package com.elvono.navigator.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionMultiEntity;

public class QuestionSectionMultipleItem extends SectionMultiEntity<QuestionNoteBean> implements MultiItemEntity {

    public static final int MY_NOTE = 1;
    public static final int OTHER_NOTE = 2;

    public int itemType;
    public QuestionNoteBean noteBean;

    /**
     * Header rows leave itemType at 0 and noteBean null, so getNoteBean() returns null for them.
     */
    public QuestionSectionMultipleItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public QuestionSectionMultipleItem(int itemType, QuestionNoteBean noteBean) {
        super(noteBean);
        this.itemType = itemType;
        this.noteBean = noteBean;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public QuestionNoteBean getNoteBean() {
        return noteBean;
    }
}
