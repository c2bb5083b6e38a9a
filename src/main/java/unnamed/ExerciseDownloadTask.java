/*
 * Turns a list of downloaded question records into stored exercise rows on a worker thread, and
 * shows count-based progress on a CompletedView inside a ConfirmDialog that the constructor opens
 * and makes non-cancelable. Call setTotal and setFreed before execute, because showProgress reads
 * stepSize and collectExercises reads freed. doInBackground updates rows that already exist at
 * once, but only collects new rows in the exercises list. onPostExecute saves that list with
 * ExerciseDb.saveAll, records the category in DownCourseDb inside a session transaction, and then
 * closes the dialog and notifies the listener. The caller uses showLoadFailed or dismissDialog
 * when fetching the list fails.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import com.elvono.navigator.R;
import com.elvono.navigator.bean.DBDownCourse;
import com.elvono.navigator.bean.DBExercisesBean;
import com.elvono.navigator.bean.QuestionBean;
import com.elvono.navigator.view.CompletedView;

import java.util.ArrayList;
import java.util.List;

public class ExerciseDownloadTask extends AsyncTask<List<QuestionBean.DataBean>, Integer, String> {

    public OnCompleteListener listener;
    private ConfirmDialog dialog;
    private CompletedView progressView;
    private long catId = 0;
    /**
     * Copied into every new row. When it is 1, it also switches on the flag of rows that already
     * exist. It is read on the worker thread, so set it before execute.
     */
    private int freed = 0;
    /**
     * Progress is redrawn only for indices divisible by this value, which keeps UI updates down on
     * large lists.
     */
    private int stepSize = 10;
    /**
     * Filled on the worker thread and read only in onPostExecute, which AsyncTask runs after
     * doInBackground returns, so no locking is needed.
     */
    private List<DBExercisesBean> exercises = new ArrayList<>();

    public ExerciseDownloadTask(Activity activity, long cId) {
        this.catId = cId;
        // The dialog is shown from the constructor, so the task must be created on the UI thread.
        dialog = new ConfirmDialog(true, activity, R.layout.load_item, new int[]{R.id.down_load});
        dialog.show();
        progressView = (CompletedView) dialog.findViewById(R.id.down_load);
        progressView.setText("加载中", R.color.color_black);
        // The dialog stays non-cancelable until showLoadFailed turns cancelling back on.
        dialog.setCancelable(false);
    }

    /**
     * Leaves the dialog open with red failure text and lets the user cancel it. It does not
     * dismiss the dialog.
     */
    public void showLoadFailed() {
        if (dialog != null) {
            dialog.setCancelable(true);
        }

        if (progressView != null) {
            progressView.setText("加载失败", R.color.color_red);
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Worked example: size 2500 gives stepSize Math.round(25.0f) = 25, so every 25th question is
     * drawn. Size 800 keeps the default of 10. setmTotalProgress gives the view its maximum.
     */
    public void setTotal(int size) {
        if (size > 1000) {
            stepSize = Math.round(size / 100.0f);
        } else if (size > 10000) {
            stepSize = Math.round(size / 1000.0f);
        } else {
            stepSize = 10;
        }
        if (progressView != null) {
            progressView.setmTotalProgress(size);
        }
    }

    public void setFreed(int freed) {
        this.freed = freed;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected String doInBackground(List<QuestionBean.DataBean>... params) {
        return collectExercises(params);
    }

    protected String collectExercises(List<QuestionBean.DataBean>... lists) {
        // Each index is published before its question is handled, so the last value drawn is
        // size-1. An empty list publishes nothing, but onPostExecute still records the category.
        for (int i = 0; i < lists[0].size(); i++) {
            publishProgress(i);
            QuestionBean.DataBean questionBean = lists[0].get(i);
            // With freed 1, a question that is already stored only gets its freed flag set, and
            // its other columns are left alone. With any other freed value, a stored question is
            // skipped.
            if (freed == 1 && ExerciseDb.hasRecordByRef(questionBean.getQid())) {
                final DBExercisesBean dbExercisesBean = ExerciseDb.findByRef(questionBean.getQid());
                dbExercisesBean.setFreed(1);
                ExerciseDb.update(dbExercisesBean);
            } else if (!ExerciseDb.hasRecordByRef(questionBean.getQid())) {
                // Questions with otype 6 or 8 are never stored.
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
                    // An otype of 0 with a non-empty topic is stored as 2. Every other otype is
                    // copied unchanged.
                    if (questionBean.getOtype() == 0 && !CacheUtils.isEmpty(questionBean.getTopic())) {
                        exercise.setOtype(2);
                    } else {
                        exercise.setOtype(questionBean.getOtype());
                    }
                    exercise.setPic(questionBean.getPic());
                    exercise.setQcode(questionBean.getQcode());
                    exercise.setQorder(questionBean.getQorder());
                    // These local fields start empty for new rows.
                    exercise.setQuestids("");
                    exercise.setTitle(questionBean.getTitle());
                    // updatetime is filled from the record's createtime.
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
                    exercise.setAnalysisAudioUrl(questionBean.getAnalysisAudioUrl());
                    // parentId comes from the constructor's catId, not from the question's own
                    // catid.
                    exercise.setParentId(catId);
                    exercise.setFreed(freed);
                    exercises.add(exercise);
                }
            }

        }
        return "";
    }


    protected void showProgress(Integer... progress) {
        super.onProgressUpdate(progress);
        // With stepSize 25, indices 0, 25, 50 and so on are drawn. Index 0 is always drawn.
        if (progress[0] % stepSize == 0) {
            progressView.setProgress(progress[0]);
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
        // saveAll is skipped when nothing new was collected. The category row below is saved
        // either way.
        if (exercises.size() > 0) {
            ExerciseDb.saveAll(exercises);
        }
        TrainDbManager.getInstance().getSession().runInTx(new Runnable() {
            @Override
            public void run() {
                DBDownCourse dbDownCourse = new DBDownCourse();
                dbDownCourse.setCatid(catId);
                DownCourseDb.save(dbDownCourse);
            }
        });

        // Dismissal and the callback happen only when a listener is set and the dialog is still
        // showing. Otherwise the caller has to close it with dismissDialog.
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
