package unnamed;

import com.elvono.greendao.gen.DBExercisesBeanDao;
import com.elvono.navigator.bean.DBExercisesBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Static helpers over the DBExercisesBean table, all through TrainDbManager's session. Failures
 * are caught here and never reach the caller: reads return an empty list, null or false, and
 * writes are skipped silently or only printed.
 */
public class ExerciseDb {
    /**
     * insertOrReplace overwrites any row with the same primary key, so calling this twice is
     * harmless.
     */
    public static void save(DBExercisesBean dBExercisesBean) {
        try {
            TrainDbManager.getInstance().getSession().getDBExercisesBeanDao().insertOrReplace(dBExercisesBean);
        } catch (Exception e) {
        }
    }

    /**
     * Plain insert, unlike save, so a row whose key already exists makes the batch fail. The
     * failure is printed, not thrown.
     */
    public static void saveAll(List<DBExercisesBean> list) {
        try {
            TrainDbManager.getInstance().getSession().getDBExercisesBeanDao().insertInTx(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateAll(List<DBExercisesBean> list) {
        try {
            TrainDbManager.getInstance().getSession().getDBExercisesBeanDao().updateInTx(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteAll() {
        try {
            TrainDbManager.getInstance().getSession().getDBExercisesBeanDao().deleteAll();
        } catch (Exception e) {
        }
    }

    public static void delete(DBExercisesBean dBExercisesBean) {
        try {
            TrainDbManager.getInstance().getSession().getDBExercisesBeanDao().delete(dBExercisesBean);
        } catch (Exception e) {
        }
    }

    public static void update(DBExercisesBean dBExercisesBean) {
        try {
            TrainDbManager.getInstance().getSession().getDBExercisesBeanDao().update(dBExercisesBean);
        } catch (Exception e) {
        }
    }

    /**
     * An empty result cannot be told apart from a failed read.
     */
    public static List<DBExercisesBean> loadAll() {
        try {
            return TrainDbManager.getInstance().getSession().loadAll(DBExercisesBean.class);
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    /**
     * Ordered by Sort ascending. findByGroupId and findByParentIdAndType below add no ordering.
     */
    public static List<DBExercisesBean> findByParentId(long j) {
        try {
            return TrainDbManager.getInstance().getSession().queryBuilder(DBExercisesBean.class).where(DBExercisesBeanDao.Properties.ParentId.eq(j)).orderAsc(DBExercisesBeanDao.Properties.Sort).list();
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    public static List<DBExercisesBean> findByGroupId(long j) {
        try {
            return TrainDbManager.getInstance().getSession().queryBuilder(DBExercisesBean.class).where(DBExercisesBeanDao.Properties.GroupId.eq(j)).list();
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    public static List<DBExercisesBean> findByParentIdAndType(long j, int i) {
        try {
            return TrainDbManager.getInstance().getSession().queryBuilder(DBExercisesBean.class).where(DBExercisesBeanDao.Properties.ParentId.eq(j)).where(DBExercisesBeanDao.Properties.Type.eq(i)).list();
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    public static boolean hasRecordByRef(long j) {
        try {
            if (TrainDbManager.getInstance().getSession().queryBuilder(DBExercisesBean.class).where(DBExercisesBeanDao.Properties.RefId.eq(Long.valueOf(j))).list().size() > 0) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the first match, with no ordering applied, so with several matches which one comes
     * back is not fixed. With no match, get(0) throws and the catch turns that into null.
     */
    public static DBExercisesBean findByRef(long j) {
        try {
            return (DBExercisesBean) TrainDbManager.getInstance().getSession().queryBuilder(DBExercisesBean.class).where(DBExercisesBeanDao.Properties.RefId.eq(j)).list().get(0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Status codes, all within ParentId j and sorted by Sort: 0 Done=0, 1 Collect=1, 2 Error=1, 3
     * NoSure=1, 4 Done=1, 6 Type=1 and Done=1, 7 Type=1 and Done=0, 8 Type=1, 9 Type=0, 10
     * Recommended=1. Code 5 and any other value give an empty list.
     */
    public static List<DBExercisesBean> findByParentAndStatus(long j, int i) {
        try {
            QueryBuilder queryBuilder = TrainDbManager.getInstance().getSession().queryBuilder(DBExercisesBean.class);
            if (i == 0) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.ParentId.eq(j)).where(DBExercisesBeanDao.Properties.Done.eq(0)).orderAsc(DBExercisesBeanDao.Properties.Sort).list();
            } else if (i == 1) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.ParentId.eq(j)).where(DBExercisesBeanDao.Properties.Collect.eq(1)).orderAsc(DBExercisesBeanDao.Properties.Sort).list();
            } else if (i == 2) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.ParentId.eq(j)).where(DBExercisesBeanDao.Properties.Error.eq(1)).orderAsc(DBExercisesBeanDao.Properties.Sort).list();
            } else if (i == 3) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.ParentId.eq(j)).where(DBExercisesBeanDao.Properties.NoSure.eq(1)).orderAsc(DBExercisesBeanDao.Properties.Sort).list();
            } else if (i == 4) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.ParentId.eq(j)).where(DBExercisesBeanDao.Properties.Done.eq(1)).orderAsc(DBExercisesBeanDao.Properties.Sort).list();
            } else if (i == 6) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.ParentId.eq(j)).where(DBExercisesBeanDao.Properties.Type.eq(1)).where(DBExercisesBeanDao.Properties.Done.eq(1)).orderAsc(DBExercisesBeanDao.Properties.Sort).list();
            } else if (i == 7) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.ParentId.eq(j)).where(DBExercisesBeanDao.Properties.Type.eq(1)).where(DBExercisesBeanDao.Properties.Done.eq(0)).orderAsc(DBExercisesBeanDao.Properties.Sort).list();
            } else if (i == 8) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.ParentId.eq(j)).where(DBExercisesBeanDao.Properties.Type.eq(1)).orderAsc(DBExercisesBeanDao.Properties.Sort).list();
            } else if (i == 9) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.ParentId.eq(j)).where(DBExercisesBeanDao.Properties.Type.eq(0)).orderAsc(DBExercisesBeanDao.Properties.Sort).list();
            } else if (i == 10) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.ParentId.eq(j)).where(DBExercisesBeanDao.Properties.Recommended.eq(1)).orderAsc(DBExercisesBeanDao.Properties.Sort).list();
            } else {
                return new ArrayList();
            }
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    /**
     * Also requires Collect=1, so a row that exists but is not collected reports false.
     */
    public static boolean hasRecordByParentAndRef(long j, long j2) {
        try {
            if (TrainDbManager.getInstance().getSession().queryBuilder(DBExercisesBean.class).where(DBExercisesBeanDao.Properties.ParentId.eq(Long.valueOf(j))).where(DBExercisesBeanDao.Properties.Collect.eq(Integer.valueOf(1))).where(DBExercisesBeanDao.Properties.RefId.eq(Long.valueOf(j2))).list().size() > 0) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Only categories 0-5, 7, 9 and 10 are queried. Any other value, including 6 and 8, returns an
     * empty list without touching the database.
     */
    public static List<DBExercisesBean> findByParentAndCategory(long j, int i) {
        try {
            QueryBuilder queryBuilder = TrainDbManager.getInstance().getSession().queryBuilder(DBExercisesBean.class);
            if (i == 0) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.ParentId.eq(j)).where(DBExercisesBeanDao.Properties.Category.eq(0)).list();
            } else if (i == 1) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.ParentId.eq(j)).where(DBExercisesBeanDao.Properties.Category.eq(1)).list();
            } else if (i == 2) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.ParentId.eq(j)).where(DBExercisesBeanDao.Properties.Category.eq(2)).list();
            } else if (i == 3) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.ParentId.eq(j)).where(DBExercisesBeanDao.Properties.Category.eq(3)).list();
            } else if (i == 4) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.ParentId.eq(j)).where(DBExercisesBeanDao.Properties.Category.eq(4)).list();
            } else if (i == 5) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.ParentId.eq(j)).where(DBExercisesBeanDao.Properties.Category.eq(5)).list();
            } else if (i == 7) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.ParentId.eq(j)).where(DBExercisesBeanDao.Properties.Category.eq(7)).list();
            } else if (i == 9) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.ParentId.eq(j)).where(DBExercisesBeanDao.Properties.Category.eq(9)).list();
            } else if (i == 10) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.ParentId.eq(j)).where(DBExercisesBeanDao.Properties.Category.eq(10)).list();
            } else {
                return new ArrayList();
            }
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    /**
     * Done=1 is the only state filter applied.
     */
    public static List<DBExercisesBean> findLockedByParentAndRef(long j, long j2) {
        try {
            return TrainDbManager.getInstance().getSession().queryBuilder(DBExercisesBean.class).where(DBExercisesBeanDao.Properties.ParentId.eq(j)).where(DBExercisesBeanDao.Properties.RefId.eq(j2)).where(DBExercisesBeanDao.Properties.Done.eq(1)).list();
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    /**
     * Every flag requires InTest=1. 0 returns all of them, 1 TestDone=1, 2 Recommended=1, 3
     * TestRight=1, 4 TestRight=0, 5 TestNoSure=1. Other values return empty.
     */
    public static List<DBExercisesBean> findByFlag(int i) {
        try {
            QueryBuilder queryBuilder = TrainDbManager.getInstance().getSession().queryBuilder(DBExercisesBean.class);
            if (i == 0) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.InTest.eq(1)).list();
            } else if (i == 1) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.InTest.eq(1)).where(DBExercisesBeanDao.Properties.TestDone.eq(1)).list();
            } else if (i == 2) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.InTest.eq(1)).where(DBExercisesBeanDao.Properties.Recommended.eq(1)).list();
            } else if (i == 3) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.InTest.eq(1)).where(DBExercisesBeanDao.Properties.TestRight.eq(1)).list();
            } else if (i == 4) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.InTest.eq(1)).where(DBExercisesBeanDao.Properties.TestRight.eq(0)).list();
            } else if (i == 5) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.InTest.eq(1)).where(DBExercisesBeanDao.Properties.TestNoSure.eq(1)).list();
            } else {
                return new ArrayList();
            }
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    /**
     * Filters by InTest=1, TestNoSure=1 and Category=i. No parent field is involved.
     */
    public static List<DBExercisesBean> findByFlagAndParent(int i) {
        try {
            return TrainDbManager.getInstance().getSession().queryBuilder(DBExercisesBean.class).where(DBExercisesBeanDao.Properties.InTest.eq(1)).where(DBExercisesBeanDao.Properties.TestNoSure.eq(1)).where(DBExercisesBeanDao.Properties.Category.eq(i)).list();
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    public static List<DBExercisesBean> findByFlagAndCategory(int i) {
        try {
            return TrainDbManager.getInstance().getSession().queryBuilder(DBExercisesBean.class).where(DBExercisesBeanDao.Properties.InTest.eq(1)).where(DBExercisesBeanDao.Properties.Category.eq(i)).list();
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    /**
     * Clears the per-test fields on every InTest row and sets Freed=1 so findAllPending can pick
     * them up later. InTest itself stays 1, so the same rows still match findByFlag(0) afterwards.
     */
    public static void resetTestState() {
        List arrayList = new ArrayList();
        List<DBExercisesBean> findByFlag = findByFlag(0);
        for (int i = 0; i < findByFlag.size(); i++) {
            DBExercisesBean dBExercisesBean = findByFlag.get(i);
            dBExercisesBean.setTest(0);
            dBExercisesBean.setTestOpt("");
            dBExercisesBean.setPos(0);
            dBExercisesBean.setTestError(0);
            dBExercisesBean.setTestNoSure(0);
            dBExercisesBean.setTestRight(0);
            dBExercisesBean.setTestDone(0);
            dBExercisesBean.setFreed(1);
            arrayList.add(dBExercisesBean);
        }
        // One batched transaction. If it fails, the error is printed and none of the rows are
        // written.
        updateAll(arrayList);
    }

    public static List<DBExercisesBean> findAllPending() {
        try {
            return TrainDbManager.getInstance().getSession().queryBuilder(DBExercisesBean.class).where(DBExercisesBeanDao.Properties.Freed.eq(1)).list();
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    /**
     * The list is read before the transaction starts. update swallows its own exceptions, so a
     * failing row is skipped instead of rolling back the rest.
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
     * Mode 1 Collect=1, 2 Error=1, 3 Recommended=1, 4 Done=1. Every other value, including 0,
     * falls through to Done=0.
     */
    public static List<DBExercisesBean> findByRefAndMode(long j, int i) {
        try {
            QueryBuilder queryBuilder = TrainDbManager.getInstance().getSession().queryBuilder(DBExercisesBean.class);
            if (i == 1) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.RefId.eq(j)).where(DBExercisesBeanDao.Properties.Collect.eq(1)).list();
            } else if (i == 2) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.RefId.eq(j)).where(DBExercisesBeanDao.Properties.Error.eq(1)).list();
            } else if (i == 3) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.RefId.eq(j)).where(DBExercisesBeanDao.Properties.Recommended.eq(1)).list();
            } else if (i == 4) {
                return queryBuilder.where(DBExercisesBeanDao.Properties.RefId.eq(j)).where(DBExercisesBeanDao.Properties.Done.eq(1)).list();
            } else {
                return queryBuilder.where(DBExercisesBeanDao.Properties.RefId.eq(j)).where(DBExercisesBeanDao.Properties.Done.eq(0)).list();
            }
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    public static List<DBExercisesBean> findRecommendedByRef(long j) {
        try {
            return TrainDbManager.getInstance().getSession().queryBuilder(DBExercisesBean.class).where(DBExercisesBeanDao.Properties.InTest.eq(1)).where(DBExercisesBeanDao.Properties.RefId.eq(j)).where(DBExercisesBeanDao.Properties.Recommended.eq(1)).list();
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    /**
     * True only when no row's Remark equals the fixed marker string. A query failure returns
     * false.
     */
    public static boolean hasNoCompletedRecord() {
        try {
            if (TrainDbManager.getInstance().getSession().queryBuilder(DBExercisesBean.class).where(DBExercisesBeanDao.Properties.Remark.eq("记录完毕")).list().size() <= 0) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Resets practice state for every row under ParentId j, with Qcode set to the string "0". Test
     * fields from resetTestState are left untouched.
     */
    public static void resetProgress(long j) {
        try {
            final List list = TrainDbManager.getInstance().getSession().queryBuilder(DBExercisesBean.class).where(DBExercisesBeanDao.Properties.ParentId.eq(j)).list();
            TrainDbManager.getInstance().getSession().runInTx(new Runnable() {

                @Override
                public void run() {
                    for (int i = 0; i < list.size(); i++) {
                        DBExercisesBean dBExercisesBean = (DBExercisesBean) list.get(i);
                        dBExercisesBean.setNoSure(0);
                        dBExercisesBean.setCollect(0);
                        dBExercisesBean.setError(0);
                        dBExercisesBean.setDone(0);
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
     * Rows are deleted one at a time. delete swallows errors, so a failing row does not undo the
     * others in the transaction.
     */
    public static void deleteByGroup(long j) {
        try {
            final List list = TrainDbManager.getInstance().getSession().queryBuilder(DBExercisesBean.class).where(DBExercisesBeanDao.Properties.GroupId.eq(j)).list();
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
     * Only the first matching row has Error cleared. True means a match was found.
     */
    public static boolean clearErrorByRef(long j) {
        try {
            List list = TrainDbManager.getInstance().getSession().queryBuilder(DBExercisesBean.class).where(DBExercisesBeanDao.Properties.RefId.eq(j)).list();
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
