package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.elvono.navigator.MyApplication;
import com.elvono.navigator.bean.CheckBean;
import com.elvono.navigator.bean.OutBean;
import com.elvono.navigator.ui.login.LoginActivity;

import java.io.File;
import java.util.List;

public class AccountPresenter extends PresenterHolder<AccountView,PageContext> implements RequestView {

    private RequestPresenter requestHelper;
    public  void sendRequest(final Activity activity, final String url, final String params, final String title){
        requestHelper.fetch(activity,url,params,title);
        HttpClient.get(url)
                .addHeader("Authorization", MyApplication.getToken())
                .addParams(params)
                .converter(new ResponseConverter())
                .execute(new RequestInterceptor())
                .scheduleOn(IoScheduler.create())
                .doOnNext(new ResponseConsumer<ApiResponse>() {
                    @Override
                    public void accept(ApiResponse event) throws Exception {
                        if(getView()!=null) getView().onComplete();
                    }
                })
                .observeOn(MainThreadScheduler.create())
                .subscribe(new ApiCallback() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onResponse(ApiResponse apiResponse) {

                    }

                    @Override
                    public void onNext(Object object) {
                        HttpResponse<String> httpResponse = (HttpResponse<String>) object;
                        handleResponse(httpResponse);
                    }

                    public void handleResponse(HttpResponse<String> response) {
                        if(getView()!=null){
                            getView().onStart2();
                            OutBean outBean = new JsonConverter().fromJson(response.getBody(), OutBean.class);
                            if(outBean.getMsg().equals("success")){
                                getView().showOutResult(outBean,title);
                            }else{
                                getView().onResult(""+title+"提示"+outBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(final Throwable error) {
                        if(getView()!=null){
                            getView().onStart2();
                            getView().onResult(""+title+"提示"+error.getMessage());
                        }
                    }
                });
    }

    public  void uploadHeadImage(final Activity activity, List<File> files){
        HttpClient.get("http://www.app-server.example/app-api/vn1/user/uploadheadimg")
                .addHeader("Authorization", MyApplication.getToken())
                .addFiles("file", files)
                .converter(new ResponseConverter())
                .execute(new RequestInterceptor())
                .scheduleOn(IoScheduler.create())
                .doOnNext(new ResponseConsumer<ApiResponse>() {
                    @Override
                    public void accept(ApiResponse event) throws Exception {
                        if(getView()!=null) getView().onComplete();
                    }
                })
                .scheduleOn(MainThreadScheduler.create())
                .subscribe(new ApiCallback() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onResponse(ApiResponse apiResponse) {

                    }

                    @Override
                    public void onNext(Object object) {
                        HttpResponse<String> httpResponse = (HttpResponse<String>) object;
                        handleResponse(httpResponse);
                    }
                    public void handleResponse(HttpResponse<String> response) {
                        if(getView()!=null){
                            getView().onStart2();
                            CheckBean checkBean = new JsonConverter().fromJson(response.getBody(), CheckBean.class);
                            if(checkBean.getMsg().equals("success")){
                                getView().showCheckResult(checkBean);
                            }else{
                                // result 10000007: clear the session and go back to login
                                if(checkBean.getResult().equals("10000007")){
                                    AppSession.clearUserData();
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
                        if(getView()!=null) {
                            getView().onStart2();
                            getView().onResult(error.getMessage());
                        }
                    }
                });
    }
    public AccountPresenter(AccountView view, PageContext host) {
        super(view, host);
        requestHelper = new RequestPresenter(this,getHost());
    }

    @Override
    public void showResult(String result, String title, boolean failed) {
        final OutBean outBean = new JsonConverter().fromJson(result, OutBean.class);
        if(outBean.getMsg().equals("success")){
            getView().showOutResult(outBean,title);
        }else{
            getView().onResult(""+title+"提示"+outBean.getMsg());
        }
    }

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
