package com.elvono.navigator.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of the sprint answer sheet: a heading naming a question type, or one question's cell.
 */
public class SprintWorkSection extends SectionEntity<AswerWordBean.DataBean.ScantronBean.ScantronListBean> {

    public SprintWorkSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SprintWorkSection(AswerWordBean.DataBean.ScantronBean.ScantronListBean scantronListBean) {
        super(scantronListBean);
    }
}
