package com.elvono.navigator.ui.question;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvono.navigator.R;
import com.elvono.navigator.bean.DBExercisesBean;
import com.elvono.navigator.fragment.course.list.CourseResetActivity;
import com.elvono.navigator.ui.person.CourseActivity;
import com.elvono.navigator.ui.buy.BuyCourseActivity;
import com.elvono.navigator.ui.practice.PracticeActivity;
import com.elvono.navigator.ui.sprint.SprintActivity;
import com.elvono.navigator.ui.sprint.history.HistoryActivity;
import com.elvono.navigator.ui.sprint.test.SprintCompleteActivity;
import com.elvono.navigator.ui.sprint.test.SprintTestActivity;
import com.elvono.navigator.ui.test.CompleteActivity;
import com.elvono.navigator.ui.test.MoHomeActivity;
import com.elvono.navigator.ui.test.ReportActivity;
import com.elvono.navigator.ui.test.TestActivity;
import com.elvono.navigator.ui.train.ImageShowActivity;
import com.elvono.navigator.ui.train.ListenerSpeakActivity;
import com.elvono.navigator.ui.train.TrainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;
import unnamed.DownCourseDb;
import unnamed.ExerciseDb;
import unnamed.TrainDbManager;

import static com.elvono.navigator.ScreenDriver.PHONE;
import static com.elvono.navigator.ScreenDriver.click;
import static com.elvono.navigator.ScreenDriver.endServer;
import static com.elvono.navigator.ScreenDriver.itemView;
import static com.elvono.navigator.ScreenDriver.lastToast;
import static com.elvono.navigator.ScreenDriver.next;
import static com.elvono.navigator.ScreenDriver.runServer;
import static com.elvono.navigator.ScreenDriver.signIn;
import static com.elvono.navigator.ScreenDriver.text;
import static com.elvono.navigator.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The question module against the server stand-in: chapter practice on the local question database,
 * review of wrong answers, a mock exam scored into the report, a sprint paper paged by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionTest {

    /**
     * The course that most tests practise on; its chapter list shows two rows, and chapter 1011
     * sits at position 0.
     */
    private static final long COURSE = 101;

    /**
     * Created in startServerAndLogIn and ended in stopServer, so each test gets its own server
     * state.
     */
    private StandInServer server;
    /**
     * The activity that signIn returns; every Intent in the tests is built with it as the context.
     */
    private Activity start;

    @Before
    public void startServerAndLogIn() throws Exception {
        // The server must be running before giveCourse can change its state, and before signIn can
        // reach it.
        server = runServer();
        // the demo user owns no course: the test buys the one it practises on
        server.state().giveCourse(PHONE, COURSE, 365);
        // Closed before signIn so that the signed-in session does not reuse a database left open
        // by an earlier test.
        TrainDbManager.closeAll();
        start = signIn();
    }

    @After
    public void stopServer() {
        endServer(server);
        TrainDbManager.closeAll();
    }

    @Test
    public void chapterPracticeDownloadsAnswersAndTheWrongOneShowsInReview() throws Exception {
        // Opening the first practice page is what triggers the download of the chapter's
        // questions, so the database check below comes after it.
        Fragment page = firstPracticePage();
        assertEquals(2, ExerciseDb.findByParentId(1011).size());
        assertEquals("船舶的首部是指？", text(page.getView(), R.id.tv_child));
        RecyclerView options = page.getView().findViewById(R.id.rey_test);
        // Option 1 answers "B", which is the wrong answer: chapterTestIsHandedInAndCounted scores
        // option 0 ("A") as right. That is why the local error count below becomes 1.
        itemView(options, 1).findViewById(R.id.ll_answer).performClick();
        // The answer is uploaded asynchronously, so the test polls the server before it reads the
        // local error flag.
        waitFor(() -> "B".equals(server.state().user("13800000001").answers.get(1001L)));
        assertEquals(1, ExerciseDb.findByRef(1001).getError());

        // The "复习错题" tag makes TrainActivity list only the chapters that hold wrong answers.
        Intent intent = new Intent(start, TrainActivity.class).putExtra("tag", "复习错题").putExtra("catid", COURSE);
        FragmentActivity review = Robolectric.buildActivity(TrainActivity.class, intent).setup().get();
        RecyclerView wrongChapters = page(review).getView().findViewById(R.id.rec_train);
        // Only chapter 1011 holds a wrong answer, so the list settles at exactly one row.
        waitFor(() -> itemCount(wrongChapters) == 1);
        itemView(wrongChapters, 0).findViewById(R.id.rl_train).performClick();
        TestActivity wrong = next(review, TestActivity.class);
        // The review mode reaches TestActivity under a tag of its own, not the tag that
        // TrainActivity was given.
        assertEquals("错题练习", wrong.getIntent().getStringExtra("tag"));
        assertEquals("船舶的首部是指？", text(page(wrong).getView(), R.id.tv_child));
    }

    @Test
    public void noteOnAQuestionIsKeptAndShownWhenTheQuestionComesBack() throws Exception {
        Fragment page = firstPracticePage();
        // the screen drops a tap within a second of the one before
        Thread.sleep(1100);
        // The first tap on tv_edit opens the note editor. The main looper is idled next so the
        // editor is shown before the text is typed.
        page.getView().findViewById(R.id.tv_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) page.getView().findViewById(R.id.edit_my_note)).setText("首部=船头");
        // The second tap also has to come more than a second after the first, or the screen
        // ignores it.
        Thread.sleep(1100);
        page.getView().findViewById(R.id.tv_edit).performClick();
        // The button label goes back to "编辑笔记" once the note is saved.
        waitFor(() -> "编辑笔记".equals(text(page.getView(), R.id.tv_edit)));

        // This builds a fresh PracticeActivity and TestActivity, so the note can only come from
        // what was stored, not from the old view.
        Fragment again = firstPracticePage();
        waitFor(() -> "首部=船头".equals(text(again.getView(), R.id.edit_my_note)));
    }

    /** The first question of chapter 1011 in practice mode (its questions downloaded on first use). */
    private Fragment firstPracticePage() throws Exception {
        // Position 0 of the chapter list is chapter 1011.
        return page(chapterPractice(0));
    }

    /** Practice of the course's chapter at this position, from the chapter list. */
    private TestActivity chapterPractice(int chapter) throws Exception {
        // The helper waits until the list shows the course's two chapters, so the tap below always
        // hits a bound row.
        PracticeActivity practice = chapters("章节练习", COURSE, 2);
        itemView(practice.findViewById(R.id.rcy_practice), chapter).findViewById(R.id.rl_train).performClick();
        return next(practice, TestActivity.class);
    }

    @Test
    public void optionPictureThatFailedIsLoadedFromTheServerAndOpensTheZoomScreen() throws Exception {
        // The host of this address cannot be reached in the test, so loading the picture from it
        // fails.
        String picture = "http://img.app.example/question/1001a.png";
        // The picture is added to question 1001 on the server before the chapter is opened, so the
        // download carries it into option 1's picture.
        server.state().question(1001).addProperty("option1Pic", picture);
        Fragment page = firstPracticePage();
        View view = itemView(page.getView().findViewById(R.id.rey_test), 0).findViewById(R.id.iv_option_pic);
        // the picture's host can't be reached here; a tap on the failed picture loads it again from app.server's host
        waitFor(() -> "2".equals(view.getTag()));
        view.performClick();
        assertEquals(server.url() + "/question/1001a.png", view.getTag());
        // The second tap opens the zoom screen. That screen is given the picture's original
        // address, not the rewritten one.
        view.performClick();
        assertEquals(picture, next(page.getActivity(), ImageShowActivity.class).getIntent().getStringExtra("intentTag"));
    }

    @Test
    public void uncertainButtonRemovesTheMarkInUncertainPractice() throws Exception {
        // The course is downloaded first so that ExerciseDb.findByRef in markUncertain finds
        // question 1001 locally.
        downloadCourse();
        markUncertain(1001);
        TestActivity review = uncertainReview(0);
        // A selected llSure shows that the question is currently marked uncertain.
        assertTrue(review.findViewById(R.id.llSure).isSelected());
        click(review, R.id.llSure);
        // Tapping llSure clears the mark on both sides: first on the server, which is polled, then
        // in the local noSure flag.
        waitFor(() -> !server.state().user(PHONE).uncertain.contains(1001L));
        assertEquals(0, ExerciseDb.findByRef(1001).getNoSure());
    }

    @Test
    public void answerCardAfterAnotherReviewLeavesTheToolbarOnTheQuestionShown() throws Exception {
        downloadCourse();
        // Questions 1001 and 1003 sit in different chapters, at rows 0 and 1 of the uncertain
        // review list.
        markUncertain(1001);
        markUncertain(1003);
        // A review of chapter 0 is opened and left behind before chapter 1's review, so that the
        // toolbar could act on a question from the other screen.
        uncertainReview(0);
        TestActivity review = uncertainReview(1);
        // Opening the answer card comes before the uncertain toggle; the toggle must still act on
        // the question being shown.
        click(review, R.id.llCard);
        click(review, R.id.llSure);
        waitFor(() -> !server.state().user(PHONE).uncertain.contains(1003L));
        // Question 1001, from the earlier review, keeps its mark; only 1003 lost its mark.
        assertTrue(server.state().user(PHONE).uncertain.contains(1001L));
    }

    @Test
    public void chapterOpensAllItsQuestionsAfterTheWholeCourseWasDownloaded() throws Exception {
        downloadCourse();
        // Position 1 is the course's second chapter. After the whole-course download, its pager
        // holds both of its questions.
        ViewPager questions = chapterPractice(1).findViewById(R.id.view_train);
        assertEquals(2, questions.getAdapter().getCount());
    }

    /** 我的课程 -> 立即下载 of the course. */
    private void downloadCourse() throws Exception {
        // My-courses lists two rows, and course 101 is the one at position 1.
        CourseActivity courses = Robolectric.buildActivity(CourseActivity.class).setup().get();
        RecyclerView list = courses.findViewById(R.id.myCourseRecycler);
        waitFor(() -> itemCount(list) == 2);
        itemView(list, 1).findViewById(R.id.tv_down).performClick();
        // The download is finished once DownCourseDb has a record for the course id.
        waitFor(() -> DownCourseDb.existsById(COURSE));
    }

    /** A question marked uncertain earlier, on the server and in the local question database. */
    private void markUncertain(long qid) {
        // The check keeps repeated calls from adding the same id to the server's uncertain
        // collection twice.
        if (!server.state().user(PHONE).uncertain.contains(qid)) {
            server.state().user(PHONE).uncertain.add(qid);
        }
        // The question must already be in the local database, which is why callers run
        // downloadCourse first.
        DBExercisesBean question = ExerciseDb.findByRef(qid);
        question.setNoSure(1);
        ExerciseDb.update(question);
    }

    /** 复习不确定: practice of the uncertain questions of the chapter at this position. */
    private TestActivity uncertainReview(int chapter) throws Exception {
        // The "复习不确定" tag makes TrainActivity list the chapters that hold questions marked
        // uncertain.
        Intent intent = new Intent(start, TrainActivity.class).putExtra("tag", "复习不确定").putExtra("catid", COURSE);
        FragmentActivity review = Robolectric.buildActivity(TrainActivity.class, intent).setup().get();
        RecyclerView chapters = page(review).getView().findViewById(R.id.rec_train);
        // The wait is for more rows than the position asked for; for example, position 1 needs at
        // least two rows.
        waitFor(() -> itemCount(chapters) > chapter);
        itemView(chapters, chapter).findViewById(R.id.rl_train).performClick();
        return next(review, TestActivity.class);
    }

    @Test
    public void aFreeChapterOpensWhileAPaidOneAsksToBuyWhenTheCourseIsNotOwned() throws Exception {
        // 值班机工 is not owned: 轮机基础 is free (isfree 0), 轮机英语听力 is not
        PracticeActivity practice = chapters("章节练习", 102, 2);
        RecyclerView chapters = practice.findViewById(R.id.rcy_practice);
        // The paid chapter is tapped first, so that getNextStartedActivity below returns the
        // purchase screen and not a test.
        itemView(chapters, 1).findViewById(R.id.rl_train).performClick();
        assertEquals("请购买试题", lastToast());
        assertEquals(BuyCourseActivity.class.getName(), shadowOf(practice).getNextStartedActivity().getComponent().getClassName());
        // The free chapter at row 0 still opens a test for a course the user does not own.
        itemView(chapters, 0).findViewById(R.id.rl_train).performClick();
        next(practice, TestActivity.class);
    }

    @Test
    public void aListeningChapterListsItsSubChaptersWhichOpenTheirQuestions() throws Exception {
        // Owning course 102 lets its paid listening chapter open instead of asking the user to buy
        // it.
        server.state().giveCourse(PHONE, 102, 365);
        PracticeActivity practice = chapters("章节练习", 102, 2);
        // Row 1 is the listening chapter. It opens a list of sub-chapters rather than a test.
        itemView(practice.findViewById(R.id.rcy_practice), 1).findViewById(R.id.rl_train).performClick();
        ListenerSpeakActivity listening = next(practice, ListenerSpeakActivity.class);
        RecyclerView children = listening.findViewById(R.id.rcy_practice);
        assertEquals(2, itemCount(children));
        assertEquals("驾驶台对话", text(itemView(children, 1), R.id.tv_train_name));
        // The whole row is the click target here, whereas chapter rows are tapped on rl_train.
        itemView(children, 1).performClick();
        TestActivity test = next(listening, TestActivity.class);
        assertEquals("\"Finished with engine\" 的意思是？", text(page(test).getView(), R.id.tv_child));
    }

    /** The chapter list of a course in the given mode, once it shows that many chapters. */
    private PracticeActivity chapters(String tag, long course, int count) throws Exception {
        // The mode tag, for example "章节练习" or "章节测试", decides what the chapter list opens.
        Intent intent = new Intent(start, PracticeActivity.class).putExtra("tag", tag).putExtra("catid", course);
        PracticeActivity practice = Robolectric.buildActivity(PracticeActivity.class, intent).setup().get();
        // The caller's count must match the chapters the server returns, or this wait never
        // succeeds.
        waitFor(() -> itemCount(practice.findViewById(R.id.rcy_practice)) == count);
        return practice;
    }

    @Test
    public void chapterTestIsHandedInAndCounted() throws Exception {
        TestActivity test = chapterTest();
        RecyclerView options = page(test).getView().findViewById(R.id.rey_test);
        // Option 0 is the right answer "A". The chapter has two questions, and only this one is
        // answered before the paper is handed in.
        itemView(options, 0).findViewById(R.id.ll_answer).performClick();
        test.findViewById(R.id.tvPut).performClick();
        // Handing in asks for confirmation in a dialog; center_ok confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.center_ok).performClick();
        CompleteActivity result = next(test, CompleteActivity.class);
        assertEquals("1", text(result.getWindow().getDecorView(), R.id.tv_com_dui));
        assertEquals("0", text(result.getWindow().getDecorView(), R.id.tv_com_error));
        // The hand-in uploads the chosen option for question 1001.
        assertEquals("A", server.state().user("13800000001").answers.get(1001L));
    }

    @Test
    public void chapterTestLeftHalfwayContinuesWithTheAnswerGiven() throws Exception {
        TestActivity first = chapterTest();
        RecyclerView options = page(first).getView().findViewById(R.id.rey_test);
        // Option 1 sets "B", and the test waits until the server holds it, so there is a record to
        // continue from.
        itemView(options, 1).findViewById(R.id.ll_answer).performClick();
        waitFor(() -> "B".equals(server.state().user("13800000001").answers.get(1001L)));

        // back on the chapter list the local test state is cleared; the server offers to continue
        chapterTest();
        // The second chapterTest returns while the continue dialog is showing. Confirming it
        // restores the server's answer into the local testOpt.
        ShadowDialog.getLatestDialog().findViewById(R.id.center_ok).performClick();
        waitFor(() -> "B".equals(ExerciseDb.findByRef(1001).getTestOpt()));
    }

    /** The chapter test of chapter 1011, from the chapter list. */
    private TestActivity chapterTest() throws Exception {
        PracticeActivity practice = chapters("章节测试", COURSE, 2);
        itemView(practice.findViewById(R.id.rcy_practice), 0).findViewById(R.id.rl_train).performClick();
        TestActivity test = next(practice, TestActivity.class);
        // The && binds tighter than ||, so this waits for either a showing dialog, as when a test
        // can be continued, or the first question pages.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                || !test.getSupportFragmentManager().getFragments().isEmpty());
        return test;
    }

    @Test
    public void courseResetClearsTheAnswerRecordOnTheServer() throws Exception {
        // a record filed under the subject's own id, as the home screen's download files it
        DBExercisesBean done = new DBExercisesBean();
        done.setQid(1001);
        done.setParentId(COURSE);
        done.setCatid(1011);
        done.setDone(1);
        ExerciseDb.save(done);
        Intent intent = new Intent(start, CourseResetActivity.class).putExtra("catid", COURSE).putExtra("name", "值班水手");
        CourseResetActivity reset = Robolectric.buildActivity(CourseResetActivity.class, intent).setup().get();
        RecyclerView chapters = reset.findViewById(R.id.rel_reset);
        waitFor(() -> itemCount(chapters) == 2);
        // Reset-all, confirmed in the dialog, clears the server's answers and favourites and the
        // local done flag.
        reset.findViewById(R.id.tv_reset_all).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.center_ok).performClick();
        waitFor(() -> server.state().user("13800000001").answers.isEmpty());
        assertEquals(0, server.state().user("13800000001").favorites.size());
        assertEquals(0, ExerciseDb.findByRef(1001).getDone());

        // a record filed under a sub-chapter (机舱对话) of the listening chapter 1022 of course 102
        DBExercisesBean listened = new DBExercisesBean();
        listened.setQid(2002);
        listened.setParentId(102);
        listened.setCatid(10221);
        listened.setDone(1);
        ExerciseDb.save(listened);
        // The same intent is reused with its extras replaced. 102L keeps catid a long, the same
        // type COURSE put under that key.
        intent.putExtra("catid", 102L).putExtra("name", "值班机工");
        CourseResetActivity machine = Robolectric.buildActivity(CourseResetActivity.class, intent).setup().get();
        RecyclerView machineChapters = machine.findViewById(R.id.rel_reset);
        waitFor(() -> itemCount(machineChapters) == 2);
        // Row 1 is chapter 1022. Its own reset clears the sub-chapter record, and the test reads
        // the flag at once, without waiting.
        itemView(machineChapters, 1).findViewById(R.id.tv_reset_now).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.center_ok).performClick();
        assertEquals(0, ExerciseDb.findByRef(2002).getDone());
        // The record is marked done again so that reset-all on the same screen can be shown to
        // clear it as well.
        listened.setDone(1);
        ExerciseDb.update(listened);
        machine.findViewById(R.id.tv_reset_all).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.center_ok).performClick();
        waitFor(() -> ExerciseDb.findByRef(2002).getDone() == 0);
    }

    @Test
    public void mockExamIsScoredAndTheScoreShowsInTheReport() throws Exception {
        Intent intent = new Intent(start, MoHomeActivity.class).putExtra("catid", COURSE);
        MoHomeActivity home = Robolectric.buildActivity(MoHomeActivity.class, intent).setup().get();
        // The home screen is ready once it shows the paper's question count, "4道".
        waitFor(() -> "4道".equals(text(home.getWindow().getDecorView(), R.id.tv_ex_num)));
        // the first try finds the server out of reach; the user closes the failed loading, tries again
        // until the paper is stored, then taps start once more
        System.setProperty("app.server", "http://127.0.0.1:1");
        home.findViewById(R.id.tv_ex_start).performClick();
        waitFor(() -> lastToast() != null && lastToast().startsWith("获取题组提示"));
        System.setProperty("app.server", server.url());
        ShadowDialog.getLatestDialog().cancel();
        // This tap only stores the paper; a third tap on the same button then starts the exam.
        home.findViewById(R.id.tv_ex_start).performClick();
        waitFor(() -> DownCourseDb.existsById(COURSE));
        home.findViewById(R.id.tv_ex_start).performClick();
        TestActivity exam = next(home, TestActivity.class);

        // the first question right (25 points a choice question), then hand in
        RecyclerView options = page(exam).getView().findViewById(R.id.rey_test);
        itemView(options, 0).findViewById(R.id.ll_answer).performClick();
        exam.findViewById(R.id.tvPut).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.center_ok).performClick();
        CompleteActivity result = next(exam, CompleteActivity.class);
        // One right choice question out of four, at 25 points each, gives "25.0".
        assertEquals("25.0", text(result.getWindow().getDecorView(), R.id.tv_com_fen));

        // The first read comes from the local report table, written when the exam was handed in.
        assertEquals("25.0分", reportScore());
        // the server keeps the score: with no local report the report screen fetches it
        TrainDbManager.getInstance().getSession().getDBReportBeanDao().deleteAll();
        assertEquals("25.0分", reportScore());
    }

    @Test
    public void sprintPaperIsPagedAnsweredAndScoredByTheServer() throws Exception {
        // The paper has already been fetched and its pager holds four items.
        SprintTestActivity paper = sprintPaper();
        ViewPager pager = paper.findViewById(R.id.view_train);
        Fragment group = page(paper);
        assertEquals("船舶基础", text(group.getView(), R.id.sprintTitle));
        // Each group page hosts one child fragment per problem. The first child is the group's
        // first problem.
        Fragment problem = group.getChildFragmentManager().getFragments().get(0);
        assertEquals("船舶的尾部是指？", text(problem.getView(), R.id.tvChildName));
        RecyclerView options = problem.getView().findViewById(R.id.optionRec);
        // Option 1 is the only answer given in this test, and the result below counts one right,
        // so it is the right option.
        itemView(options, 1).performClick();

        // Moving to the third item makes the paper fetch its next page. The adapter then settles
        // at three items, one for each group.
        pager.setCurrentItem(2);
        waitFor(() -> pager.getAdapter().getCount() == 3);
        group(paper, "安全");

        // The sprint paper is handed in without a confirmation dialog, unlike the chapter test.
        paper.findViewById(R.id.tvPut).performClick();
        SprintCompleteActivity result = next(paper, SprintCompleteActivity.class);
        // one of four problems right
        assertEquals("25.0", text(result.getWindow().getDecorView(), R.id.tv_com_fen));
        assertEquals("1", text(result.getWindow().getDecorView(), R.id.tv_com_dui));

        // reviewing the right answers pages the handed-in paper again, only its first group
        Thread.sleep(1100);
        result.findViewById(R.id.llRight).performClick();
        SprintTestActivity review = next(result, SprintTestActivity.class);
        ViewPager reviewPager = review.findViewById(R.id.view_train);
        waitFor(() -> reviewPager.getAdapter() != null && reviewPager.getAdapter().getCount() == 1);
        assertEquals("船舶基础", text(page(review).getView(), R.id.sprintTitle));
        // its answer card holds that group alone, under its type header
        review.findViewById(R.id.llCard).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // The two items are the group's type header and its single cell.
        assertEquals(2, itemCount(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rec_sel)));

        // the handed-in paper is listed in the sprint history
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class,
                new Intent(start, HistoryActivity.class).putExtra("categoryId", COURSE)).setup().get();
        RecyclerView papers = history.findViewById(R.id.rec_history);
        waitFor(() -> itemCount(papers) == 1);
    }

    @Test
    public void sprintHeaderAndAnswerCardStepThroughEveryGroup() throws Exception {
        SprintTestActivity paper = sprintPaper();
        ViewPager pager = paper.findViewById(R.id.view_train);
        // The header reads position over total, and the paper holds three groups.
        assertEquals("1/3", header(page(paper)));
        // the only problem of group 2 answered, the pager moves on to group 3
        pager.setCurrentItem(1);
        Fragment second = group(paper, "航海英语");
        assertEquals("2/3", header(second));
        Fragment problem = second.getChildFragmentManager().getFragments().get(0);
        // Answering the only problem of group 2 moves the pager by itself, with no swipe.
        itemView(problem.getView().findViewById(R.id.optionRec), 0).performClick();
        waitFor(() -> pager.getCurrentItem() == 2);
        assertEquals("3/3", header(group(paper, "安全")));

        // the card holds a cell a group (under their type headers); cell 2 opens group 2
        paper.findViewById(R.id.llCard).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        RecyclerView cells = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rec_sel);
        // Five items: three group cells and two type headers.
        assertEquals(5, itemCount(cells));
        // Item 2 carries the label "2" because item 0 is a header; cells and headers share one
        // list.
        TextView cell = itemView(cells, 2).findViewById(R.id.tv_select_pos);
        assertEquals("2", cell.getText().toString());
        cell.performClick();
        waitFor(() -> pager.getCurrentItem() == 1);
    }

    /** A new sprint paper on the course: page 1 holds two question groups, page 2 placeholders until it is fetched. */
    private SprintTestActivity sprintPaper() throws Exception {
        Intent intent = new Intent(start, SprintActivity.class).putExtra("catid", COURSE);
        SprintActivity sprint = Robolectric.buildActivity(SprintActivity.class, intent).setup().get();
        waitFor(() -> "立即组卷".equals(text(sprint.getWindow().getDecorView(), R.id.tv_sprint_test)));
        // The button only works once its label reads "立即组卷", which is what the wait above checks.
        sprint.findViewById(R.id.tv_sprint_test).performClick();
        SprintTestActivity paper = next(sprint, SprintTestActivity.class);
        ViewPager pager = paper.findViewById(R.id.view_train);
        // Four items: two groups on page 1 plus the placeholders for page 2.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        return paper;
    }

    /** The page of the sprint paper that shows the group with this title, once it shows. */
    private static Fragment group(FragmentActivity paper, String title) throws Exception {
        // A one-element array holds the match, because the lambda can only capture an effectively
        // final local.
        Fragment[] found = new Fragment[1];
        // The assignment inside the condition stores the first fragment whose sprintTitle matches.
        // The wait ends as soon as that value is not null.
        waitFor(() -> (found[0] = paper.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && title.equals(text(f.getView(), R.id.sprintTitle))).findFirst().orElse(null)) != null);
        return found[0];
    }

    /** A sprint group's place as its header reads it, e.g. "2/3". */
    private static String header(Fragment group) {
        // The two texts are joined with nothing between them, so the slash in "2/3" comes from one
        // of the two views.
        return text(group.getView(), R.id.sprintCount) + text(group.getView(), R.id.sprintTotal);
    }

    private String reportScore() throws Exception {
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class,
                new Intent(start, ReportActivity.class).putExtra("catid", COURSE)).setup().get();
        RecyclerView rows = report.findViewById(R.id.rec_report);
        // The report is expected to hold exactly one row, the single exam handed in.
        waitFor(() -> itemCount(rows) == 1);
        return text(itemView(rows, 0), R.id.tv_report_cj);
    }

    /** The first page of the activity's pager. */
    private static Fragment page(FragmentActivity activity) throws Exception {
        // getFragments is empty until the pager adds its first page, so the wait keeps index 0
        // from being out of range.
        waitFor(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        return activity.getSupportFragmentManager().getFragments().get(0);
    }

    private static int itemCount(RecyclerView list) {
        // A list with no adapter yet counts as empty, so waits can poll it before it is bound.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
