/*
 * Sends registration parameters through the shared RequestPresenter and reports the parsed
 * RegisterBean to the view. On failure the view instead shows the title, a prompt label and the
 * server msg.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;

import com.elvono.navigator.bean.RegisterBean;

public class RegisterPresenter extends PresenterHolder<RegisterView,LifecycleProvider> implements RequestView {


    private RequestPresenter requestHelper;
    public RegisterPresenter(RegisterView view, LifecycleProvider host) {
        super(view, host);
        requestHelper = new RequestPresenter(this,getHost());
    }

    public void submitRegister(Activity activity, String params){
        requestHelper.fetch(activity,"http://www.app-server.example/app-api/vn1/reg/first",params,"注册");
    }
    @Override
    public void showResult(String result, String title, boolean failed) {
        //注册的结果
        if(getView()==null) return;
        // Parsing happens only after the view check, so a detached view skips the work entirely.
        final RegisterBean registerBean = new JsonConverter().fromJson(result, RegisterBean.class);
        // Comparing from the literal side means a null msg is treated as a failure instead of
        // throwing.
        if("success".equals(registerBean.getMsg())){
            getView().showRegisterResult(registerBean);
        }else{
            getView().onResult(""+title+"提示"+registerBean.getMsg());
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
