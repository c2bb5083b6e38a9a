package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * The privacy policy screen's presenter. The screen shows the policy bundled with the app, so it
 * sends nothing.
 */
public class WebAgreePresenter extends PresenterHolder<WebAgreeView, LifecycleProvider> {

    public WebAgreePresenter(WebAgreeView view, LifecycleProvider host) {
        super(view, host);
    }
}
