/*
 * Static helpers over a flat list of MealItem rows, built by createMealItems as a header row for
 * each category followed by its child packages. The check methods change the rows' check flags in
 * place and return the same list. Together they keep checked rows within a single category.
 * createBuyPost and createBuyList then read the checked children to build the order request and
 * the cart summary.
 */
package unnamed;

import com.elvono.navigator.bean.BuyListBean;
import com.elvono.navigator.bean.BuyPostBean;
import com.elvono.navigator.bean.MealBean;

import java.util.ArrayList;
import java.util.List;

public class MealBuyHelper {

    /**
     * Clears the flag on every header and child, skipping rows that have neither.
     */
    public static List<MealItem> uncheckAll(List<MealItem> datas) {
        for (MealItem item : datas) {
            if (null != item.head) {
                item.head.setCheck(false);
            }

            if (null != item.child) {
                item.child.setCheck(false);
            }
        }

        return datas;
    }

    /**
     * Headers are matched by their own cid and children by their parentId, so one call sets a
     * whole category to isCheck and clears every row of every other category.
     */
    public static List<MealItem> checkCategory(List<MealItem> datas, long cid, boolean isCheck) {
        // 约束分组，使之只有cid为true
        for (MealItem item : datas) {
            if (null != item.head) {
                if (item.head.getCid() == cid) {
                    item.head.setCheck(isCheck);
                } else {
                    item.head.setCheck(false);
                }
            }

            if (null != item.child) {
                if (item.child.getParentId() == cid) {
                    item.child.setCheck(isCheck);
                } else {
                    item.child.setCheck(false);
                }
            }
        }

        return datas;
    }

    /**
     * Sets one child and then recomputes its category's header. Children of parentId keep their
     * flags, except the one with cid, which takes isCheck; children of other categories are
     * cleared. Example: a category has children 11 and 12, and 11 is already checked. Checking 12
     * checks the header, and unchecking either child clears it.
     */
    public static List<MealItem> checkChild(List<MealItem> datas, long parentId, long cid, boolean isCheck) {
        // Starts true, so a parentId with no children in the list still gets its header checked.
        boolean allCheck = true;

        for (MealItem item : datas) {
            if (null != item.child) {
                if (item.child.getParentId() == parentId) {
                    if (item.child.getCid() == cid) {
                        item.child.setCheck(isCheck);
                    }

                    // Read after the possible update, so the new state of cid counts toward
                    // allCheck.
                    if (!item.child.isCheck()) {
                        allCheck = false;
                    }
                } else {
                    item.child.setCheck(false);
                }
            }
        }

        // A second pass is needed because allCheck is only known once every child has been seen,
        // and headers may come before their children.
        for (MealItem item : datas) {
            if (null != item.head) {
                if (item.head.getCid() == parentId) {
                    item.head.setCheck(allCheck);
                } else {
                    item.head.setCheck(false);
                }
            }
        }

        return datas;
    }

    /**
     * Creates one order entry per checked child, holding its cid as the category id; headers add
     * nothing. With no checked child the order list is empty but still set.
     */
    public static BuyPostBean createBuyPost(List<MealItem> datas) {
        BuyPostBean result = new BuyPostBean();

        List<BuyPostBean.OrderSetmealsBean> beans = new ArrayList<>();

        for (MealItem child : datas) {
            if (null != child.child) {
                if (child.child.isCheck()) {
                    BuyPostBean.OrderSetmealsBean bean = new BuyPostBean.OrderSetmealsBean();
                    bean.setCategoryId(child.child.getCid());
                    beans.add(bean);
                }
            }
        }

        result.setOrderSetmeals(beans);
        return result;
    }

    /**
     * 制作课程显示信息
     */
    public static List<MealItem> createMealItems(List<MealBean.DataBean.CategorysBean.ChildrenBeanX> items) {
        // Each category's header row is added right before its children, so the list reads header,
        // children, header, children.
        List<MealItem> children = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {
            MealBean.DataBean.CategorysBean.ChildrenBeanX x = items.get(i);
            children.add(new MealItem(true, x));

            for (MealBean.DataBean.CategorysBean.ChildrenBeanX.ChildrenBean child : x.getChildren()) {
                children.add(new MealItem(child));
            }
        }

        return children;
    }

    /**
     * 创建购物车信息
     */
    public static BuyListBean createBuyList(List<MealItem> items) {
        BuyListBean buyListBean = new BuyListBean();

        // Stays 0 when no child is checked, so mainName is set only if some header has cid 0.
        long categoryId = 0;
        List<BuyListBean.ListBean> beanList = new ArrayList<>();
        for (MealItem item : items) {
            if (null != item.child) {
                if (item.child.isCheck()) {
                    BuyListBean.ListBean bean = new BuyListBean.ListBean();
                    bean.setName(item.child.getCname());
                    bean.setCategoryId(item.child.getCid());
                    // Each entry is stamped with the current time in milliseconds at the moment
                    // the cart is built.
                    bean.setTime(System.currentTimeMillis());
                    // Each checked child overwrites this value, so the last one's parent is used.
                    // The check methods keep checked children within one category, so this is
                    // normally that category.
                    categoryId = item.child.getParentId();
                    beanList.add(bean);
                }
            }
        }

        // 获取主类别的名称
        for (MealItem item : items) {
            // The first header with a matching cid supplies the name, and break ends the scan
            // there.
            if (null != item.head) {
                if (item.head.getCid() == categoryId) {
                    buyListBean.setMainName(item.head.getCname());
                    break;
                }
            }
        }

        buyListBean.setListBeans(beanList);
        return buyListBean;
    }
}
