/*
 * Handles question practice and exam papers for one of two views, chosen by the constructor: a
 * QuestionView for paper and question bank screens, or a QuestionChildView for a sub-question
 * page. Paper and note requests carry JSON bodies built by json(). showResult dispatches on the
 * tag, sending bank, paper and score replies to the QuestionView and note and answer replies to
 * the child view. loadQuestions remembers the paper's activity and catid for submit. showNotes
 * remembers the user's own note id for saveNote.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;

import com.elvono.navigator.MyApplication;
import com.elvono.navigator.bean.NoteBean;
import com.elvono.navigator.bean.QuestionBean;
import com.elvono.navigator.bean.QuestionDataBean;
import com.elvono.navigator.bean.QuestionNoteBean;
import com.elvono.navigator.bean.QuestionScoreBean;
import com.elvono.navigator.bean.QuestionSectionMultipleItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class QuestionPresenter extends PresenterHolder<QuestionView, LifecycleProvider> implements RequestView {
    private RequestPresenter requester;
    /**
     * Base for the paper and note endpoints; the bank download and chapter requests use full
     * addresses.
     */
    private static final String paperBase = "http://www.api-server.example/app-api/vn1/";

    /** The sub-question page that notes and answers report to; the paper's screen and catid. */
    private QuestionChildView childView;
    private Activity paperActivity;
    /**
     * Set by loadQuestions and read by submit; empty until a paper has been loaded.
     */
    private String paperCatId = "";
    /**
     * Id of the user's note from the last notes reply, or empty when there was none; saveNote
     * sends it as nid.
     */
    private String ownNoteId = "";

    public QuestionPresenter(QuestionView iView, LifecycleProvider context) {
        super(iView, context);
        this.requester = new RequestPresenter(this, getHost());
    }

    /**
     * Passes null as the view to the superclass; replies for this page reach childView through the
     * note and answer cases and through onResult.
     */
    public QuestionPresenter(QuestionChildView childView, LifecycleProvider context) {
        super(null, context);
        this.childView = childView;
        this.requester = new RequestPresenter(this, getHost());
    }

    /**
     * Builds a JSON string from alternating keys and values. For example, json("qid", "7",
     * "isother", 1) gives an object with qid "7" and isother 1. Keys must be Strings at even
     * positions. An odd count throws ArrayIndexOutOfBoundsException. A JSONException is printed,
     * and the object built so far is returned.
     */
    private static String json(Object... pairs) {
        JSONObject object = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                object.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /** The paper of a chapter or a mock exam; in review (QuestionState.studyModeTag) the handed-in one. */
    public void loadQuestions(Activity activity, String catId, String name) {
        // Stored before the request so that a later submit reuses this activity and catid.
        paperActivity = activity;
        paperCatId = catId;
        // mock and type are read from QuestionState when the call is made, not passed in.
        requester.fetch(activity, paperBase + "question/paper", json("catid", catId, "name", name,
                "mock", QuestionState.mockMode, "type", QuestionState.studyModeTag), "获取试卷");
    }

    /** Hands the paper in; the reply is the score. */
    public void submit(QuestionDataBean.DataBean data) {
        // Uses the activity and catid remembered by the most recent loadQuestions.
        requester.fetch(paperActivity, paperBase + "question/paperSubmit", json("catid", paperCatId), "交卷");
    }

    /**
     * Takes the same path as exitExam, so a user's hand-in and leaving the exam send identical
     * requests.
     */
    public void submitByUser(QuestionDataBean.DataBean data) {
        submit(data);
    }

    /** Leaving an exam hands it in. */
    public void exitExam() {
        submit(null);
    }

    /** Records the answer chosen on the paper of the category on screen. */
    public void submitAnswer(Activity activity, String qid, String userAnswer, String answer) {
        // catid comes from QuestionState.catId, not from the paperCatId kept by loadQuestions.
        requester.fetch(activity, paperBase + "question/paperAnswer", json("qid", qid, "opt", userAnswer,
                "catid", QuestionState.catId), "提交答案");
    }

    /** The user's note and the others' notes on the question. */
    public void loadNotes(Activity activity, String qid) {
        // Sends no page key; the overload below adds one.
        requester.fetch(activity, paperBase + "notes/select", json("qid", qid, "isother", 1), "他人笔记");
    }

    public void loadNotes(Activity activity, String qid, int page) {
        requester.fetch(activity, paperBase + "notes/select", json("qid", qid, "isother", 1, "page", page), "他人笔记");
    }

    public void saveNote(Activity activity, String qid, String type, String content) {
        // nid is whatever ownNoteId the last notes reply left, so it belongs to the question whose
        // notes were loaded last.
        requester.fetch(activity, paperBase + "notes/iou", json("qid", qid, "nid", ownNoteId, "content", content), "添加笔记");
    }

    public void deleteNote(Activity activity, String noteId) {
        // The single id is wrapped in a one-element JSON array under ids.
        requester.fetch(activity, paperBase + "notes/dels", json("ids", new JSONArray().put(noteId)), "删除笔记");
    }

    public void likeNote(Activity activity, String noteId) {
        requester.fetch(activity, paperBase + "notes/addGood", json("id", noteId), "点赞");
    }

    /**
     * Turns a notes reply into rows for the child page: a header, the user's note or an empty
     * placeholder, then a second header. After that comes one row per other note, or one
     * placeholder when there are none. A non-success msg goes to childView.onLoadError and no rows
     * are built.
     */
    private void showNotes(String result, String tag) {
        NoteBean bean = new JsonConverter().fromJson(result, NoteBean.class);
        if (!bean.getMsg().equals("success")) {
            childView.onLoadError(bean.getMsg());
            return;
        }
        List<QuestionSectionMultipleItem> items = new ArrayList<>();
        items.add(new QuestionSectionMultipleItem(true, "我的笔记"));
        NoteBean.DataBean.NotesBean own = bean.getData().getNotes();
        // Reset on every successful reply, so a question with no note of the user's leaves nid
        // empty.
        ownNoteId = own == null ? "" : String.valueOf(own.getId());
        // The user's own row takes its avatar and name from values saved locally under headImage
        // and userName, with zero likes and no time.
        items.add(new QuestionSectionMultipleItem(QuestionSectionMultipleItem.MY_NOTE, own == null
                ? new QuestionNoteBean(false, "", "", "", 0, "", "", false)
                : new QuestionNoteBean(true, ownNoteId, SharedPrefsUtil.readString(MyApplication.getContext(), "headImage"),
                SharedPrefsUtil.readString(MyApplication.getContext(), "userName"), 0, own.getContent(), "", false)));
        items.add(new QuestionSectionMultipleItem(true, "别人的笔记"));
        // Each other note shows its author's avatar and name, its like count and its createtime
        // formatted by CacheUtils.
        for (NoteBean.DataBean.OtherNtsBean other : bean.getData().getOtherNts()) {
            items.add(new QuestionSectionMultipleItem(QuestionSectionMultipleItem.OTHER_NOTE, new QuestionNoteBean(true,
                    String.valueOf(other.getId()), other.getNgUserModel().getHeadImage(), other.getNgUserModel().getUserName(),
                    other.getGoodnum(), other.getContent(), CacheUtils.formatTime(other.getCreatetime()), false)));
        }
        // The placeholder keeps the others' section from being a header with nothing under it.
        if (bean.getData().getOtherNts().isEmpty()) {
            items.add(new QuestionSectionMultipleItem(QuestionSectionMultipleItem.OTHER_NOTE,
                    new QuestionNoteBean(false, "", "", "", 0, "", "", false)));
        }
        childView.onNotesLoaded(tag, items, 1);
    }

    public void downloadQuestions(Activity activity, String param) {
        AppSession.checkTrialPeriod();

        requester.fetch(activity,
                "http://www.api-server.example/service-api/vn1/question/download", param, "获取题库数据");
    }

    public void loadCourseChapter(Activity activity, String param) {
        AppSession.checkTrialPeriod();

        requester.fetch(activity,
                "http://www.api-server.example/service-api/vn1/question/chapter", param, "获取单个课程");
    }

    @Override
    public void showResult(String result, String tag, boolean fromCache) {
        // Every reply is logged raw before it is parsed, whatever its tag.
        LogUtil.log(result);

        switch (tag) {
            case "获取题库数据":
            // Both bank requests reply with a QuestionBean and share one handler.
            case "获取单个课程":
                QuestionBean bean = new JsonConverter().fromJson(result, QuestionBean.class);
                if (bean.getMsg().equals("success")) {
                    getView().showQuestions(bean);
                } else {
                    getView().onResult(tag + "提示：" + bean.getMsg());
                }
                break;
            case "获取试卷":
                // Paper replies use QuestionDataBean and its showQuestions overload. Failures go
                // to showError, which by default forwards to onResult.
                QuestionDataBean paper = new JsonConverter().fromJson(result, QuestionDataBean.class);
                if (paper.getMsg().equals("success")) {
                    getView().showQuestions(paper);
                } else {
                    getView().showError(paper.getMsg());
                }
                break;
            case "交卷":
                QuestionScoreBean score = new JsonConverter().fromJson(result, QuestionScoreBean.class);
                if (score.getMsg().equals("success")) {
                    getView().showScore(score);
                } else {
                    getView().showError(score.getMsg());
                }
                break;
            case "他人笔记":
                showNotes(result, tag);
                break;
            case "添加笔记":
            case "点赞":
            case "删除笔记":
            case "提交答案":
                // These four replies are parsed as QuestionScoreBean only to read msg. A
                // successful answer produces no callback, while a successful note action tells the
                // child view its tag.
                QuestionScoreBean reply = new JsonConverter().fromJson(result, QuestionScoreBean.class);
                if (!reply.getMsg().equals("success")) {
                    childView.onLoadError(reply.getMsg());
                } else if (!tag.equals("提交答案")) {
                    childView.onNoteAction(tag);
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
        // When both views are set, both receive the error; with the child constructor only
        // childView does.
        if (childView != null) {
            childView.onLoadError(result);
        }
    }
}
