/*
 * Maps DBCardBean objects to rows of the DBCARD_BEAN SQLite table for the greenDAO AbstractDao
 * base class, which drives inserts, loads and key handling through the overrides here. One column
 * order is shared by Properties ordinals 0 to 15, the column list in createTable, the 1-based bind
 * slots in both bindValues methods and the cursor offsets in both readEntity methods. A column
 * added or moved must therefore change all of them together. Apart from the auto-assigned _id key,
 * every column is nullable TEXT: a null field is stored as SQL NULL and read back as null.
 */
package com.elvono.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elvono.navigator.bean.DBCardBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

/**
 * DAO for table "DBCARD_BEAN".
 */
public class DBCardBeanDao extends AbstractDao<DBCardBean, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, because that SQL repeats the
     * name as a literal instead of using this constant.
     */
    public static final String TABLENAME = "DBCARD_BEAN";

    /**
     * Properties of entity DBCardBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark _id as the primary key. Each ordinal equals the cursor
         * offset read in readEntity and is one less than the bind slot, so Level1, ordinal 2, is
         * read at offset + 2 and bound at slot 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Level1 = new Property(2, String.class, "level1", false, "LEVEL1");
        public final static Property Level2 = new Property(3, String.class, "level2", false, "LEVEL2");
        public final static Property Level3 = new Property(4, String.class, "level3", false, "LEVEL3");
        public final static Property Keyword = new Property(5, String.class, "keyword", false, "KEYWORD");
        public final static Property SubLevel = new Property(6, String.class, "subLevel", false, "SUB_LEVEL");
        public final static Property SubKeyword = new Property(7, String.class, "subKeyword", false, "SUB_KEYWORD");
        public final static Property Region = new Property(8, String.class, "region", false, "REGION");
        public final static Property Name = new Property(9, String.class, "name", false, "NAME");
        public final static Property Title = new Property(10, String.class, "title", false, "TITLE");
        public final static Property Time = new Property(11, String.class, "time", false, "TIME");
        public final static Property School = new Property(12, String.class, "school", false, "SCHOOL");
        public final static Property Money = new Property(13, String.class, "money", false, "MONEY");
        public final static Property Total = new Property(14, String.class, "total", false, "TOTAL");
        public final static Property Image = new Property(15, String.class, "image", false, "IMAGE");
    }


    /**
     * Builds the DAO without a session; the next constructor also hands a DaoSession to
     * AbstractDao.
     */
    public DBCardBeanDao(DaoConfig config) {
        super(config);
    }

    public DBCardBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS, so it does
        // nothing on a database that already has the table; with false an existing table makes
        // execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY AUTOINCREMENT makes _id the SQLite rowid, so an insert that leaves
        // it NULL gets a new id larger than any used before in this table, and freed ids are not
        // handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"DBCARD_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" TEXT," + // 1: type
                "\"LEVEL1\" TEXT," + // 2: level1
                "\"LEVEL2\" TEXT," + // 3: level2
                "\"LEVEL3\" TEXT," + // 4: level3
                "\"KEYWORD\" TEXT," + // 5: keyword
                "\"SUB_LEVEL\" TEXT," + // 6: subLevel
                "\"SUB_KEYWORD\" TEXT," + // 7: subKeyword
                "\"REGION\" TEXT," + // 8: region
                "\"NAME\" TEXT," + // 9: name
                "\"TITLE\" TEXT," + // 10: title
                "\"TIME\" TEXT," + // 11: time
                "\"SCHOOL\" TEXT," + // 12: school
                "\"MONEY\" TEXT," + // 13: money
                "\"TOTAL\" TEXT," + // 14: total
                "\"IMAGE\" TEXT);"); // 15: image
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so a missing table is not an error; otherwise this removes the
        // table together with every stored card.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBCARD_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Copies one entity into a prepared statement through the library's DatabaseStatement wrapper.
     * The SQLiteStatement overload below binds the same slots and must stay identical to this one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DBCardBean entity) {
        // A reused statement keeps its earlier values, so clearing first resets every slot to
        // NULL. Without it, a field that is null on this entity would keep the value bound for the
        // previous one.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL, so SQLite assigns the next rowid, which
        // updateKeyAfterInsert then writes back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Every string field from here on is bound only when non-null and otherwise stays NULL
        // from the clear above. Its slot is its ordinal plus one, for example type, ordinal 1,
        // goes to slot 2.
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String level1 = entity.getLevel1();
        if (level1 != null) {
            stmt.bindString(3, level1);
        }
 
        String level2 = entity.getLevel2();
        if (level2 != null) {
            stmt.bindString(4, level2);
        }
 
        String level3 = entity.getLevel3();
        if (level3 != null) {
            stmt.bindString(5, level3);
        }
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(6, keyword);
        }
 
        String subLevel = entity.getSubLevel();
        if (subLevel != null) {
            stmt.bindString(7, subLevel);
        }
 
        String subKeyword = entity.getSubKeyword();
        if (subKeyword != null) {
            stmt.bindString(8, subKeyword);
        }
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(9, region);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(10, name);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(11, title);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(12, time);
        }
 
        String school = entity.getSchool();
        if (school != null) {
            stmt.bindString(13, school);
        }
 
        String money = entity.getMoney();
        if (money != null) {
            stmt.bindString(14, money);
        }
 
        String total = entity.getTotal();
        if (total != null) {
            stmt.bindString(15, total);
        }
 
        // image, ordinal 15, takes slot 16, the highest, so the statement must have exactly
        // sixteen parameters in this order.
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(16, image);
        }
    }

    /**
     * Same mapping, slot for slot, for callers holding the Android SQLiteStatement directly; a
     * change to one overload must be made to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBCardBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String level1 = entity.getLevel1();
        if (level1 != null) {
            stmt.bindString(3, level1);
        }
 
        String level2 = entity.getLevel2();
        if (level2 != null) {
            stmt.bindString(4, level2);
        }
 
        String level3 = entity.getLevel3();
        if (level3 != null) {
            stmt.bindString(5, level3);
        }
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(6, keyword);
        }
 
        String subLevel = entity.getSubLevel();
        if (subLevel != null) {
            stmt.bindString(7, subLevel);
        }
 
        String subKeyword = entity.getSubKeyword();
        if (subKeyword != null) {
            stmt.bindString(8, subKeyword);
        }
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(9, region);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(10, name);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(11, title);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(12, time);
        }
 
        String school = entity.getSchool();
        if (school != null) {
            stmt.bindString(13, school);
        }
 
        String money = entity.getMoney();
        if (money != null) {
            stmt.bindString(14, money);
        }
 
        String total = entity.getTotal();
        if (total != null) {
            stmt.bindString(15, total);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(16, image);
        }
    }

    /**
     * Reads only the _id column. offset is where this table's columns start in the cursor: 0 for a
     * plain query on this table, and for example 5 when five other columns come first.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from sixteen consecutive columns starting at offset, passed in ordinal
     * order, so the DBCardBean constructor's parameters must follow the column order.
     */
    @Override
    public DBCardBean readEntity(Cursor cursor, int offset) {
        DBCardBean entity = new DBCardBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // level1
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // level2
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // level3
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // keyword
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // subLevel
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // subKeyword
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // region
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // name
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // title
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // time
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // school
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // money
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // total
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // image
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the row instead of creating a new object.
     */
    @Override
    public void readEntity(Cursor cursor, DBCardBean entity, int offset) {
        // Fields are set even when their column is NULL, so a value cleared in the database
        // becomes null here instead of keeping the old one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLevel1(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLevel2(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLevel3(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setKeyword(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSubLevel(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSubKeyword(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRegion(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTitle(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSchool(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMoney(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTotal(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setImage(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }

    /**
     * Runs after an insert with the rowid SQLite assigned. Storing it makes hasKey true, so a
     * later save updates this row instead of inserting another.
     */
    @Override
    protected final Long updateKeyAfterInsert(DBCardBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null for a null entity and also for one that has no id yet, so the result alone does
     * not tell the two apart.
     */
    @Override
    public Long getKey(DBCardBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * The entity must be non-null, since getId is called on it directly. Returns true once an id
     * is set, either by the caller or by updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(DBCardBean entity) {
        return entity.getId() != null;
    }

    /**
     * Declares that entities of this type can be changed in place through their setters, as the
     * three-argument readEntity does.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
