/*
 * Receives the results of logout, profile-field and avatar requests, on top of ResultListener's
 * callbacks.
 */
package unnamed;

import com.elvono.navigator.bean.CheckBean;
import com.elvono.navigator.bean.OutBean;

public interface AccountView extends ResultListener {
    //退出、昵称、学校、地区的结果
    void showOutResult(OutBean bean, String tag);

    //头像上传结果
    void showCheckResult(CheckBean bean);
}
