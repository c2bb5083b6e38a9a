/*
 * Runs the error-report flow for one question of the paper. The caller sets the activity, question
 * id, answer view and type, then calls buildDialog and show. Pressing OK sends the chosen report
 * type, qid and typed text to the report endpoint. The reply reaches the FeedbackCallback tagged
 * with type, and a success also closes the dialog. A static field keeps the report last started:
 * newInstance closes the previous dialog before replacing it, and getInstance returns the current
 * one.
 */
package unnamed;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elvono.navigator.R;
import com.elvono.navigator.bean.QuestionScoreBean;
import com.trello.rxlifecycle2.LifecycleProvider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The error report on a question of the paper (纠错): newInstance() builds the dialog of the
 * report types and its text, sends it to assistant/iou and tells the callback.
 * getInstance().getCurrent() is the report last opened, cleared when the paper closes.
 */
public class ExerciseManager implements RequestView {
    /**
     * Starts as an instance with no dialog, so getInstance never returns null and calling clear on
     * it does nothing.
     */
    private static ExerciseManager current = new ExerciseManager();

    private Activity activity;
    private String qid = "";
    private TextView answerView;
    /**
     * Used as the request tag and echoed back to the callback, so the caller can tell which report
     * answered.
     */
    private String type = "";
    /**
     * Stays 1 when the user picks no radio button.
     */
    private int reportType = 1;
    private ConfirmDialog dialog;
    private FeedbackCallback callback;

    public static ExerciseManager newInstance() {
        current.clear();
        current = new ExerciseManager();
        return current;
    }

    public static ExerciseManager getInstance() {
        return current;
    }

    public ExerciseManager getCurrent() {
        return this;
    }

    public ExerciseManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public ExerciseManager setQid(String qid) {
        this.qid = qid;
        return this;
    }

    /** The view showing the user's answer; its text starts the report. */
    public ExerciseManager setAnswerView(TextView answerView) {
        this.answerView = answerView;
        return this;
    }

    public ExerciseManager setType(String type) {
        this.type = type;
        return this;
    }

    /** Builds the dialog. */
    public ExerciseManager buildDialog() {
        // activity must be set first, since the dialog is built on it as its Context.
        dialog = new ConfirmDialog(true, activity, R.layout.test_souse_item, new int[]{R.id.rg_test, R.id.edit_test, R.id.tv_test_ok});
        RadioGroup group = dialog.findViewById(R.id.rg_test);
        group.setOnCheckedChangeListener((g, checkedId) -> {
            int[] ids = {R.id.rb_test1, R.id.rb_test2, R.id.rb_test3, R.id.rb_test4, R.id.rb_test5};
            for (int i = 0; i < ids.length; i++) {
                // Maps the checked button's place to a type number: rb_test3 gives index 2, so
                // reportType 3. An id not in the list leaves the previous value.
                if (ids[i] == checkedId) {
                    reportType = i + 1;
                }
            }
        });
        EditText content = dialog.findViewById(R.id.edit_test);
        // The answer is only a hint and is not prefilled, so send sees only what the user typed.
        if (answerView != null && !CacheUtils.isEmpty(answerView.getText().toString())) {
            content.setHint("你的答案：" + answerView.getText());
        }
        dialog.findViewById(R.id.tv_test_ok).setOnClickListener(v -> send(content.getText().toString().trim()));
        return this;
    }

    /** Shows the dialog. */
    public ExerciseManager show() {
        // Does nothing unless buildDialog has run.
        if (dialog != null) {
            dialog.show();
        }
        return this;
    }

    public void setCallback(FeedbackCallback callback) {
        this.callback = callback;
    }

    /** Closes the report's dialog. */
    public void clear() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void send(String content) {
        // Empty or whitespace-only text shows a toast, and no request is made.
        if (CacheUtils.isEmpty(content)) {
            ToastHelper.show("请填写详细内容", new Object[0]);
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("type", reportType);
            json.put("qid", qid);
            json.put("content", content);
        } catch (JSONException e) {
            // If put fails, the exception is only logged and the request is still sent with
            // whatever fields were added.
            e.printStackTrace();
        }
        // A new RequestPresenter is made for each send. An activity that is not a
        // LifecycleProvider gives it a null host.
        new RequestPresenter(this, activity instanceof LifecycleProvider ? (LifecycleProvider) activity : null)
                .fetch(activity, "http://www.api-server.example/app-api/vn1/assistant/iou", json.toString(), type);
    }

    @Override
    public void showResult(String response, String tag, boolean fromCache) {
        QuestionScoreBean reply = new JsonConverter().fromJson(response, QuestionScoreBean.class);
        // On success the dialog is closed before the callback runs; on failure it stays open so
        // the user can try again.
        if (reply.getMsg().equals("success")) {
            clear();
            if (callback != null) callback.onSuccess(tag);
        } else if (callback != null) {
            callback.onError(tag);
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onStart2() {
    }

    @Override
    public void onResult(String msg) {
        // Transport failures report the type field, which is the same tag sent with the request.
        if (callback != null) callback.onError(type);
    }

    public interface FeedbackCallback {
        void onError(String type);

        void onSuccess(String type);
    }
}
