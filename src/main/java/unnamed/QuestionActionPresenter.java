/*
 * Shared presenter for one-off question actions: the caller supplies the endpoint, body and title,
 * and the title later decides how the reply is read. The two voucher-count titles expect a numeric
 * data field, while every other title only checks msg. Results go to
 * QuestionActionView.showActionResult with the title as the action name, so one view can tell the
 * actions apart.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 该类是作为增删改查公共的类
 */
public class QuestionActionPresenter extends PresenterHolder<QuestionActionView, LifecycleProvider> implements RequestView {
    private RequestPresenter request;
    public QuestionActionPresenter(QuestionActionView view, LifecycleProvider context) {
        super(view, context);
        request = new RequestPresenter(this, getHost());
    }
    //所有请求，request地址和dataString由外面传过来
    public void requestAction(Activity activity,String requestUrl,String dataString,String title) {
        request.fetch(activity, requestUrl, dataString, title);
    }

    @Override
    public void showResult(String response, String title, boolean needCache) {
        switch (title){
            // Both count titles read msg and data. For example, msg "success" with data 3 shows
            // "3", while data 0 or below shows nothing at all.
            case "代金券数量":
            case "兑换券数量":
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String data = jsonObject.getString("msg");
                    int voucher = jsonObject.getInt("data");
                    if (data.equals("success")&&voucher>0){
                        getView().showActionResult(voucher+"",title);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A missing field or a malformed reply is reported through onResult, which
                    // checks for an attached view.
                    onResult(e.getMessage());
                }
                break;
             default:
                 try {
                     JSONObject jsonObject = new JSONObject(response);
                     String msg = jsonObject.getString("msg");
                     // Any other title counts as success only when msg equals "success", and that
                     // msg is passed on as the result text.
                     if (msg.equals("success")){
                         getView().showActionResult(msg,title);
                     }else {
                         getView().onResult(msg);
                     }
                 } catch (JSONException e) {
                     e.printStackTrace();
                     onResult(e.getMessage());
                 }
                 break;
        }
    }

    @Override
    public void onComplete() {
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
