/*
 * Tests ExerciseDb, ReportDb and DownCourseDb under Robolectric. Most tests seed three questions
 * of one chapter through download(). They then change answer flags on beans read back with
 * findByRef or findByParentId and write them with update. The assertions check the counts and qids
 * that the status, flag and category queries return. TrainDbManager.closeAll runs before and after
 * every test, and it is also called in the middle of one test to show the accessors still work
 * after a close.
 */
package unnamed;

import com.elvono.navigator.bean.DBDownCourse;
import com.elvono.navigator.bean.DBExercisesBean;
import com.elvono.navigator.bean.DBReportBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The local question database as the download tasks, answer screens and report screen use it.
 */
@RunWith(RobolectricTestRunner.class)
public class ExerciseDbTest {
    /**
     * Every seeded question has this id as both catid and parentId. CHAPTER + 1 is a chapter with
     * no rows.
     */
    private static final long CHAPTER = 31;

    @Before
    public void openFresh() {
        // Each test has its own app directory; drop the handles a previous test left open.
        TrainDbManager.closeAll();
    }

    @After
    public void close() {
        // Closing after the test as well means no handle opened by this test stays open once it
        // ends.
        TrainDbManager.closeAll();
    }

    /** A row as ExerciseDownloadTask builds it: catid is the question's chapter, here also the one requested. */
    private static DBExercisesBean question(long qid, int qorder, int otype) {
        // qorder gives the order rows are read back in. otype is the value that
        // findByParentAndCategory and findRightByCategory filter on: 101 and 102 have otype 0, and
        // 103 has otype 1.
        DBExercisesBean bean = new DBExercisesBean();
        bean.setQid(qid);
        bean.setQorder(qorder);
        bean.setOtype(otype);
        bean.setCatid(CHAPTER);
        bean.setParentId(CHAPTER);
        bean.setAnswer("A");
        bean.setTitle("q" + qid);
        return bean;
    }

    /**
     * The rows are saved as 103, 101, 102, so a read-back in qorder differs from insertion order.
     */
    private static void download() {
        List<DBExercisesBean> list = new ArrayList<>();
        list.add(question(103, 3, 1));
        list.add(question(101, 1, 0));
        list.add(question(102, 2, 0));
        ExerciseDb.saveAll(list);
    }

    @Test
    public void downloadedQuestionsAreReadBackByChapterAndType() {
        download();

        List<DBExercisesBean> chapter = ExerciseDb.findByParentId(CHAPTER);
        assertEquals(3, chapter.size());
        // Although 103 was saved first, it comes back last and 101 comes back first.
        assertEquals(101, chapter.get(0).getQid());
        assertEquals(103, chapter.get(2).getQid());
        assertEquals(2, ExerciseDb.findByParentAndCategory(CHAPTER, 0).size());
        assertEquals(1, ExerciseDb.findByParentAndCategory(CHAPTER, 1).size());
        assertTrue(ExerciseDb.hasRecordByRef(102));
        assertEquals("q102", ExerciseDb.findByRef(102).getTitle());
        // An empty chapter gives an empty list, while an unknown qid gives null rather than an
        // empty bean.
        assertTrue(ExerciseDb.findByParentId(CHAPTER + 1).isEmpty());
        assertNull(ExerciseDb.findByRef(999));
    }

    @Test
    public void practiceAnswersAreCountedByTheCodesTheListsUse() {
        download();
        // as TrainTestFragment records answers: 101 right, 102 wrong; 103 marked favourite and unsure
        DBExercisesBean right = ExerciseDb.findByRef(101);
        right.setDone(1);
        right.setOpt("A");
        ExerciseDb.update(right);
        DBExercisesBean wrong = ExerciseDb.findByRef(102);
        wrong.setDone(1);
        wrong.setOpt("B");
        wrong.setError(1);
        ExerciseDb.update(wrong);
        DBExercisesBean marked = ExerciseDb.findByRef(103);
        marked.setCollect(1);
        marked.setNoSure(1);
        ExerciseDb.update(marked);
        // The following queries then start from a new session instead of the one that held the
        // updated beans.
        TrainDbManager.closeSession();

        // TrainAdapter / ListenerSpeakAdapter: 0 undone, 1 wrong, 2 favourite, 3 unsure, 4 done
        assertEquals(1, ExerciseDb.findByParentAndStatus(CHAPTER, 0).size());
        // Only 103 still has done unset, so status 0 counts one row. Only 102 has error set, so
        // status 1 returns it alone.
        assertEquals(102, ExerciseDb.findByParentAndStatus(CHAPTER, 1).get(0).getQid());
        assertEquals(103, ExerciseDb.findByParentAndStatus(CHAPTER, 2).get(0).getQid());
        assertEquals(1, ExerciseDb.findByParentAndStatus(CHAPTER, 3).size());
        // Both 101 and 102 have done set, whatever their error flag, so status 4 counts two rows.
        assertEquals(2, ExerciseDb.findByParentAndStatus(CHAPTER, 4).size());
        // the wrong-question test keeps only local wrong questions
        assertTrue(ExerciseDb.hasRecordByParentAndRef(CHAPTER, 102));
        // 101 was answered right and has no error flag, so it has no wrong record.
        assertFalse(ExerciseDb.hasRecordByParentAndRef(CHAPTER, 101));
        // TestActivity's toolbar: mode 2 favourite
        assertEquals(1, ExerciseDb.findByRefAndMode(103, 2).size());
        // This clears the only question with an error, so status 1 comes back empty afterwards.
        assertTrue(ExerciseDb.clearErrorByRef(102));
        assertTrue(ExerciseDb.findByParentAndStatus(CHAPTER, 1).isEmpty());
    }

    @Test
    public void testAnswersAreCountedAndScoredByType() {
        download();
        // Every row is put in the test with setTest. 101 is answered right, 102 is answered wrong
        // and unsure, and 103 is left unanswered.
        for (DBExercisesBean bean : ExerciseDb.findByParentId(CHAPTER)) {
            bean.setTest(1);
            if (bean.getQid() == 101) {
                bean.setTestDone(1);
                bean.setTestRight(1);
            } else if (bean.getQid() == 102) {
                bean.setTestDone(1);
                bean.setTestError(1);
                bean.setTestNoSure(1);
            }
            ExerciseDb.update(bean);
        }

        // CompleteActivity / AnswerCardPopup: 5 right, 1 wrong, 2 unsure, 3 done, 4 undone
        assertEquals(101, ExerciseDb.findByFlag(5).get(0).getQid());
        assertEquals(102, ExerciseDb.findByFlag(1).get(0).getQid());
        assertEquals(1, ExerciseDb.findByFlag(2).size());
        // Only 102 is marked unsure, so flag 2 counts one row. Flag 3 counts the two answered
        // rows, 101 and 102.
        assertEquals(2, ExerciseDb.findByFlag(3).size());
        assertEquals(103, ExerciseDb.findByFlag(4).get(0).getQid());
        // the mock score counts right answers per otype
        assertEquals(1, ExerciseDb.findRightByCategory(0).size());
        // The one right answer, 101, has otype 0, so otype 1 has none. Flag-and-category 0 counts
        // the two otype-0 rows, 101 and 102.
        assertEquals(0, ExerciseDb.findRightByCategory(1).size());
        assertEquals(2, ExerciseDb.findByFlagAndCategory(0).size());
    }

    @Test
    public void progressIsReset() {
        download();
        DBExercisesBean bean = ExerciseDb.findByRef(101);
        bean.setDone(1);
        bean.setError(1);
        bean.setTest(1);
        bean.setTestDone(1);
        ExerciseDb.update(bean);

        // After resetProgress, no row of the chapter counts as done or wrong, and all three count
        // as undone.
        ExerciseDb.resetProgress(CHAPTER);
        assertTrue(ExerciseDb.findByParentAndStatus(CHAPTER, 4).isEmpty());
        assertTrue(ExerciseDb.findByParentAndStatus(CHAPTER, 1).isEmpty());
        assertEquals(3, ExerciseDb.findByParentAndStatus(CHAPTER, 0).size());

        ExerciseDb.resetTestState();
        assertTrue(ExerciseDb.findByFlag(0).isEmpty());
        // One row is still found as pending after resetTestState. Only clearFreedFlags empties
        // that list.
        assertEquals(1, ExerciseDb.findAllPending().size());
        ExerciseDb.clearFreedFlags();
        assertTrue(ExerciseDb.findAllPending().isEmpty());
    }

    @Test
    public void updatingABankDeletesItsQuestionsFirst() {
        download();
        // Deleting by the chapter id removes all three rows saved under it.
        ExerciseDb.deleteByGroup(CHAPTER);
        assertTrue(ExerciseDb.findByParentId(CHAPTER).isEmpty());
    }

    @Test
    public void reportsAreSavedOnceAndListedByCategory() {
        // as AppSession.saveReport: a report is saved unless one with the same time exists
        for (int i = 0; i < 2; i++) {
            // On the second pass the report with this time already exists, so nothing more is
            // saved.
            if (ReportDb.findByTime("2026-01-02 10:00:00").isEmpty()) {
                ReportDb.save(new DBReportBean(null, "88.0", "00:40:00", "2026-01-02 10:00:00", 7));
            }
        }
        // This category-8 report is counted by loadAll but not by findByCatId(7), which gives 2
        // against 1.
        ReportDb.save(new DBReportBean(null, "60.0", "00:50:00", "2026-01-03 10:00:00", 8));

        List<DBReportBean> reports = ReportDb.findByCatId(7);
        assertEquals(1, reports.size());
        assertEquals("88.0", reports.get(0).getCj());
        assertEquals(2, ReportDb.loadAll().size());
    }

    @Test
    public void aDownloadedCourseIsFoundAgain() {
        DBDownCourse course = new DBDownCourse();
        course.setCatid(12);
        // Only catid is set. existsById matches on it, finding 12 but not 13.
        DownCourseDb.save(course);

        assertTrue(DownCourseDb.existsById(12));
        assertFalse(DownCourseDb.existsById(13));
        DownCourseDb.deleteAll();
        assertFalse(DownCourseDb.existsById(12));
    }

    @Test
    public void theDatabaseStaysUsableAfterAScreenClosesIt() {
        download();
        // BaseActivity.onDestroy closes the helper and the session of every screen
        TrainDbManager.closeAll();
        // Queries after closeAll still return the three rows, so the accessors work again after a
        // close.
        assertEquals(3, ExerciseDb.findByParentId(CHAPTER).size());
        ExerciseDb.save(question(104, 4, 0));
        TrainDbManager.closeAll();
        // The save made between the two closeAll calls persists, so loadAll sees four rows.
        assertEquals(4, ExerciseDb.loadAll().size());
    }
}
