/*
 * Static helpers over the DBReportBean table via TrainDbManager's session. save inserts or
 * replaces by key, deleteAll clears the table, and three reads return all rows or those matching a
 * catid or an exact time string. Every exception is swallowed: writes fail silently and reads
 * return an empty list.
 */
package unnamed;

import com.elvono.greendao.gen.DBReportBeanDao;
import com.elvono.navigator.bean.DBReportBean;

import java.util.ArrayList;
import java.util.List;

public class ReportDb {
    public static void save(DBReportBean dBReportBean) {
        try {
            TrainDbManager.getInstance().getSession().getDBReportBeanDao().insertOrReplace(dBReportBean);
        } catch (Exception e) {
        }
    }

    public static void deleteAll() {
        try {
            TrainDbManager.getInstance().getSession().getDBReportBeanDao().deleteAll();
        } catch (Exception e) {
        }
    }

    /**
     * For example, catId 7 returns every report row whose Catid is 7, in no set order.
     */
    public static List<DBReportBean> findByCatId(long catId) {
        try {
            return TrainDbManager.getInstance().getSession().queryBuilder(DBReportBean.class).where(DBReportBeanDao.Properties.Catid.eq(catId)).list();
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    /**
     * Reads through the DAO's loadAll rather than the session's, but both return every row.
     */
    public static List<DBReportBean> loadAll() {
        try {
            return TrainDbManager.getInstance().getSession().getDBReportBeanDao().loadAll();
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    /**
     * Exact equality on time, no partial match.
     */
    public static List<DBReportBean> findByTime(String time) {
        try {
            return TrainDbManager.getInstance().getSession().queryBuilder(DBReportBean.class).where(DBReportBeanDao.Properties.Time.eq(time)).list();
        } catch (Exception e) {
            return new ArrayList();
        }
    }
}
