/*
 * Loads the course meal list and asks the server for the total price of a meal selection, showing
 * each result on a CourseBuyView. Both requests use one RequestPresenter, and the reply's tag
 * decides which bean it is parsed into. A msg other than "success" is shown as error text prefixed
 * with the tag. onStart2 ends the view's refresh, and onResult shows failure text.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;

import com.elvono.navigator.bean.BuyMoneyBean;
import com.elvono.navigator.bean.MealBean;

/**
 * 课程套餐与价格 setmeal/all "", newOrder/computeTotalAmountBySetmeal {setmealNum, orderSetmeals}
 */
public class CourseBuyPresenter extends PresenterHolder<CourseBuyView, LifecycleProvider> implements RequestView {

    private RequestPresenter requestHelper;

    public CourseBuyPresenter(CourseBuyView view, LifecycleProvider host) {
        super(view, host);
        requestHelper = new RequestPresenter(this, getHost());
    }

    public void loadMealData(Activity activity) {
        requestHelper.fetch(activity, ApiUrls.setmealAll, "", "课程套餐");
    }

    /**
     * params is the caller's JSON string, passed through unchanged.
     */
    public void requestMoney(Activity activity, String params) {
        requestHelper.fetch(activity, ApiUrls.computeTotalAmountBySetmeal, params, "课程价格");
    }

    @Override
    public void showResult(String result, String tag, boolean fromCache) {
        if (getView() == null) {
            return;
        }
        // Any tag other than the meal tag is parsed as a price reply; requestMoney is the only
        // other sender here.
        if (tag.equals("课程套餐")) {
            MealBean mealBean = new JsonConverter().fromJson(result, MealBean.class);
            if (mealBean.getMsg().equals("success")) {
                getView().showMealData(mealBean);
            } else {
                // The tag is used as the prefix, e.g. a failed meal load reads "课程套餐提示" followed
                // by the server's msg.
                getView().showError(tag + "提示" + mealBean.getMsg());
            }
        } else {
            BuyMoneyBean moneyBean = new JsonConverter().fromJson(result, BuyMoneyBean.class);
            if (moneyBean.getMsg().equals("success")) {
                getView().showMoney(moneyBean);
            } else {
                getView().showError(tag + "提示" + moneyBean.getMsg());
            }
        }
    }

    /**
     * Left empty; the view is not told about this hook.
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
