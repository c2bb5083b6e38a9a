/*
 * Drives a sprint practice session: fetching a question group, paging through it, submitting,
 * reviewing history, loading the answer card and marking questions uncertain. Each request method
 * builds a small JSON body and tags the request with a title. showResult switches on that title,
 * parses the reply into the matching bean and calls the matching SprintQuestionView method. Three
 * titles share one question parser, so a fresh group, a page and a history review all reach
 * showQuestions. Errors reach the view as the title, a colon and the server msg, or as a null-data
 * message.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;

import com.elvono.navigator.bean.AswerWordBean;
import com.elvono.navigator.bean.SprintPutBean;
import com.elvono.navigator.bean.SprintQuestionBean;

import org.json.JSONException;
import org.json.JSONObject;

public class SprintQuestionPresenter extends PresenterHolder<SprintQuestionView, LifecycleProvider> implements RequestView {
    private RequestPresenter request;

    public SprintQuestionPresenter(SprintQuestionView view, LifecycleProvider context) {
        super(view, context);
        request = new RequestPresenter(this, getHost());
    }

    //获取冲刺组题
    public void requestGroupQuestions(Activity activity, long categoryId, boolean requestContinue) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("categoryId", categoryId);
            String dataString = String.valueOf(dataJson);
            if (requestContinue) {
                request.fetch(activity, "http://www.app.example/api/vn1/questionSprintStrategy/continueQuestion", dataString, "组题");
            } else {
                request.fetch(activity, "http://www.app.example/api/vn1/questionSprintStrategy/getGroupQuestion", dataString, "组题");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //分页
    public void requestPage(Activity activity, long categoryId, int pageNo) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("categoryId", categoryId);
            // The page request differs from the group request only by pageNum, and its reply is
            // parsed the same way.
            dataJson.put("pageNum", pageNo);
            String dataString = String.valueOf(dataJson);
            request.fetch(activity, "http://www.app.example/api/vn1/questionSprintStrategy/getPages", dataString, "分页");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //提交试题
    public void submitQuestions(Activity activity, long categoryId, int usedTime) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("categoryId", categoryId);
            // usedTime is sent under the key useTime, with no unit conversion here.
            dataJson.put("useTime", usedTime);
            String dataString = String.valueOf(dataJson);
            request.fetch(activity, "http://www.app.example/api/vn1/questionSprintStrategy/submitQuestion", dataString, "交卷");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //查看历史记录
    public void requestReviewQuestion(Activity activity, long id, int type, int pagerNo) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("id", id);
            // The review request is keyed on a record id rather than the category, with
            // reviewQuestionType and pageNum chosen by the caller. Its reply is shown like any
            // question page.
            dataJson.put("reviewQuestionType", type);
            dataJson.put("pageNum", pagerNo);
            String dataString = String.valueOf(dataJson);
            request.fetch(activity, "http://www.app.example/api/vn1/questionSprintStrategy/reviewQuestion", dataString, "历史");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取答题卡
    public void requestScantron(Activity activity, long categoryId,int submit, long strategyId){
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("categoryId", categoryId);
            // submit is sent as questionStatus, alongside the category and strategy ids.
            dataJson.put("strategyId", strategyId);
            dataJson.put("questionStatus", submit);
            String dataString = String.valueOf(dataJson);
            request.fetch(activity, "http://www.app.example/api/vn1/questionSprintStrategy/getScantron", dataString, "答题卡");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //不确定
    public void remarkUncertain(Activity activity,long parentId,int operateType,int pageNo){
        JSONObject dataJson = new JSONObject();
        try {
            // Marks or unmarks under parentId according to operateType on the given page; the
            // reply is checked only for its msg.
            dataJson.put("parentId", parentId);
            dataJson.put("operateType", operateType);
            dataJson.put("pageNum", pageNo);
            String dataString = String.valueOf(dataJson);
            request.fetch(activity, "http://www.app.example/api/vn1/questionSprintStrategy/remarkIndeterminacy", dataString, "不确定");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showResult(String response, String title, boolean needCache) {
        // Every raw response is logged before it is dispatched.
        LogUtil.print(response);
        switch (title) {
            case "组题":
            case "分页":
            case "历史":
                SprintQuestionBean sprintQuestionBean = new JsonConverter().fromJson(response, SprintQuestionBean.class);
                if (sprintQuestionBean.getMsg().equals("success")) {
                    // Without braces, the else below pairs with the data check. So if no view is
                    // attached the reply is dropped, and an attached view gets either the
                    // questions or the title plus ":数据为null".
                    if (getView() != null)
                        if (sprintQuestionBean.getData() != null) {
                            getView().showQuestions(sprintQuestionBean);
                        } else {
                            getView().onResult(title + ":数据为null");
                        }
                } else {
                    if (getView() != null)
                        getView().onResult(title + ":" + sprintQuestionBean.getMsg());
                }
                break;

            case "交卷":
                SprintPutBean sprintPutBean = new JsonConverter().fromJson(response, SprintPutBean.class);
                // Submission follows the same pattern with SprintPutBean: success with data shows
                // the result, success without data reports null, and any other msg is reported
                // with the title.
                if (sprintPutBean.getMsg().equals("success")) {
                    if (getView() != null)
                        if (sprintPutBean.getData() != null) {
                            getView().showSubmitResult(sprintPutBean);
                        } else {
                            getView().onResult(title + ":数据为null");
                        }
                } else {
                    if (getView() != null)
                        getView().onResult(title + ":" + sprintPutBean.getMsg());
                }
                break;

            case "答题卡":
                AswerWordBean aswerWordBean = new JsonConverter().fromJson(response, AswerWordBean.class);
                if (aswerWordBean.getMsg().equals("success")) {
                    // The answer card case uses braces but behaves like the cases above.
                    if (getView() != null) {
                        if (aswerWordBean.getData() != null)
                            getView().showAnswerCard(aswerWordBean);
                        else
                            getView().onResult(title + ":数据为null");
                    }
                } else {
                    if (getView() != null)
                        getView().onResult(title + ":" + aswerWordBean.getMsg());
                }
                break;

            case "不确定":
                try {
                    // The uncertain reply is read as raw JSON because only msg matters. A reply
                    // without msg is reported through onResult with the exception message.
                    JSONObject jsonObject = new JSONObject(response);
                    String msg =jsonObject.getString("msg");
                    if (msg.equals("success")){
                        if (getView()!=null)
                            getView().showUncertainResult(msg);
                    }else {
                        if (getView()!=null)
                            getView().onResult(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onResult(e.getMessage());
                }

                break;

        }
    }

    @Override
    public void onComplete() {
        if (getView() != null)
            getView().onComplete();
    }

    @Override
    public void onStart2() {
        // Lifecycle callbacks reach the view only while one is attached.
        if (getView() != null)

            getView().onStart2();
    }

    @Override
    public void onResult(String msg) {
        if (getView() != null)

            getView().onResult(msg);
    }
}
