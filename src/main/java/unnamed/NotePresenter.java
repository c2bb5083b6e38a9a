/*
 * Loads a notes list. loadNotes sends one request, and showResult parses every reply as a NoteBean
 * whatever its tag. On "success" the bean goes to the NoteView's showNotes; otherwise the tag, a
 * label and the server message go to onResult. Progress and error callbacks reach the view only
 * while one is attached.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;

import com.elvono.navigator.bean.NoteBean;

public class NotePresenter extends PresenterHolder<NoteView, LifecycleProvider> implements RequestView {
    private RequestPresenter requester;

    public NotePresenter(NoteView iView, LifecycleProvider context) {
        super(iView, context);
        this.requester = new RequestPresenter(this, getHost());
    }

    public void loadNotes(Activity activity, String param) {
        requester.fetch(activity,
                "http://www.api-server.example/service-api/vn1/notes/select", param, "获取笔记");
    }

    @Override
    public void showResult(String result, String tag, boolean fromCache) {
        // With a single request kind there is no switch on the tag.
        NoteBean bean = new JsonConverter().fromJson(result, NoteBean.class);
        if (bean.getMsg().equals("success")) {
            getView().showNotes(bean);
        } else {
            getView().onResult(tag + "提示解析：" + bean.getMsg());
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
