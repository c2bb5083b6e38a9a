/*
 * Adapter list item that is either a header row with a title or a row wrapping one
 * DBSprintTestBean.
 */
package unnamed;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.elvono.navigator.bean.DBSprintTestBean;

/**
 * 创建分区类
 */
public class SprintTestSection extends SectionEntity<DBSprintTestBean> {
    public SprintTestSection(boolean isHeader, String header) {
        super(isHeader, header);
    }
    public SprintTestSection(DBSprintTestBean t) {
        super(t);
    }
}
