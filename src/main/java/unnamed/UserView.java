/*
 * Callbacks a screen receives with a check result and a training report.
 */
package unnamed;

import com.elvono.navigator.bean.CheckBean;
import com.elvono.navigator.bean.TrainReportBean;

public interface UserView extends ResultListener {
    //分享二维码图片地址
    void showCheck(CheckBean bean);

    void showTrainReport(TrainReportBean bean);
}
