/*
 * Loads one page of resources for a classify type and routes the reply to a ResourceView.
 * loadResources builds a JSON body with the type and page number and posts it. showResult parses a
 * ResourceBean and calls onListLoaded, calls onNoData for a success without data, or calls
 * showError. onStart2 ends the view's refresh, and onComplete does nothing.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;

import com.elvono.navigator.bean.ResourceBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资源列表: one page of the resources of a classify type (1 驾驶, 2 轮机, 3 其他).
 */
public class ResourcePresenter extends PresenterHolder<ResourceView, LifecycleProvider> implements RequestView {
    private RequestPresenter request;

    public ResourcePresenter(ResourceView view, LifecycleProvider host) {
        super(view, host);
        request = new RequestPresenter(this, getHost());
    }

    public void loadResources(Activity activity, int classifyType, int pageIndex) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("classifyType", classifyType);
            // The page number is sent under the key "current" exactly as passed; this code doesn't
            // check its range.
            dataJson.put("current", pageIndex);
            request.fetch(activity, "http://www.api-server.example/app-api/vn1/resources/list", String.valueOf(dataJson), "资源列表");
        } catch (JSONException e) {
            // On a JSON error no request is made, so the view's refresh is never finished by this
            // call.
            e.printStackTrace();
        }
    }

    @Override
    public void showResult(String response, String tag, boolean fromCache) {
        if (getView() == null) return;
        ResourceBean bean = new JsonConverter().fromJson(response, ResourceBean.class);
        if (!bean.getMsg().equals("success")) {
            getView().showError(tag + "提示" + bean.getMsg());
        } else if (bean.getData() == null) {
            getView().onNoData();
        } else {
            getView().onListLoaded(bean);
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onStart2() {
        if (getView() != null) getView().onRefreshFinished();
    }

    @Override
    public void onResult(String msg) {
        if (getView() != null) getView().showError(msg);
    }
}
