/*
 * Static helpers that pick an endpoint for a single question action, build its JSON body and pass
 * both to QuestionActionPresenter.requestAction. The title given there is what
 * QuestionActionPresenter.showResult later sees. requestQuestionMark passes the mark itself, and
 * the other helpers pass fixed titles; all of these fall into that presenter's default msg-only
 * handling. The practice-record helper also reads static fields of MoHomeActivity and TestActivity
 * at call time, so those must hold the right values before it runs.
 */
package unnamed;

import android.app.Activity;

import com.elvono.navigator.ui.test.MoHomeActivity;
import com.elvono.navigator.ui.test.TestActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 该类是为了获取某一道题目的类型，string，的URL地址，然后将这个地址给增删改查类
 * 的公共类的request方法，让它通知RequestPresenter进行请求数据。
 */
public class QuestionRequests {

    //收藏，错题，不确定
    public static void requestQuestionMark(final Activity activity, QuestionActionPresenter questionActionPresenter, long mId, String mark) {
        String requestUrl = "";
        // The mark chooses the endpoint and is also reused as the request title, so the view sees,
        // for example, "收藏新增" as the action name.
        switch (mark) {
            case "收藏新增":
                requestUrl = "http://www.app.example/api/vn1/favoriteq/iou";
                break;
            case "收藏删除":
                requestUrl = "http://www.app.example/api/vn1/favoriteq/dels";
                break;
            case "不确定新增":
                requestUrl = "http://www.app.example/api/vn1/uncertainq/iou";
                break;
            case "不确定删除":
                requestUrl = "http://www.app.example/api/vn1/uncertainq/del";
                break;
            case "错题删除":
                requestUrl = "http://www.app.example/api/vn1/wrongq/del";
                break;
        }
        JSONObject dataJson = new JSONObject();
        try {
            // Every mark sends the same body shape: only the question id under qid.
            dataJson.put("qid", mId);
            String dataString = String.valueOf(dataJson);
            questionActionPresenter.requestAction(activity, requestUrl, dataString, mark);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    //训练记录，做题状态status
    public static void requestPracticeRecord(String moduleMode, Activity activity, QuestionActionPresenter questionActionPresenter, long mId, long categoryId, String optStr, int isCorrect) {
        String requestUrl;
        JSONObject dataJson = new JSONObject();
        try {
            // status, qid and opt are common to all three branches; each branch adds its own
            // fields and picks the endpoint and title.
            dataJson.put("status", isCorrect);
            dataJson.put("qid", mId);
            dataJson.put("opt", optStr);
            // The exact match must come before the contains test. "模拟测试" also contains "测试", so in
            // the other order, mock exam answers would go to the chapter test endpoint.
            if (moduleMode.equals("模拟测试")) {
                requestUrl = "http://www.app.example/api/vn1/exam/iou";
                // examid is read from a static field of MoHomeActivity at the moment this runs.
                dataJson.put("examid", MoHomeActivity.examId);
                questionActionPresenter.requestAction(activity, requestUrl, dataJson.toString(), "考试模式");
            } else if (moduleMode.contains("测试")) {
                requestUrl = "http://www.app.example/api/vn1/chapterTest/iou";
                // Chapter tests add the category id and the chapter type held in a static
                // TestActivity field.
                dataJson.put("catid", categoryId);
                dataJson.put("chapterType", TestActivity.chapterType);
                questionActionPresenter.requestAction(activity, requestUrl, dataJson.toString(), "测试模式");
            } else {
                // Any mode without "测试" is recorded as ordinary practice, with no extra fields.
                requestUrl = "http://www.app.example/api/vn1/trainingItem/iou";
                questionActionPresenter.requestAction(activity, requestUrl, dataJson.toString(), "练习记录");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    //错题记录，targetOption 错答的选项
    public static void requestWrongRecord(Activity activity, QuestionActionPresenter questionActionPresenter, long mId, String targetOption) {
        // Records the option that was wrongly chosen for this question.
        String requestUrl = "http://www.app.example/api/vn1/wrongq/iou";
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("qid", mId);
            dataJson.put("opt", targetOption);
            questionActionPresenter.requestAction(activity, requestUrl, dataJson.toString(), "错题记录");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //冲刺记录,购买次数
    public static void requestBuyRecord(Activity activity, QuestionActionPresenter questionActionPresenter, long mId, String optStr, int isCorrect, int buyNum) {
        String requestUrl = "http://www.app.example/api/vn1/questiongExam/iou";
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("status", isCorrect);
            dataJson.put("qid", mId);
            dataJson.put("opt", optStr);
            // buynum is sent alongside the usual answer fields.
            dataJson.put("buynum", buyNum);
            questionActionPresenter.requestAction(activity, requestUrl, dataJson.toString(), "冲刺记录");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
