/*
 * Imports a server report of practice history into the local exercise table while an ongoing
 * notification shows progress. doInBackground walks a mixed list and hands uncertain, answered and
 * favorite items to three handlers. Those handlers stage changes in two maps keyed by qid:
 * updatedExercises for rows that already exist and newExercises for rows to create. Nothing is
 * written during the loop; onPostExecute saves and updates the staged rows in bulk, saves one more
 * row, calls the listener and removes the notification. Call setTotal before execute, since the
 * percentage divides by total.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;

import com.elvono.navigator.MyApplication;
import com.elvono.navigator.R;
import com.elvono.navigator.bean.DBExercisesBean;
import com.elvono.navigator.bean.TrainReportBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReportLoadTask extends AsyncTask<List<Object>, Integer, String> {
    /**
     * Item count used as the percentage denominator; set by setTotal.
     */
    private int total = 0;

    /**
     * Posts notification id 10 at 0% immediately; every later update reuses that id and
     * onPostExecute cancels it. On Android 8.0 and later a notification needs a channel, so a
     * high-importance channel with its sound turned off is created and attached to the builder
     * first.
     */
    public ReportLoadTask(Activity activity) {
        PendingIntent pi = PendingIntent.getBroadcast(activity, 0, new Intent(), 0);
        notificationManager = (NotificationManager) activity.getSystemService(activity.NOTIFICATION_SERVICE);
        notificationBuilder = new Notification.Builder(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            mChannel.setSound(null, null);
            notificationBuilder.setChannelId(channelId);
            notificationManager.createNotificationChannel(mChannel);
        }
        notificationBuilder.setContentTitle("正在读取做题记录").
                setSmallIcon(R.mipmap.logo).
                setLargeIcon(BitmapFactory.decodeResource(MyApplication.getContext().getResources(), R.mipmap.logo)).
                setAutoCancel(false).
                setProgress(100, 0, false).
                setAutoCancel(true).
                setContentIntent(pi);
        notification = notificationBuilder.build();
        notificationManager.notify(10, notification);
    }

    @Override
    protected String doInBackground(List<Object>... params) {
        // Elements of any other type are ignored. Each handler receives the item's own catid as
        // the parent id for rows it creates.
        for (int i = 0; i < params[0].size(); i++) {
            publishProgress(i);
            if (params[0].get(i) instanceof TrainReportBean.DataBean.KEYUNCERBean) {
                TrainReportBean.DataBean.KEYUNCERBean bean =
                        (TrainReportBean.DataBean.KEYUNCERBean) params[0].get(i);
                handleUncertain(bean, bean.getCatid());
            } else if (params[0].get(i) instanceof TrainReportBean.DataBean.KEYTRAININGITEMBean) {
                TrainReportBean.DataBean.KEYTRAININGITEMBean bean =
                        (TrainReportBean.DataBean.KEYTRAININGITEMBean) params[0].get(i);
                handleTrainingItem(bean, bean.getCatid());
            } else if (params[0].get(i) instanceof TrainReportBean.DataBean.KEYFAVORITEBean) {
                TrainReportBean.DataBean.KEYFAVORITEBean bean =
                        (TrainReportBean.DataBean.KEYFAVORITEBean) params[0].get(i);
                handleFavorite(bean, bean.getCatid());
            }
        }
        return null;
    }


    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // The notification is refreshed only on indexes that are multiples of progressStep. With
        // total 200 and step 10, indexes 0, 10, …, 190 are sent, and index 50 shows round(50 / 200
        // × 100) = 25%.
        if (values[0] % progressStep == 0) {
            int percent = Math.round(values[0] / (float) total * 100);
            if (notificationBuilder != null && notificationManager != null) {
                notificationBuilder.setProgress(100, percent, false);
                notificationBuilder.setContentText("下载进度:" + percent + "%");
                notificationManager.notify(10, notificationBuilder.build());
            }
        }
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        // The bulk writes run here on the UI thread: new rows through saveAll, changed rows
        // through updateAll, each from a list copy of the map's values. The loop itself writes
        // nothing, so as long as the table is not changed elsewhere meanwhile, a qid lands in only
        // one of the two maps.
        if (newExercises.values() != null) {
            ExerciseDb.saveAll(new ArrayList<>(newExercises.values()));
        }
        if (updatedExercises.values() != null) {
            ExerciseDb.updateAll(new ArrayList<>(updatedExercises.values()));
        }
        // After the staged rows, one more row is saved with only its title set.
        DBExercisesBean dbExercisesBean = new DBExercisesBean();
        dbExercisesBean.setTitle("记录完毕");
        ExerciseDb.save(dbExercisesBean);

        // The listener runs before the notification is cancelled, whether or not any rows were
        // staged.
        if (listener != null) {
            listener.onComplete();
        }

        if (notificationManager != null) {
            notificationManager.cancel(10);
        }
    }

    public OnCompleteListener listener;
    /**
     * Number of items between notification refreshes: 10 by default, raised by setTotal for large
     * totals.
     */
    private int progressStep = 10;

    public void setOnCompleteListener(OnCompleteListener l) {
        listener = l;
    }

    public interface OnCompleteListener {
        void onComplete();
    }

    private NotificationManager notificationManager;
    private Notification.Builder notificationBuilder;
    private Notification notification;
    /**
     * Id and user-visible name of the channel created in the constructor on Android 8.0 and later.
     */
    private String channelId = "write_report";
    private String channelName = "读取答题记录";

    public void setTotal(int size) {
        total = size;
        // for large record sets, update the notification only every size/1000 items
        if (total > 10 * 1000) {
            // Example: 25,000 items give round(25000 / 1000) = 25, so the notification changes
            // about 1000 times; 10,000 items or fewer keep the step at 10.
            progressStep = Math.round((float) size / (float) 1000);
        }
        // Changes only the title of the existing notification; its progress is left as it was.
        if (notificationBuilder != null && notificationManager != null) {
            notificationBuilder.setContentTitle("正在加载做题记录");
            notificationManager.notify(10, notificationBuilder.build());
        }
    }

    private void handleFavorite(TrainReportBean.DataBean.KEYFAVORITEBean bean, long parentId) {
        if (bean == null) return;
        // Each qid is looked up first among staged updates, then in the database, then among
        // staged new rows, and only the first hit is changed. Repeated reports of one qid
        // therefore fold into a single object. For example, qid 7 reported as a favorite and then
        // as answered, and absent from the database, is created with collect 1 and then gets done
        // and opt on that same staged object.
        DBExercisesBean dbExercisesBean1 = updatedExercises.containsKey(bean.getQid()) ? updatedExercises.get(bean.getQid()) : ExerciseDb.findByRef(bean.getQid());
        if (dbExercisesBean1 != null) {//已有记录,更新
            dbExercisesBean1.setCollect(1);
            updatedExercises.put(bean.getQid(), dbExercisesBean1);
            return;
        }
        DBExercisesBean one = newExercises.get(bean.getQid());
        if (one != null) {
            one.setCollect(1);
            newExercises.put(bean.getQid(), one);
            return;
        }
        // A qid found nowhere is dropped instead of created when its otype is 8 or 6.
        if (bean.getOtype() == 8 || bean.getOtype() == 6) {
            return;
        }
        DBExercisesBean dbExercisesBean = new DBExercisesBean();

        dbExercisesBean.setQorder(bean.getQorder());
        dbExercisesBean.setAnalysis(bean.getAnalysis());
        dbExercisesBean.setAnswer(bean.getAnswer());
        dbExercisesBean.setCatid(bean.getCatid());
        dbExercisesBean.setTopic(bean.getTopic());
        dbExercisesBean.setOption1(bean.getOption1());
        dbExercisesBean.setOption2(bean.getOption2());
        dbExercisesBean.setOption3(bean.getOption3());
        dbExercisesBean.setOption4(bean.getOption4());
        // An otype of 0 with a non-empty topic is stored as 2; every other otype is kept.
        if (bean.getOtype() == 0 && !CacheUtils.isEmpty(bean.getTopic())) {
            dbExercisesBean.setOtype(2);
        } else {
            dbExercisesBean.setOtype(bean.getOtype());
        }
        dbExercisesBean.setPic(bean.getPic());
        dbExercisesBean.setQuestids("");
        dbExercisesBean.setTitle(bean.getTitle());
        dbExercisesBean.setParentId(parentId);
        dbExercisesBean.setQid(bean.getQid());
        dbExercisesBean.setVoUrl(bean.getVoUrl());
        dbExercisesBean.setVoicePath("");
        dbExercisesBean.setTopicVoUrl(bean.getTopicVoUrl());
        dbExercisesBean.setTopicId(bean.getTopicId());
        dbExercisesBean.setTopicContent(bean.getTopicContent());
        dbExercisesBean.setOption1Pic(bean.getOption1Pic());
        dbExercisesBean.setOption2Pic(bean.getOption2Pic());
        dbExercisesBean.setOption3Pic(bean.getOption3Pic());
        dbExercisesBean.setOption4Pic(bean.getOption4Pic());
        // The new row carries only the collect flag; done, opt and error are set only if an
        // answered item for the same qid follows.
        dbExercisesBean.setCollect(1);
        newExercises.put(bean.getQid(), dbExercisesBean);
    }

    private void handleUncertain(TrainReportBean.DataBean.KEYUNCERBean bean, long parentId) {
        if (bean == null) return;
        DBExercisesBean dbExercisesBean1 = updatedExercises.containsKey(bean.getQid()) ? updatedExercises.get(bean.getQid()) : ExerciseDb.findByRef(bean.getQid());
        if (dbExercisesBean1 != null) {//已有记录,更新
            // Only noSure changes on a row that is already stored or staged.
            dbExercisesBean1.setNoSure(1);
            updatedExercises.put(bean.getQid(), dbExercisesBean1);
            return;
        }
        DBExercisesBean one = newExercises.get(bean.getQid());
        if (one != null) {
            one.setNoSure(1);
            newExercises.put(bean.getQid(), one);
            return;
        }
        // Besides otype 8 and 6, a qid for which hasRecordByRef reports a stored record is not
        // created again.
        if (ExerciseDb.hasRecordByRef(bean.getQid()) || bean.getOtype() == 8 || bean.getOtype() == 6) {
            return;
        }
        DBExercisesBean dbExercisesBean = new DBExercisesBean();

        dbExercisesBean.setQorder(bean.getQorder());
        dbExercisesBean.setAnalysis(bean.getAnalysis());
        dbExercisesBean.setAnswer(bean.getAnswer());
        dbExercisesBean.setCatid(bean.getCatid());
        dbExercisesBean.setTopic(bean.getTopic());
        dbExercisesBean.setOption1(bean.getOption1());
        dbExercisesBean.setOption2(bean.getOption2());
        dbExercisesBean.setOption3(bean.getOption3());
        dbExercisesBean.setOption4(bean.getOption4());
        if (bean.getOtype() == 0 && !CacheUtils.isEmpty(bean.getTopic())) {
            dbExercisesBean.setOtype(2);
        } else {
            dbExercisesBean.setOtype(bean.getOtype());
        }
        dbExercisesBean.setPic(bean.getPic());
        dbExercisesBean.setQuestids("");
        dbExercisesBean.setTitle(bean.getTitle());
        dbExercisesBean.setParentId(parentId);
        dbExercisesBean.setQid(bean.getQid());
        dbExercisesBean.setVoUrl(bean.getVoUrl());
        dbExercisesBean.setVoicePath("");
        dbExercisesBean.setTopicVoUrl(bean.getTopicVoUrl());
        dbExercisesBean.setTopicId(bean.getTopicId());
        dbExercisesBean.setTopicContent(bean.getTopicContent());
        dbExercisesBean.setOption1Pic(bean.getOption1Pic());
        dbExercisesBean.setOption2Pic(bean.getOption2Pic());
        dbExercisesBean.setOption3Pic(bean.getOption3Pic());
        dbExercisesBean.setOption4Pic(bean.getOption4Pic());
        // The new row carries only the noSure flag among the report flags.
        dbExercisesBean.setNoSure(1);
        newExercises.put(bean.getQid(), dbExercisesBean);
    }

    private void handleTrainingItem(TrainReportBean.DataBean.KEYTRAININGITEMBean bean, long parentId) {
        if (bean == null) return;

        // getOpt is dereferenced directly, so every answered item must carry a non-null opt. Each
        // report overwrites opt, while error is only ever set to 1 and never cleared. With answer
        // "A", reports "A" then "B" give opt "B" and error 1; reports "B" then "A" give opt "A"
        // with error still 1.
        DBExercisesBean dbExercisesBean1 = updatedExercises.containsKey(bean.getQid()) ? updatedExercises.get(bean.getQid()) : ExerciseDb.findByRef(bean.getQid());
        if (dbExercisesBean1 != null) {//已有记录,更新
            dbExercisesBean1.setDone(1);
            dbExercisesBean1.setOpt(bean.getOpt());
            if (!bean.getOpt().equals(bean.getAnswer())) {
                dbExercisesBean1.setError(1);
            }
            updatedExercises.put(bean.getQid(), dbExercisesBean1);
            return;
        }
        DBExercisesBean one = newExercises.get(bean.getQid());
        if (one != null) {
            one.setDone(1);
            one.setOpt(bean.getOpt());
            if (!bean.getOpt().equals(bean.getAnswer())) {
                one.setError(1);
            }
            newExercises.put(bean.getQid(), one);
            return;
        }
        // A qid for which hasRecordByRef reports a record, or whose otype is 8 or 6, is not
        // created.
        if (ExerciseDb.hasRecordByRef(bean.getQid()) || bean.getOtype() == 8 || bean.getOtype() == 6) {
            return;
        }
        DBExercisesBean dbExercisesBean = new DBExercisesBean();

        dbExercisesBean.setQorder(bean.getQorder());
        dbExercisesBean.setAnalysis(bean.getAnalysis());
        dbExercisesBean.setAnswer(bean.getAnswer());
        dbExercisesBean.setCatid(bean.getCatid());
        dbExercisesBean.setTopic(bean.getTopic());
        dbExercisesBean.setOption1(bean.getOption1());
        dbExercisesBean.setOption2(bean.getOption2());
        dbExercisesBean.setOption3(bean.getOption3());
        dbExercisesBean.setOption4(bean.getOption4());
        if (bean.getOtype() == 0 && !CacheUtils.isEmpty(bean.getTopic())) {
            dbExercisesBean.setOtype(2);
        } else {
            dbExercisesBean.setOtype(bean.getOtype());
        }
        dbExercisesBean.setPic(bean.getPic());
        dbExercisesBean.setQuestids("");
        dbExercisesBean.setTitle(bean.getTitle());
        dbExercisesBean.setParentId(parentId);
        dbExercisesBean.setQid(bean.getQid());
        dbExercisesBean.setVoUrl(bean.getVoUrl());
        dbExercisesBean.setVoicePath("");
        dbExercisesBean.setTopicVoUrl(bean.getTopicVoUrl());
        dbExercisesBean.setTopicId(bean.getTopicId());
        dbExercisesBean.setTopicContent(bean.getTopicContent());
        dbExercisesBean.setOption1Pic(bean.getOption1Pic());
        dbExercisesBean.setOption2Pic(bean.getOption2Pic());
        dbExercisesBean.setOption3Pic(bean.getOption3Pic());
        dbExercisesBean.setOption4Pic(bean.getOption4Pic());
        dbExercisesBean.setDone(1);
        dbExercisesBean.setOpt(bean.getOpt());
        // The same exact string comparison decides error on a newly created row.
        if (!bean.getOpt().equals(bean.getAnswer())) {
            dbExercisesBean.setError(1);
        }
        newExercises.put(bean.getQid(), dbExercisesBean);

    }

    /**
     * Staged rows keyed by qid, filled only in doInBackground and read in onPostExecute.
     * newExercises holds rows to insert and updatedExercises holds rows that already exist in the
     * database.
     */
    private HashMap<Long, DBExercisesBean> newExercises = new HashMap<>();
    private HashMap<Long, DBExercisesBean> updatedExercises = new HashMap<>();
}
