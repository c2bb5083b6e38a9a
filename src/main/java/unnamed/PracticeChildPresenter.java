/*
 * Fetches the chapter tree of a category for a practice type and passes the parsed ChapterBean, or
 * an error, to a PracticeChildView. Loading is shown on onComplete and hidden on onStart2.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;

import com.elvono.navigator.bean.ChapterBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The chapters of a course with the user's counts, for one practice type (as ChapterPresenter).
 */
public class PracticeChildPresenter extends PresenterHolder<PracticeChildView, LifecycleProvider> implements RequestView {
    private RequestPresenter request;

    public PracticeChildPresenter(PracticeChildView view, LifecycleProvider host) {
        super(view, host);
        request = new RequestPresenter(this, getHost());
    }

    public void getChapters(Activity activity, String cid, String practiceType) {
        JSONObject dataJson = new JSONObject();
        try {
            // cid must be a decimal long. Long.parseLong throws NumberFormatException for input
            // such as "" or "12a", and the JSONException catch does not take it.
            dataJson.put("categoryId", Long.parseLong(cid));
            // The PRACTICE state sends type 1; any other practice type sends 5.
            dataJson.put("type", QuestionState.PRACTICE.equals(practiceType) ? 1 : 5);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.fetch(activity, "http://www.app.example/api/vn1/category/subOfTree", dataJson.toString(), "章节");
    }

    @Override
    public void showResult(String response, String tag, boolean fromCache) {
        // Returns before parsing when the view is gone.
        if (getView() == null) return;
        ChapterBean bean = new JsonConverter().fromJson(response, ChapterBean.class);
        if (bean.getMsg().equals("success")) {
            getView().onChaptersLoaded(bean);
        } else {
            // The server msg is passed bare, without the tag prefix.
            getView().onError(bean.getMsg());
        }
    }

    @Override
    public void onComplete() {
        if (getView() != null) getView().showLoading();
    }

    @Override
    public void onStart2() {
        if (getView() != null) getView().hideLoading();
    }

    @Override
    public void onResult(String msg) {
        if (getView() != null) getView().onError(msg);
    }
}
