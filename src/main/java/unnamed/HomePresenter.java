/*
 * Loads the home screen's data: the home page, share address, free questions, question order and
 * banners. Each load method sends one request with its own tag through the shared
 * RequestPresenter. showResult uses that tag to choose the bean class, parses the reply with a
 * fresh JsonConverter and passes the bean to the matching HomeView method. A reply whose msg is
 * not "success" goes to onResult as the tag, a fixed label and the server message. Progress and
 * error callbacks are forwarded only while a view is attached.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;

import com.elvono.navigator.bean.HomeBean;
import com.elvono.navigator.bean.ImageBanner;
import com.elvono.navigator.bean.QuestionBean;
import com.elvono.navigator.bean.RoomBean;
import com.elvono.navigator.bean.ShareBean;
import com.elvono.navigator.bean.TestListBean;

public class HomePresenter extends PresenterHolder<HomeView, LifecycleProvider> implements RequestView {
    /**
     * One instance serves all five load methods; only the tag passed with each request tells the
     * replies apart in showResult.
     */
    private RequestPresenter requester;

    public HomePresenter(HomeView iView, LifecycleProvider context) {
        super(iView, context);
        // Runs after super(...) has taken the view and host, so getHost() can supply the host to
        // the requester.
        requester = new RequestPresenter(this, getHost());
    }

    /**
     * The caller's param is passed through unchanged; loadShareAddress, loadQuestionOrder and
     * loadBanners send an empty string instead.
     */
    public void loadHome(Activity activity, String param) {
        requester.fetch(activity, "http://www.api-server.example/service-api/vn1/index", param, "获取首页数据");
    }

    public void loadShareAddress(Activity activity) {
        requester.fetch(activity, "http://www.api-server.example/service-api/vn1/share/init", "", "获取分享地址");
    }

    public void loadFreeQuestions(Activity activity, String param) {
        requester.fetch(activity, "http://www.api-server.example/service-api/vn1/question/tryout", param, "获取免费试题");
    }

    public void loadQuestionOrder(Activity activity) {
        requester.fetch(activity, "http://www.api-server.example/service-api/vn1/questionTypeOrder/list", "", "获取试题顺序");
    }

    public void loadBanners(Activity activity) {
        requester.fetch(activity, "http://www.api-server.example/service-api/vn1/slider/list", "", "获取轮播图");
    }

    @Override
    public void showResult(String result, String tag, boolean fromCache) {
        // Every case follows the same steps: parse the reply into its bean, compare getMsg() with
        // "success", then call either the view's show method or onResult. A tag without a case is
        // dropped with nothing shown.
        switch (tag) {
            case "获取首页数据":
                HomeBean homeBean = new JsonConverter().fromJson(result, HomeBean.class);
                if (homeBean.getMsg().equals("success")) {
                    getView().showHome(homeBean);
                } else {
                    // For example, a home reply with msg "busy" reaches the view as the home tag,
                    // the label and "busy" run together.
                    getView().onResult(tag + "提示" + homeBean.getMsg());
                }
                break;

            case "获取分享地址":
                ShareBean shareBean = new JsonConverter().fromJson(result, ShareBean.class);
                if (shareBean.getMsg().equals("success")) {
                    getView().showShare(shareBean);
                } else {
                    getView().onResult(tag + "提示" + shareBean.getMsg());
                }
                break;

            // Free questions are parsed into QuestionBean, the same bean QuestionPresenter uses
            // for question bank replies.
            case "获取免费试题":
                QuestionBean questionBean = new JsonConverter().fromJson(result, QuestionBean.class);
                if (questionBean.getMsg().equals("success")) {
                    getView().showFreeQuestions(questionBean);
                } else {
                    getView().onResult(tag + "提示" + questionBean.getMsg());
                }
                break;

            case "群房间号":
                RoomBean roomBean = new JsonConverter().fromJson(result, RoomBean.class);
                if (roomBean.getMsg().equals("success")) {
                    getView().showRoom(roomBean);
                } else {
                    getView().onResult(tag + "提示" + roomBean.getMsg());
                }
                break;

            case "获取试题顺序":
                TestListBean testListBean = new JsonConverter().fromJson(result, TestListBean.class);
                if (testListBean.getMsg().equals("success")) {
                    getView().showQuestionOrder(testListBean);
                } else {
                    getView().onResult(tag + "提示" + testListBean.getMsg());
                }
                break;

            case "获取轮播图":
                ImageBanner imageBanner = new JsonConverter().fromJson(result, ImageBanner.class);
                if (imageBanner.getMsg().equals("success")) {
                    getView().showBanners(imageBanner);
                } else {
                    getView().onResult(tag + "提示" + imageBanner.getMsg());
                }
                break;
        }
    }

    @Override
    public void onComplete() {
        if (getView() != null) {
            getView().onComplete();
        }
    }

    @Override
    public void onStart2() {
        if (getView() != null) {
            getView().onStart2();
        }
    }

    @Override
    public void onResult(String result) {
        if (getView() != null) {
            getView().onResult(result);
        }
    }
}
