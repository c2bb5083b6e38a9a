package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;

import com.elvono.navigator.bean.QuestionBean;

public class QuestionPresenter extends PresenterHolder<QuestionView, LifecycleProvider> implements RequestView {
    private RequestPresenter requester;

    public QuestionPresenter(QuestionView iView, LifecycleProvider context) {
        super(iView, context);
        this.requester = new RequestPresenter(this, getHost());
    }

    public void downloadQuestions(Activity activity, String param) {
        AppSession.checkTrialPeriod();

        requester.fetch(activity,
                "http://www.api-server.example/service-api/vn1/question/download", param, "获取题库数据");
    }

    public void loadCourseChapter(Activity activity, String param) {
        AppSession.checkTrialPeriod();

        requester.fetch(activity,
                "http://www.api-server.example/service-api/vn1/question/chapter", param, "获取单个课程");
    }

    @Override
    public void showResult(String result, String tag, boolean fromCache) {
        LogUtil.log(result);

        switch (tag) {
            case "获取题库数据":
            case "获取单个课程":
                QuestionBean bean = new JsonConverter().fromJson(result, QuestionBean.class);
                if (bean.getMsg().equals("success")) {
                    getView().showQuestions(bean);
                } else {
                    getView().onResult(tag + "提示：" + bean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onComplete() {
        if (getView() != null) {
            getView().onComplete();
        }
    }

    @Override
    public void onStart2() {
        if (getView() != null) {
            getView().onStart2();
        }
    }

    @Override
    public void onResult(String result) {
        if (getView() != null) {
            getView().onResult(result);
        }
    }
}
