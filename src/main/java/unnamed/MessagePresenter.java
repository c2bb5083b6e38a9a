/*
 * Loads the message list with an empty body and passes the parsed MessageBean to a MessageView. A
 * refusal goes to the view as "<tag>提示<msg>". RequestPresenter's callbacks are mapped onto the
 * view's load start, finish and error.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;

import com.elvono.navigator.bean.MessageBean;

/**
 * 消息列表：系统消息与客服、群聊入口
 */
public class MessagePresenter extends PresenterHolder<MessageView, LifecycleProvider> implements RequestView {
    private RequestPresenter requester;

    public MessagePresenter(MessageView view, LifecycleProvider host) {
        super(view, host);
        requester = new RequestPresenter(this, getHost());
    }

    public void loadMessages(Activity activity) {
        requester.fetch(activity, "http://www.api-server.example/service-api/vn1/message/list", "", "消息列表");
    }

    @Override
    public void showResult(String result, String tag, boolean fromCache) {
        MessageBean bean = new JsonConverter().fromJson(result, MessageBean.class);
        if (bean.getMsg().equals("success")) {
            getView().showMessages(bean);
        } else {
            getView().onLoadError(tag + "提示" + bean.getMsg());
        }
    }

    @Override
    public void onComplete() {
        if (getView() != null) {
            // onComplete maps to onLoadStart and onStart2 to onLoadFinish. Each is skipped when
            // the view is gone.
            getView().onLoadStart();
        }
    }

    @Override
    public void onStart2() {
        if (getView() != null) {
            getView().onLoadFinish();
        }
    }

    @Override
    public void onResult(String result) {
        if (getView() != null) {
            // Transport errors and refusals both reach onLoadError; only refusals carry the tag
            // prefix.
            getView().onLoadError(result);
        }
    }
}
