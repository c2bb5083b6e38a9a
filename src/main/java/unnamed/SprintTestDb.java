/*
 * Static helpers over the DBSprintTestBean table via TrainDbManager's session. save inserts or
 * replaces by key, update rewrites an existing row, deleteAll clears the table, and the count
 * methods tally rows by their Right, Error, Completed and Otype columns. Each count loads the
 * matching rows and takes the list size. Exceptions are caught everywhere: reads fall back to an
 * empty list or 0, and only countCompleted prints the trace.
 */
package unnamed;

import com.elvono.greendao.gen.DBSprintTestBeanDao;
import com.elvono.navigator.bean.DBSprintTestBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SprintTestDb {
    public static void save(DBSprintTestBean dBSprintTestBean) {
        try {
            TrainDbManager.getInstance().getSession().getDBSprintTestBeanDao().insertOrReplace(dBSprintTestBean);
        } catch (Exception e) {
        }
    }

    public static void deleteAll() {
        try {
            TrainDbManager.getInstance().getSession().getDBSprintTestBeanDao().deleteAll();
        } catch (Exception e) {
        }
    }

    public static void update(DBSprintTestBean dBSprintTestBean) {
        try {
            TrainDbManager.getInstance().getSession().getDBSprintTestBeanDao().update(dBSprintTestBean);
        } catch (Exception e) {
        }
    }

    public static List<DBSprintTestBean> loadAll() {
        try {
            return TrainDbManager.getInstance().getSession().loadAll(DBSprintTestBean.class);
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    /**
     * Mode 0 counts rows with Right=1 and mode 1 counts rows with Error=1, across every Otype. Any
     * other mode returns 0 without running a query; for example, countByMode(2) is 0.
     */
    public static int countByMode(int i) {
        try {
            QueryBuilder queryBuilder = TrainDbManager.getInstance().getSession().queryBuilder(DBSprintTestBean.class);
            if (i == 0) {
                return queryBuilder.where(DBSprintTestBeanDao.Properties.Right.eq(1)).list().size();
            }
            if (i == 1) {
                return queryBuilder.where(DBSprintTestBeanDao.Properties.Error.eq(1)).list().size();
            }
            return 0;
        } catch (Exception e) {
            return 0;
        }
    }

    public static int countCompleted() {
        // Starting at 0 means a failed query prints its trace and then reports 0.
        int i = 0;
        try {
            i = TrainDbManager.getInstance().getSession().queryBuilder(DBSprintTestBean.class).where(DBSprintTestBeanDao.Properties.Completed.eq(1)).list().size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;
    }

    /**
     * Despite the name there is no mode choice: always Error=1 within otype i.
     */
    public static int countByModeAndType(int i) {
        // For example, countByModeAndType(3) counts the rows with Error 1 and Otype 3, which is a
        // subset of what countByMode(1) counts.
        try {
            return TrainDbManager.getInstance().getSession().queryBuilder(DBSprintTestBean.class).where(DBSprintTestBeanDao.Properties.Error.eq(1)).where(DBSprintTestBeanDao.Properties.Otype.eq(i)).list().size();
        } catch (Exception e) {
            return 0;
        }
    }
}
