/*
 * Drives the app from its launcher activity against a StandInServer that is started fresh for each
 * test. The tests cover the home tabs, the import of the signed-in user's answer record into
 * ExerciseDb, the free trial and course download recorded in DownCourseDb, the dialog that offers
 * a newer question bank, sharing, and the course chooser. Each test enters through
 * StartProgram.launch, which follows the screens the splash opens, and polls with waitFor for work
 * the app finishes later. The database manager and AppSession's pending ids are static state, so
 * they are closed and cleared around every test. Tests that start signed in log in and wait for
 * AppSession.isLoggedIn before they launch.
 */
package com.elvono.navigator.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.elvono.navigator.R;
import com.elvono.navigator.bean.DBDownCourse;
import com.elvono.navigator.fragment.home.HomeFragment;
import com.elvono.navigator.ui.home.home.HomeActivity;
import com.elvono.navigator.ui.meal.MealActivity;
import com.elvono.navigator.ui.practice.PracticeActivity;
import com.elvono.navigator.bean.DBExercisesBean;
import com.elvono.navigator.ui.login.LoginActivity;
import com.elvono.navigator.ui.test.TestActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.StandInServer;
import unnamed.AppSession;
import unnamed.DownCourseDb;
import unnamed.ExerciseDb;
import unnamed.TrainDbManager;

import static com.elvono.navigator.ScreenDriver.PASSWORD;
import static com.elvono.navigator.ScreenDriver.PHONE;
import static com.elvono.navigator.ScreenDriver.click;
import static com.elvono.navigator.ScreenDriver.endServer;
import static com.elvono.navigator.ScreenDriver.itemView;
import static com.elvono.navigator.ScreenDriver.logIn;
import static com.elvono.navigator.ScreenDriver.next;
import static com.elvono.navigator.ScreenDriver.text;
import static com.elvono.navigator.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start: the splash opens the home screen, whose tabs show what the server stand-in
 * holds; signing in (before the start or from the home screen) brings the user's answer record
 * into the question database.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeStartTest {

    /**
     * Created in startServer and ended in stopServer; a test can also reach its state() to seed
     * data before the app asks for it.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // each test has a fresh database file: drop the session that a test before kept open
        TrainDbManager.closeAll();
        // pendingIds is a static collection on AppSession, so ids left by an earlier test in the
        // same run would otherwise carry into this one.
        AppSession.pendingIds.clear();
        server = StandInServer.start();
    }

    @After
    public void stopServer() {
        // The server is ended before the database is closed, and both happen after every test,
        // pass or fail, so the next test opens a new database file.
        endServer(server);
        TrainDbManager.closeAll();
    }

    @Test
    public void splashOpensHomeWhoseTabsSwitch() throws Exception {
        // launch returns the last screen in the chain the splash starts, so a HomeActivity here
        // means the splash handed over to home without a login screen in between.
        FragmentActivity home = (FragmentActivity) StartProgram.launch();
        assertEquals("HomeActivity", home.getClass().getSimpleName());
        // no category chosen: the first question bank, its questions counted by the server
        assertEquals("4道题", text(home, R.id.homeItemNum));
        // The version label comes from the server's data for the first bank, read after the launch
        // has idled for three seconds.
        assertEquals("V2", text(home, R.id.homeItemVersion));
        // Checks both sides at once: only HomeFragment is visible and only the ll_home tab button
        // is selected.
        assertShowing(home, "HomeFragment", R.id.ll_home);

        click(home, R.id.ll_news);
        assertShowing(home, "NewsFragment", R.id.ll_news);
        assertEquals("题库更新通知", text(home, R.id.tv_news));

        click(home, R.id.ll_mine);
        assertShowing(home, "UserFragment", R.id.ll_mine);
        assertEquals("注册/登录", text(home, R.id.tv_head_name));

        click(home, R.id.ll_course);
        assertShowing(home, "CourseFragment", R.id.ll_course);

        click(home, R.id.ll_home);
        assertShowing(home, "HomeFragment", R.id.ll_home);

        // recreated (a rotation, say): the restored home tab is the only one
        FragmentActivity recreated = Robolectric.buildActivity(HomeActivity.class).setup().recreate().get();
        // Counts every HomeFragment held by the fragment manager across all tags; a second one
        // would mean the restored fragment and a freshly added one both exist.
        assertEquals(1, recreated.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).count());
    }

    @Test
    public void signedInStartImportsTheAnswerRecordAndCountsUsableCoupons() throws Exception {
        // Logging in before launch means the start sees a signed-in session and begins importing
        // the record on its own.
        logIn(PHONE, PASSWORD);
        waitFor(AppSession::isLoggedIn);

        Activity home = StartProgram.launch();
        // The import runs after the home screen is shown, so the checks below wait until
        // ExerciseDb holds a completed record.
        waitFor(() -> !ExerciseDb.hasNoCompletedRecord());
        // Question 1002 carries three marks from the record: collected, answered with option C,
        // and counted as an error.
        DBExercisesBean favourite = ExerciseDb.findByRef(1002);
        assertEquals(1, favourite.getCollect());
        assertEquals("C", favourite.getOpt());
        assertEquals(1, favourite.getError());
        // Question 1003 is only marked unsure, and 1001 is done without an error, so the import
        // keeps each flag per question instead of copying one to all.
        assertEquals(1, ExerciseDb.findByRef(1003).getNoSure());
        assertEquals(0, ExerciseDb.findByRef(1001).getError());
        assertEquals(1, ExerciseDb.findByRef(1001).getDone());

        click(home, R.id.ll_mine);
        assertEquals("演示用户", text(home, R.id.tv_head_name));
        // one cash coupon has expired and the discount coupon is used
        assertEquals("1", text(home, R.id.userCash));
        // The exchange coupon count is 1 and the discount count is 0 because its single coupon is
        // used, matching the comment above.
        assertEquals("1", text(home, R.id.userExchange));
        assertEquals("0", text(home, R.id.userDiscount));
    }

    @Test
    public void loggingInFromHomeImportsTheAnswerRecord() throws Exception {
        Activity home = StartProgram.launch();
        click(home, R.id.ll_mine);
        click(home, R.id.userLogin);
        // Before the login nothing has been imported, so the later wait proves the login from home
        // starts the import.
        assertTrue(ExerciseDb.hasNoCompletedRecord());

        // The home screen only starts LoginActivity; the test replays that intent into logIn to
        // sign in through the same screen.
        Intent toLogin = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        logIn(toLogin, PHONE, PASSWORD);
        waitFor(AppSession::isLoggedIn);
        // Moves the main looper clock on by 300 ms so work the app posts with a delay after the
        // login gets to run before the wait below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitFor(() -> !ExerciseDb.hasNoCompletedRecord());
        assertEquals(1, ExerciseDb.findByRef(1003).getNoSure());
    }

    @Test
    public void freeTrialMarksTheFreeChaptersQuestionsAndOpensTheTest() throws Exception {
        logIn(PHONE, PASSWORD);
        waitFor(AppSession::isLoggedIn);
        // The category is saved before launch so the home screen opens on 值班水手 instead of the
        // first bank.
        AppSession.saveCategory(101, "值班水手");
        Activity home = StartProgram.launch();
        assertEquals("值班水手", text(home, R.id.homeCourseName));
        waitFor(() -> !ExerciseDb.hasNoCompletedRecord());

        tap(home, R.id.homeFree);
        // The trial first downloads course 101; its DownCourseDb entry appearing is the sign that
        // the free flags below have been written.
        waitFor(() -> DownCourseDb.existsById(101));
        // chapter 1011 is free (isfree 0): its questions, 1001 from the record and 1002 new; 1003 (chapter 1012) is not
        assertEquals(1, ExerciseDb.findByRef(1001).getFreed());
        assertEquals(1, ExerciseDb.findByRef(1002).getFreed());
        assertEquals(0, ExerciseDb.findByRef(1003).getFreed());
        // After marking the questions, the trial hands over to TestActivity.
        assertEquals(TestActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewQuestionBankVersionIsDownloadedWhenTheUserAgrees() throws Exception {
        // the user holds version 1 of 值班水手's downloaded bank; the server has version 2
        server.state().giveCourse(PHONE, 101, 365);
        // Logging in, saving the category, storing version 1 under key "101" and saving a
        // DBDownCourse for 101 together make the start see an older downloaded bank than the
        // server's.
        logIn(PHONE, PASSWORD);
        waitFor(AppSession::isLoggedIn);
        AppSession.saveCategory(101, "值班水手");
        AppSession.saveString("101", "1");
        DBDownCourse downloaded = new DBDownCourse();
        downloaded.setCatid(101);
        DownCourseDb.save(downloaded);

        StartProgram.launch();
        // The wait ends only once the latest dialog holds num_bar, which tells the update dialog
        // apart from any dialog shown earlier.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.num_bar) != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("题库有新版本，是否立即更新？", text(update.getWindow().getDecorView(), R.id.tv_content));
        // Agreeing starts the download, so the stored version changes from 1 to 2 only after the
        // new bank arrives.
        update.findViewById(R.id.center_ok).performClick();
        waitFor(() -> "2".equals(AppSession.loadString("101")));
        // Question 1004 belongs only to the newer bank, so finding it with parent 101 proves the
        // download wrote the new questions under that course.
        assertEquals(101, ExerciseDb.findByRef(1004).getParentId());
    }

    @Test
    public void newsTabShowsTheBannerPictureFromTheServer() throws Exception {
        Activity home = StartProgram.launch();
        click(home, R.id.ll_news);
        ImageView banner = home.findViewById(R.id.iv_news_bom);
        // The banner picture is fetched from the server after the tab opens, so the test waits for
        // the ImageView to get a drawable instead of asserting it at once.
        waitFor(() -> banner.getDrawable() != null);
    }

    @Test
    public void shareItemAsksSignedOutUsersToLogInAndShowsTheUsersInviteCode() throws Exception {
        Activity home = StartProgram.launch();
        Toolbar toolbar = home.findViewById(R.id.homeToolbar);
        // performIdentifierAction runs the menu item's handler as a tap would; signed out, it
        // opens LoginActivity instead of the invite screen.
        toolbar.getMenu().performIdentifierAction(R.id.home_share, 0);
        LoginActivity login = next(home, LoginActivity.class);

        logIn(login.getIntent(), PHONE, PASSWORD);
        waitFor(AppSession::isLoggedIn);
        // The same menu item, tapped again once signed in, now opens ShareInitActivity.
        toolbar.getMenu().performIdentifierAction(R.id.home_share, 0);
        ShareInitActivity invite = next(home, ShareInitActivity.class);
        // the demo user's share code
        assertEquals("我的邀请码为S00001", text(invite, R.id.tv_my_code));

        // the poster shows its code square empty until the QR code is drawn: a long press there does nothing
        click(invite, R.id.tv_share_code);
        // The poster screen is the one the share-code button starts; iv_code is the square the QR
        // code is drawn into.
        ImageView code = next(invite, PosterActivity.class).findViewById(R.id.iv_code);
        code.performLongClick();
        // The QR drawable arrives later; the wait passes once it is set, whatever the long press
        // did before it.
        waitFor(() -> code.getDrawable() != null);
    }

    @Test
    public void theChoosersPickIsTheHomeCourseWithItsNoteFreeTrialAndChapters() throws Exception {
        logIn(PHONE, PASSWORD);
        waitFor(AppSession::isLoggedIn);
        Activity home = StartProgram.launch();
        tap(home, R.id.homeSelCourse);
        MealActivity meal = next(home, MealActivity.class);
        // the chooser: 甲板部, 值班水手, 轮机部, 值班机工
        waitFor(() -> meal.findViewById(R.id.rec_course) != null);
        // Index 3 counts the group headers too: 甲板部 0, 值班水手 1, 轮机部 2, 值班机工 3.
        View course = itemView(meal.findViewById(R.id.rec_course), 3);
        assertEquals("值班机工", text(course, R.id.tv_course_name));
        course.performClick();
        // Picking a course returns to home, which reloads the bank info; V1 is the version the
        // server gives course 102, 值班机工.
        waitFor(() -> "V1".equals(text(home, R.id.homeItemVersion)));
        // The home title joins course and group as name(group).
        assertEquals("值班机工(轮机部)", text(home, R.id.homeCourseName));

        tap(home, R.id.homeCourseIntroduce);
        // The introduction is passed to the next screen as the "describe" extra, so the test reads
        // it from the started intent.
        assertEquals("值班机工适任考试题库：轮机基础、轮机英语听力。", shadowOf(home).getNextStartedActivity().getStringExtra("describe"));
        tap(home, R.id.homeFree);
        waitFor(() -> DownCourseDb.existsById(102));
        // Question 2001 belongs to course 102, so its free flag shows the trial worked on the
        // newly chosen course, not 101.
        assertEquals(1, ExerciseDb.findByRef(2001).getFreed());
        assertEquals(TestActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // The first icon in rel_home_icon opens PracticeActivity for the current course.
        itemView(home.findViewById(R.id.rel_home_icon), 0).performClick();
        PracticeActivity practice = next(home, PracticeActivity.class);
        RecyclerView chapters = practice.findViewById(R.id.rcy_practice);
        // The chapter list fills after a load, so the test waits until its adapter holds the two
        // chapters of course 102.
        waitFor(() -> chapters.getAdapter().getItemCount() == 2);
    }

    /** Taps a button of the home screen, which drops a tap within a second of the one before (a test's before, too). */
    private static void tap(Activity home, int id) throws Exception {
        Thread.sleep(1100);
        click(home, id);
    }

    /** Only the fragment of the selected tab shows (classes named, as the host knows them). */
    private static void assertShowing(FragmentActivity home, String shown, int tab) {
        // Each fragment must be visible exactly when its simple class name equals shown;
        // fragment.toString() names the failing one in the assertion message.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            assertEquals(fragment.toString(), fragment.getClass().getSimpleName().equals(shown), fragment.isVisible());
        }
        // Each of the four tab buttons must be selected exactly when it is the given tab, so a
        // stale selection on another tab also fails.
        for (int id : new int[]{R.id.ll_home, R.id.ll_news, R.id.ll_course, R.id.ll_mine}) {
            assertEquals(id == tab, home.findViewById(id).isSelected());
        }
    }
}
