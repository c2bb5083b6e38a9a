/*
 * View contract for the result of a registration request.
 */
package unnamed;

import com.elvono.navigator.bean.RegisterBean;

public interface RegisterView extends ResultListener {
    void showRegisterResult(RegisterBean bean);
}
