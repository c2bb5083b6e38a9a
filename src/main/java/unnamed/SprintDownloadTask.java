/*
 * Shows a non-cancelable loading dialog with a CompletedView and closes it when the task
 * completes. The constructor also empties SprintTestDb. processSprintQuestions returns an empty
 * string without using its arguments, so onPostExecute follows directly: it dismisses the dialog
 * and calls the listener, but only when a listener is set and the dialog is still showing.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import com.elvono.navigator.R;
import com.elvono.navigator.bean.SprintQuestionBean;
import com.elvono.navigator.view.CompletedView;

public class SprintDownloadTask extends AsyncTask<SprintQuestionBean.DataBean, Integer, String> {

    public OnCompleteListener listener;
    private ConfirmDialog dialog;
    private CompletedView progressView;
    private long catId = 0;

    public SprintDownloadTask(Activity activity, long cId) {
        // Runs at construction, so creating the task clears stored sprint data even if execute is
        // never called.
        SprintTestDb.deleteAll();
        this.catId = cId;
        dialog = new ConfirmDialog(true, activity, R.layout.load_item, new int[]{R.id.down_load});
        dialog.show();
        progressView = (CompletedView) dialog.findViewById(R.id.down_load);
        progressView.setText("加载中", R.color.color_black);
        dialog.setCancelable(false);
    }

    /**
     * Leaves the dialog open with red failure text and makes it cancelable.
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
     * Sets only the view's maximum. No step size is kept, so showProgress draws every value.
     */
    public void setTotal(int size) {
        if (progressView != null) {
            progressView.setmTotalProgress(size);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected String doInBackground(SprintQuestionBean.DataBean... params) {
        return processSprintQuestions(params);
    }

    protected String processSprintQuestions(SprintQuestionBean.DataBean... params) {
        return "";
    }


    protected void showProgress(Integer... progress) {
        super.onProgressUpdate(progress);
        progressView.setProgress(progress[0]);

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
        // Without a listener, the dialog remains until dismissDialog is called.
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
