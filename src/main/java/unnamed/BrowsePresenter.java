/*
 * Asks RequestPresenter for the browse history, tagged 浏览记录, and parses each response into a
 * BrowseBean. A msg other than success goes to showError with the tag in front, success without
 * data goes to onNoData, and anything else goes to showBrowse. onStart2 ends the view's refresh,
 * and onResult hands its message to showError. Each callback checks getView() first, so results
 * for a view that is gone are dropped.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;

import com.elvono.navigator.bean.BrowseBean;

/**
 * 浏览记录: the resources the signed-in user has opened, latest first.
 */
public class BrowsePresenter extends PresenterHolder<BrowseView, LifecycleProvider> implements RequestView {
    private RequestPresenter request;

    public BrowsePresenter(BrowseView view, LifecycleProvider host) {
        super(view, host);
        // Built with this presenter as its RequestView, so the request's callbacks land in the
        // methods below.
        request = new RequestPresenter(this, getHost());
    }

    public void loadBrowse(Activity activity) {
        request.fetch(activity, "http://www.api-server.example/app-api/vn1/resourcesBrowse/list", "", "浏览记录");
    }

    @Override
    public void showResult(String response, String tag, boolean fromCache) {
        if (getView() == null) return;
        BrowseBean bean = new JsonConverter().fromJson(response, BrowseBean.class);
        if (!bean.getMsg().equals("success")) {
            getView().showError(tag + "提示" + bean.getMsg());
        } else if (bean.getData() == null) {
            getView().onNoData();
        } else {
            getView().showBrowse(bean);
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onStart2() {
        if (getView() != null) getView().finishRefresh();
    }

    @Override
    public void onResult(String msg) {
        if (getView() != null) getView().showError(msg);
    }
}
