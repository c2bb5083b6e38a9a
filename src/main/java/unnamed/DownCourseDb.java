/*
 * Static helpers over the DBDownCourse table, each going through the session from
 * TrainDbManager.getInstance().getSession(). save inserts or replaces by key, deleteAll clears the
 * table, and loadAll and the catid lookups read rows back. Exceptions never propagate: the two
 * writes print the stack trace, and the reads fall back to an empty list, false or 0.
 */
package unnamed;

import com.elvono.greendao.gen.DBDownCourseDao;
import com.elvono.navigator.bean.DBDownCourse;

import java.util.ArrayList;
import java.util.List;

public class DownCourseDb {
    public static void save(DBDownCourse dBDownCourse) {
        try {
            TrainDbManager.getInstance().getSession().getDBDownCourseDao().insertOrReplace(dBDownCourse);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteAll() {
        try {
            TrainDbManager.getInstance().getSession().getDBDownCourseDao().deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static List<DBDownCourse> loadAll() {
        try {
            return TrainDbManager.getInstance().getSession().loadAll(DBDownCourse.class);
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    /**
     * True when at least one row has this catid. Any query failure yields false.
     */
    public static boolean existsById(long catId) {
        try {
            return TrainDbManager.getInstance().getSession().queryBuilder(DBDownCourse.class).where(DBDownCourseDao.Properties.Catid.eq(catId)).list().size() > 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Loads the rows with this catid and returns the list size. A failure gives 0, the same answer
     * as no rows, and existsById is always this count compared with zero.
     */
    public static int countById(long catId) {
        try {
            return TrainDbManager.getInstance().getSession().queryBuilder(DBDownCourse.class).where(DBDownCourseDao.Properties.Catid.eq(catId)).list().size();
        } catch (Exception e) {
            return 0;
        }
    }
}
