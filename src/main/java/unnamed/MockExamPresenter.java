/*
 * Loads a mock exam's overview and its question set, passing each parsed result to a MockExamView.
 * Both request methods take a ready-made JSON body and tag the request with a title, "模拟" or
 * "获取题组". showResult switches on that title to choose MoniBean or MoniTestBean. Server failures
 * reach the view as the title, "提示" and the msg, and the remaining callbacks forward only while a
 * view is attached.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;

import com.elvono.navigator.bean.MoniBean;
import com.elvono.navigator.bean.MoniTestBean;

public class MockExamPresenter extends PresenterHolder<MockExamView, LifecycleProvider> implements RequestView {
    private RequestPresenter request;
    public MockExamPresenter(MockExamView view, LifecycleProvider context) {
        super(view, context);
        request = new RequestPresenter(this, getHost());
    }
    //获取考试页面的数据
    public void requestMockExam(Activity activity,String dataString) {
        request.fetch(activity, "http://www.app.example/api/vn1/examStrategy/selectOneExamStrategy", dataString, "模拟");
    }
    //获取考试题目
    public void requestExamQuestions(Activity activity, String dataString) {
        request.fetch(activity, "http://www.app.example/api/vn1/exam/initExamMain", dataString, "获取题组");
    }
    @Override
    public void showResult(String response, String title, boolean needCache) {
        // A title matching neither case leaves the response unused.
        switch (title) {
            case "模拟":
                MoniBean moniBean = new JsonConverter().fromJson(response, MoniBean.class);
                if (moniBean.getMsg().equals("success")) {
                    getView().showMockExam(moniBean);
                } else {
                    getView().onResult(title + "提示" + moniBean.getMsg());
                }
                break;
            case "获取题组":
                MoniTestBean moniTestBean = new JsonConverter().fromJson(response, MoniTestBean.class);
                if (moniTestBean.getMsg().equals("success")) {
                    getView().showMockTest(moniTestBean);
                } else {
                    getView().onResult(title + "提示" + moniTestBean.getMsg());
                }
                break;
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
