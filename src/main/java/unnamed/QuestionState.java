package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.request.RequestOptions;
import com.elvono.navigator.bean.PicBean;
import com.elvono.navigator.bean.QuestionDataBean;
import com.elvono.navigator.bean.QuestionScoreBean;
import com.elvono.navigator.ui.question.QuestionActivity;
import com.hjq.toast.ToastUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * State of the paper that QuestionActivity shows, shared by its fragments and adapters.
 * The screen that opens a paper sets it; QuestionActivity.onDestroy resets it.
 */
public class QuestionState {
    /** The label TrainAdapter counts practice chapters under. */
    public static final String PRACTICE = "章节练习";

    /** An exam paper runs against the clock and is handed in with 交卷. */
    public static boolean isExamMode = false;
    public static boolean mockMode = false;
    public static String userId = "";
    public static int countdownSeconds = 0;
    public static int durationSeconds = 0;
    public static String examId = "";
    public static String testName = "";
    public static String catId = "";
    /** The question whose marks the drawer shows, and the sub-question on screen. */
    public static String questionId = "";
    public static String currentQid = "";
    public static QuestionDataBean.DataBean.QuestionScantronBean scantron;
    public static boolean hideTitle = false;
    /** Review of a handed-in paper: studyModeTag names the questions shown (错题, 正确 ...). */
    public static boolean studyMode = false;
    public static String studyModeTag = "";
    /**
     * deferAnalysis: answers may be changed, the analysis opens only in review; reviewTag: the
     * review's label.
     */
    public static boolean deferAnalysis = false;
    public static String reviewTag = "";
    /** autoNext: go on to the next question after a right answer; hideChildTitle: keep titles hidden. */
    public static boolean autoNext = false;
    public static boolean hideChildTitle = false;

    /** Questions whose analysis the user opened. */
    private static final Map<String, Boolean> parseOpen = new HashMap<>();

    public static void setScantron(QuestionDataBean.DataBean.QuestionScantronBean bean) {
        scantron = bean;
    }

    public static boolean isParseOpen(String qid) {
        return Boolean.TRUE.equals(parseOpen.get(qid));
    }

    public static void setParseOpen(String qid, boolean open) {
        parseOpen.put(qid, open);
    }

    /** Marks the views for night mode. */
    public static void applyTextStyle(View... views) {
        for (View v : views) {
            if (v != null) {
                v.setSelected(AppSession.isNightMode());
            }
        }
    }

    public static void addImage(Activity activity, PicBean bean, LinearLayout layout, RequestOptions options) {
        OptionBuilder.addPicView(activity, bean, layout, options);
    }

    /** Toggles the 收藏 / 不确定 mark of the question on screen at the server, then in the drawer. */
    public static void showTip(Activity activity, LinearLayout layout, String type, String qid) {
        if (CacheUtils.isEmpty(qid)) {
            ToastUtils.show("暂无试题");
            return;
        }
        boolean add = !layout.isSelected();
        String url = "收藏".equals(type) ? (add ? ApiUrls.favoriteqIou : ApiUrls.favoriteqDels)
                : (add ? ApiUrls.uncertainqIou : ApiUrls.uncertainqDel);
        RequestView reply = new RequestView() {
            @Override
            public void showResult(String response, String tag, boolean fromCache) {
                QuestionScoreBean bean = new JsonConverter().fromJson(response, QuestionScoreBean.class);
                if (bean.getMsg().equals("success")) {
                    layout.setSelected(add);
                    ToastUtils.show((add ? "已" : "取消") + type);
                } else {
                    ToastUtils.show(bean.getMsg());
                }
            }

            @Override
            public void onStart2() {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onResult(String data) {
                ToastUtils.show(data);
            }
        };
        new RequestPresenter(reply, activity instanceof LifecycleProvider ? (LifecycleProvider) activity : null)
                .fetch(activity, url, "{\"qid\":\"" + qid + "\"}", type);
    }

    /** Opens the handed-in paper again, showing the questions of one kind. */
    public static void openQuestionList(Activity activity, String type, int count) {
        if (count <= 0) {
            ToastUtils.show("暂无" + type + "试题");
            return;
        }
        studyMode = true;
        studyModeTag = type;
        deferAnalysis = true;
        reviewTag = type;
        isExamMode = false;
        QuestionActivity.start(activity, testName, catId);
    }

    public static void reset() {
        isExamMode = false;
        mockMode = false;
        userId = "";
        countdownSeconds = 0;
        examId = "";
        questionId = "";
        currentQid = "";
        scantron = null;
        studyMode = false;
        studyModeTag = "";
        deferAnalysis = false;
        reviewTag = "";
        parseOpen.clear();
    }
}
