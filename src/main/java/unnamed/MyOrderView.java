/*
 * View contract for displaying the fetched order list.
 */
package unnamed;

import com.elvono.navigator.bean.MyOrderBean;

public interface MyOrderView extends ResultListener{
    //我的订单
    void showOrders(MyOrderBean myOrderBean);
}
