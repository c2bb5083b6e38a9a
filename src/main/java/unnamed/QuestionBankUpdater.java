/*
 * Runs a dialog that re-downloads the question bank of one category. The Builder supplies the
 * activity, title and catId, and the constructor shows the dialog and wires its buttons. Pressing
 * OK while it reads 立即更新 deletes the category's stored exercises and asks QuestionPresenter to
 * download, sending a JSON body that holds catId. showQuestions, one of the QuestionView methods
 * implemented here, then starts the inner UpdateTask. That task saves new questions on a worker
 * thread, moves the NumberProgressBar, and on completion records the category, relabels the button
 * 成功 and calls the OnFinishListener. Pressing the button again then closes the dialog.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.vector.update_app.view.NumberProgressBar;
import com.elvono.navigator.R;
import com.elvono.navigator.bean.ArrayBean;
import com.elvono.navigator.bean.DBDownCourse;
import com.elvono.navigator.bean.DBExercisesBean;
import com.elvono.navigator.bean.QuestionBean;

import java.util.ArrayList;
import java.util.List;

public class QuestionBankUpdater implements QuestionView {


    /**
     * Called from UpdateTask.onFinished on the UI thread, after the dialog has switched to its
     * finished state.
     */
    public OnFinishListener listener;
    /**
     * Stays null until showQuestions runs.
     */
    private UpdateTask updateTask;
    private TextView contentView;
    private ConfirmDialog dialog;
    private NumberProgressBar progressBar;
    private TextView okButton;
    /**
     * Set in showQuestions before the task starts. It bounds the save loop and is the progress
     * bar's maximum.
     */
    private int total = 0;
    private QuestionPresenter presenter;
    private long catId;

    public QuestionBankUpdater(Builder builder) {
        catId = builder.catId;
        this.dialog = new ConfirmDialog(false, builder.activity, R.layout.course_vision_item
                , new int[]{R.id.ext_title, R.id.center_cancel, R.id.center_ok, R.id.num_bar
        });
        // The activity passed to the Builder must also implement LifecycleProvider, or this cast throws
        // ClassCastException.
        presenter = new QuestionPresenter(this, (LifecycleProvider) builder.activity);
        dialog.show();
        progressBar = (NumberProgressBar) dialog.findViewById(R.id.num_bar);
        TextView textView = (TextView) dialog.findViewById(R.id.ext_title);
        textView.setText(builder.title);
        contentView = (TextView) dialog.findViewById(R.id.tv_content);
        // Declared final because the OK listener hides it once an update starts.
        final TextView cancelButton = (TextView) dialog.findViewById(R.id.center_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the dialog. Nothing has been deleted or requested at this
                // point.
                dialog.dismiss();
            }
        });
        okButton = (TextView) dialog.findViewById(R.id.center_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's label serves as the state. 立即更新 starts an update and 成功 closes the
                // dialog. 正在更新, shown while running, matches neither branch, and the button is
                // also made unclickable.
                String s = okButton.getText().toString().trim();
                if (s.equals("立即更新")) {
                    try {
                        // The category's rows are deleted first, so loadQuestions' hasRecordByRef
                        // check does not skip this category's questions as already stored.
                        ExerciseDb.deleteByGroup(catId);
                        ArrayBean arrayBean = new ArrayBean();
                        List<Long> longs = new ArrayList<>();
                        longs.add(catId);
                        arrayBean.setCatids(longs);
                        // The request body is the ArrayBean holding a one-element catids list,
                        // serialized by JsonConverter.
                        JsonConverter converter = new JsonConverter();
                        final String json = converter.toJson(arrayBean);
                        presenter.downloadQuestions(builder.activity, json);
                        okButton.setText("正在更新");
                        contentView.setText("正在加载数据，请稍后。。。");
                        progressBar.setVisibility(View.VISIBLE);
                        okButton.setBackgroundResource(R.drawable.solid_round_red);
                        // Blocks further presses until onFinished makes the button clickable
                        // again.
                        okButton.setClickable(false);
                        cancelButton.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (s.equals("成功")) {
                    dialog.dismiss();
                    // The label reads 成功 only after onFinished, so the task has normally completed
                    // here. AsyncTask.cancel has no effect on a completed task.
                    if (updateTask != null) {
                        updateTask.cancel(true);
                    }
                }
            }
        });
        // Consume every key event so the dialog cannot be closed by keys
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_SEARCH:
                        return true;
                    default:
                        return true;
                }
            }
        });

    }

    public void setListener(OnFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public void showQuestions(QuestionBean questions) {
        // questions.getData() must be non-null, because its size is read immediately.
        final List<QuestionBean.DataBean> alarms = questions.getData();
        total = alarms.size();
        // A new task is made on each call, because an AsyncTask instance can be executed only
        // once.
        updateTask = new UpdateTask();
        updateTask.execute(alarms);
    }

    @Override
    public void onStart2() {

    }

    @Override
    public void onResult(String s) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onComplete() {

    }

    public interface OnFinishListener {

        void onFinish();


    }


    /**
     * catId defaults to 0 when setCatId is not called.
     */
    public static class Builder {

        private Activity activity;
        private String title;
        private long catId;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCatId(long catId) {
            this.catId = catId;
            return this;
        }


        /**
         * The constructor shows the dialog at once, so build must be called on the UI thread.
         */
        public QuestionBankUpdater build() {
            return new QuestionBankUpdater(this);
        }


    }

    /**
     * A non-static inner class: it reads the outer instance's total, catId, listener and views
     * directly.
     */
    public class UpdateTask extends AsyncTask<List<QuestionBean.DataBean>, Integer, String> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            contentView.setText("正在下载题库，请稍后。。。");
            // The bar's maximum equals the question count, so each published index maps directly
            // onto the bar.
            progressBar.setMax(total);
        }

        @Override
        protected String doInBackground(List<QuestionBean.DataBean>... params) {
            return loadQuestions(params);
        }

        protected String loadQuestions(List<QuestionBean.DataBean>... lists) {
            // Bounded by total rather than the list size. showQuestions sets total from this same
            // list, so the two agree.
            for (int i = 0; i < total; i++) {
                publishProgress(i);
                QuestionBean.DataBean questionBean = lists[0].get(i);
                // Questions already stored, or with otype 6 or 8, are skipped.
                if (!ExerciseDb.hasRecordByRef(questionBean.getQid()) && questionBean.getOtype() != 6 && questionBean.getOtype() != 8
                        ) {
                    DBExercisesBean exercise = new DBExercisesBean();
                    exercise.setAnalysis(questionBean.getAnalysis());
                    exercise.setAnswer(questionBean.getAnswer());
                    exercise.setCatcode(questionBean.getCatcode());
                    exercise.setCatid(questionBean.getCatid());
                    exercise.setCreatetime(questionBean.getCreatetime());
                    exercise.setIsnew(questionBean.getIsnew());
                    exercise.setIsvalid(questionBean.getIsvalid());
                    exercise.setTopic(questionBean.getTopic());
                    exercise.setOption1(questionBean.getOptionsMap().getA());
                    exercise.setOption2(questionBean.getOptionsMap().getB());
                    exercise.setOption3(questionBean.getOptionsMap().getC());
                    exercise.setOption4(questionBean.getOptionsMap().getD());
                    // An otype of 0 with a non-empty topic is stored as 2.
                    if (questionBean.getOtype() == 0 && !CacheUtils.isEmpty(questionBean.getTopic())) {
                        exercise.setOtype(2);
                    } else {
                        exercise.setOtype(questionBean.getOtype());
                    }
                    exercise.setPic(questionBean.getPic());
                    exercise.setQorder(questionBean.getQorder());
                    exercise.setQuestids("");
                    exercise.setTitle(questionBean.getTitle());
                    exercise.setUpdatetime(questionBean.getCreatetime());
                    exercise.setQid(questionBean.getQid());
                    exercise.setVoUrl(questionBean.getVoUrl());
                    exercise.setVoicePath("");
                    exercise.setCtime(questionBean.getCtime());
                    exercise.setUtime(questionBean.getUtime());
                    exercise.setTopicVoUrl(questionBean.getTopicVoUrl());
                    exercise.setTopicId(questionBean.getTopicId());
                    exercise.setTopicContent(questionBean.getTopicContent());
                    exercise.setOption1Pic(questionBean.getOption1Pic());
                    exercise.setOption2Pic(questionBean.getOption2Pic());
                    exercise.setOption3Pic(questionBean.getOption3Pic());
                    exercise.setOption4Pic(questionBean.getOption4Pic());
                    exercise.setParentId(catId);
                    // Each row is saved as soon as it is built, rather than collected for a batch
                    // save.
                    ExerciseDb.save(exercise);
                }
            }
            return "";
        }


        protected void showProgress(Integer... progress) {
            super.onProgressUpdate(progress);
            // Every index is drawn here; there is no step size.
            progressBar.setProgress(progress[0]);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            showProgress(values);
        }

        @Override
        protected void onPostExecute(String s) {
            onFinished(s);
        }

        protected void onFinished(String s) {
            super.onPostExecute(s);
            // The last published index is total-1, so the bar is pushed to full here.
            progressBar.setProgress(total);
            // The category row is saved inside a transaction on the shared session.
            TrainDbManager.getInstance().getSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    DBDownCourse dbDownCourse = new DBDownCourse();
                    dbDownCourse.setCatid(catId);

                    DownCourseDb.save(dbDownCourse);
                }
            });

            if (contentView != null) {
                contentView.setText("题库更新完成，祝您答题愉快");
            }
            if (okButton != null) {
                okButton.setBackgroundResource(R.drawable.solid_round_blue);
                okButton.setClickable(true);
                okButton.setText("成功");
            }
            if (listener != null) {
                listener.onFinish();
            }
        }

    }
}
