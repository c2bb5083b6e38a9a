/*
 * Loads schools, employer companies and regions through the shared RequestPresenter, then
 * dispatches each response in showResult by the title its load method passed. Schools and
 * companies are parsed into beans by JsonConverter. The region response is walked by hand with
 * org.json into a hot-city list and a flat city list. Each success goes to one matching
 * SchoolCityView method. Failures show the title followed by a fixed message, never the server
 * msg.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;

import com.elvono.navigator.bean.SchoolBean;
import com.elvono.navigator.bean.WorkerBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SchoolCityPresenter extends PresenterHolder<SchoolCityView,LifecycleProvider> implements RequestView {

    private RequestPresenter requestHelper;
    public SchoolCityPresenter(SchoolCityView view, LifecycleProvider host) {
        super(view, host);
        requestHelper = new RequestPresenter(this,getHost());
    }

    /**
     * 获取学校列表
     */
    public void loadSchools(Activity activity){
        requestHelper.fetch(activity,"http://www.app-server.example/app-api/vn1/school/all","","学校");
    }

    /**
     * 获取就业者公司列表
     */
    public void loadCompanies(Activity activity){
        requestHelper.fetch(activity,"http://www.app-server.example/app-api/vn1/company/all","","就业者公司");
    }

    /**
     * 获取地区列表
     */
    public void loadCities(Activity activity){
        requestHelper.fetch(activity,"http://www.app-server.example/app-api/vn1/cities/select","","地区");
    }
    @Override
    public void showResult(final String result, String title, boolean failed) {
        // Case labels must equal the titles the load methods pass to fetch. An unknown title
        // reaches no case, and nothing is sent to the view.
        switch (title){
            case "学校":
                //学校
                final SchoolBean schoolBean = new JsonConverter().fromJson(result, SchoolBean.class);//解析数据
                if(schoolBean.getMsg().equals("success")){
                    getView().showSchools(schoolBean);
                }else{
                    // Only a fixed failure text follows the title here; the server msg is not
                    // shown.
                    getView().onResult(""+title+"提示学校获取失败");
                }
                break;
            case "就业者公司":
                //就业者公司
                final WorkerBean workerBean = new JsonConverter().fromJson(result, WorkerBean.class);
                if(workerBean.getMsg().equals("success")){
                    getView().showCompanies(workerBean);
                }else{
                    getView().onResult(""+title+"提示公司获取失败");
                }
                break;
            case "地区":
                //城市列表
                final List<CityBean> cityList = new ArrayList<>();
                final List<HotCityBean> hotCityBeanList = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject data = jsonObject.getJSONObject("data");
                    //获取热门城市
                    JSONArray hotcities = data.getJSONArray("hotcities");
                    // Each hot city needs string values for name, provinceId and cityId. A missing
                    // key throws JSONException and stops all further parsing, including the city
                    // map.
                    for (int i = 0; i < hotcities.length(); i++) {
                        JSONObject object = hotcities.getJSONObject(i);
                        String name = object.getString("name");
                        String privinceId = object.getString("provinceId");
                        String cityId = object.getString("cityId");
                        HotCityBean bean = new HotCityBean(name,privinceId,cityId);
                        hotCityBeanList.add(bean);
                    }
                    //获取城市
                    final JSONObject cities = data.getJSONObject("cities");
                    // Every key of the cities object maps to an array of city objects. All those
                    // arrays are merged into one list in the order the keys are iterated.
                    Iterator<String> iterable = cities.keys();
                    while (iterable.hasNext()){
                        String key = iterable.next();
                        JSONArray jsonArray = cities.getJSONArray(key+"");
                        for(int i = 0;i<jsonArray.length();i++){
                            JSONObject object = jsonArray.getJSONObject(i);
                            String name = object.getString("name");
                            String privinceId = object.getString("provinceId");
                            String firstspell = object.getString("firstspellone");
                            String cityId = object.getString("cityId");
                            CityBean bean = new CityBean(name,privinceId,firstspell,cityId);
                            cityList.add(bean);
                        }
                    }


                } catch (JSONException e) {
                    // The exception is only printed; the size check below decides what the view
                    // sees.
                    e.printStackTrace();
                }
                // Success is judged by city count alone. For example, hot cities parsed with no
                // city arrays gives the failure message, while a parse error after three cities
                // still shows those three.
                if(cityList.size()>0){
                    getView().showCities(cityList,hotCityBeanList);
                }else{
                    getView().onResult(""+title+"提示地区获取失败");
                }
                break;
        }
    }

    /**
     * Forwards the helper's callbacks only while a view is attached.
     */
    @Override
    public void onComplete() {
        if(getView()!=null) getView().onComplete();
    }

    @Override
    public void onStart2() {
        if(getView()!=null) getView().onStart2();
    }

    @Override
    public void onResult(String msg) {
        if(getView()!=null) getView().onResult(msg);
    }
}
