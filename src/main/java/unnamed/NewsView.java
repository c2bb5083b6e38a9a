package unnamed;

import com.elvono.navigator.bean.CheckBean;
import com.elvono.navigator.bean.TrainReportBean;

/**
 * Receives the banner, the answer record, messages and the end of loading or refresh from
 * NewsPresenter.
 */
public interface NewsView {
    void showBanner(CheckBean bean);

    //做题记录
    void onTrainReport(TrainReportBean bean);

    void onMessage(String msg);

    void onRefreshDone();

    void onLoadDone();
}
