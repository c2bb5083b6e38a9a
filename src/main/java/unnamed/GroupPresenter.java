/*
 * Loads one of three contact lists, each from its own ApiUrls address with an empty body, and
 * shows the parsed QQGroupBean through a GroupView. The tag sent with each request comes back in
 * showResult, where it heads any refusal message.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;

import com.elvono.navigator.bean.QQGroupBean;

/**
 * 客服QQ、客服微信、QQ群列表
 */
public class GroupPresenter extends PresenterHolder<GroupView, LifecycleProvider> implements RequestView {
    private RequestPresenter requester;

    public GroupPresenter(GroupView view, LifecycleProvider host) {
        super(view, host);
        requester = new RequestPresenter(this, getHost());
    }

    public void loadServiceQq(Activity activity) {
        requester.fetch(activity, ApiUrls.qqList, "", "客服QQ");
    }

    public void loadServiceWx(Activity activity) {
        requester.fetch(activity, ApiUrls.wxList, "", "客服微信");
    }

    public void loadGroupQq(Activity activity) {
        requester.fetch(activity, ApiUrls.qqQunList, "", "QQ群");
    }

    @Override
    public void showResult(String result, String tag, boolean fromCache) {
        QQGroupBean group = new JsonConverter().fromJson(result, QQGroupBean.class);
        // Any msg other than "success" is shown as "<tag>提示<msg>", so the user sees which of the
        // three lists failed.
        if (group.getMsg().equals("success")) {
            getView().showGroupList(group);
        } else {
            getView().showMessage(tag + "提示" + group.getMsg());
        }
    }

    @Override
    public void onComplete() {
        // onComplete shows the loading indicator and onStart2 below hides it. Each is skipped when
        // the view is gone.
        if (getView() != null) {
            getView().showLoading();
        }
    }

    @Override
    public void onStart2() {
        if (getView() != null) {
            getView().hideLoading();
        }
    }

    @Override
    public void onResult(String result) {
        if (getView() != null) {
            getView().showMessage(result);
        }
    }
}
