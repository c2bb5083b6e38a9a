/*
 * List row for a sectioned course list: one constructor makes a header with a title, the other
 * wraps one NotexpiredBean course entry.
 */
package unnamed;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.elvono.navigator.bean.CourseBean;

public class CourseSection extends SectionEntity<CourseBean.DataBean.NotexpiredBean> {
    public CourseSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CourseSection(CourseBean.DataBean.NotexpiredBean notexpiredBean) {
        super(notexpiredBean);
    }
}
