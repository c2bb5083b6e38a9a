/*
 * Requests the share record list through the shared RequestPresenter and passes a successful
 * ShareRecodeBean to the view. Any other msg is shown as the title, a prompt label and the server
 * msg.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;

import com.elvono.navigator.bean.ShareRecodeBean;

public class ShareRecordPresenter extends PresenterHolder<ShareRecordView,LifecycleProvider> implements RequestView {

    private RequestPresenter requestHelper;
    public ShareRecordPresenter(ShareRecordView view, LifecycleProvider host) {
        super(view, host);
        requestHelper = new RequestPresenter(this,getHost());
    }

    /**
     * 分享列表
     */
    public void loadShareRecords(final Activity activity){
        requestHelper.fetch(activity,"http://www.app-server.example/app-api/vn1/shareActivate/all","","分享列表");
    }
    @Override
    public void showResult(String result, String title, boolean failed) {
        //分享的请求结果
        final ShareRecodeBean shareRecodeBean = new JsonConverter().fromJson(result, ShareRecodeBean.class);
        // Only an exact success msg reaches showShareRecords. The title is not checked, since only
        // one request type is issued.
        if(shareRecodeBean.getMsg().equals("success")){
            getView().showShareRecords(shareRecodeBean);
        }else{
            getView().onResult(""+title+"提示"+shareRecodeBean.getMsg());
        }
    }

    /**
     * Null-guarded forwards of the helper's callbacks to the view.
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
