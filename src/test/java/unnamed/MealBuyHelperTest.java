/*
 * Parses a two-course tree with Gson and turns it into MealBuyHelper's flat item list. The test
 * then checks how checkChild and checkCategory change which parts createBuyPost and createBuyList
 * report as bought.
 */
package unnamed;

import com.elvono.navigator.bean.BuyPostBean;
import com.elvono.navigator.bean.MealBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * What is bought: the parts chosen on the buying page, within one course at a time.
 */
public class MealBuyHelperTest {

    /**
     * Course 101 has two parts and course 102 has one. Gson reads leniently, so the unquoted keys
     * and single-quoted strings parse.
     */
    private static final String COURSES = "[{cid:101,cname:'值班水手',children:[{cid:1011,cname:'船舶结构与设备',parentId:101},"
            + "{cid:1012,cname:'航海英语',parentId:101}]},{cid:102,cname:'值班机工',children:[{cid:1021,cname:'轮机基础',parentId:102}]}]";

    @Test
    public void partsAreChosenWithinOneCourseAndAllPartsMakeTheCourse() {
        List<MealBean.DataBean.CategorysBean.ChildrenBeanX> courses = new Gson().fromJson(COURSES,
                new TypeToken<ArrayList<MealBean.DataBean.CategorysBean.ChildrenBeanX>>() { }.getType());
        List<MealItem> items = MealBuyHelper.createMealItems(courses);
        // Each course gives a header item followed by its parts: 101 at index 0, its parts at 1
        // and 2, then 102 at 3 and its part at 4.
        assertEquals(5, items.size());

        MealBuyHelper.checkChild(items, 101, 1011, true);
        // Choosing one of two parts leaves the header unchecked. Choosing the second part checks
        // it.
        assertFalse(items.get(0).head.isCheck());
        MealBuyHelper.checkChild(items, 101, 1012, true);
        assertTrue(items.get(0).head.isCheck());
        assertEquals(Arrays.asList(1011L, 1012L), chosen(items));
        assertEquals("值班水手", MealBuyHelper.createBuyList(items).getMainName());

        // a part of another course leaves only that part chosen
        MealBuyHelper.checkChild(items, 102, 1021, true);
        assertFalse(items.get(0).head.isCheck());
        assertTrue(items.get(3).head.isCheck());
        assertEquals(Arrays.asList(1021L), chosen(items));

        // a course's header chooses all its parts, and un-choosing it clears them
        MealBuyHelper.checkCategory(items, 101, true);
        assertEquals(Arrays.asList(1011L, 1012L), chosen(items));
        MealBuyHelper.checkCategory(items, 101, false);
        assertEquals(new ArrayList<Long>(), chosen(items));
    }

    /**
     * Reads the chosen parts back through createBuyPost as category ids, in the order the post
     * lists them.
     */
    private static List<Long> chosen(List<MealItem> items) {
        List<Long> ids = new ArrayList<>();
        for (BuyPostBean.OrderSetmealsBean bean : MealBuyHelper.createBuyPost(items).getOrderSetmeals()) {
            ids.add(bean.getCategoryId());
        }
        return ids;
    }
}
