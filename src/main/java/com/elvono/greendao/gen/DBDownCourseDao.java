/*
 * Maps DBDownCourse objects to the DBDOWN_COURSE table, which holds an auto-assigned _id and a
 * required catid, for the greenDAO AbstractDao base class. catid is always bound and read as a
 * number, matching its NOT NULL column. _id stays NULL on insert until SQLite assigns it and
 * updateKeyAfterInsert copies it back.
 */
package com.elvono.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elvono.navigator.bean.DBDownCourse;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

/**
 * DAO for table "DBDOWN_COURSE".
 */
public class DBDownCourseDao extends AbstractDao<DBDownCourse, Long> {

    public static final String TABLENAME = "DBDOWN_COURSE";

    /**
     * Properties of entity DBDownCourse.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The primitive long.class type, unlike Long for Id, marks catid as never null; its column
         * is INTEGER NOT NULL to match.
         */
        public final static Property Catid = new Property(1, long.class, "catid", false, "CATID");
    }


    public DBDownCourseDao(DaoConfig config) {
        super(config);
    }

    public DBDownCourseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id may be NULL on insert, where it takes the next rowid; a row with no CATID value
        // is refused.
        db.execSQL("CREATE TABLE " + constraint + "\"DBDOWN_COURSE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CATID\" INTEGER NOT NULL );"); // 1: catid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBDOWN_COURSE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBDownCourse entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound with no null check at slot 2, so every row written here meets CATID's NOT NULL
        // rule.
        stmt.bindLong(2, entity.getCatid());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBDownCourse entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCatid());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DBDownCourse readEntity(Cursor cursor, int offset) {
        // catid is read with getLong and no isNull check, since its column cannot hold NULL; for
        // example, with offset 3 it comes from cursor column 4.
        DBDownCourse entity = new DBDownCourse( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1) // catid
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBDownCourse entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCatid(cursor.getLong(offset + 1));
     }

    /**
     * Stores the new rowid in the entity, so hasKey turns true and later saves update this row.
     */
    @Override
    protected final Long updateKeyAfterInsert(DBDownCourse entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBDownCourse entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Needs a non-null entity; true once an id has been set by the caller or after an insert.
     */
    @Override
    public boolean hasKey(DBDownCourse entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
