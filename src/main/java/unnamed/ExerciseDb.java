/*
 * Static helpers over the DBExercisesBean table, most fetching the session through
 * TrainDbManager.getInstance().getSession() and catching exceptions so reads return an empty list,
 * false or null instead of throwing. Practice flags (done, error, collect, noSure, isnew) are
 * usually queried within one catid, while the test-flag queries (test, testDone, testError,
 * testNoSure, testRight) apply no catid filter. Reset methods read the matching rows first, change
 * fields in memory, then write them back through update or updateAll. resetTestState sets freed=1
 * on rows, findAllPending selects them, and clearFreedFlags or resetProgress sets the flag back to
 * 0.
 */
package unnamed;

import com.elvono.greendao.gen.DBExercisesBeanDao;
import com.elvono.navigator.bean.DBExercisesBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ExerciseDb {
    /**
     * Writes the row, replacing any existing row with the same primary key. A failure is swallowed
     * without a trace, unlike saveAll, which prints it.
     */
    public static void save(DBExercisesBean dBExercisesBean) {
        try {
            TrainDbManager.getInstance().getSession().getDBExercisesBeanDao().insertOrReplace(dBExercisesBean);
        } catch (Exception e) {
        }
    }

    /**
     * Inserts the whole list in one transaction call. It uses plain insert rather than
     * insertOrReplace, so unlike save it does not replace existing rows, and a failure is only
     * printed.
     */
    public static void saveAll(List<DBExercisesBean> list) {
        try {
            TrainDbManager.getInstance().getSession().getDBExercisesBeanDao().insertInTx(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates every bean of the list by primary key in one transaction call; resetTestState writes
     * through here. A failure is only printed, so callers cannot tell whether anything was
     * written.
     */
    public static void updateAll(List<DBExercisesBean> list) {
        try {
            TrainDbManager.getInstance().getSession().getDBExercisesBeanDao().updateInTx(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every exercise row, practice and test state alike; failures are silently ignored.
     */
    public static void deleteAll() {
        try {
            TrainDbManager.getInstance().getSession().getDBExercisesBeanDao().deleteAll();
        } catch (Exception e) {
        }
    }

    /**
     * Deletes by the bean's key. deleteByGroup calls it once per row inside its transaction, and
     * the empty catch keeps one failed delete from stopping the loop.
     */
    public static void delete(DBExercisesBean dBExercisesBean) {
        try {
            TrainDbManager.getInstance().getSession().getDBExercisesBeanDao().delete(dBExercisesBean);
        } catch (Exception e) {
        }
    }

    /**
     * Rewrites the row by primary key. clearFreedFlags, resetProgress and clearErrorByRef all
     * write through here, so their failures vanish in this empty catch.
     */
    public static void update(DBExercisesBean dBExercisesBean) {
        try {
            TrainDbManager.getInstance().getSession().getDBExercisesBeanDao().update(dBExercisesBean);
        } catch (Exception e) {
        }
    }

    /**
     * An empty result can mean an empty table or a failed query; the two are not told apart.
     */
    public static List<DBExercisesBean> loadAll() {
        try {
            return TrainDbManager.getInstance().getSession().loadAll(DBExercisesBean.class);
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    /**
     * Ordered by qorder ascending. findByGroupId and findByParentIdAndType below add no ordering.
     * A chapter's rows are those whose own catid is the chapter, whichever download stored them;
     * parentId is the category that the download asked for (the group of findByGroupId).
     */
    public static List<DBExercisesBean> findByParentId(long catId) {
        try {
            return TrainDbManager.getInstance().getSession().queryBuilder(DBExercisesBean.class).where(DBExercisesBeanDao.Properties.catid.eq(catId)).orderAsc(DBExercisesBeanDao.Properties.qorder).list();
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    /**
     * Matches the parentId column, not catid, so the result can span several catids stored under
     * that parentId. deleteByGroup uses the same filter to pick the rows it deletes.
     */
    public static List<DBExercisesBean> findByGroupId(long parentId) {
        try {
            return TrainDbManager.getInstance().getSession().queryBuilder(DBExercisesBean.class).where(DBExercisesBeanDao.Properties.parentId.eq(parentId)).list();
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    /**
     * The two conditions are ANDed. For example, catId 12 with isnew 1 returns the rows with catid
     * 12 and isnew 1: the same rows as findByParentAndStatus(12, 8), but unordered.
     */
    public static List<DBExercisesBean> findByParentIdAndType(long catId, int isnew) {
        try {
            return TrainDbManager.getInstance().getSession().queryBuilder(DBExercisesBean.class).where(DBExercisesBeanDao.Properties.catid.eq(catId)).where(DBExercisesBeanDao.Properties.isnew.eq(isnew)).list();
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    /**
     * Searches across all catids and is true when any row carries this qid. A query failure and an
     * absent qid both give false.
     */
    public static boolean hasRecordByRef(long qid) {
        try {
            if (TrainDbManager.getInstance().getSession().queryBuilder(DBExercisesBean.class).where(DBExercisesBeanDao.Properties.qid.eq(Long.valueOf(qid))).list().size() > 0) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * When no row matches, get(0) throws, and the catch turns that into null, so callers must
     * check for null. When several rows share the qid, no ordering is set, so the row returned is
     * simply the first the query yields.
     */
    public static DBExercisesBean findByRef(long qid) {
        try {
            return (DBExercisesBean) TrainDbManager.getInstance().getSession().queryBuilder(DBExercisesBean.class).where(DBExercisesBeanDao.Properties.qid.eq(qid)).list().get(0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Status codes, all within catId and sorted by qorder: 0 done=0, 1 error=1 (wrong), 2
     * collect=1 (favourite), 3 noSure=1, 4 done=1, 6 isnew=1 and done=1, 7 isnew=1 and done=0, 8
     * isnew=1, 9 isnew=0, 10 testNoSure=1. Code 5 and any other value give an empty list.
     */
    public static List<DBExercisesBean> findByParentAndStatus(long catId, int status) {
        try {
            // One builder per call; each branch adds where clauses, and these combine with AND.
            QueryBuilder queryBuilder = TrainDbManager.getInstance().getSession().queryBuilder(DBExercisesBean.class);
            // Statuses 0 and 4 split the catid's rows by done, and statuses 6 and 7 split the
            // isnew=1 rows of status 8 the same way. So when done holds only 0 or 1, the sizes for
            // 6 and 7 add up to the size for 8 in the same catid.
            if (status == 0) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.catid.eq(catId)).where(DBExercisesBeanDao.Properties.done.eq(0)).orderAsc(DBExercisesBeanDao.Properties.qorder).list();
            } else if (status == 1) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.catid.eq(catId)).where(DBExercisesBeanDao.Properties.error.eq(1)).orderAsc(DBExercisesBeanDao.Properties.qorder).list();
            } else if (status == 2) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.catid.eq(catId)).where(DBExercisesBeanDao.Properties.collect.eq(1)).orderAsc(DBExercisesBeanDao.Properties.qorder).list();
            } else if (status == 3) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.catid.eq(catId)).where(DBExercisesBeanDao.Properties.noSure.eq(1)).orderAsc(DBExercisesBeanDao.Properties.qorder).list();
            } else if (status == 4) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.catid.eq(catId)).where(DBExercisesBeanDao.Properties.done.eq(1)).orderAsc(DBExercisesBeanDao.Properties.qorder).list();
            } else if (status == 6) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.catid.eq(catId)).where(DBExercisesBeanDao.Properties.isnew.eq(1)).where(DBExercisesBeanDao.Properties.done.eq(1)).orderAsc(DBExercisesBeanDao.Properties.qorder).list();
            } else if (status == 7) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.catid.eq(catId)).where(DBExercisesBeanDao.Properties.isnew.eq(1)).where(DBExercisesBeanDao.Properties.done.eq(0)).orderAsc(DBExercisesBeanDao.Properties.qorder).list();
            } else if (status == 8) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.catid.eq(catId)).where(DBExercisesBeanDao.Properties.isnew.eq(1)).orderAsc(DBExercisesBeanDao.Properties.qorder).list();
            } else if (status == 9) {
                // Status 9 is the complement of 8 within the catid only when isnew holds just 0 or
                // 1.
                return queryBuilder.where(DBExercisesBeanDao.Properties.catid.eq(catId)).where(DBExercisesBeanDao.Properties.isnew.eq(0)).orderAsc(DBExercisesBeanDao.Properties.qorder).list();
            } else if (status == 10) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.catid.eq(catId)).where(DBExercisesBeanDao.Properties.testNoSure.eq(1)).orderAsc(DBExercisesBeanDao.Properties.qorder).list();
            } else {
                return new ArrayList();
            }
        } catch (Exception e) {
            // The outer catch covers a failed session or query in any branch.
            return new ArrayList();
        }
    }

    /**
     * Also requires error=1, so a row that exists but was not answered wrongly reports false.
     */
    public static boolean hasRecordByParentAndRef(long catId, long qid) {
        // All three conditions are ANDed. For example, catId 12 with qid 99 is true only for a row
        // that has catid 12, qid 99 and error 1 together.
        try {
            if (TrainDbManager.getInstance().getSession().queryBuilder(DBExercisesBean.class).where(DBExercisesBeanDao.Properties.catid.eq(Long.valueOf(catId))).where(DBExercisesBeanDao.Properties.error.eq(Integer.valueOf(1))).where(DBExercisesBeanDao.Properties.qid.eq(Long.valueOf(qid))).list().size() > 0) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Each accepted category is compared directly with otype within catId, and no ordering is
     * applied. Categories 6 and 8, negatives and anything above 10 return an empty list without
     * running a query.
     */
    public static List<DBExercisesBean> findByParentAndCategory(long catId, int category) {
        try {
            QueryBuilder queryBuilder = TrainDbManager.getInstance().getSession().queryBuilder(DBExercisesBean.class);
            if (category == 0) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.catid.eq(catId)).where(DBExercisesBeanDao.Properties.otype.eq(0)).list();
            } else if (category == 1) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.catid.eq(catId)).where(DBExercisesBeanDao.Properties.otype.eq(1)).list();
            } else if (category == 2) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.catid.eq(catId)).where(DBExercisesBeanDao.Properties.otype.eq(2)).list();
            } else if (category == 3) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.catid.eq(catId)).where(DBExercisesBeanDao.Properties.otype.eq(3)).list();
            } else if (category == 4) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.catid.eq(catId)).where(DBExercisesBeanDao.Properties.otype.eq(4)).list();
            } else if (category == 5) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.catid.eq(catId)).where(DBExercisesBeanDao.Properties.otype.eq(5)).list();
            } else if (category == 7) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.catid.eq(catId)).where(DBExercisesBeanDao.Properties.otype.eq(7)).list();
            } else if (category == 9) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.catid.eq(catId)).where(DBExercisesBeanDao.Properties.otype.eq(9)).list();
            } else if (category == 10) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.catid.eq(catId)).where(DBExercisesBeanDao.Properties.otype.eq(10)).list();
            } else {
                return new ArrayList();
            }
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    /**
     * Returns the rows of catId with this qid that have done=1. An empty list means either that no
     * such row is marked done in that catid or that the query failed.
     */
    public static List<DBExercisesBean> findLockedByParentAndRef(long catId, long qid) {
        try {
            return TrainDbManager.getInstance().getSession().queryBuilder(DBExercisesBean.class).where(DBExercisesBeanDao.Properties.catid.eq(catId)).where(DBExercisesBeanDao.Properties.qid.eq(qid)).where(DBExercisesBeanDao.Properties.done.eq(1)).list();
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    /**
     * Every flag requires test=1. 0 returns all of them, 1 testError=1 (wrong), 2 testNoSure=1
     * (uncertain), 3 testDone=1, 4 testDone=0, 5 testRight=1. Other values return empty.
     */
    public static List<DBExercisesBean> findByFlag(int flag) {
        try {
            // Flags 3 and 4 split the test rows by testDone, so when testDone holds only 0 or 1
            // their union is flag 0's list. resetTestState uses flag 0 to find every row it
            // clears.
            QueryBuilder queryBuilder = TrainDbManager.getInstance().getSession().queryBuilder(DBExercisesBean.class);
            if (flag == 0) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.test.eq(1)).list();
            } else if (flag == 1) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.test.eq(1)).where(DBExercisesBeanDao.Properties.testError.eq(1)).list();
            } else if (flag == 2) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.test.eq(1)).where(DBExercisesBeanDao.Properties.testNoSure.eq(1)).list();
            } else if (flag == 3) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.test.eq(1)).where(DBExercisesBeanDao.Properties.testDone.eq(1)).list();
            } else if (flag == 4) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.test.eq(1)).where(DBExercisesBeanDao.Properties.testDone.eq(0)).list();
            } else if (flag == 5) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.test.eq(1)).where(DBExercisesBeanDao.Properties.testRight.eq(1)).list();
            } else {
                return new ArrayList();
            }
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    /**
     * Filters by test=1, testRight=1 and otype=category.
     */
    public static List<DBExercisesBean> findRightByCategory(int category) {
        // No catid filter is applied, so matches come from every catid as long as otype equals
        // category.
        try {
            return TrainDbManager.getInstance().getSession().queryBuilder(DBExercisesBean.class).where(DBExercisesBeanDao.Properties.test.eq(1)).where(DBExercisesBeanDao.Properties.testRight.eq(1)).where(DBExercisesBeanDao.Properties.otype.eq(category)).list();
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    /**
     * Takes no flag argument. It returns the test=1 rows whose otype equals category, from any
     * catid; findRightByCategory narrows the same set to testRight=1.
     */
    public static List<DBExercisesBean> findByFlagAndCategory(int category) {
        try {
            return TrainDbManager.getInstance().getSession().queryBuilder(DBExercisesBean.class).where(DBExercisesBeanDao.Properties.test.eq(1)).where(DBExercisesBeanDao.Properties.otype.eq(category)).list();
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    /**
     * Clears the per-test fields, test included, on every test=1 row and sets freed=1 so
     * findAllPending can pick them up later.
     */
    public static void resetTestState() {
        // Changed beans are collected here and written with a single updateAll call. If findByFlag
        // fails, it returns an empty list and nothing is written.
        List arrayList = new ArrayList();
        List<DBExercisesBean> findByFlag = findByFlag(0);
        for (int i = 0; i < findByFlag.size(); i++) {
            DBExercisesBean dBExercisesBean = findByFlag.get(i);
            // Clearing test takes the row out of findByFlag(0), so a second call right after this
            // one finds nothing to reset.
            dBExercisesBean.setTest(0);
            dBExercisesBean.setTestOpt("");
            dBExercisesBean.setPos(0);
            dBExercisesBean.setTestError(0);
            dBExercisesBean.setTestNoSure(0);
            dBExercisesBean.setTestRight(0);
            dBExercisesBean.setTestDone(0);
            // resetProgress also sets freed back to 0 for its catid, so this mark lasts only until
            // clearFreedFlags or resetProgress reaches the row.
            dBExercisesBean.setFreed(1);
            arrayList.add(dBExercisesBean);
        }
        updateAll(arrayList);
    }

    /**
     * Selects freed=1 rows from every catid, whichever reset last set the flag.
     */
    public static List<DBExercisesBean> findAllPending() {
        try {
            return TrainDbManager.getInstance().getSession().queryBuilder(DBExercisesBean.class).where(DBExercisesBeanDao.Properties.freed.eq(1)).list();
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    /**
     * Rows are read before the transaction opens, and each is written through update, whose empty
     * catch keeps a failed row from stopping the loop. Unlike most methods here, an exception from
     * getSession or runInTx itself is not caught and reaches the caller.
     */
    public static void clearFreedFlags() {
        List list = findAllPending();
        TrainDbManager.getInstance().getSession().runInTx(new Runnable() {

            @Override
            public void run() {
                for (int i = 0; i < list.size(); i++) {
                    DBExercisesBean dBExercisesBean = (DBExercisesBean) list.get(i);
                    dBExercisesBean.setFreed(0);
                    ExerciseDb.update(dBExercisesBean);
                }
            }
        });
    }

    /**
     * Mode 1 error=1, 2 collect=1, 3 noSure=1, 4 done=1. Every other value, including 0,
     * falls through to done=0.
     */
    public static List<DBExercisesBean> findByRefAndMode(long qid, int mode) {
        try {
            // No catid filter is applied, so a qid stored under several catids can return several
            // rows. For example, qid 99 in catids 12 and 13, both with error 1, gives two rows for
            // mode 1.
            QueryBuilder queryBuilder = TrainDbManager.getInstance().getSession().queryBuilder(DBExercisesBean.class);
            if (mode == 1) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.qid.eq(qid)).where(DBExercisesBeanDao.Properties.error.eq(1)).list();
            } else if (mode == 2) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.qid.eq(qid)).where(DBExercisesBeanDao.Properties.collect.eq(1)).list();
            } else if (mode == 3) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.qid.eq(qid)).where(DBExercisesBeanDao.Properties.noSure.eq(1)).list();
            } else if (mode == 4) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.qid.eq(qid)).where(DBExercisesBeanDao.Properties.done.eq(1)).list();
            } else {
                // An unlisted mode returns rows here rather than an empty list, unlike an unknown
                // status in findByParentAndStatus.
                return queryBuilder.where(DBExercisesBeanDao.Properties.qid.eq(qid)).where(DBExercisesBeanDao.Properties.done.eq(0)).list();
            }
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    /**
     * Returns the test=1 rows with this qid whose testNoSure is 1, across all catids. The list is
     * empty when none match or when the query fails.
     */
    public static List<DBExercisesBean> findRecommendedByRef(long qid) {
        try {
            return TrainDbManager.getInstance().getSession().queryBuilder(DBExercisesBean.class).where(DBExercisesBeanDao.Properties.test.eq(1)).where(DBExercisesBeanDao.Properties.qid.eq(qid)).where(DBExercisesBeanDao.Properties.testNoSure.eq(1)).list();
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    /**
     * True only when no row's title equals the marker row that ReportLoadTask writes. A query
     * failure returns false.
     */
    public static boolean hasNoCompletedRecord() {
        // Because a failure returns false, callers get the same answer on a failed query as when
        // the marker row exists.
        try {
            if (TrainDbManager.getInstance().getSession().queryBuilder(DBExercisesBean.class).where(DBExercisesBeanDao.Properties.title.eq("记录完毕")).list().size() <= 0) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Resets practice state for every row of catId, with Qcode set to the string "0". Test
     * fields from resetTestState are left untouched.
     */
    public static void resetProgress(long catId) {
        // Rows of this catid are selected outside the transaction, then each is changed and
        // written by update inside runInTx, and rows of other catids are left alone. update's
        // empty catch means one failed row does not stop the loop, and any failure before or
        // around runInTx is swallowed by the outer catch.
        try {
            final List list = TrainDbManager.getInstance().getSession().queryBuilder(DBExercisesBean.class).where(DBExercisesBeanDao.Properties.catid.eq(catId)).list();
            TrainDbManager.getInstance().getSession().runInTx(new Runnable() {

                @Override
                public void run() {
                    for (int i = 0; i < list.size(); i++) {
                        DBExercisesBean dBExercisesBean = (DBExercisesBean) list.get(i);
                        dBExercisesBean.setNoSure(0);
                        dBExercisesBean.setCollect(0);
                        dBExercisesBean.setError(0);
                        dBExercisesBean.setDone(0);
                        // Clearing freed here also drops these rows from findAllPending, even when
                        // resetTestState marked them.
                        dBExercisesBean.setFreed(0);
                        dBExercisesBean.setQcode(String.valueOf(0));
                        ExerciseDb.update(dBExercisesBean);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Selects rows by parentId, as findByGroupId does, and deletes them one by one inside one
     * transaction. Failures at every level are swallowed, so callers cannot tell how many rows
     * were removed.
     */
    public static void deleteByGroup(long parentId) {
        try {
            final List list = TrainDbManager.getInstance().getSession().queryBuilder(DBExercisesBean.class).where(DBExercisesBeanDao.Properties.parentId.eq(parentId)).list();
            TrainDbManager.getInstance().getSession().runInTx(new Runnable() {

                @Override
                public void run() {
                    for (int i = 0; i < list.size(); i++) {
                        ExerciseDb.delete((DBExercisesBean) list.get(i));
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Changes only the first row found with this qid, searching all catids, so any other rows with
     * the same qid keep error=1. It returns true whenever such a row exists, even if the update
     * inside fails silently.
     */
    public static boolean clearErrorByRef(long qid) {
        try {
            List list = TrainDbManager.getInstance().getSession().queryBuilder(DBExercisesBean.class).where(DBExercisesBeanDao.Properties.qid.eq(qid)).list();
            if (list.size() > 0) {
                DBExercisesBean dBExercisesBean = (DBExercisesBean) list.get(0);
                dBExercisesBean.setError(0);
                update(dBExercisesBean);
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }
}
