/*
 * Requests the user's order list through the shared RequestPresenter and hands a successful
 * MyOrderBean to the view. Any other msg is shown as the title, a prompt label and the server msg.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;

import com.elvono.navigator.bean.MyOrderBean;

public class MyOrderPresenter extends PresenterHolder<MyOrderView,LifecycleProvider> implements RequestView {

    private RequestPresenter requestHelper;
    public MyOrderPresenter(MyOrderView view, LifecycleProvider host) {
        super(view, host);
        requestHelper = new RequestPresenter(this,getHost());
    }

    /**
     * 订单列表
     */
    public void loadMyOrders(final Activity activity){
        requestHelper.fetch(activity,"http://www.app-server.example/app-api/vn1/newOrder/list","","订单列表");
    }
    @Override
    public void showResult(String result, String title, boolean failed) {
        //订单列表请求结果
        final MyOrderBean myOrderBean = new JsonConverter().fromJson(result, MyOrderBean.class);
        // Only an exact success msg reaches showOrders. Every response is treated as the order
        // list, since only one request type is issued.
        if(myOrderBean.getMsg().equals("success")){
            getView().showOrders(myOrderBean);
        }else{
            getView().onResult(""+title+"提示"+myOrderBean.getMsg());
        }
    }

    /**
     * Null-guarded forwards of the helper's callbacks.
     */
    @Override
    public void onComplete() {
        if(getView()!=null) getView().onComplete();
    }

    @Override
    public void onStart2() {
        if(getView()!=null) getView().onStart2();
    }

    @Override
    public void onResult(String msg) {
        if(getView()!=null) getView().onResult(msg);
    }
}
