package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.elvono.navigator.MyApplication;
import com.elvono.navigator.ui.login.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestPresenter extends PresenterHolder<RequestView, PageContext> {

    public RequestPresenter(RequestView view, PageContext pageContext) {
        super(view, pageContext);
    }

    public void fetch(Activity activity, String url, String params, String tag) {
        fetchDirect(activity, url, params, tag);
    }

    private void fetchCached(Activity activity, String url, String params, String tag) {
        aqg.b(url)
                .a("Authorization", MyApplication.getToken())
                .e(tag)
                .a(aqo.FIRST_CACHE_THEN_REQUEST)
                .b(params)
                .a(new are())
                .a(new atj())
                .c(cic.b())
                .h(new bij<bho>() {
                    @Override
                    public void a(bho disposable) throws Exception {
                        if (getView() != null) {
                            getView().onComplete();
                        }
                    }
                })
                .a(bhc.a())
                .e(new bgp() {

                    @Override
                    public void a_(Object o) {
                        a((asf) o);
                    }

                    @Override
                    public void a() {

                    }

                    public void a(asf<String> response) {
                        if (getView() != null) {
                            getView().onStart2();
                            try {
                                if (new JSONObject(response.e()).getString("result").equals("10000007")) {
                                    if (AppSession.isLoggedIn()) {
                                        if (!tag.equals("登陆")) {
                                            //返回10000007时清除用户数据并跳转登陆界面
                                            AppSession.clearUserData();
                                            Intent intent = new Intent(activity, LoginActivity.class);
                                            activity.startActivity(intent);
                                        }
                                    }
                                } else {
                                    if (getView() != null) {
                                        getView().showResult(response.e(), tag, response.i());
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void a(bho disposable) {

                    }

                    @Override
                    public void a(Throwable e) {
                        if (getView() != null) {
                            getView().onStart2();
                            getView().onResult(tag + "提示" + e.getMessage());
                        }
                    }
                });
    }

    private void fetchDirect(Activity activity, String url, String params, String tag) {
        aqg.b(url)
                .a("Authorization", MyApplication.getToken())
                .b(params)
                .a(new are())
                .a(new atj())
                .c(cic.b())
                .h(new bij<bho>() {
                    @Override
                    public void a(bho disposable) throws Exception {
                        if (getView() != null) {
                            getView().onComplete();
                        }
                    }
                })
                .a(bhc.a())
                .e(new bgp() {

                    @Override
                    public void a_(Object o) {
                        a((asf) o);
                    }

                    @Override
                    public void a() {

                    }

                    public void a(asf<String> response) {
                        if (getView() != null) {
                            getView().onStart2();
                            try {
                                if (new JSONObject(response.e()).getString("result").equals("10000007")) {
                                    if (AppSession.isLoggedIn()) {
                                        if (!tag.equals("登陆")) {
                                            //返回10000007时清除用户数据并跳转登陆界面
                                            AppSession.clearUserData();
                                            Intent intent = new Intent(activity, LoginActivity.class);
                                            activity.startActivity(intent);
                                        }
                                    }
                                } else {
                                    if (getView() != null) {
                                        getView().showResult(response.e(), tag, response.i());
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void a(bho disposable) {

                    }

                    @Override
                    public void a(Throwable e) {
                        if (getView() != null) {
                            getView().onStart2();
                            getView().onResult(tag + "提示" + e.getMessage());
                        }
                    }
                });
    }
}
