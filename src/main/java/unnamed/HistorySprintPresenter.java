/*
 * Fetches the sprint history list for a category and delivers the parsed HistorySprintBean to a
 * HistorySprintView. requestHistoryList sends {"categoryId": id} under the title "历史记录列表", and
 * showResult uses that same title to pick the parser, so the two strings must stay identical. When
 * msg is not "success", the view gets the title, "提示" and the msg.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;

import com.elvono.navigator.bean.HistorySprintBean;

import org.json.JSONException;
import org.json.JSONObject;

public class HistorySprintPresenter extends PresenterHolder<HistorySprintView, LifecycleProvider> implements RequestView {
    private RequestPresenter request;

    public HistorySprintPresenter(HistorySprintView view, LifecycleProvider context) {
        super(view, context);
        request = new RequestPresenter(this, getHost());
    }
    //历史记录列表
    public void requestHistoryList(Activity activity,long categoryId) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("categoryId", categoryId);
            String dataString = String.valueOf(dataJson);
            request.fetch(activity, "http://www.app.example/api/vn1/questionSprintStrategy/list", dataString, "历史记录列表");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void showResult(String response, String title, boolean needCache) {
        // Only the history title is handled; a reply arriving under any other title is ignored.
        switch (title){
            case "历史记录列表":
                HistorySprintBean historySprintBean = new JsonConverter().fromJson(response, HistorySprintBean.class);
                if (historySprintBean.getMsg().equals("success")){
                    getView().showHistorySprints(historySprintBean);
                }else {
                    getView().onResult(title+"提示"+historySprintBean.getMsg());
                }
                break;
        }

    }

    @Override
    public void onComplete() {
        // The lifecycle callbacks forward to the view only while one is attached.
        if (getView()!=null)
            getView().onComplete();
    }

    @Override
    public void onStart2() {
        if (getView()!=null)
            getView().onStart2();
    }

    @Override
    public void onResult(String msg) {
        if (getView()!=null)
            getView().onResult(msg);
    }
}
