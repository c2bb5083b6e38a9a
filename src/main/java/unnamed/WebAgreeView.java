/*
 * Callbacks the agreement screen receives with an agreement bean and a training report.
 */
package unnamed;

import com.elvono.navigator.bean.CheckBean;
import com.elvono.navigator.bean.TrainReportBean;

public interface WebAgreeView extends ResultListener {
    //协议页地址
    void showAgreement(CheckBean agreementBean);

    void showReport(TrainReportBean trainReportBean);
}
