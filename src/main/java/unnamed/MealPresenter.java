/*
 * Loads the course list with an empty body and shows the parsed MealBean through a MealView. A
 * refusal is shown as an error headed by the request tag, and loading state and transport errors
 * are passed on as well.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;

import com.elvono.navigator.bean.MealBean;

/**
 * 选择课程 setmeal/all ""
 */
public class MealPresenter extends PresenterHolder<MealView, LifecycleProvider> implements RequestView {

    private RequestPresenter requestHelper;

    public MealPresenter(MealView view, LifecycleProvider host) {
        super(view, host);
        requestHelper = new RequestPresenter(this, getHost());
    }

    public void loadCourses(Activity activity) {
        requestHelper.fetch(activity, ApiUrls.setmealAll, "", "课程列表");
    }

    @Override
    public void showResult(String result, String tag, boolean fromCache) {
        MealBean mealBean = new JsonConverter().fromJson(result, MealBean.class);
        // The reply is parsed before this check, so a reply for a closed view is parsed and then
        // dropped.
        if (getView() == null) {
            return;
        }
        if (mealBean.getMsg().equals("success")) {
            getView().onCoursesLoaded(mealBean);
        } else {
            getView().showError(tag + "提示" + mealBean.getMsg());
        }
    }

    @Override
    public void onComplete() {
        // onComplete shows the loading indicator and onStart2 hides it.
        if (getView() != null) getView().showLoading();
    }

    @Override
    public void onStart2() {
        if (getView() != null) getView().hideLoading();
    }

    @Override
    public void onResult(String msg) {
        if (getView() != null) getView().showError(msg);
    }
}
