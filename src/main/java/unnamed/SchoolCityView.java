/*
 * Callbacks for school, company and region results; regions arrive as a full city list plus a
 * separate hot-city list.
 */
package unnamed;

import com.elvono.navigator.bean.SchoolBean;
import com.elvono.navigator.bean.WorkerBean;

import java.util.List;

public interface SchoolCityView extends ResultListener {
    //学校列表
    void showSchools(SchoolBean schoolBean);
    //就业者公司列表
    void showCompanies(WorkerBean workerBean);
    //城市列表
    void showCities(List<CityBean> cities,List<HotCityBean> hotCityBeans);
}
