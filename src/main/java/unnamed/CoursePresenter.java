/*
 * Requests the course list and a category's details for a course screen, using one
 * RequestPresenter. showResult then parses the reply as the bean that matches the request's tag
 * and hands it to the CourseView. When the reply's msg is not "success", the view gets the server
 * message through onResult instead. Start, completion and error callbacks reach the view only
 * while getView() is not null.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;

import com.elvono.navigator.bean.CategoryInfoBean;
import com.elvono.navigator.bean.CourseBean;

public class CoursePresenter extends PresenterHolder<CourseView, LifecycleProvider> implements RequestView {
    /**
     * Created in the constructor with this presenter, which implements RequestView, and the host
     * kept by PresenterHolder.
     */
    private RequestPresenter requester;

    public CoursePresenter(CourseView iView, LifecycleProvider context) {
        super(iView, context);
        this.requester = new RequestPresenter(this, getHost());
    }

    public void loadCourseList(Activity activity) {
        // Sends an empty parameter string; the tag is the one showResult matches to parse a
        // CourseBean.
        requester.fetch(activity, "http://www.api-server.example/service-api/vn1/course/list", "", "查看课程");
    }

    public void loadCategoryInfo(Activity activity, String param) {
        requester.fetch(activity, "http://www.api-server.example/service-api/vn1/category/select", param, "获取课程信息");
    }

    @Override
    public void showResult(String result, String tag, boolean fromCache) {
        // The tag picks the bean type, and a tag with no case is ignored. A failed reply is
        // reported as the tag, a fixed label and the server msg joined without spaces.
        switch (tag) {
            case "查看课程":
                CourseBean courseBean = new JsonConverter().fromJson(result, CourseBean.class);
                if (courseBean.getMsg().equals("success")) {
                    getView().showCourses(courseBean);
                } else {
                    getView().onResult(tag + "提示解析：" + courseBean.getMsg());
                }
                break;

            case "获取课程信息":
                CategoryInfoBean categoryInfo = new JsonConverter().fromJson(result, CategoryInfoBean.class);
                if (categoryInfo.getMsg().equals("success")) {
                    getView().showCategoryInfo(categoryInfo);
                } else {
                    getView().onResult(tag + "提示解析：" + categoryInfo.getMsg());
                }
                break;
        }
    }

    @Override
    public void onComplete() {
        if (getView() != null) {
            getView().onComplete();
        }
    }

    @Override
    public void onStart2() {
        if (getView() != null) {
            getView().onStart2();
        }
    }

    @Override
    public void onResult(String result) {
        if (getView() != null) {
            getView().onResult(result);
        }
    }
}
