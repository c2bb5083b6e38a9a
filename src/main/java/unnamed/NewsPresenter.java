/*
 * Serves two requests through one RequestPresenter and tells their replies apart by tag in
 * showResult. The banner tag is parsed as a CheckBean, and every other tag as a TrainReportBean.
 * Refusals reach onMessage as "<tag>提示<msg>".
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;

import com.elvono.navigator.bean.CheckBean;
import com.elvono.navigator.bean.TrainReportBean;

import java.lang.ref.WeakReference;

/**
 * The home screen's presenter: attaching a view loads the user's answer record from the server
 * into it (onTrainReport); loadBanner loads the news tab's banner picture (showBanner).
 */
public class NewsPresenter extends PresenterHolder<NewsView, LifecycleProvider> implements RequestView {
    private RequestPresenter requester;

    public NewsPresenter(NewsView view, LifecycleProvider host) {
        super(view, host);
        requester = new RequestPresenter(this, getHost());
    }

    public void attachView(NewsView view) {
        // Replaces the view reference held by PresenterHolder with a weak one and fetches the
        // record at once, so each attach reloads it.
        viewRef = new WeakReference<>(view);
        // The host is cast to Activity, so it must be one; any other LifecycleProvider throws
        // ClassCastException here.
        requester.fetch((Activity) getHost(), ApiUrls.questionHisInit, "", "做题记录");
    }

    public void loadBanner(Activity activity) {
        // The body is fixed JSON naming the config key of the banner image.
        requester.fetch(activity, ApiUrls.sysconfigSelect, "{\"syskey\":\"APP_NEWS_BANNER_IMG_KEY\"}", "消息横幅");
    }

    @Override
    public void showResult(String result, String tag, boolean fromCache) {
        // The banner branch returns early; without that return, its reply would also be parsed as
        // a train report.
        if (tag.equals("消息横幅")) {
            CheckBean bean = new JsonConverter().fromJson(result, CheckBean.class);
            if (bean.getMsg().equals("success")) {
                getView().showBanner(bean);
            } else {
                getView().onMessage(tag + "提示" + bean.getMsg());
            }
            return;
        }
        TrainReportBean report = new JsonConverter().fromJson(result, TrainReportBean.class);
        if (report.getMsg().equals("success")) {
            getView().onTrainReport(report);
        } else {
            getView().onMessage(tag + "提示" + report.getMsg());
        }
    }

    @Override
    public void onStart2() {
        // onStart2 ends loading; onComplete below does nothing.
        if (getView() != null) {
            getView().onLoadDone();
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onResult(String result) {
        if (getView() != null) {
            getView().onMessage(result);
        }
    }
}
