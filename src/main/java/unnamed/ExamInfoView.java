/*
 * Callback contract for exam place and exam time results; unlike the other views here, it extends
 * RequestView.
 */
package unnamed;

import com.elvono.navigator.bean.SchoolBean;
import com.elvono.navigator.bean.TestTimeBean;

public interface ExamInfoView extends RequestView {

    //考试地址
    void showSchools(SchoolBean schoolBean);
    //考试时间
    void showExamTime(TestTimeBean testTimeBean);

}
