/*
 * Maps DBReportBean objects to the DBREPORT_BEAN table for the greenDAO AbstractDao base class.
 * Each row holds an auto-assigned _id, three nullable text columns (cj, yTime and time) and a
 * required catid. Properties ordinals, createTable's column list, the bind slots (ordinal plus
 * one) and the cursor offsets all follow one order and must change together. Null strings are
 * stored as SQL NULL and read back as null, while catid is always written and read as a number.
 */
package com.elvono.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elvono.navigator.bean.DBReportBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

/**
 * DAO for table "DBREPORT_BEAN".
 */
public class DBReportBeanDao extends AbstractDao<DBReportBean, Long> {

    public static final String TABLENAME = "DBREPORT_BEAN";

    /**
     * Properties of entity DBReportBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cj = new Property(1, String.class, "cj", false, "CJ");
        /**
         * The field yTime maps to column Y_TIME, with an underscore before the upper-case part,
         * and its getter is getYTime.
         */
        public final static Property YTime = new Property(2, String.class, "yTime", false, "Y_TIME");
        public final static Property Time = new Property(3, String.class, "time", false, "TIME");
        public final static Property Catid = new Property(4, long.class, "catid", false, "CATID");
    }


    public DBReportBeanDao(DaoConfig config) {
        super(config);
    }

    public DBReportBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only CATID is NOT NULL. The three text columns accept NULL, and _id takes the next rowid
        // when inserted as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DBREPORT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CJ\" TEXT," + // 1: cj
                "\"Y_TIME\" TEXT," + // 2: yTime
                "\"TIME\" TEXT," + // 3: time
                "\"CATID\" INTEGER NOT NULL );"); // 4: catid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBREPORT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBReportBean entity) {
        // Resets all five slots to NULL, so a reused statement does not carry a string from the
        // previous entity into a field that is null on this one.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cj = entity.getCj();
        if (cj != null) {
            stmt.bindString(2, cj);
        }
 
        String yTime = entity.getYTime();
        if (yTime != null) {
            stmt.bindString(3, yTime);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
        // catid is bound last, at slot 5, with no null check, so every row written through here
        // meets CATID's NOT NULL rule.
        stmt.bindLong(5, entity.getCatid());
    }

    /**
     * Mirrors the DatabaseStatement overload slot for slot; both must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBReportBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cj = entity.getCj();
        if (cj != null) {
            stmt.bindString(2, cj);
        }
 
        String yTime = entity.getYTime();
        if (yTime != null) {
            stmt.bindString(3, yTime);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
        stmt.bindLong(5, entity.getCatid());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DBReportBean readEntity(Cursor cursor, int offset) {
        // Columns offset + 0 to offset + 4 feed the constructor in ordinal order; with offset 2,
        // for example, catid comes from cursor column 6.
        DBReportBean entity = new DBReportBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cj
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // yTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // time
            cursor.getLong(offset + 4) // catid
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBReportBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCj(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setYTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Uses getLong without an isNull check, since the CATID column cannot be NULL.
        entity.setCatid(cursor.getLong(offset + 4));
     }

    /**
     * Writes the assigned rowid into the entity, so hasKey becomes true and later saves update
     * this row.
     */
    @Override
    protected final Long updateKeyAfterInsert(DBReportBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Null for a null entity and also for an entity that has no id yet.
     */
    @Override
    public Long getKey(DBReportBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * The entity must be non-null, as getId is called on it directly.
     */
    @Override
    public boolean hasKey(DBReportBean entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
