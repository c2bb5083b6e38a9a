/*
 * Sends JSON POST requests that carry the app token as the Authorization header, and routes each
 * reply to a RequestView. A request runs on the io scheduler and delivers on the main thread. The
 * view gets onComplete when the subscription starts and onStart2 when a reply or an error arrives.
 * When a body's result field is 10000007, a logged-in user is sent to LoginActivity after stored
 * user data is cleared, for any tag except 登陆. Other bodies go to showResult along with the tag
 * and the cache flag.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import android.app.Activity;
import android.content.Intent;

import com.elvono.navigator.MyApplication;
import com.elvono.navigator.ui.login.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RequestPresenter extends PresenterHolder<RequestView, LifecycleProvider> {

    /**
     * Also passed to the superclass; fetchDirect uses it to end a request when the page is
     * destroyed, and it may be null.
     */
    private final LifecycleProvider lifecycleProvider;

    public RequestPresenter(RequestView view, LifecycleProvider pageContext) {
        super(view, pageContext);
        this.lifecycleProvider = pageContext;
    }

    /**
     * Public entry point; it always goes to fetchDirect, so the tag only labels the result and is
     * not used as a cache key.
     */
    public void fetch(Activity activity, String url, String params, String tag) {
        fetchDirect(activity, url, params, tag);
    }

    /**
     * Uses tag as the cache key with FIRST_CACHE_THEN_REQUEST and passes response.isFromCache()
     * on, so the view can tell stored replies apart. Unlike fetchDirect, it has no lifecycle
     * cutoff, and a body that fails to parse is only printed.
     */
    private void fetchCached(Activity activity, String url, String params, String tag) {
        HttpClient.post(url)
                .headers("Authorization", MyApplication.getToken())
                .cacheKey(tag)
                .cacheMode(CacheStrategy.FIRST_CACHE_THEN_REQUEST)
                .upJson(params)
                .converter(new ResponseConverter())
                .adapt(new RequestInterceptor())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (getView() != null) {
                            getView().onComplete();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                    @Override
                    public void onNext(Object o) {
                        handleResponse((HttpResponse<String>) o);
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResponse(HttpResponse<String> response) {
                        if (getView() != null) {
                            getView().onStart2();
                            try {
                                // A body that is not JSON or lacks result throws JSONException,
                                // which skips both the login redirect and showResult.
                                if (new JSONObject(response.body()).getString("result").equals("10000007")) {
                                    // When result is 10000007 but no user is logged in, or the tag
                                    // is 登陆, the reply is dropped after onStart2.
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
                                        getView().showResult(response.body(), tag, response.isFromCache());
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            // onStart2 comes before the message, the same order as on success.
                            getView().onStart2();
                            // Errors reach the view as the tag, then 提示, then the exception
                            // message.
                            getView().onResult(tag + "提示" + e.getMessage());
                        }
                    }
                });
    }

    private void fetchDirect(Activity activity, String url, String params, String tag) {
        HttpClient.post(url)
                .headers("Authorization", MyApplication.getToken())
                .upJson(params)
                .converter(new ResponseConverter())
                .adapt(new RequestInterceptor())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (getView() != null) {
                            getView().onComplete();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                // Ends when the host is destroyed; a reply that comes while it is paused or stopped still arrives.
                .takeUntil(lifecycleProvider == null ? Observable.never() : lifecycleProvider.lifecycle()
                        .filter(event -> event == ActivityEvent.DESTROY || event == FragmentEvent.DESTROY))
                .subscribe(new Observer() {

                    @Override
                    public void onNext(Object o) {
                        handleResponse((HttpResponse<String>) o);
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResponse(HttpResponse<String> response) {
                        if (getView() != null) {
                            getView().onStart2();
                            try {
                                // Same routing as in fetchCached; isFromCache is still forwarded
                                // even though no cache key is set here.
                                if (new JSONObject(response.body()).getString("result").equals("10000007")) {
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
                                        getView().showResult(response.body(), tag, response.isFromCache());
                                    }
                                }
                            } catch (JSONException e) {
                                // Unlike fetchCached, a malformed body is also reported to the
                                // view through onResult after the trace is printed.
                                e.printStackTrace();
                                getView().onResult(tag + "提示" + e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the request chain ends here, and the tag prefix tells the
                        // view which request failed.
                        if (getView() != null) {
                            getView().onStart2();
                            getView().onResult(tag + "提示" + e.getMessage());
                        }
                    }
                });
    }
}
