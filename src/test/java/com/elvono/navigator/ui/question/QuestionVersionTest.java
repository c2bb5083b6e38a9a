package com.elvono.navigator.ui.question;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvono.navigator.R;
import com.elvono.navigator.fragment.question.QuestionChildFragment;
import com.elvono.navigator.ui.login.LoginActivity;
import com.elvono.navigator.ui.practice.PracticeChildActivity;
import com.elvono.navigator.ui.question.mock.MockActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import server.StandInServer;
import unnamed.TrainDbManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The paper screens of the question version against the server stand-in: a mock exam started from
 * its strategy, answered and handed in; a course's chapters opening a chapter's paper.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionVersionTest {

    private StandInServer server;
    private Activity start;

    @Before
    public void startServerAndLogIn() throws Exception {
        server = StandInServer.start();
        TrainDbManager.closeAll();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.edit_word)).setText("123456");
        login.findViewById(R.id.tv_login).performClick();
        waitFor(login::isFinishing);
        start = login;
    }

    @After
    public void stopServer() {
        RxJavaPlugins.reset();
        TrainDbManager.closeAll();
        server.stop();
    }

    @Test
    public void mockExamShowsTheStrategyAndIsAnsweredAndHandedIn() throws Exception {
        MockActivity mock = Robolectric.buildActivity(MockActivity.class,
                new Intent(start, MockActivity.class).putExtra("catid", "101")).setup().get();
        waitFor(() -> "4道".equals(text(mock.findViewById(R.id.tv_ex_num))));
        assertEquals("60分钟", text(mock.findViewById(R.id.tv_ex_time)));
        assertEquals("值班水手", text(mock.findViewById(R.id.tv_zhi_wei)));

        mock.findViewById(R.id.tv_ex_start).performClick();
        QuestionActivity paper = next(mock, QuestionActivity.class);
        waitFor(() -> paper.viewTrain.getAdapter() != null && paper.viewTrain.getAdapter().getCount() == 4);
        QuestionChildFragment first = firstChild(paper);
        itemView(first.optionRec, 0).performClick();
        waitFor(() -> "A".equals(server.state().user("13800000001").answers.get(1001L)));

        paper.findViewById(R.id.tvPut).performClick();
        CompleteActivity result = next(paper, CompleteActivity.class);
        assertEquals("1", text(result.findViewById(R.id.tv_com_dui)));
        assertEquals("3", text(result.findViewById(R.id.tv_no_done)));
        assertEquals("25.0", text(result.findViewById(R.id.tv_com_fen)));
    }

    @Test
    public void chaptersOfACourseOpenTheChaptersPaper() throws Exception {
        PracticeChildActivity chapters = Robolectric.buildActivity(PracticeChildActivity.class,
                new Intent(start, PracticeChildActivity.class).putExtra("cid", "101").putExtra("title", "值班水手")).setup().resume().get();
        waitFor(() -> chapters.rcyChildPractice.getAdapter().getItemCount() == 2);
        itemView(chapters.rcyChildPractice, 1).findViewById(R.id.rl_train).performClick();
        QuestionActivity paper = next(chapters, QuestionActivity.class);
        waitFor(() -> paper.viewTrain.getAdapter() != null && paper.viewTrain.getAdapter().getCount() == 2);
        assertEquals("航海英语", paper.tvTestName.getText().toString());
    }

    private static QuestionChildFragment firstChild(QuestionActivity paper) throws Exception {
        waitFor(() -> !paper.getSupportFragmentManager().getFragments().isEmpty()
                && !paper.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().isEmpty());
        Fragment parent = paper.getSupportFragmentManager().getFragments().get(0);
        QuestionChildFragment child = (QuestionChildFragment) parent.getChildFragmentManager().getFragments().get(0);
        waitFor(() -> child.optionRec.getAdapter() != null && child.optionRec.getAdapter().getItemCount() == 4);
        return child;
    }

    /** The screen that the given one started, created from its intent. */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static View itemView(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Idles the main looper while the IO thread works, until the condition holds (at most ~5 s). */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }
}
