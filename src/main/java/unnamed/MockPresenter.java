/*
 * Fetches the mock-exam strategy of one category id and sorts the reply into one of three view
 * calls: showError for a refusal, onNoData for an accepted reply without data, or showStrategy.
 * The view's refresh is ended by onStart2.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;

import com.elvono.navigator.bean.MockStrategyBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The mock exam of one category: its job, subject, number of questions, time and pass mark.
 */
public class MockPresenter extends PresenterHolder<MockView, LifecycleProvider> implements RequestView {
    private RequestPresenter request;

    public MockPresenter(MockView view, LifecycleProvider host) {
        super(view, host);
        request = new RequestPresenter(this, getHost());
    }

    public void loadStrategy(Activity activity, String catId) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("catid", catId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The fetch is outside the try, so the request still goes out if putting catid failed,
        // then without that key.
        request.fetch(activity, "http://www.api-server.example/app-api/vn1/examStrategy/mockStrategy", dataJson.toString(), "模拟考试");
    }

    @Override
    public void showResult(String response, String tag, boolean fromCache) {
        if (getView() == null) return;
        MockStrategyBean bean = new JsonConverter().fromJson(response, MockStrategyBean.class);
        // Order matters: msg is checked first, so a refusal with null data shows the error and
        // never reaches onNoData.
        if (!bean.getMsg().equals("success")) {
            getView().showError(tag + "提示" + bean.getMsg());
        } else if (bean.getData() == null) {
            getView().onNoData();
        } else {
            getView().showStrategy(bean);
        }
    }

    /**
     * onComplete does nothing here. onStart2 ends the refresh.
     */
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
