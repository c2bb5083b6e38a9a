/*
 * Sets up the greenDAO database of five entity tables: it creates or drops them, registers their
 * DAOs and opens sessions over one Database. DbOpenHelper builds the tables the first time the
 * file is opened. When SCHEMA_VERSION rises, the helper drops every table and builds them again,
 * so stored rows are lost. Sessions created by newSession share this master's DAO configs but each
 * gets its own identity scope.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import com.elvono.greendao.gen.DBCardBeanDao;
import com.elvono.greendao.gen.DBDownCourseDao;
import com.elvono.greendao.gen.DBExercisesBeanDao;
import com.elvono.greendao.gen.DBReportBeanDao;
import com.elvono.greendao.gen.DBSprintTestBeanDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the "train" schema: creates the tables and opens sessions over them.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the master and DbOpenHelper. Raising it triggers onUpgrade, which wipes every
     * table.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, an existing table makes creation fail; the open helper only
        // calls this after dropping or on a fresh file.
        DBExercisesBeanDao.createTable(db, ifNotExists);
        DBReportBeanDao.createTable(db, ifNotExists);
        DBSprintTestBeanDao.createTable(db, ifNotExists);
        DBCardBeanDao.createTable(db, ifNotExists);
        DBDownCourseDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        DBExercisesBeanDao.dropTable(db, ifExists);
        DBReportBeanDao.dropTable(db, ifExists);
        DBSprintTestBeanDao.dropTable(db, ifExists);
        DBCardBeanDao.dropTable(db, ifExists);
        DBDownCourseDao.dropTable(db, ifExists);
    }

    /**
     * Wraps a platform SQLiteDatabase so greenDAO can use it through its Database interface.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Each DAO class must be registered here, or DaoSession's lookup of its config returns null
     * and the session constructor fails.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(DBExercisesBeanDao.class);
        registerDaoClass(DBReportBeanDao.class);
        registerDaoClass(DBSprintTestBeanDao.class);
        registerDaoClass(DBCardBeanDao.class);
        registerDaoClass(DBDownCourseDao.class);
    }

    /**
     * Session scope caches loaded entities per session, so the same row loads as the same object
     * within it.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables on first open; an older schema is dropped and created again.
     */
    public static class DbOpenHelper extends DatabaseOpenHelper {
        public DbOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // ifExists true lets the drop go ahead even if a table is missing. The rebuild that
            // follows uses ifNotExists false, which works because the tables were just dropped.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
