/*
 * A ResultListener that also receives the parsed code reply when the request succeeds.
 */
package unnamed;

import com.elvono.navigator.bean.CodeBean;

public interface SmsCodeView extends ResultListener {
    //收到短信验证码
    void onSmsCodeReceived(CodeBean codeBean);
}
