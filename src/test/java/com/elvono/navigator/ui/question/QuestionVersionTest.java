package com.elvono.navigator.ui.question;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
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

import server.StandInServer;
import unnamed.TrainDbManager;

import static com.elvono.navigator.ScreenDriver.endServer;
import static com.elvono.navigator.ScreenDriver.itemView;
import static com.elvono.navigator.ScreenDriver.next;
import static com.elvono.navigator.ScreenDriver.runServer;
import static com.elvono.navigator.ScreenDriver.signIn;
import static com.elvono.navigator.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;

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
        server = runServer();
        TrainDbManager.closeAll();
        start = signIn();
    }

    @After
    public void stopServer() {
        endServer(server);
        TrainDbManager.closeAll();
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
        // the free chapter (the demo user owns no course)
        itemView(chapters.rcyChildPractice, 0).findViewById(R.id.rl_train).performClick();
        QuestionActivity paper = next(chapters, QuestionActivity.class);
        waitFor(() -> paper.viewTrain.getAdapter() != null && paper.viewTrain.getAdapter().getCount() == 2);
        assertEquals("船舶结构与设备", paper.tvTestName.getText().toString());
    }

    private static QuestionChildFragment firstChild(QuestionActivity paper) throws Exception {
        waitFor(() -> !paper.getSupportFragmentManager().getFragments().isEmpty()
                && !paper.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().isEmpty());
        Fragment parent = paper.getSupportFragmentManager().getFragments().get(0);
        QuestionChildFragment child = (QuestionChildFragment) parent.getChildFragmentManager().getFragments().get(0);
        waitFor(() -> child.optionRec.getAdapter() != null && child.optionRec.getAdapter().getItemCount() == 4);
        return child;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
