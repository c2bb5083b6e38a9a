/*
 * Maps DBSprintTestBean objects to the DBSPRINT_TEST_BEAN table, thirty-five columns in all, for
 * the greenDAO AbstractDao base class. That class calls bindValues to write rows, readEntity to
 * load them and updateKeyAfterInsert to copy back the rowid SQLite assigns to _id. All columns
 * follow one order: Properties ordinal n is cursor column offset + n and bind slot n + 1, and
 * createTable lists them the same way, so a change to one must be made to all. String fields are
 * nullable TEXT and bound only when non-null. Fields typed long or int use INTEGER NOT NULL
 * columns, are always bound and are read without a null check.
 */
package com.elvono.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elvono.navigator.bean.DBSprintTestBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

/**
 * DAO for table "DBSPRINT_TEST_BEAN".
 */
public class DBSprintTestBeanDao extends AbstractDao<DBSprintTestBean, Long> {

    public static final String TABLENAME = "DBSPRINT_TEST_BEAN";

    /**
     * Properties of entity DBSprintTestBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Analysis = new Property(1, String.class, "analysis", false, "ANALYSIS");
        public final static Property Answer = new Property(2, String.class, "answer", false, "ANSWER");
        public final static Property Catcode = new Property(3, String.class, "catcode", false, "CATCODE");
        /**
         * From Catid on, a primitive type (long.class or int.class) instead of a wrapper marks a
         * field that cannot be null; each such property has an INTEGER NOT NULL column in
         * createTable.
         */
        public final static Property Catid = new Property(4, long.class, "catid", false, "CATID");
        /**
         * createtime and updatetime are longs in INTEGER columns, while ctime and utime are
         * strings in TEXT columns. The two pairs are separate columns, and nothing in this class
         * keeps them in step.
         */
        public final static Property Createtime = new Property(5, long.class, "createtime", false, "CREATETIME");
        /**
         * int fields such as isnew are written with bindLong into the same INTEGER column type as
         * the longs and read back with getInt.
         */
        public final static Property Isnew = new Property(6, int.class, "isnew", false, "ISNEW");
        public final static Property Isvalid = new Property(7, int.class, "isvalid", false, "ISVALID");
        public final static Property Topic = new Property(8, String.class, "topic", false, "TOPIC");
        public final static Property Option1 = new Property(9, String.class, "option1", false, "OPTION1");
        public final static Property Option2 = new Property(10, String.class, "option2", false, "OPTION2");
        public final static Property Option3 = new Property(11, String.class, "option3", false, "OPTION3");
        public final static Property Option4 = new Property(12, String.class, "option4", false, "OPTION4");
        public final static Property Otype = new Property(13, int.class, "otype", false, "OTYPE");
        public final static Property Pic = new Property(14, String.class, "pic", false, "PIC");
        public final static Property Qorder = new Property(15, int.class, "qorder", false, "QORDER");
        public final static Property Questids = new Property(16, String.class, "questids", false, "QUESTIDS");
        public final static Property Title = new Property(17, String.class, "title", false, "TITLE");
        public final static Property Updatetime = new Property(18, long.class, "updatetime", false, "UPDATETIME");
        /**
         * parentId maps to column PARENT_ID: multi-word fields get upper-case names with
         * underscores between the words, as voUrl becomes VO_URL.
         */
        public final static Property ParentId = new Property(19, long.class, "parentId", false, "PARENT_ID");
        public final static Property Qid = new Property(20, long.class, "qid", false, "QID");
        public final static Property VoUrl = new Property(21, String.class, "voUrl", false, "VO_URL");
        public final static Property VoicePath = new Property(22, String.class, "voicePath", false, "VOICE_PATH");
        public final static Property Ctime = new Property(23, String.class, "ctime", false, "CTIME");
        public final static Property Utime = new Property(24, String.class, "utime", false, "UTIME");
        public final static Property TopicVoUrl = new Property(25, String.class, "topicVoUrl", false, "TOPIC_VO_URL");
        public final static Property TopicId = new Property(26, String.class, "topicId", false, "TOPIC_ID");
        public final static Property TopicContent = new Property(27, String.class, "topicContent", false, "TOPIC_CONTENT");
        public final static Property Option1Pic = new Property(28, String.class, "option1Pic", false, "OPTION1_PIC");
        public final static Property Option2Pic = new Property(29, String.class, "option2Pic", false, "OPTION2_PIC");
        public final static Property Option3Pic = new Property(30, String.class, "option3Pic", false, "OPTION3_PIC");
        public final static Property Option4Pic = new Property(31, String.class, "option4Pic", false, "OPTION4_PIC");
        /**
         * RIGHT is an SQL keyword; the double quotes around every column name in createTable let
         * it serve as a column name.
         */
        public final static Property Right = new Property(32, int.class, "right", false, "RIGHT");
        public final static Property Error = new Property(33, int.class, "error", false, "ERROR");
        public final static Property Completed = new Property(34, int.class, "completed", false, "COMPLETED");
    }


    /**
     * Builds the DAO without a session; the next constructor also hands a DaoSession to
     * AbstractDao.
     */
    public DBSprintTestBeanDao(DaoConfig config) {
        super(config);
    }

    public DBSprintTestBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true gives CREATE TABLE IF NOT EXISTS, which does nothing on an existing
        // table; false makes the call fail if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An insert that gives no value for any of the twelve INTEGER NOT NULL columns fails.
        // bindValues always binds all twelve, so rows written through this DAO meet the rule.
        db.execSQL("CREATE TABLE " + constraint + "\"DBSPRINT_TEST_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ANALYSIS\" TEXT," + // 1: analysis
                "\"ANSWER\" TEXT," + // 2: answer
                "\"CATCODE\" TEXT," + // 3: catcode
                "\"CATID\" INTEGER NOT NULL ," + // 4: catid
                "\"CREATETIME\" INTEGER NOT NULL ," + // 5: createtime
                "\"ISNEW\" INTEGER NOT NULL ," + // 6: isnew
                "\"ISVALID\" INTEGER NOT NULL ," + // 7: isvalid
                "\"TOPIC\" TEXT," + // 8: topic
                "\"OPTION1\" TEXT," + // 9: option1
                "\"OPTION2\" TEXT," + // 10: option2
                "\"OPTION3\" TEXT," + // 11: option3
                "\"OPTION4\" TEXT," + // 12: option4
                "\"OTYPE\" INTEGER NOT NULL ," + // 13: otype
                "\"PIC\" TEXT," + // 14: pic
                "\"QORDER\" INTEGER NOT NULL ," + // 15: qorder
                "\"QUESTIDS\" TEXT," + // 16: questids
                "\"TITLE\" TEXT," + // 17: title
                "\"UPDATETIME\" INTEGER NOT NULL ," + // 18: updatetime
                "\"PARENT_ID\" INTEGER NOT NULL ," + // 19: parentId
                "\"QID\" INTEGER NOT NULL ," + // 20: qid
                "\"VO_URL\" TEXT," + // 21: voUrl
                "\"VOICE_PATH\" TEXT," + // 22: voicePath
                "\"CTIME\" TEXT," + // 23: ctime
                "\"UTIME\" TEXT," + // 24: utime
                "\"TOPIC_VO_URL\" TEXT," + // 25: topicVoUrl
                "\"TOPIC_ID\" TEXT," + // 26: topicId
                "\"TOPIC_CONTENT\" TEXT," + // 27: topicContent
                "\"OPTION1_PIC\" TEXT," + // 28: option1Pic
                "\"OPTION2_PIC\" TEXT," + // 29: option2Pic
                "\"OPTION3_PIC\" TEXT," + // 30: option3Pic
                "\"OPTION4_PIC\" TEXT," + // 31: option4Pic
                "\"RIGHT\" INTEGER NOT NULL ," + // 32: right
                "\"ERROR\" INTEGER NOT NULL ," + // 33: error
                "\"COMPLETED\" INTEGER NOT NULL );"); // 34: completed
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is not an error; otherwise the table and all its rows
        // are removed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBSPRINT_TEST_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Writes one entity into a prepared statement through the library's DatabaseStatement wrapper,
     * putting ordinal n at slot n + 1. The SQLiteStatement overload below repeats this slot for
     * slot, and the two must stay identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DBSprintTestBean entity) {
        // Resets all 35 slots to NULL first. Without it, a reused statement would keep the
        // previous entity's string in any slot this entity leaves unbound because its field is
        // null.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL so SQLite picks the next rowid; a set id writes that exact
        // key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // String fields from here on follow one pattern: bound when non-null, otherwise left NULL
        // from the clear above. For example, analysis, ordinal 1, goes to slot 2.
        String analysis = entity.getAnalysis();
        if (analysis != null) {
            stmt.bindString(2, analysis);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(3, answer);
        }
 
        String catcode = entity.getCatcode();
        if (catcode != null) {
            stmt.bindString(4, catcode);
        }
        // Slots 5 to 8 take catid, createtime, isnew and isvalid with no null check, matching
        // their NOT NULL columns.
        stmt.bindLong(5, entity.getCatid());
        stmt.bindLong(6, entity.getCreatetime());
        stmt.bindLong(7, entity.getIsnew());
        stmt.bindLong(8, entity.getIsvalid());
 
        // topic begins the second run of strings: slots 9 to 13 hold topic and option1 to option4.
        String topic = entity.getTopic();
        if (topic != null) {
            stmt.bindString(9, topic);
        }
 
        String option1 = entity.getOption1();
        if (option1 != null) {
            stmt.bindString(10, option1);
        }
 
        String option2 = entity.getOption2();
        if (option2 != null) {
            stmt.bindString(11, option2);
        }
 
        String option3 = entity.getOption3();
        if (option3 != null) {
            stmt.bindString(12, option3);
        }
 
        String option4 = entity.getOption4();
        if (option4 != null) {
            stmt.bindString(13, option4);
        }
        // otype sits between option4 and pic at slot 14. Numeric and text bindings interleave
        // here, so each slot must be checked against its ordinal rather than grouped by type.
        stmt.bindLong(14, entity.getOtype());
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(15, pic);
        }
        stmt.bindLong(16, entity.getQorder());
 
        String questids = entity.getQuestids();
        if (questids != null) {
            stmt.bindString(17, questids);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(18, title);
        }
        // updatetime, parentId and qid take slots 19, 20 and 21 and are always bound.
        stmt.bindLong(19, entity.getUpdatetime());
        stmt.bindLong(20, entity.getParentId());
        stmt.bindLong(21, entity.getQid());
 
        // From voUrl on, slots 22 to 32 hold eleven strings in a row, ending with the four option
        // pictures.
        String voUrl = entity.getVoUrl();
        if (voUrl != null) {
            stmt.bindString(22, voUrl);
        }
 
        String voicePath = entity.getVoicePath();
        if (voicePath != null) {
            stmt.bindString(23, voicePath);
        }
 
        String ctime = entity.getCtime();
        if (ctime != null) {
            stmt.bindString(24, ctime);
        }
 
        String utime = entity.getUtime();
        if (utime != null) {
            stmt.bindString(25, utime);
        }
 
        String topicVoUrl = entity.getTopicVoUrl();
        if (topicVoUrl != null) {
            stmt.bindString(26, topicVoUrl);
        }
 
        String topicId = entity.getTopicId();
        if (topicId != null) {
            stmt.bindString(27, topicId);
        }
 
        String topicContent = entity.getTopicContent();
        if (topicContent != null) {
            stmt.bindString(28, topicContent);
        }
 
        // The four option picture strings use slots 29 to 32, matching Option1Pic to Option4Pic at
        // ordinals 28 to 31.
        String option1Pic = entity.getOption1Pic();
        if (option1Pic != null) {
            stmt.bindString(29, option1Pic);
        }
 
        String option2Pic = entity.getOption2Pic();
        if (option2Pic != null) {
            stmt.bindString(30, option2Pic);
        }
 
        String option3Pic = entity.getOption3Pic();
        if (option3Pic != null) {
            stmt.bindString(31, option3Pic);
        }
 
        String option4Pic = entity.getOption4Pic();
        if (option4Pic != null) {
            stmt.bindString(32, option4Pic);
        }
        // right, error and completed fill the last slots, 33 to 35. Slot 35, for completed at
        // ordinal 34, is the highest, so the statement must have exactly 35 parameters.
        stmt.bindLong(33, entity.getRight());
        stmt.bindLong(34, entity.getError());
        stmt.bindLong(35, entity.getCompleted());
    }

    /**
     * Same binding as the DatabaseStatement overload, for callers holding the Android
     * SQLiteStatement; the two must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBSprintTestBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String analysis = entity.getAnalysis();
        if (analysis != null) {
            stmt.bindString(2, analysis);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(3, answer);
        }
 
        String catcode = entity.getCatcode();
        if (catcode != null) {
            stmt.bindString(4, catcode);
        }
        stmt.bindLong(5, entity.getCatid());
        stmt.bindLong(6, entity.getCreatetime());
        stmt.bindLong(7, entity.getIsnew());
        stmt.bindLong(8, entity.getIsvalid());
 
        String topic = entity.getTopic();
        if (topic != null) {
            stmt.bindString(9, topic);
        }
 
        String option1 = entity.getOption1();
        if (option1 != null) {
            stmt.bindString(10, option1);
        }
 
        String option2 = entity.getOption2();
        if (option2 != null) {
            stmt.bindString(11, option2);
        }
 
        String option3 = entity.getOption3();
        if (option3 != null) {
            stmt.bindString(12, option3);
        }
 
        String option4 = entity.getOption4();
        if (option4 != null) {
            stmt.bindString(13, option4);
        }
        stmt.bindLong(14, entity.getOtype());
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(15, pic);
        }
        stmt.bindLong(16, entity.getQorder());
 
        String questids = entity.getQuestids();
        if (questids != null) {
            stmt.bindString(17, questids);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(18, title);
        }
        stmt.bindLong(19, entity.getUpdatetime());
        stmt.bindLong(20, entity.getParentId());
        stmt.bindLong(21, entity.getQid());
 
        String voUrl = entity.getVoUrl();
        if (voUrl != null) {
            stmt.bindString(22, voUrl);
        }
 
        String voicePath = entity.getVoicePath();
        if (voicePath != null) {
            stmt.bindString(23, voicePath);
        }
 
        String ctime = entity.getCtime();
        if (ctime != null) {
            stmt.bindString(24, ctime);
        }
 
        String utime = entity.getUtime();
        if (utime != null) {
            stmt.bindString(25, utime);
        }
 
        String topicVoUrl = entity.getTopicVoUrl();
        if (topicVoUrl != null) {
            stmt.bindString(26, topicVoUrl);
        }
 
        String topicId = entity.getTopicId();
        if (topicId != null) {
            stmt.bindString(27, topicId);
        }
 
        String topicContent = entity.getTopicContent();
        if (topicContent != null) {
            stmt.bindString(28, topicContent);
        }
 
        String option1Pic = entity.getOption1Pic();
        if (option1Pic != null) {
            stmt.bindString(29, option1Pic);
        }
 
        String option2Pic = entity.getOption2Pic();
        if (option2Pic != null) {
            stmt.bindString(30, option2Pic);
        }
 
        String option3Pic = entity.getOption3Pic();
        if (option3Pic != null) {
            stmt.bindString(31, option3Pic);
        }
 
        String option4Pic = entity.getOption4Pic();
        if (option4Pic != null) {
            stmt.bindString(32, option4Pic);
        }
        stmt.bindLong(33, entity.getRight());
        stmt.bindLong(34, entity.getError());
        stmt.bindLong(35, entity.getCompleted());
    }

    /**
     * Reads only _id at the given offset; a NULL there comes back as null, not as a number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Passes 35 cursor values to the constructor in ordinal order, so the DBSprintTestBean
     * constructor's parameter list must follow the same order. offset is where this table's
     * columns start: 0 for a plain query, and with offset 3, for instance, qid (ordinal 20) comes
     * from column 23.
     */
    @Override
    public DBSprintTestBean readEntity(Cursor cursor, int offset) {
        DBSprintTestBean entity = new DBSprintTestBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // analysis
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // answer
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // catcode
            cursor.getLong(offset + 4), // catid
            cursor.getLong(offset + 5), // createtime
            cursor.getInt(offset + 6), // isnew
            cursor.getInt(offset + 7), // isvalid
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // topic
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // option1
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // option2
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // option3
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // option4
            cursor.getInt(offset + 13), // otype
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // pic
            cursor.getInt(offset + 15), // qorder
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // questids
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // title
            cursor.getLong(offset + 18), // updatetime
            cursor.getLong(offset + 19), // parentId
            cursor.getLong(offset + 20), // qid
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // voUrl
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // voicePath
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // ctime
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // utime
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // topicVoUrl
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // topicId
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // topicContent
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // option1Pic
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // option2Pic
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // option3Pic
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // option4Pic
            cursor.getInt(offset + 32), // right
            cursor.getInt(offset + 33), // error
            cursor.getInt(offset + 34) // completed
        );
        return entity;
    }

    /**
     * Refreshes every field of an existing entity in place. Because NULL columns set fields to
     * null, a value removed in the database does not linger in the object.
     */
    @Override
    public void readEntity(Cursor cursor, DBSprintTestBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAnalysis(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAnswer(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCatcode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Numeric columns use getLong or getInt with no isNull check, relying on their NOT NULL
        // constraint.
        entity.setCatid(cursor.getLong(offset + 4));
        entity.setCreatetime(cursor.getLong(offset + 5));
        entity.setIsnew(cursor.getInt(offset + 6));
        entity.setIsvalid(cursor.getInt(offset + 7));
        entity.setTopic(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOption1(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOption2(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOption3(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOption4(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOtype(cursor.getInt(offset + 13));
        entity.setPic(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setQorder(cursor.getInt(offset + 15));
        entity.setQuestids(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTitle(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUpdatetime(cursor.getLong(offset + 18));
        entity.setParentId(cursor.getLong(offset + 19));
        entity.setQid(cursor.getLong(offset + 20));
        entity.setVoUrl(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setVoicePath(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setCtime(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setUtime(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setTopicVoUrl(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setTopicId(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setTopicContent(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setOption1Pic(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setOption2Pic(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setOption3Pic(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setOption4Pic(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setRight(cursor.getInt(offset + 32));
        entity.setError(cursor.getInt(offset + 33));
        entity.setCompleted(cursor.getInt(offset + 34));
     }

    /**
     * After an insert, the rowid SQLite assigned becomes the entity's id. hasKey then turns true,
     * and a later save updates this row instead of inserting another.
     */
    @Override
    protected final Long updateKeyAfterInsert(DBSprintTestBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null for a null entity as well as for one that has no id yet.
     */
    @Override
    public Long getKey(DBSprintTestBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * The entity must be non-null, as getId is called on it directly; true when an id is set.
     */
    @Override
    public boolean hasKey(DBSprintTestBean entity) {
        return entity.getId() != null;
    }

    /**
     * Declares that loaded entities can be changed in place through their setters, as the
     * three-argument readEntity does.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
