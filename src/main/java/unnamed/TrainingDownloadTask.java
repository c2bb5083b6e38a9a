/*
 * Takes each training item's nested QuestionVO, skips otype 6 and 8, and then either updates the
 * stored exercise's test columns or builds a new exercise holding them and saves it at once.
 * setTotalCount should run before execute, because the progress text uses total as its
 * denominator. onPostExecute records the category in DownCourseDb inside a session transaction,
 * then dismisses the dialog and calls the listener if one is set and the dialog is still showing.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import com.elvono.navigator.bean.DBDownCourse;
import com.elvono.navigator.bean.DBExercisesBean;
import com.elvono.navigator.bean.TestBean;

import java.util.List;

/**
 * Stores training questions together with the user's recorded answers and marks each one as a test
 * item. Progress is shown as text in a LoadingDialog.
 */
public class TrainingDownloadTask extends AsyncTask<List<TestBean.DataBean.TrainingQuestionBean>, Integer, String> {

    public OnCompleteListener listener;
    private LoadingDialog dialog;
    private long catId = 0;
    private int total = 0;

    public TrainingDownloadTask(Activity activity, long cId) {
        this.catId = cId;
        // On a new instance the field is null here, so each task gets its own dialog.
        if (dialog == null) {
            dialog = new LoadingDialog(activity, true);
        }
        dialog.show();

    }

    /**
     * The dialog stays open showing the failure message, and the user can now cancel it.
     */
    public void showLoadFailed() {
        if (dialog != null) {
            dialog.setCancelable(true);
        }
        if (dialog != null) {
            dialog.setMessage("加载失败,请重试");
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * total is used only in the progress text. The save loop runs over the list's own size.
     */
    public void setTotalCount(int size) {
        total = size;
        if (dialog != null) {
            dialog.setMessage("共" + size + "题");
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected String doInBackground(List<TestBean.DataBean.TrainingQuestionBean>... params) {
        return saveQuestions(params);
    }

    protected String saveQuestions(List<TestBean.DataBean.TrainingQuestionBean>... lists) {
        // Indices are published from 0, so for 20 questions the last text reads 加载进度：19/20.
        for (int i = 0; i < lists[0].size(); i++) {
            publishProgress(i);
            TestBean.DataBean.TrainingQuestionBean testingBean = lists[0].get(i);
            TestBean.DataBean.TrainingQuestionBean.QuestionVOBean questionBean = testingBean.getQuestionVO();
            // Items with otype 6 or 8 are neither updated nor inserted.
            if (questionBean.getOtype() != 6 && questionBean.getOtype() != 8) {
                final boolean hasRecordByRef = ExerciseDb.hasRecordByRef(questionBean.getQid());
                if (hasRecordByRef) {
                    String opt;
                    DBExercisesBean byRef = ExerciseDb.findByRef
                            (questionBean.getQid());
                    // Existing rows are marked as test items whether or not an answer was given.
                    byRef.setTest(1);

                    // The right and error flags replace each other. Other flags here are only ever
                    // set to 1 and never cleared, so values from an earlier run remain.
                    if (testingBean.isUncertainqType()) {
                        byRef.setTestNoSure(1);
                    }
                    // When opt is empty, the done, opt, right and error columns keep their stored
                    // values.
                    if (!CacheUtils.isEmpty(testingBean.getOpt())) {
                        opt = testingBean.getOpt();
                        byRef.setTestDone(1);
                        byRef.setTestOpt(opt);
                        // Exact string comparison: with answer "AB", opt "AB" counts as right and
                        // "BA" counts as an error.
                        if (opt.equals(questionBean.getAnswer())) {
                            byRef.setTestRight(1);
                            byRef.setTestError(0);
                        } else {
                            byRef.setTestError(1);
                            byRef.setTestRight(0);
                        }

                    }
                    ExerciseDb.update(byRef);
                } else {
                    // On a new row, only the flag matching the outcome is set. The other flag
                    // keeps the bean's default.
                    DBExercisesBean exercise = new DBExercisesBean();
                    exercise.setAnalysis(questionBean.getAnalysis());
                    exercise.setAnswer(questionBean.getAnswer());
                    exercise.setCatcode(questionBean.getCatcode());
                    exercise.setCatid(questionBean.getCatid());
                    exercise.setCreatetime(questionBean.getCreatetime());
                    exercise.setIsnew(questionBean.getIsnew());
                    exercise.setIsvalid(questionBean.getIsvalid());
                    exercise.setTopic(questionBean.getTopic());
                    // Options come from getOption1 to getOption4 directly, not from an options
                    // map.
                    exercise.setOption1(questionBean.getOption1());
                    exercise.setOption2(questionBean.getOption2());
                    exercise.setOption3(questionBean.getOption3());
                    exercise.setOption4(questionBean.getOption4());
                    // An otype of 0 with a non-empty topic is stored as 2.
                    if (questionBean.getOtype() == 0 && !CacheUtils.isEmpty(questionBean.getTopic())) {
                        exercise.setOtype(2);
                    } else {
                        exercise.setOtype(questionBean.getOtype());
                    }
                    if (testingBean.isUncertainqType()) {
                        exercise.setTestNoSure(1);
                    }
                    if (!CacheUtils.isEmpty(testingBean.getOpt())) {
                        String opt = testingBean.getOpt();
                        exercise.setTestDone(1);
                        exercise.setTestOpt(opt);
                        if (opt.equals(questionBean.getAnswer())) {
                            exercise.setTestRight(1);
                        } else {
                            exercise.setTestError(1);
                        }

                    }
                    exercise.setTest(1);
                    exercise.setPic(questionBean.getPic());
                    exercise.setQorder(questionBean.getQorder());
                    exercise.setQuestids("");
                    exercise.setTitle(questionBean.getTitle());
                    exercise.setUpdatetime(questionBean.getCreatetime());
                    // parentId is the constructor's catId, not the question's catid.
                    exercise.setParentId(catId);
                    exercise.setQid(questionBean.getQid());
                    exercise.setVoUrl(questionBean.getVoUrl());
                    exercise.setVoicePath("");
                    exercise.setTopicVoUrl(questionBean.getTopicVoUrl());
                    exercise.setTopicId(questionBean.getTopicId());
                    exercise.setTopicContent(questionBean.getTopicContent());
                    exercise.setOption1Pic(questionBean.getOption1Pic());
                    exercise.setOption2Pic(questionBean.getOption2Pic());
                    exercise.setOption3Pic(questionBean.getOption3Pic());
                    exercise.setOption4Pic(questionBean.getOption4Pic());
                    exercise.setAnalysisAudioUrl(questionBean.getAnalysisAudioUrl());
                    // Saved immediately, one row per question.
                    ExerciseDb.save(exercise);
                }
            }


        }
        return "";
    }


    protected void showProgress(Integer... progress) {
        super.onProgressUpdate(progress);
        if (dialog != null) {
            // Example with total 20: 加载进度：5/20.
            dialog.setMessage(("加载进度：" + progress[0] + "/" + total));


        }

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


        // The category is recorded even when every item was skipped.
        TrainDbManager.getInstance().getSession().runInTx(new Runnable() {
            @Override
            public void run() {
                DBDownCourse dbDownCourse = new DBDownCourse();
                dbDownCourse.setCatid(catId);
                DownCourseDb.save(dbDownCourse);
            }
        });

        // Without a listener, the dialog stays open until dismissDialog is called.
        if (listener != null) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                listener.onComplete();
            }
        }
    }

    public void setListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    public interface OnCompleteListener {

        void onComplete();


    }

}
