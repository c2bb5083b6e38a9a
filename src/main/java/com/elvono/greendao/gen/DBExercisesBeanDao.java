/*
 * Maps DBExercisesBean objects to rows of the SQLite table DBEXERCISES_BEAN through greenDAO's
 * AbstractDao, with the Long id column as primary key. Properties fixes an ordinal and column name
 * for each of the 48 fields, and createTable declares the columns in that same order. Writes go
 * through bindValues, which puts each field at bind index ordinal + 1. Reads go through
 * readEntity, which takes each field from cursor column offset + ordinal. The Properties ordinals,
 * the CREATE TABLE column order, both bindValues methods, both readEntity methods and the bean
 * constructor's parameter order must all change together, or values land in the wrong columns.
 */
package com.elvono.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elvono.navigator.bean.DBExercisesBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

/**
 * DAO for table "DBEXERCISES_BEAN".
 */
public class DBExercisesBeanDao extends AbstractDao<DBExercisesBean, Long> {

    /**
     * Table name as a constant; createTable and dropTable repeat it as a literal, so renaming the
     * table means editing those strings as well.
     */
    public static final String TABLENAME = "DBEXERCISES_BEAN";

    /**
     * Properties of entity DBExercisesBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, entity field name, primary-key flag and SQL column
         * name; id is the only property with the primary-key flag set. It maps to the "_id" column
         * at cursor position 0.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property qcode = new Property(1, String.class, "qcode", false, "QCODE");
        /**
         * Primitive-typed properties such as this int map to NOT NULL columns in createTable and
         * are bound without a null check, while String and Long properties may hold SQL NULL.
         */
        public final static Property qorder = new Property(2, int.class, "qorder", false, "QORDER");
        public final static Property option1 = new Property(3, String.class, "option1", false, "OPTION1");
        public final static Property option2 = new Property(4, String.class, "option2", false, "OPTION2");
        public final static Property option3 = new Property(5, String.class, "option3", false, "OPTION3");
        public final static Property option4 = new Property(6, String.class, "option4", false, "OPTION4");
        public final static Property answer = new Property(7, String.class, "answer", false, "ANSWER");
        public final static Property analysis = new Property(8, String.class, "analysis", false, "ANALYSIS");
        public final static Property pic = new Property(9, String.class, "pic", false, "PIC");
        public final static Property questids = new Property(10, String.class, "questids", false, "QUESTIDS");
        /**
         * createtime and updatetime are stored as INTEGER through long; ctime and utime at
         * ordinals 23 and 24 are separate TEXT columns and are not derived from these.
         */
        public final static Property createtime = new Property(11, long.class, "createtime", false, "CREATETIME");
        public final static Property updatetime = new Property(12, long.class, "updatetime", false, "UPDATETIME");
        public final static Property catcode = new Property(13, String.class, "catcode", false, "CATCODE");
        public final static Property isvalid = new Property(14, int.class, "isvalid", false, "ISVALID");
        public final static Property catid = new Property(15, long.class, "catid", false, "CATID");
        /**
         * The Java field is boolean but the column is INTEGER; bindValues writes 1 or 0, and
         * readEntity turns any nonzero value back into true.
         */
        public final static Property otype = new Property(16, int.class, "otype", false, "OTYPE");
        public final static Property isnew = new Property(17, int.class, "isnew", false, "ISNEW");
        /**
         * camelCase field names become upper-case column names with underscores, so parentId is
         * stored in PARENT_ID and voUrl in VO_URL; all-lowercase names such as catcode are only
         * upper-cased.
         */
        public final static Property parentId = new Property(18, long.class, "parentId", false, "PARENT_ID");
        public final static Property qid = new Property(19, long.class, "qid", false, "QID");
        public final static Property title = new Property(20, String.class, "title", false, "TITLE");
        public final static Property voUrl = new Property(21, String.class, "voUrl", false, "VO_URL");
        public final static Property voicePath = new Property(22, String.class, "voicePath", false, "VOICE_PATH");
        public final static Property ctime = new Property(23, String.class, "ctime", false, "CTIME");
        public final static Property utime = new Property(24, String.class, "utime", false, "UTIME");
        public final static Property topic = new Property(25, String.class, "topic", false, "TOPIC");
        public final static Property topicVoUrl = new Property(26, String.class, "topicVoUrl", false, "TOPIC_VO_URL");
        public final static Property topicId = new Property(27, String.class, "topicId", false, "TOPIC_ID");
        public final static Property topicContent = new Property(28, String.class, "topicContent", false, "TOPIC_CONTENT");
        public final static Property option1Pic = new Property(29, String.class, "option1Pic", false, "OPTION1_PIC");
        public final static Property option2Pic = new Property(30, String.class, "option2Pic", false, "OPTION2_PIC");
        public final static Property option3Pic = new Property(31, String.class, "option3Pic", false, "OPTION3_PIC");
        public final static Property option4Pic = new Property(32, String.class, "option4Pic", false, "OPTION4_PIC");
        public final static Property analysisAudioUrl = new Property(33, String.class, "analysisAudioUrl", false, "ANALYSIS_AUDIO_URL");
        public final static Property collect = new Property(34, int.class, "collect", false, "COLLECT");
        public final static Property noSure = new Property(35, int.class, "noSure", false, "NO_SURE");
        public final static Property error = new Property(36, int.class, "error", false, "ERROR");
        public final static Property done = new Property(37, int.class, "done", false, "DONE");
        public final static Property opt = new Property(38, String.class, "opt", false, "OPT");
        public final static Property test = new Property(39, int.class, "test", false, "TEST");
        public final static Property testOpt = new Property(40, String.class, "testOpt", false, "TEST_OPT");
        public final static Property testRight = new Property(41, int.class, "testRight", false, "TEST_RIGHT");
        public final static Property testError = new Property(42, int.class, "testError", false, "TEST_ERROR");
        public final static Property testNoSure = new Property(43, int.class, "testNoSure", false, "TEST_NO_SURE");
        public final static Property testDone = new Property(44, int.class, "testDone", false, "TEST_DONE");
        public final static Property isTest = new Property(45, boolean.class, "isTest", false, "IS_TEST");
        public final static Property pos = new Property(46, int.class, "pos", false, "POS");
        /**
         * Last ordinal is 47, so the table has 48 columns and the bind indexes run from 1 to 48.
         */
        public final static Property freed = new Property(47, int.class, "freed", false, "FREED");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no session attached.
     */
    public DBExercisesBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO bound to a DaoSession, handing both to AbstractDao.
     */
    public DBExercisesBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, because readEntity reads by
        // position. The INTEGER PRIMARY KEY AUTOINCREMENT id makes SQLite pick a new row id when
        // an inserted row has a NULL id, and never reuse ids of deleted rows. Only
        // primitive-backed columns carry NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DBEXERCISES_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"QCODE\" TEXT," + // 1: qcode
                "\"QORDER\" INTEGER NOT NULL ," + // 2: qorder
                "\"OPTION1\" TEXT," + // 3: option1
                "\"OPTION2\" TEXT," + // 4: option2
                "\"OPTION3\" TEXT," + // 5: option3
                "\"OPTION4\" TEXT," + // 6: option4
                "\"ANSWER\" TEXT," + // 7: answer
                "\"ANALYSIS\" TEXT," + // 8: analysis
                "\"PIC\" TEXT," + // 9: pic
                "\"QUESTIDS\" TEXT," + // 10: questids
                "\"CREATETIME\" INTEGER NOT NULL ," + // 11: createtime
                "\"UPDATETIME\" INTEGER NOT NULL ," + // 12: updatetime
                "\"CATCODE\" TEXT," + // 13: catcode
                "\"ISVALID\" INTEGER NOT NULL ," + // 14: isvalid
                "\"CATID\" INTEGER NOT NULL ," + // 15: catid
                "\"OTYPE\" INTEGER NOT NULL ," + // 16: otype
                "\"ISNEW\" INTEGER NOT NULL ," + // 17: isnew
                "\"PARENT_ID\" INTEGER NOT NULL ," + // 18: parentId
                "\"QID\" INTEGER NOT NULL ," + // 19: qid
                "\"TITLE\" TEXT," + // 20: title
                "\"VO_URL\" TEXT," + // 21: voUrl
                "\"VOICE_PATH\" TEXT," + // 22: voicePath
                "\"CTIME\" TEXT," + // 23: ctime
                "\"UTIME\" TEXT," + // 24: utime
                "\"TOPIC\" TEXT," + // 25: topic
                "\"TOPIC_VO_URL\" TEXT," + // 26: topicVoUrl
                "\"TOPIC_ID\" TEXT," + // 27: topicId
                "\"TOPIC_CONTENT\" TEXT," + // 28: topicContent
                "\"OPTION1_PIC\" TEXT," + // 29: option1Pic
                "\"OPTION2_PIC\" TEXT," + // 30: option2Pic
                "\"OPTION3_PIC\" TEXT," + // 31: option3Pic
                "\"OPTION4_PIC\" TEXT," + // 32: option4Pic
                "\"ANALYSIS_AUDIO_URL\" TEXT," + // 33: analysisAudioUrl
                "\"COLLECT\" INTEGER NOT NULL ," + // 34: collect
                "\"NO_SURE\" INTEGER NOT NULL ," + // 35: noSure
                "\"ERROR\" INTEGER NOT NULL ," + // 36: error
                "\"DONE\" INTEGER NOT NULL ," + // 37: done
                "\"OPT\" TEXT," + // 38: opt
                "\"TEST\" INTEGER NOT NULL ," + // 39: test
                "\"TEST_OPT\" TEXT," + // 40: testOpt
                "\"TEST_RIGHT\" INTEGER NOT NULL ," + // 41: testRight
                "\"TEST_ERROR\" INTEGER NOT NULL ," + // 42: testError
                "\"TEST_NO_SURE\" INTEGER NOT NULL ," + // 43: testNoSure
                "\"TEST_DONE\" INTEGER NOT NULL ," + // 44: testDone
                "\"IS_TEST\" INTEGER NOT NULL ," + // 45: isTest
                "\"POS\" INTEGER NOT NULL ," + // 46: pos
                "\"FREED\" INTEGER NOT NULL );"); // 47: freed
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error; with true
        // it is skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBEXERCISES_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from the entity. Each field goes to bind index
     * ordinal + 1 because SQLite parameters are 1-based, so qcode at ordinal 1 is bound at index
     * 2.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DBExercisesBean entity) {
        // Clearing first matters because the statement object can be reused across entities. A
        // nullable field that is skipped below then binds as NULL rather than keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so on insert SQLite assigns a fresh row id, which
        // updateKeyAfterInsert then copies into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String qcode = entity.getQcode();
        // Null strings are left unbound, which after clearBindings stores SQL NULL; an empty
        // string is bound as is and stays distinct from NULL.
        if (qcode != null) {
            stmt.bindString(2, qcode);
        }
        // Primitive getters cannot return null, so these values are always bound, even when they
        // are 0.
        stmt.bindLong(3, entity.getQorder());
 
        String option1 = entity.getOption1();
        if (option1 != null) {
            stmt.bindString(4, option1);
        }
 
        String option2 = entity.getOption2();
        if (option2 != null) {
            stmt.bindString(5, option2);
        }
 
        String option3 = entity.getOption3();
        if (option3 != null) {
            stmt.bindString(6, option3);
        }
 
        String option4 = entity.getOption4();
        if (option4 != null) {
            stmt.bindString(7, option4);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(8, answer);
        }
 
        String analysis = entity.getAnalysis();
        if (analysis != null) {
            stmt.bindString(9, analysis);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(10, pic);
        }
 
        String questids = entity.getQuestids();
        if (questids != null) {
            stmt.bindString(11, questids);
        }
        // Both timestamps are bound as long values at indexes 12 and 13, one above their ordinals
        // 11 and 12.
        stmt.bindLong(12, entity.getCreatetime());
        stmt.bindLong(13, entity.getUpdatetime());
 
        String catcode = entity.getCatcode();
        if (catcode != null) {
            stmt.bindString(14, catcode);
        }
        // This run binds indexes 15 to 20 in the order isvalid, catid, otype, isnew, parentId,
        // qid, which must match ordinals 14 to 19.
        stmt.bindLong(15, entity.getIsvalid());
        stmt.bindLong(16, entity.getCatid());
        stmt.bindLong(17, entity.getOtype());
        stmt.bindLong(18, entity.getIsnew());
        stmt.bindLong(19, entity.getParentId());
        stmt.bindLong(20, entity.getQid());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(21, title);
        }
 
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
 
        String topic = entity.getTopic();
        if (topic != null) {
            stmt.bindString(26, topic);
        }
 
        String topicVoUrl = entity.getTopicVoUrl();
        if (topicVoUrl != null) {
            stmt.bindString(27, topicVoUrl);
        }
 
        String topicId = entity.getTopicId();
        if (topicId != null) {
            stmt.bindString(28, topicId);
        }
 
        String topicContent = entity.getTopicContent();
        if (topicContent != null) {
            stmt.bindString(29, topicContent);
        }
 
        String option1Pic = entity.getOption1Pic();
        if (option1Pic != null) {
            stmt.bindString(30, option1Pic);
        }
 
        String option2Pic = entity.getOption2Pic();
        if (option2Pic != null) {
            stmt.bindString(31, option2Pic);
        }
 
        String option3Pic = entity.getOption3Pic();
        if (option3Pic != null) {
            stmt.bindString(32, option3Pic);
        }
 
        String option4Pic = entity.getOption4Pic();
        if (option4Pic != null) {
            stmt.bindString(33, option4Pic);
        }
 
        String analysisAudioUrl = entity.getAnalysisAudioUrl();
        if (analysisAudioUrl != null) {
            stmt.bindString(34, analysisAudioUrl);
        }
        // collect, noSure, error and done go to indexes 35 to 38 and are stored as whole integers,
        // not as flags.
        stmt.bindLong(35, entity.getCollect());
        stmt.bindLong(36, entity.getNoSure());
        stmt.bindLong(37, entity.getError());
        stmt.bindLong(38, entity.getDone());
 
        String opt = entity.getOpt();
        if (opt != null) {
            stmt.bindString(39, opt);
        }
        // test is an int column at index 40, separate from the boolean isTest bound at index 46.
        stmt.bindLong(40, entity.getTest());
 
        String testOpt = entity.getTestOpt();
        if (testOpt != null) {
            stmt.bindString(41, testOpt);
        }
        stmt.bindLong(42, entity.getTestRight());
        stmt.bindLong(43, entity.getTestError());
        stmt.bindLong(44, entity.getTestNoSure());
        stmt.bindLong(45, entity.getTestDone());
        // Booleans are stored as 1L for true and 0L for false in the INTEGER column IS_TEST.
        stmt.bindLong(46, entity.getIsTest() ? 1L: 0L);
        stmt.bindLong(47, entity.getPos());
        // freed is the last parameter, at index 48; a new property would bind at 49 and need a
        // matching column in createTable.
        stmt.bindLong(48, entity.getFreed());
    }

    /**
     * Same binding as the DatabaseStatement version above, but for a raw Android SQLiteStatement.
     * The two must stay identical field by field, or results will depend on which statement type
     * greenDAO uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBExercisesBean entity) {
        // Clears old parameters here too, so skipped nullable fields become NULL instead of
        // keeping values from an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String qcode = entity.getQcode();
        if (qcode != null) {
            stmt.bindString(2, qcode);
        }
        stmt.bindLong(3, entity.getQorder());
 
        String option1 = entity.getOption1();
        if (option1 != null) {
            stmt.bindString(4, option1);
        }
 
        String option2 = entity.getOption2();
        if (option2 != null) {
            stmt.bindString(5, option2);
        }
 
        String option3 = entity.getOption3();
        if (option3 != null) {
            stmt.bindString(6, option3);
        }
 
        String option4 = entity.getOption4();
        if (option4 != null) {
            stmt.bindString(7, option4);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(8, answer);
        }
 
        String analysis = entity.getAnalysis();
        if (analysis != null) {
            stmt.bindString(9, analysis);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(10, pic);
        }
 
        String questids = entity.getQuestids();
        if (questids != null) {
            stmt.bindString(11, questids);
        }
        stmt.bindLong(12, entity.getCreatetime());
        stmt.bindLong(13, entity.getUpdatetime());
 
        String catcode = entity.getCatcode();
        if (catcode != null) {
            stmt.bindString(14, catcode);
        }
        stmt.bindLong(15, entity.getIsvalid());
        stmt.bindLong(16, entity.getCatid());
        stmt.bindLong(17, entity.getOtype());
        stmt.bindLong(18, entity.getIsnew());
        stmt.bindLong(19, entity.getParentId());
        stmt.bindLong(20, entity.getQid());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(21, title);
        }
 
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
 
        String topic = entity.getTopic();
        if (topic != null) {
            stmt.bindString(26, topic);
        }
 
        String topicVoUrl = entity.getTopicVoUrl();
        if (topicVoUrl != null) {
            stmt.bindString(27, topicVoUrl);
        }
 
        String topicId = entity.getTopicId();
        if (topicId != null) {
            stmt.bindString(28, topicId);
        }
 
        String topicContent = entity.getTopicContent();
        if (topicContent != null) {
            stmt.bindString(29, topicContent);
        }
 
        String option1Pic = entity.getOption1Pic();
        if (option1Pic != null) {
            stmt.bindString(30, option1Pic);
        }
 
        String option2Pic = entity.getOption2Pic();
        if (option2Pic != null) {
            stmt.bindString(31, option2Pic);
        }
 
        String option3Pic = entity.getOption3Pic();
        if (option3Pic != null) {
            stmt.bindString(32, option3Pic);
        }
 
        String option4Pic = entity.getOption4Pic();
        if (option4Pic != null) {
            stmt.bindString(33, option4Pic);
        }
 
        String analysisAudioUrl = entity.getAnalysisAudioUrl();
        if (analysisAudioUrl != null) {
            stmt.bindString(34, analysisAudioUrl);
        }
        stmt.bindLong(35, entity.getCollect());
        stmt.bindLong(36, entity.getNoSure());
        stmt.bindLong(37, entity.getError());
        stmt.bindLong(38, entity.getDone());
 
        String opt = entity.getOpt();
        if (opt != null) {
            stmt.bindString(39, opt);
        }
        stmt.bindLong(40, entity.getTest());
 
        String testOpt = entity.getTestOpt();
        if (testOpt != null) {
            stmt.bindString(41, testOpt);
        }
        stmt.bindLong(42, entity.getTestRight());
        stmt.bindLong(43, entity.getTestError());
        stmt.bindLong(44, entity.getTestNoSure());
        stmt.bindLong(45, entity.getTestDone());
        // Writes the same 1/0 encoding as the other overload, so rows read back alike whichever
        // path wrote them.
        stmt.bindLong(46, entity.getIsTest() ? 1L: 0L);
        stmt.bindLong(47, entity.getPos());
        stmt.bindLong(48, entity.getFreed());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the primary key from column offset + 0, and returns null when that column is
        // SQL NULL instead of the 0 that getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DBExercisesBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one cursor row, taking field n from column offset + n.
        // Positional arguments must follow the bean constructor's parameter order exactly.
        // Nullable columns are checked with isNull first. Primitive columns are read directly, so
        // a NULL there would come back as 0. isTest becomes true for any nonzero stored value.
        // With offset 5, qcode comes from column 6 and freed from column 52.
        DBExercisesBean entity = new DBExercisesBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // qcode
            cursor.getInt(offset + 2), // qorder
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // option1
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // option2
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // option3
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // option4
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // answer
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // analysis
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // pic
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // questids
            cursor.getLong(offset + 11), // createtime
            cursor.getLong(offset + 12), // updatetime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // catcode
            cursor.getInt(offset + 14), // isvalid
            cursor.getLong(offset + 15), // catid
            cursor.getInt(offset + 16), // otype
            cursor.getInt(offset + 17), // isnew
            cursor.getLong(offset + 18), // parentId
            cursor.getLong(offset + 19), // qid
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // title
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // voUrl
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // voicePath
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // ctime
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // utime
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // topic
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // topicVoUrl
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // topicId
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // topicContent
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // option1Pic
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // option2Pic
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // option3Pic
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // option4Pic
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // analysisAudioUrl
            cursor.getInt(offset + 34), // collect
            cursor.getInt(offset + 35), // noSure
            cursor.getInt(offset + 36), // error
            cursor.getInt(offset + 37), // done
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // opt
            cursor.getInt(offset + 39), // test
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // testOpt
            cursor.getInt(offset + 41), // testRight
            cursor.getInt(offset + 42), // testError
            cursor.getInt(offset + 43), // testNoSure
            cursor.getInt(offset + 44), // testDone
            cursor.getShort(offset + 45) != 0, // isTest
            cursor.getInt(offset + 46), // pos
            cursor.getInt(offset + 47) // freed
        );
        // The caller gets a fresh instance that is not linked to any earlier one.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DBExercisesBean entity, int offset) {
        // Refreshes an existing entity in place from a cursor row, with the same column mapping as
        // the constructor form. Every field is overwritten, the id included, so local changes not
        // yet saved are lost.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQcode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQorder(cursor.getInt(offset + 2));
        entity.setOption1(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOption2(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOption3(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOption4(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAnswer(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAnalysis(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPic(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setQuestids(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Timestamps are read back as long; a NULL in these NOT NULL columns cannot arise from
        // rows this DAO writes.
        entity.setCreatetime(cursor.getLong(offset + 11));
        entity.setUpdatetime(cursor.getLong(offset + 12));
        entity.setCatcode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsvalid(cursor.getInt(offset + 14));
        entity.setCatid(cursor.getLong(offset + 15));
        entity.setOtype(cursor.getInt(offset + 16));
        entity.setIsnew(cursor.getInt(offset + 17));
        entity.setParentId(cursor.getLong(offset + 18));
        entity.setQid(cursor.getLong(offset + 19));
        entity.setTitle(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setVoUrl(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setVoicePath(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setCtime(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setUtime(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setTopic(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setTopicVoUrl(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setTopicId(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setTopicContent(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setOption1Pic(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setOption2Pic(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setOption3Pic(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setOption4Pic(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setAnalysisAudioUrl(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setCollect(cursor.getInt(offset + 34));
        entity.setNoSure(cursor.getInt(offset + 35));
        entity.setError(cursor.getInt(offset + 36));
        entity.setDone(cursor.getInt(offset + 37));
        entity.setOpt(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setTest(cursor.getInt(offset + 39));
        entity.setTestOpt(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setTestRight(cursor.getInt(offset + 41));
        entity.setTestError(cursor.getInt(offset + 42));
        entity.setTestNoSure(cursor.getInt(offset + 43));
        entity.setTestDone(cursor.getInt(offset + 44));
        // Reads IS_TEST as a short and treats any nonzero value as true, the reverse of the 1/0
        // written by bindValues.
        entity.setIsTest(cursor.getShort(offset + 45) != 0);
        entity.setPos(cursor.getInt(offset + 46));
        // freed is the last column read, at offset + 47; it must stay aligned with bind index 48
        // and ordinal 47.
        entity.setFreed(cursor.getInt(offset + 47));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DBExercisesBean entity, long rowId) {
        // Called after an insert with SQLite's generated row id. It writes that id into the entity
        // so later updates and deletes can find the row, and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DBExercisesBean entity) {
        // A null entity gives a null key instead of an exception; otherwise the result is the
        // entity's id, which is null for entities not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DBExercisesBean entity) {
        // true once the entity has an id, whether assigned by hand or by updateKeyAfterInsert.
        // Unlike getKey, this reads the entity directly, so a null argument is not accepted.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh existing entities through this DAO, not
        // just insert and read them.
        return true;
    }
    
}
