/*
 * Requests a resource's details or changes its collected state through one RequestPresenter, and
 * routes each reply by its request tag. loadDetail and updateCollect build the JSON bodies.
 * showResult switches on the tag, parses a ResourceDetailBean, and calls showDetail, onNoData,
 * onCollectChanged or showError. collectType is stored when a collect request goes out and read
 * back when its reply arrives.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;

import com.elvono.navigator.bean.ResourceDetailBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资源详情 and 收藏: a resource's details (the server keeps it in the user's browse history), and
 * adding it to (type 1) or removing it from (type 2) the user's collection.
 */
public class ResourceDetailsPresenter extends PresenterHolder<ResourceDetailsView, LifecycleProvider> implements RequestView {
    private RequestPresenter request;
    /**
     * Holds only the latest type, so with two collect requests in flight both replies report the
     * second type.
     */
    private int collectType;

    public ResourceDetailsPresenter(ResourceDetailsView view, LifecycleProvider host) {
        super(view, host);
        request = new RequestPresenter(this, getHost());
    }

    public void loadDetail(Activity activity, String resourceId) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("id", resourceId);
            // This tag must match a case label in showResult; the switch ignores a reply under any
            // other tag.
            request.fetch(activity, "http://www.api-server.example/app-api/vn1/resources/detail", String.valueOf(dataJson), "资源详情");
        } catch (JSONException e) {
            // If the body can't be built, nothing is fetched and the view gets no callback.
            e.printStackTrace();
        }
    }

    public void updateCollect(Activity activity, String resourceId, int type) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("resourcesId", resourceId);
            dataJson.put("type", type);
            // Stored only after both puts succeed, so a failed build leaves the previous type in
            // place.
            collectType = type;
            request.fetch(activity, "http://www.api-server.example/app-api/vn1/resourcesCollect/iou", String.valueOf(dataJson), "收藏");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showResult(String response, String tag, boolean fromCache) {
        if (getView() == null) return;
        switch (tag) {
            case "资源详情":
                ResourceDetailBean bean = new JsonConverter().fromJson(response, ResourceDetailBean.class);
                if (!bean.getMsg().equals("success")) {
                    getView().showError(tag + "提示" + bean.getMsg());
                } else if (bean.getData() == null) {
                    getView().onNoData();
                } else {
                    getView().showDetail(bean);
                }
                break;
            case "收藏":
                ResourceDetailBean result = new JsonConverter().fromJson(response, ResourceDetailBean.class);
                if (result.getMsg().equals("success")) {
                    // Reports the type that was sent, not a value read from the reply.
                    getView().onCollectChanged(collectType);
                } else {
                    getView().showError(tag + "提示" + result.getMsg());
                }
                break;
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
