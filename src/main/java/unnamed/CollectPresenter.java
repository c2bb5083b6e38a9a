/*
 * Fetches one page of the user's collected resources and hands the parsed ResourceBean to a
 * CollectView. A reply whose msg is not "success" becomes error text, a success with null data
 * means nothing collected, and anything else is shown. Transport failures arrive through onResult,
 * and onStart2 ends the view's refresh.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;

import com.elvono.navigator.bean.ResourceBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收藏记录: one page of the resources the signed-in user has collected.
 */
public class CollectPresenter extends PresenterHolder<CollectView, LifecycleProvider> implements RequestView {
    private RequestPresenter request;

    public CollectPresenter(CollectView view, LifecycleProvider host) {
        super(view, host);
        request = new RequestPresenter(this, getHost());
    }

    /**
     * page is sent as "current". If building the JSON throws, the exception is only logged and no
     * request is made.
     */
    public void loadCollects(Activity activity, int page) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("current", page);
            request.fetch(activity, "http://www.api-server.example/app-api/vn1/resourcesCollect/list", String.valueOf(dataJson), "收藏记录");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showResult(String response, String tag, boolean fromCache) {
        if (getView() == null) return;
        ResourceBean bean = new JsonConverter().fromJson(response, ResourceBean.class);
        // msg is checked before data, so an error reply with null data shows the error rather than
        // the empty state.
        if (!bean.getMsg().equals("success")) {
            getView().showError(tag + "提示" + bean.getMsg());
        } else if (bean.getData() == null) {
            getView().onNoData();
        } else {
            getView().showResources(bean);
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
