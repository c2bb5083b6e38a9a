/*
 * Turns a chapter-list choice into a category request and routes the reply back to a ChapterView.
 * requestChapters maps the screen title to a numeric type, builds a JSON body and hands it to the
 * RequestPresenter built in the constructor. The reply comes back through showResult and the other
 * RequestView callbacks, and each of them reaches the view only while getView() is non-null.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;

import com.elvono.navigator.bean.ChapterBean;

import org.json.JSONException;
import org.json.JSONObject;

public class ChapterPresenter extends PresenterHolder<ChapterView, LifecycleProvider> implements RequestView {
    private RequestPresenter request;

    public ChapterPresenter(ChapterView view, LifecycleProvider context) {
        super(view, context);
        request = new RequestPresenter(this, getHost());
    }

    public void requestChapters(Activity activity, long id, String title) {
        int type = 0;
        // Maps the title to the type sent to the server. For example, "复习错题" gives 4, and any
        // unlisted title falls to 5. A null title throws NullPointerException here.
        switch (title) {
            case "章节练习":
                type = 1;
                break;
            case "复习收藏":
                type = 2;
                break;
            case "复习不确定":
                type = 3;
                break;
            case "复习错题":
                type = 4;
                break;
            default:
                type = 5;
                break;
        }
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("categoryId", id);
            dataJson.put("type", type);
            String dataString = String.valueOf(dataJson);
            // The request title is always "章节", whatever title the caller passed, and showResult
            // does not branch on it.
            request.fetch(activity, "http://www.app.example/api/vn1/category/subOfTree", dataString, "章节");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showResult(String response, String title, boolean needCache) {
        ChapterBean chapterBean = new JsonConverter().fromJson(response, ChapterBean.class);
        // Only a msg of exactly "success" shows the chapters; any other msg is passed on to the
        // view as a message.
        if (chapterBean.getMsg().equals("success")) {
            if (getView() != null)
                getView().showChapters(chapterBean);
        } else {
            if (getView() != null)
                getView().onResult(chapterBean.getMsg());
        }

    }

    @Override
    public void onComplete() {
        if (getView() != null)
            getView().onComplete();
    }

    @Override
    public void onStart2() {
        if (getView() != null)
            getView().onStart2();
    }

    @Override
    public void onResult(String msg) {
        if (getView() != null)
            getView().onResult(msg);
    }
}
