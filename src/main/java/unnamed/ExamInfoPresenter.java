/*
 * Fetches exam places and exam information through the shared RequestPresenter and routes each
 * response back by its title string. showResult parses the place list as a SchoolBean and the exam
 * information as a TestTimeBean. A success result goes to the matching view method. Otherwise the
 * view shows the title, a fixed prompt label and the server msg.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;

import com.elvono.navigator.bean.SchoolBean;
import com.elvono.navigator.bean.TestTimeBean;

public class ExamInfoPresenter extends PresenterHolder<ExamInfoView,LifecycleProvider> implements RequestView {

    private RequestPresenter requestHelper;
    public ExamInfoPresenter(ExamInfoView view, LifecycleProvider host) {
        super(view, host);
        // Takes getHost(), so it is created only after super has stored the host.
        requestHelper = new RequestPresenter(this,getHost());
    }

    /**
     * 获取考试地址
     */
    public void loadExamPlaces(Activity activity){
        requestHelper.fetch(activity,"http://www.app-server.example/app-api/vn1/examPlace/all","","获取考试地点");
    }

    /**
     * 获取考试信息
     */
    public void loadExamInfo(Activity activity){
        requestHelper.fetch(activity,"http://www.app-server.example/app-api/vn1/remindExam/select","","获取考试信息");
    }
    @Override
    public void showResult(String result, String title, boolean failed) {
        // The case labels are the same strings the two load methods pass to fetch. Any other title
        // produces no view call.
        switch (title){
            case "获取考试地点":
                final SchoolBean schoolBean = new JsonConverter().fromJson(result, SchoolBean.class);
                if(schoolBean.getMsg().equals("success")){
                    getView().showSchools(schoolBean);
                }else{
                    getView().onResult(""+title+"提示"+schoolBean.getMsg());
                }
                break;
            case "获取考试信息":
                final TestTimeBean testTimeBean = new JsonConverter().fromJson(result, TestTimeBean.class);
                if(testTimeBean.getMsg().equals("success")){
                    getView().showExamTime(testTimeBean);
                }else{
                    getView().onResult(""+title+"提示"+testTimeBean.getMsg());
                }
                break;
        }
    }

    /**
     * Null-guarded forwards of the helper's callbacks to the view.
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
