/*
 * Connects a wallet screen to the network layer. Each public request method passes a URL, a JSON
 * body and a tag string to a RequestPresenter that was created with this object as its
 * RequestView. Responses come back to showResult, which uses the same tag to choose the bean type
 * and pushes either the parsed bean or an error message to the WalletView. onResult, onStart2 and
 * onComplete are forwarded only while a view is attached.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;

import com.elvono.navigator.bean.MoneyBean;
import com.elvono.navigator.bean.MyWalletBean;

public class WalletPresenter extends PresenterHolder<WalletView, LifecycleProvider> implements RequestView {
    private RequestPresenter presenter;

    public WalletPresenter(WalletView view, LifecycleProvider context) {
        super(view, context);
        presenter = new RequestPresenter(this, getHost());
    }

    /**
     * 获取钱包信息
     */
    public void loadWalletDetails(Activity activity) {
        String walletUrl = "https://www.service.example/app-api/vn1/wallet/select";
        // The tag must match a case label in showResult exactly, or the response falls into the
        // default branch and is dropped.
        presenter.fetch(activity, walletUrl, "", "获取钱包明细");
    }

    /**
     * 校验金额手续费
     */
    public void verifyServiceCharge(Activity activity, String json) {
        String moneyUrl = "https://www.service.example/app-api/vn1/wallet/serviceCharge";
        presenter.fetch(activity, moneyUrl, json, "校验金额");
    }

    @Override
    public void showResult(String data, String tag, boolean isCache) {
        switch (tag) {
            default:
                break;
            case "获取钱包明细":
                MyWalletBean walletBean = new JsonConverter().fromJson(data, MyWalletBean.class);
                // Only a msg of "success" counts as success. Any other message is passed to the
                // view's onResult, prefixed with the tag.
                if (walletBean.getMsg().equals("success")) {
                    //显示钱包
                    getView().showWallet(walletBean);
                } else {
                    getView().onResult(tag + "提示解析：" + walletBean.getMsg());
                }
                break;
            case "校验金额":
                MoneyBean moneyBean = new JsonConverter().fromJson(data, MoneyBean.class);
                // Same rule as the wallet branch: a non-"success" msg goes to onResult with the
                // tag prefix instead of showMoney.
                if (moneyBean.getMsg().equals("success")) {
                    //显示金额信息
                    getView().showMoney(moneyBean);
                } else {
                    getView().onResult(tag + "提示解析：" + moneyBean.getMsg());
                }
                break;
        }

    }

    @Override
    public void onResult(String data) {
        if (getView() != null) getView().onResult(data);
    }

    @Override
    public void onStart2() {
        if (getView() != null) getView().onStart2();
    }

    @Override
    public void onComplete() {
        if (getView() != null) getView().onComplete();
    }
}
