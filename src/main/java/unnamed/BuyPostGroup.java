/*
 * Bundles one BuyPostBean with a list of MealItem entries; the constructor stores both references
 * as given and the getters return those same references.
 */
package unnamed;

import com.elvono.navigator.bean.BuyPostBean;

import java.util.List;

public class BuyPostGroup {

    private BuyPostBean post;
    private List<MealItem> items;

    public BuyPostGroup(BuyPostBean buyPostBean, List<MealItem> list) {
        this.post = buyPostBean;
        this.items = list;
    }

    public BuyPostBean getPost() {
        return this.post;
    }

    public List<MealItem> getItems() {
        return this.items;
    }
}
