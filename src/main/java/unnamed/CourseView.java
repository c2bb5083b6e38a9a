/*
 * Callbacks a course screen implements to receive the parsed course list and category details,
 * plus the ResultListener callbacks.
 */
package unnamed;

import com.elvono.navigator.bean.CategoryInfoBean;
import com.elvono.navigator.bean.CourseBean;

public interface CourseView extends ResultListener {
    void showCourses(CourseBean bean);

    void showCategoryInfo(CategoryInfoBean bean);
}
