/*
 * Row for the meal list. The two-argument constructor makes a category header from a
 * ChildrenBeanX, and the one-argument constructor makes a child row from a ChildrenBean; both pass
 * their bean to BaseSectionItem.
 */
package unnamed;

import com.elvono.navigator.bean.MealBean;

public class MealItem extends BaseSectionItem<MealBean.DataBean.CategorysBean.ChildrenBeanX.ChildrenBean> {
    public MealItem(boolean isHeader, MealBean.DataBean.CategorysBean.ChildrenBeanX childrenBeanX) {
        super(isHeader, childrenBeanX);
    }

    public MealItem(MealBean.DataBean.CategorysBean.ChildrenBeanX.ChildrenBean childrenBean) {
        super(childrenBean);
    }
}
