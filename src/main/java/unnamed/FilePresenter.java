/*
 * Fetches the file list of one resource and hands the parsed reply to a FileView. loadFiles sends
 * the resource id as JSON through a RequestPresenter, which reports back through the RequestView
 * methods below. Each reply is parsed by JsonConverter into a ResourceFileBean before it reaches
 * the view.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;

import com.elvono.navigator.bean.ResourceFileBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资料列表: the files of a resource.
 */
public class FilePresenter extends PresenterHolder<FileView, LifecycleProvider> implements RequestView {
    private RequestPresenter request;

    public FilePresenter(FileView view, LifecycleProvider host) {
        super(view, host);
        request = new RequestPresenter(this, getHost());
    }

    public void loadFiles(Activity activity, String resourceId) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("resourcesId", resourceId);
            // The request is inside the try, so if building the JSON fails, no request is sent and
            // only the stack trace is printed.
            request.fetch(activity, "http://www.api-server.example/app-api/vn1/resourcesFile/list", String.valueOf(dataJson), "资料列表");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showResult(String response, String tag, boolean fromCache) {
        // Returns before parsing when the view is gone, so a late reply does nothing.
        if (getView() == null) return;
        ResourceFileBean bean = new JsonConverter().fromJson(response, ResourceFileBean.class);
        // A refusal is reported as "<tag>提示<msg>", for example "资料列表提示" followed by the server's
        // msg.
        if (!bean.getMsg().equals("success")) {
            getView().showError(tag + "提示" + bean.getMsg());
        }
        // A refused answer has no data, which the screen shows as its error state.
        getView().onFileListLoaded(bean);
    }

    /**
     * onComplete does nothing here. onStart2 below ends the view's refresh.
     */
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
