/*
 * List item for a sectioned adapter: either a header row carrying a title string, or a row
 * wrapping one DBExercisesBean.
 */
package unnamed;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.elvono.navigator.bean.DBExercisesBean;

/**
 * 创建分区类
 */
public class ExerciseSection extends SectionEntity<DBExercisesBean> {
    public ExerciseSection(boolean isHeader, String header) {
        super(isHeader, header);
    }
    public ExerciseSection(DBExercisesBean t) {
        super(t);
    }
}
