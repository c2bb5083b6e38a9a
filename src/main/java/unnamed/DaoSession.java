/*
 * Holds one DAO for each of the five entities, each built from its own copy of the master's
 * config. Copying gives each session a separate identity cache, created with the scope type passed
 * in. Each entity class is registered with its DAO, so the generic AbstractDaoSession methods can
 * find the DAO for a given entity. clear empties those caches without touching the database.
 */
package unnamed;

import com.elvono.greendao.gen.DBCardBeanDao;
import com.elvono.greendao.gen.DBDownCourseDao;
import com.elvono.greendao.gen.DBExercisesBeanDao;
import com.elvono.greendao.gen.DBReportBeanDao;
import com.elvono.greendao.gen.DBSprintTestBeanDao;
import com.elvono.navigator.bean.DBCardBean;
import com.elvono.navigator.bean.DBDownCourse;
import com.elvono.navigator.bean.DBExercisesBean;
import com.elvono.navigator.bean.DBReportBean;
import com.elvono.navigator.bean.DBSprintTestBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * One DAO per entity of the "train" schema, sharing this session's identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs. The identity caches hang off them, which is why
     * clear works through these fields.
     */
    private final DaoConfig dBExercisesBeanDaoConfig;
    private final DaoConfig dBReportBeanDaoConfig;
    private final DaoConfig dBSprintTestBeanDaoConfig;
    private final DaoConfig dBCardBeanDaoConfig;
    private final DaoConfig dBDownCourseDaoConfig;

    private final DBExercisesBeanDao dBExercisesBeanDao;
    private final DBReportBeanDao dBReportBeanDao;
    private final DBSprintTestBeanDao dBSprintTestBeanDao;
    private final DBCardBeanDao dBCardBeanDao;
    private final DBDownCourseDao dBDownCourseDao;

    /**
     * daoConfigMap comes from DaoMaster and must hold an entry for every DAO class used below.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from the master's and from other
        // sessions'. Without it, sessions would share cached entities.
        dBExercisesBeanDaoConfig = daoConfigMap.get(DBExercisesBeanDao.class).clone();
        // The scope type decides whether loaded entities are cached; Session caches them for this
        // session's lifetime.
        dBExercisesBeanDaoConfig.initIdentityScope(type);

        dBReportBeanDaoConfig = daoConfigMap.get(DBReportBeanDao.class).clone();
        dBReportBeanDaoConfig.initIdentityScope(type);

        dBSprintTestBeanDaoConfig = daoConfigMap.get(DBSprintTestBeanDao.class).clone();
        dBSprintTestBeanDaoConfig.initIdentityScope(type);

        dBCardBeanDaoConfig = daoConfigMap.get(DBCardBeanDao.class).clone();
        dBCardBeanDaoConfig.initIdentityScope(type);

        dBDownCourseDaoConfig = daoConfigMap.get(DBDownCourseDao.class).clone();
        dBDownCourseDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config is scoped, since each DAO takes its config
        // and this session.
        dBExercisesBeanDao = new DBExercisesBeanDao(dBExercisesBeanDaoConfig, this);
        dBReportBeanDao = new DBReportBeanDao(dBReportBeanDaoConfig, this);
        dBSprintTestBeanDao = new DBSprintTestBeanDao(dBSprintTestBeanDaoConfig, this);
        dBCardBeanDao = new DBCardBeanDao(dBCardBeanDaoConfig, this);
        dBDownCourseDao = new DBDownCourseDao(dBDownCourseDaoConfig, this);

        // Maps each entity class to its DAO, so calls such as insert(entity) on the session reach
        // the right table.
        registerDao(DBExercisesBean.class, dBExercisesBeanDao);
        registerDao(DBReportBean.class, dBReportBeanDao);
        registerDao(DBSprintTestBean.class, dBSprintTestBeanDao);
        registerDao(DBCardBean.class, dBCardBeanDao);
        registerDao(DBDownCourse.class, dBDownCourseDao);
    }

    /**
     * Drops cached entities so later loads read fresh rows; rows already in the database are
     * untouched.
     */
    public void clear() {
        dBExercisesBeanDaoConfig.clearIdentityScope();
        dBReportBeanDaoConfig.clearIdentityScope();
        dBSprintTestBeanDaoConfig.clearIdentityScope();
        dBCardBeanDaoConfig.clearIdentityScope();
        dBDownCourseDaoConfig.clearIdentityScope();
    }

    public DBExercisesBeanDao getDBExercisesBeanDao() {
        return dBExercisesBeanDao;
    }

    public DBReportBeanDao getDBReportBeanDao() {
        return dBReportBeanDao;
    }

    public DBSprintTestBeanDao getDBSprintTestBeanDao() {
        return dBSprintTestBeanDao;
    }

    public DBCardBeanDao getDBCardBeanDao() {
        return dBCardBeanDao;
    }

    public DBDownCourseDao getDBDownCourseDao() {
        return dBDownCourseDao;
    }
}
