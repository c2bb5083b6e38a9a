/*
 * Sends a caller-built JSON body to the chapter test exam endpoint and shows the parsed TestBean
 * on a ChapterTestView. On failure the view gets the request title joined with "提示" and the server
 * msg, while onComplete, onStart2 and onResult do nothing here.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;

import com.elvono.navigator.bean.TestBean;

public class ChapterTestPresenter extends PresenterHolder<ChapterTestView, LifecycleProvider> implements RequestView {
    private RequestPresenter request;

    public ChapterTestPresenter(ChapterTestView view, LifecycleProvider context) {
        super(view, context);
        request = new RequestPresenter(this, getHost());
    }

    /**
     * dataString is sent unchanged, and title only comes back to showResult for the failure text.
     */
    public void requestTest(Activity activity, String dataString, String title) {
        request.fetch(activity, "http://www.app.example/api/vn1/chapterTest/selectExam", dataString, title);
    }

    @Override
    public void showResult(String response, String title, boolean needCache) {
        TestBean testBean = new JsonConverter().fromJson(response, TestBean.class);
        if (testBean.getMsg().equals("success")) {
            getView().showTest(testBean);
        } else {
            getView().onResult(title + "提示" + testBean.getMsg());
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onStart2() {

    }

    @Override
    public void onResult(String msg) {

    }
}
