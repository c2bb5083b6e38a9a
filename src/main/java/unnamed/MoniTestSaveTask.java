/*
 * Stores a downloaded mock-test paper in the local exercise table on a background thread while a
 * loading dialog reports progress. For each training item, an existing exercise with the same qid
 * only has its test fields updated. An unknown one is built in full and saved, unless its otype is
 * 8 or 6. When the loop ends, the parent id is recorded as a downloaded course and the listener
 * runs. Call setTotal before execute so progress has a real denominator; only the first list
 * passed to execute is read.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import com.elvono.navigator.bean.DBDownCourse;
import com.elvono.navigator.bean.DBExercisesBean;
import com.elvono.navigator.bean.MoniTestBean;

import java.util.List;

public class MoniTestSaveTask extends AsyncTask<List<MoniTestBean.DataBean.TrainingsBean>, Integer, String> {
    /**
     * Course id stamped on every newly created exercise row, and stored as the downloaded course's
     * catid when the task finishes.
     */
    private long parentId = 0;
    private LoadingDialog dialog;
    /**
     * Denominator of the progress message; it stays 0 until setTotal is called.
     */
    private int totalCount = 0;

    /**
     * The dialog is shown as soon as the task is constructed, before execute. It is later closed
     * by onPostExecute or dismissDialog.
     */
    public MoniTestSaveTask(Activity act, long parentId) {
        this.parentId = parentId;
        if (dialog == null) {
            dialog = new LoadingDialog(act, true);
        }
        dialog.show();
    }

    /**
     * Leaves the dialog open but cancelable and replaces its text with a failure message so the
     * user can back out; the task itself is not stopped.
     */
    public void onLoadFailed() {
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
     * Keeps the question count for later progress messages and shows it in the dialog right away.
     */
    public void setTotal(int total) {
        this.totalCount = total;
        if (dialog != null) {
            dialog.setMessage("共" + total + "题");
        }
    }

    @Override
    protected String doInBackground(List<MoniTestBean.DataBean.TrainingsBean>... params) {
        // Progress is published before each item with the zero-based index, so a 40-item list
        // shows 0/40 through 39/40.
        for (int i = 0; i < params[0].size(); i++) {
            publishProgress(i);
            MoniTestBean.DataBean.TrainingsBean o = params[0].get(i);
            MoniTestBean.DataBean.TrainingsBean.QuestionBean entity = o.getQuestion();
            // Matching is by qid only; an existing row keeps all its stored content and only the
            // test fields change.
            if (ExerciseDb.hasRecordByRef(entity.getQid())) {
                DBExercisesBean dbExercisesBean = ExerciseDb.findByRef(entity.getQid());
                dbExercisesBean.setTest(1);
                if (o.isUncertainqType()) {
                    dbExercisesBean.setTestNoSure(1);
                }
                // An empty opt means the item was left unanswered: the row is marked as tested but
                // gets neither done, right nor error. A non-empty opt is compared to the answer by
                // exact string equality, so "AB" against "AB" is right and anything else, such as
                // "BA", is error.
                if (!CacheUtils.isEmpty(o.getOpt())) {
                    String opt = o.getOpt();
                    dbExercisesBean.setTestDone(1);
                    dbExercisesBean.setTestOpt(opt);
                    if (opt.equals(entity.getAnswer())) {
                        dbExercisesBean.setTestRight(1);
                    } else {
                        dbExercisesBean.setTestError(1);
                    }
                }
                ExerciseDb.update(dbExercisesBean);
            } else {
                // Items of otype 8 or 6 that are not already stored are skipped entirely.
                if (entity.getOtype() != 8 && entity.getOtype() != 6) {
                    DBExercisesBean dbExercisesBean = new DBExercisesBean();
                    dbExercisesBean.setAnalysis(entity.getAnalysis());
                    dbExercisesBean.setAnswer(entity.getAnswer());
                    dbExercisesBean.setCatcode(entity.getCatcode());
                    dbExercisesBean.setCatid(entity.getCatid());
                    dbExercisesBean.setCreatetime(entity.getCreatetime());
                    dbExercisesBean.setIsnew(entity.getIsnew());
                    dbExercisesBean.setIsvalid(entity.getIsvalid());
                    dbExercisesBean.setTopic(entity.getTopic());
                    dbExercisesBean.setOption1(entity.getOption1());
                    dbExercisesBean.setOption2(entity.getOption2());
                    dbExercisesBean.setOption3(entity.getOption3());
                    dbExercisesBean.setOption4(entity.getOption4());
                    // An otype of 0 with a non-empty topic is stored as 2; every other otype is
                    // kept as received.
                    if (entity.getOtype() == 0 && !CacheUtils.isEmpty(entity.getTopic())) {
                        dbExercisesBean.setOtype(2);
                    } else {
                        dbExercisesBean.setOtype(entity.getOtype());
                    }
                    if (o.isUncertainqType()) {
                        dbExercisesBean.setTestNoSure(1);
                    }
                    if (!CacheUtils.isEmpty(o.getOpt())) {
                        String opt = o.getOpt();
                        dbExercisesBean.setTestDone(1);
                        dbExercisesBean.setTestOpt(opt);
                        if (opt.equals(entity.getAnswer())) {
                            dbExercisesBean.setTestRight(1);
                        } else {
                            dbExercisesBean.setTestError(1);
                        }
                    }
                    dbExercisesBean.setTest(1);
                    dbExercisesBean.setPic(entity.getPic());
                    dbExercisesBean.setQorder(entity.getQorder());
                    // questids and voicePath start empty, and updatetime takes the question's
                    // creation time.
                    dbExercisesBean.setQuestids("");
                    dbExercisesBean.setTitle(entity.getTitle());
                    dbExercisesBean.setUpdatetime(entity.getCreatetime());
                    dbExercisesBean.setParentId(parentId);
                    dbExercisesBean.setQid(entity.getQid());
                    dbExercisesBean.setVoUrl(entity.getVoUrl());
                    dbExercisesBean.setVoicePath("");
                    dbExercisesBean.setTopicVoUrl(entity.getTopicVoUrl());
                    dbExercisesBean.setTopicId(entity.getTopicId());
                    dbExercisesBean.setTopicContent(entity.getTopicContent());
                    dbExercisesBean.setOption1Pic(entity.getOption1Pic());
                    dbExercisesBean.setOption2Pic(entity.getOption2Pic());
                    dbExercisesBean.setOption3Pic(entity.getOption3Pic());
                    dbExercisesBean.setOption4Pic(entity.getOption4Pic());
                    dbExercisesBean.setAnalysisAudioUrl(entity.getAnalysisAudioUrl());
                    ExerciseDb.save(dbExercisesBean);
                }
            }
        }
        return "";
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        if (dialog != null) {
            dialog.setMessage("加载进度：" + values[0] + "/" + totalCount);
        }
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // The downloaded-course row is written inside a session transaction on the UI thread,
        // after all exercise rows have been saved.
        TrainDbManager.getInstance().getSession().runInTx(new Runnable() {
            @Override
            public void run() {
                DBDownCourse downCourse = new DBDownCourse();
                downCourse.setCatid(parentId);
                DownCourseDb.save(downCourse);
            }
        });
        // The listener fires only while the dialog is still showing, so closing the dialog early
        // through dismissDialog also suppresses onComplete.
        if (listener != null && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            listener.onComplete();
        }
    }

    public OnCompleteListener listener;

    public void setOnCompleteListener(OnCompleteListener l) {
        listener = l;
    }

    public interface OnCompleteListener {
        void onComplete();
    }

}
