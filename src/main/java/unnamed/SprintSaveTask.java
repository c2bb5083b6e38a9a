/*
 * Rebuilds the sprint-test table from a downloaded paper. The constructor empties the table and
 * shows a progress dialog, doInBackground saves one sprint row per training item, and
 * onPostExecute records the parent id as a downloaded course before calling the listener. Every
 * item is saved whatever its otype, and no answer state is copied.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import com.elvono.navigator.R;
import com.elvono.navigator.bean.DBDownCourse;
import com.elvono.navigator.bean.DBSprintTestBean;
import com.elvono.navigator.bean.MoniTestBean;
import com.elvono.navigator.view.CompletedView;

import java.util.List;

public class SprintSaveTask extends AsyncTask<List<MoniTestBean.DataBean.TrainingsBean>, Integer, String> {
    private long parentId = 0;
    private ConfirmDialog dialog;
    private CompletedView progressView;

    /**
     * The table is cleared on the calling thread during construction, before execute, so the
     * previous sprint rows are gone even if the task never runs. The dialog cannot be cancelled
     * until onLoadFailed allows it.
     */
    public SprintSaveTask(Activity act, long parentId) {
        this.parentId = parentId;
        SprintTestDb.deleteAll();

        dialog = new ConfirmDialog(true, act, R.layout.load_item,
                new int[]{R.id.down_load});
        dialog.show();
        progressView = (CompletedView) dialog.findViewById(R.id.down_load);
        progressView.setText("正在组卷", R.color.color_black);
        dialog.setCancelable(false);
    }

    /**
     * Makes the dialog cancelable and shows a failure text in red; the task itself keeps running.
     */
    public void onLoadFailed() {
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
     * Hands a total to the progress view through setmTotalProgress; onProgressUpdate later passes
     * item indexes to the same view.
     */
    public void setProgress(int progress) {
        if (progressView != null) {
            progressView.setmTotalProgress(progress);
        }
    }

    @Override
    protected String doInBackground(List<MoniTestBean.DataBean.TrainingsBean>... params) {
        // Each row is saved on its own as soon as it is built, so a failure partway leaves the
        // rows saved before it in the table.
        for (int i = 0; i < params[0].size(); i++) {
            publishProgress(i);
            MoniTestBean.DataBean.TrainingsBean o = params[0].get(i);
            MoniTestBean.DataBean.TrainingsBean.QuestionBean entity = o.getQuestion();

            DBSprintTestBean dbExercisesBean = new DBSprintTestBean();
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
            // An otype of 0 with a non-empty topic is stored as 2; every other otype is kept.
            if (entity.getOtype() == 0 && !CacheUtils.isEmpty(entity.getTopic())) {
                dbExercisesBean.setOtype(2);
            } else {
                dbExercisesBean.setOtype(entity.getOtype());
            }
            dbExercisesBean.setPic(entity.getPic());
            dbExercisesBean.setQorder(entity.getQorder());
            // questids and voicePath start empty, ctime and utime come from the question, and
            // updatetime takes its creation time.
            dbExercisesBean.setQuestids("");
            dbExercisesBean.setTitle(entity.getTitle());
            dbExercisesBean.setUpdatetime(entity.getCreatetime());
            dbExercisesBean.setParentId(parentId);
            dbExercisesBean.setQid(entity.getQid());
            dbExercisesBean.setVoUrl(entity.getVoUrl());
            dbExercisesBean.setVoicePath("");
            dbExercisesBean.setCtime(entity.getCtime());
            dbExercisesBean.setUtime(entity.getUtime());
            dbExercisesBean.setTopicVoUrl(entity.getTopicVoUrl());
            dbExercisesBean.setTopicId(entity.getTopicId());
            dbExercisesBean.setTopicContent(entity.getTopicContent());
            dbExercisesBean.setOption1Pic(entity.getOption1Pic());
            dbExercisesBean.setOption2Pic(entity.getOption2Pic());
            dbExercisesBean.setOption3Pic(entity.getOption3Pic());
            dbExercisesBean.setOption4Pic(entity.getOption4Pic());
            SprintTestDb.save(dbExercisesBean);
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
        // Receives the zero-based index, so a 50-item paper reaches at most 49. The constructor
        // sets progressView from the dialog layout before this can run.
        progressView.setProgress(values[0]);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // The downloaded-course row is written in a session transaction on the UI thread, after
        // every sprint row has been saved.
        TrainDbManager.getInstance().getSession().runInTx(new Runnable() {
            @Override
            public void run() {
                DBDownCourse downCourse = new DBDownCourse();
                downCourse.setCatid(parentId);
                DownCourseDb.save(downCourse);
            }
        });
        // The listener runs only while the dialog is still showing, and the dialog stays open
        // here; dismissDialog is what closes it.
        if (listener != null && dialog != null && dialog.isShowing()) {
            dialog.isShowing();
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
