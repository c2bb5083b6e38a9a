/*
 * Submits feedback parameters through the shared RequestPresenter and reports the parsed
 * FeedBackBean to the view. A msg other than success is shown after a fixed prompt prefix instead
 * of the title.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;

import com.elvono.navigator.bean.FeedBackBean;

public class FeedbackPresenter extends PresenterHolder<FeedbackView,LifecycleProvider> implements RequestView {

    private RequestPresenter requestHelper;
    public FeedbackPresenter(FeedbackView view, LifecycleProvider host) {
        super(view, host);
        requestHelper = new RequestPresenter(this,getHost());
    }

    /**
     * 反馈
     */
    public void submitFeedback(Activity activity, String params){
        // The caller's params string is forwarded unchanged as the request parameters.
        requestHelper.fetch(activity,"http://www.app-server.example/app-api/vn1/fbnq/iou",params,"反馈");
    }
    @Override
    public void showResult(String result, String title, boolean failed) {
        // The title is not checked, because this presenter issues only one kind of request.
        final FeedBackBean feedBackBean = new JsonConverter().fromJson(result, FeedBackBean.class);
        if(feedBackBean.getMsg().equals("success")){
            getView().showFeedbackResult(feedBackBean);
        }else{
            getView().onResult("提示："+feedBackBean.getMsg());
        }
    }

    /**
     * Forwards the helper's callbacks only while a view is attached.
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
