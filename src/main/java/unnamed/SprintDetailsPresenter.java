/*
 * Fetches the loading details of a sprint for one category and shows the parsed SprintDetailsBean
 * on a SprintDetailsView. requestLoadingMessage sends {"categoryId": id} under the title "冲刺详情",
 * and showResult matches that same title to parse the reply. The needCache flag that comes with
 * each result is handed to the view unchanged, so the view decides what it means.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;

import com.elvono.navigator.bean.SprintDetailsBean;

import org.json.JSONException;
import org.json.JSONObject;

public class SprintDetailsPresenter extends PresenterHolder<SprintDetailsView, LifecycleProvider> implements RequestView {
    private RequestPresenter request;
    public SprintDetailsPresenter(SprintDetailsView view, LifecycleProvider context) {
        super(view, context);
        request = new RequestPresenter(this, getHost());
    }

    //获取冲刺详情
    public void requestLoadingMessage(Activity activity,long categoryId) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("categoryId", categoryId);
            String dataString = String.valueOf(dataJson);
            request.fetch(activity, "http://www.app.example/api/vn1/questionSprintStrategy/getLoadingMessage", dataString, "冲刺详情");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void showResult(String response, String title, boolean needCache) {
        // Only the details title is parsed; other titles are ignored.
        switch (title){
            case "冲刺详情":
                SprintDetailsBean sprintDetailsBean = new JsonConverter().fromJson(response, SprintDetailsBean.class);
                if (sprintDetailsBean.getMsg().equals("success")){
                    getView().showSprintDetails(sprintDetailsBean,needCache);

                }else {
                    // On failure the view gets the title, "提示" and the server msg, for example
                    // "冲刺详情提示" followed by the msg.
                    getView().onResult(title+"提示"+sprintDetailsBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onComplete() {
        // Lifecycle callbacks reach the view only while it is attached.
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
