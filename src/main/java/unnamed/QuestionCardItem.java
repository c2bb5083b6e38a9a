/*
 * Wraps one answer-sheet entry for a sectioned list adapter. The two-argument constructor makes a
 * header row that carries a label; the other makes a row holding one question's detail.
 */
package unnamed;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.elvono.navigator.bean.QuestionDataBean;

/**
 * An answer-sheet row: a section header or one question.
 */
public class QuestionCardItem extends SectionEntity<QuestionDataBean.DataBean.QuestionScantronBean.QuestionScantronVOSBean.QuestionDetailBean> {

    public QuestionCardItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public QuestionCardItem(QuestionDataBean.DataBean.QuestionScantronBean.QuestionScantronVOSBean.QuestionDetailBean question) {
        super(question);
    }
}
