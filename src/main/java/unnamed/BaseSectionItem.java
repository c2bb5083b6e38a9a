package unnamed;

import com.elvono.navigator.bean.MealBean;

/**
 * A row of a course section list: a header that holds its category, or a child item.
 */
public class BaseSectionItem<T> {
    public boolean isHeader;
    public MealBean.DataBean.CategorysBean.ChildrenBeanX head;
    public T child;

    public BaseSectionItem(boolean isHeader, MealBean.DataBean.CategorysBean.ChildrenBeanX head) {
        this.isHeader = isHeader;
        this.head = head;
    }

    public BaseSectionItem(T child) {
        this.child = child;
    }
}
