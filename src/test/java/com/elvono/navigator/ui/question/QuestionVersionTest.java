package com.elvono.navigator.ui.question;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvono.navigator.R;
import com.elvono.navigator.fragment.question.QuestionChildFragment;
import com.elvono.navigator.ui.practice.PracticeChildActivity;
import com.elvono.navigator.ui.question.mock.MockActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import server.StandInServer;
import unnamed.TrainDbManager;

import static com.elvono.navigator.ScreenDriver.endServer;
import static com.elvono.navigator.ScreenDriver.itemView;
import static com.elvono.navigator.ScreenDriver.lastToast;
import static com.elvono.navigator.ScreenDriver.next;
import static com.elvono.navigator.ScreenDriver.runServer;
import static com.elvono.navigator.ScreenDriver.signIn;
import static com.elvono.navigator.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The paper screens of the question version against the server stand-in: a mock exam started from
 * its strategy, answered, handed in and its wrong answer reviewed; its clock while hidden; a course's
 * chapters opening a chapter's paper.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionVersionTest {

    private StandInServer server;
    private Activity start;

    @Before
    public void startServerAndLogIn() throws Exception {
        // The server runs before signIn so the sign-in has something to talk to.
        server = runServer();
        // TrainDbManager.closeAll is called here, between starting the server and signing in, and
        // again after each test, so every test is bracketed by the same call.
        TrainDbManager.closeAll();
        start = signIn();
    }

    @After
    public void stopServer() {
        // The server stops first, then closeAll runs, in the reverse order of setup.
        endServer(server);
        TrainDbManager.closeAll();
    }

    @Test
    public void mockExamShowsTheStrategyAndIsAnsweredInItsOwnPaperAndHandedIn() throws Exception {
        // A chapter's paper holding two of the exam's questions stays open: practice is never handed in.
        ActivityController<QuestionActivity> chapter = Robolectric.buildActivity(QuestionActivity.class,
                new Intent(start, QuestionActivity.class).putExtra("name", "船舶结构与设备").putExtra("catid", "1011")).setup();
        // The adapter is set only once the chapter's questions have loaded, and child() needs it.
        waitFor(() -> chapter.get().viewTrain.getAdapter() != null);
        // turned, the page is rebuilt with its question
        child(chapter.get(), 0);
        // recreate() rebuilds the activity the way a configuration change would, and child() then
        // checks that the rebuilt first page finds its nested fragment again with four options.
        child(chapter.recreate().get(), 0);
        // This screen's lifecycle is ended before the mock exam opens its own paper.
        chapter.pause().stop().destroy();

        MockActivity mock = mock();
        assertEquals("60分钟", text(mock.findViewById(R.id.tv_ex_time)));
        assertEquals("值班水手", text(mock.findViewById(R.id.tv_zhi_wei)));
        ActivityController<QuestionActivity> controller = startPaper(mock);
        QuestionActivity paper = controller.get();
        // Option index 0 is answer A for the first question.
        itemView(child(paper, 0).optionRec, 0).performClick();
        // a note written under the opened analysis is saved
        QuestionChildFragment page = child(paper, 0);
        page.llQueParse.performClick();
        waitFor(() -> page.llBom.getVisibility() == View.VISIBLE);
        // Row 1 of the note list holds the add-note control that opens noteDialog.
        itemView(page.recNote, 1).findViewById(R.id.tv_add_note).performClick();
        ((EditText) page.noteDialog.findViewById(R.id.edit_note)).setText("看图");
        page.noteDialog.findViewById(R.id.tv_note_put).performClick();
        // The toast appears only after the save succeeds, so waiting on it orders the check that
        // follows.
        waitFor(() -> "添加成功".equals(lastToast()));
        assertEquals("看图", text(itemView(page.recNote, 1).findViewById(R.id.tv_my_content)));
        // The second question gets option index 2 and the third gets index 0; the fourth stays
        // unanswered.
        itemView(child(paper, 1).optionRec, 2).performClick();
        itemView(child(paper, 2).optionRec, 0).performClick();
        // This confirms that the third question's answer, A for question 1003, reached the server
        // before the paper is handed in.
        waitFor(() -> "A".equals(server.state().user("13800000001").answers.get(1003L)));

        paper.findViewById(R.id.tvPut).performClick();
        // next() returns the activity that handing in started.
        CompleteActivity result = next(paper, CompleteActivity.class);
        controller.pause().stop().destroy();
        // With four questions and three answered, the result is two right, one wrong and one left
        // undone; 50.0 is two right out of four as a percentage.
        assertEquals("2", text(result.findViewById(R.id.tv_com_dui)));
        assertEquals("1", text(result.findViewById(R.id.tv_com_error)));
        assertEquals("1", text(result.findViewById(R.id.tv_no_done)));
        assertEquals("50.0", text(result.findViewById(R.id.tv_com_fen)));

        result.findViewById(R.id.ll_look_error).performClick();
        ActivityController<QuestionActivity> wrong = startPaper(result);
        // The review paper holds only the wrong question, 1002, which was the one answered with
        // option index 2.
        assertEquals(1, wrong.get().viewTrain.getAdapter().getCount());
        assertEquals("1002", wrong.get().questionData.getQuestion().get(0).getQid());
        wrong.pause().stop().destroy();
    }

    @Test
    public void examClockStandsStillWhileThePaperIsHidden() throws Exception {
        ActivityController<QuestionActivity> paper = startPaper(mock());
        // The clock runs for ten seconds of main-looper time before the shown value is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        String shown = paper.get().tvTime.getText().toString();

        paper.pause().stop();
        // The 60 seconds that pass while the paper is stopped must not reach the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        paper.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // After resuming and draining the looper, the clock still shows the value from before it
        // was hidden.
        assertEquals(shown, paper.get().tvTime.getText().toString());

        paper.get().findViewById(R.id.tvPut).performClick();
        // The handed-in time is 00:10, the ten visible seconds without the 60 hidden ones.
        assertEquals("00:10", text(next(paper.get(), CompleteActivity.class).findViewById(R.id.tv_time)));
        paper.pause().stop().destroy();
    }

    @Test
    public void chaptersOfACourseOpenTheChaptersPaper() throws Exception {
        PracticeChildActivity chapters = Robolectric.buildActivity(PracticeChildActivity.class,
                new Intent(start, PracticeChildActivity.class).putExtra("cid", "101").putExtra("title", "值班水手")).setup().resume().get();
        // Course 101 lists two chapters.
        waitFor(() -> chapters.rcyChildPractice.getAdapter().getItemCount() == 2);
        // the free chapter (the demo user owns no course)
        itemView(chapters.rcyChildPractice, 0).findViewById(R.id.rl_train).performClick();
        QuestionActivity paper = next(chapters, QuestionActivity.class);
        // The chapter's paper holds the same two questions as the chapter opened directly in the
        // first test.
        waitFor(() -> paper.viewTrain.getAdapter() != null && paper.viewTrain.getAdapter().getCount() == 2);
        assertEquals("船舶结构与设备", paper.tvTestName.getText().toString());
    }

    /** The strategy screen of course 101's mock exam, with start tapped once the strategy shows. */
    private MockActivity mock() throws Exception {
        // catid 101 selects course 101's exam, the one whose strategy the first test checks.
        MockActivity mock = Robolectric.buildActivity(MockActivity.class,
                new Intent(start, MockActivity.class).putExtra("catid", "101")).setup().get();
        // Start is tapped only once the question count shows, meaning the strategy has loaded.
        waitFor(() -> "4道".equals(text(mock.findViewById(R.id.tv_ex_num))));
        mock.findViewById(R.id.tv_ex_start).performClick();
        return mock;
    }

    /** The paper screen that the given one started, once its questions show. */
    private static ActivityController<QuestionActivity> startPaper(Activity from) throws Exception {
        // peekNextStartedActivity waits without consuming the intent; getNextStartedActivity below
        // consumes it, so a later call sees the next launch.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        ActivityController<QuestionActivity> paper = Robolectric.buildActivity(QuestionActivity.class,
                shadowOf(from).getNextStartedActivity()).setup();
        waitFor(() -> paper.get().viewTrain.getAdapter() != null);
        return paper;
    }

    /** The sub-question page of the paper's question at the index, shown with its four options. */
    private static QuestionChildFragment child(QuestionActivity paper, int index) throws Exception {
        paper.viewTrain.setCurrentItem(index);
        // FragmentPagerAdapter tags each page fragment as "android:switcher:" plus the pager's
        // view id and the position.
        String tag = "android:switcher:" + R.id.view_train + ":" + index;
        // Both the page fragment and the fragment nested in it must exist, because the child is
        // added after the page itself.
        waitFor(() -> paper.getSupportFragmentManager().findFragmentByTag(tag) != null
                && !paper.getSupportFragmentManager().findFragmentByTag(tag).getChildFragmentManager().getFragments().isEmpty());
        Fragment parent = paper.getSupportFragmentManager().findFragmentByTag(tag);
        QuestionChildFragment child = (QuestionChildFragment) parent.getChildFragmentManager().getFragments().get(0);
        // The page is treated as ready once all four options are bound.
        waitFor(() -> child.optionRec.getAdapter() != null && child.optionRec.getAdapter().getItemCount() == 4);
        return child;
    }

    private static String text(View view) {
        // A view that is not a TextView throws ClassCastException here.
        return ((TextView) view).getText().toString();
    }
}
