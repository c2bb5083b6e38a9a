/*
 * Handles the account screen's network calls: generic requests go through the RequestPresenter
 * helper, and the head-image upload builds its own RxJava chain. Generic responses are parsed in
 * showResult as an OutBean. Upload responses are parsed as a CheckBean. The upload subscribes on
 * the io scheduler, delivers on the Android main thread, and is bound to the host's lifecycle so
 * it ends with the host. Its callbacks reach the AccountView only while a view is attached.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;
import android.content.Intent;

import com.elvono.navigator.MyApplication;
import com.elvono.navigator.bean.CheckBean;
import com.elvono.navigator.bean.OutBean;
import com.elvono.navigator.ui.login.LoginActivity;

import java.io.File;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AccountPresenter extends PresenterHolder<AccountView,LifecycleProvider> implements RequestView {

    private RequestPresenter requestHelper;
    /**
     * Passes all four arguments straight to the helper. showResult later puts its title argument
     * in front of the failure text.
     */
    public  void sendRequest(final Activity activity, final String url, final String params, final String title){
        requestHelper.fetch(activity,url,params,title);
    }

    public  void uploadHeadImage(final Activity activity, List<File> files){
        // Sends the files as multipart parameters under the name file, with the stored token in
        // the Authorization header.
        HttpClient.post("http://www.app-server.example/app-api/vn1/user/uploadheadimg")
                .headers("Authorization", MyApplication.getToken())
                .addFileParams("file", files)
                .converter(new ResponseConverter())
                .adapt(new RequestInterceptor())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable event) throws Exception {
                        // Runs when the subscription starts, so the view's onComplete hook fires
                        // before the upload goes out. onStart2 follows only once a response or an
                        // error arrives.
                        if(getView()!=null) getView().onComplete();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getHost().bindToLifecycle())
                .subscribe(new Observer() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable apiResponse) {

                    }

                    @Override
                    public void onNext(Object object) {
                        // The Observer is raw, so items arrive as Object and are cast to
                        // HttpResponse<String> before handling.
                        HttpResponse<String> httpResponse = (HttpResponse<String>) object;
                        handleResponse(httpResponse);
                    }
                    public void handleResponse(HttpResponse<String> response) {
                        if(getView()!=null){
                            // onStart2 reaches the view before the msg is checked, so it fires
                            // once per response whatever the outcome.
                            getView().onStart2();
                            // Only a msg of exactly success shows the check result. Any other msg
                            // either matches the session code below or is shown to the user as
                            // text.
                            CheckBean checkBean = new JsonConverter().fromJson(response.body(), CheckBean.class);
                            if(checkBean.getMsg().equals("success")){
                                getView().showCheckResult(checkBean);
                            }else{
                                // result 10000007: clear the session and go back to login
                                if(checkBean.getResult().equals("10000007")){
                                    AppSession.clearUserData();
                                    // Uses the activity captured by uploadHeadImage to open the
                                    // login screen after the stored user data has been cleared.
                                    Intent intent = new Intent(activity,LoginActivity.class);
                                    activity.startActivity(intent);
                                }else{
                                    getView().onResult(checkBean.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(final Throwable error) {
                        // An error ends the call the same way a response does, then shows the
                        // throwable's message as text.
                        if(getView()!=null) {
                            getView().onStart2();
                            getView().onResult(error.getMessage());
                        }
                    }
                });
    }
    public AccountPresenter(AccountView view, LifecycleProvider host) {
        super(view, host);
        // The helper takes getHost(), so it is created only after super has stored the host.
        requestHelper = new RequestPresenter(this,getHost());
    }

    @Override
    public void showResult(String result, String title, boolean failed) {
        // Every generic response is parsed as an OutBean, whatever its title. For example, title A
        // with a failing msg B shows A, then a fixed prompt label, then B.
        final OutBean outBean = new JsonConverter().fromJson(result, OutBean.class);
        if(outBean.getMsg().equals("success")){
            getView().showOutResult(outBean,title);
        }else{
            getView().onResult(""+title+"提示"+outBean.getMsg());
        }
    }

    /**
     * These three forward the helper's callbacks to the view and drop them while no view is
     * attached.
     */
    @Override
    public void onComplete() {
        if(getView()!=null){
            getView().onComplete();
        }
    }

    @Override
    public void onStart2() {
        if(getView()!=null){
            getView().onStart2();
        }
    }

    @Override
    public void onResult(String msg) {
        if(getView()!=null){
            getView().onResult(msg);
        }
    }
}
