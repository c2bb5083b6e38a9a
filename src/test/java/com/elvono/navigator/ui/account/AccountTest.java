/*
 * End-to-end tests of the account screens against an in-process server that is started before and
 * stopped after each test. runServer makes IO-scheduler work run on the calling thread, and
 * waitFor idles the main looper until a condition holds. The flows are agreement and pickers, then
 * registration; password and SMS-code login; and a password reset followed by login. Refusals are
 * covered for empty fields, a wrong password, unavailable QQ, an already-registered phone and a
 * wrong code. Codes are read back from the server's state.
 */
package com.elvono.navigator.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elvono.navigator.MyApplication;
import com.elvono.navigator.R;
import com.elvono.navigator.ui.comfirm.ConfirmActivity;
import com.elvono.navigator.ui.forget.ForgetActivity;
import com.elvono.navigator.ui.login.LoginActivity;
import com.elvono.navigator.ui.regist.RegisterActivity;
import com.elvono.navigator.ui.regist.select.SelectActivity;
import com.elvono.navigator.ui.regist.select.WebAgreeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;
import unnamed.ApiUrls;
import unnamed.AppSession;
import unnamed.QuestionActionPresenter;
import unnamed.QuestionActionView;
import unnamed.SharedPrefsUtil;

import static com.elvono.navigator.ScreenDriver.PASSWORD;
import static com.elvono.navigator.ScreenDriver.PHONE;
import static com.elvono.navigator.ScreenDriver.click;
import static com.elvono.navigator.ScreenDriver.endServer;
import static com.elvono.navigator.ScreenDriver.lastToast;
import static com.elvono.navigator.ScreenDriver.logIn;
import static com.elvono.navigator.ScreenDriver.next;
import static com.elvono.navigator.ScreenDriver.pick;
import static com.elvono.navigator.ScreenDriver.runServer;
import static com.elvono.navigator.ScreenDriver.signIn;
import static com.elvono.navigator.ScreenDriver.text;
import static com.elvono.navigator.ScreenDriver.type;
import static com.elvono.navigator.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account screens against the server stand-in: register, log in by password and by SMS code,
 * reset the password, and what the user sees when one of them is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Time of the last code-button tap, kept static so clickCode can space taps out even across
     * tests.
     */
    private static long lastCodeClick;

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = runServer();
    }

    @After
    public void stopServer() {
        // Resetting RxJavaPlugins here stops the trampoline IO scheduler from carrying over into
        // other tests.
        endServer(server);
    }

    @Test
    public void registerAfterAgreeingAndPickingCityAndSchool() throws Exception {
        WebAgreeActivity agree = Robolectric.buildActivity(WebAgreeActivity.class).setup().get();
        click(agree, R.id.tvGo);
        SelectActivity select = next(agree, SelectActivity.class);

        click(select, R.id.alAddress);
        // The picker dialog appears only after asynchronous work, hence the wait before picking.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        pick("成都");
        assertEquals("成都", text(select, R.id.tvAddress));

        click(select, R.id.al_study);
        RecyclerView schools = select.findViewById(R.id.rec_school);
        waitFor(() -> schools.getAdapter() != null);
        // The school list needs a measure and layout pass before its rows exist as children; child
        // 1 is the second row.
        schools.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        schools.layout(0, 0, 1000, 1000);
        schools.getChildAt(1).performClick();
        assertEquals("滨江职业技术学院", text(select, R.id.tv_study));
        click(select, R.id.tv_next);
        RegisterActivity register = next(select, RegisterActivity.class);

        type(register, R.id.edit_rgs_phone, "13900000002");
        clickCode(register, R.id.tv_code);
        waitFor(() -> server.state().lastCode("13900000002") != null);
        // The code typed in is the one the server recorded as sent to that phone.
        type(register, R.id.edit_rgs_code, server.state().lastCode("13900000002"));
        type(register, R.id.edit_rgs_word, "secret");
        // the code proves only the phone it was sent to
        type(register, R.id.edit_rgs_phone, "13900000003");
        click(register, R.id.tv_rgs_suc);
        assertEquals("两次输入的手机号不一致", lastToast());
        type(register, R.id.edit_rgs_phone, "13900000002");
        click(register, R.id.tv_rgs_suc);
        waitFor(register::isFinishing);
        // The test expects RegisterActivity to finish with result code 200 on success.
        assertEquals(200, shadowOf(register).getResultCode());
        assertEquals("注册完成", lastToast());
        assertEquals("secret", server.state().user("13900000002").passWord);
        // The city and school ids stored with the new user must be those of the two picks made
        // above, so the picks travel with the registration request.
        assertEquals("510100", server.state().user("13900000002").cityId);
        assertEquals("2", server.state().user("13900000002").schoolId);
    }

    @Test
    public void passwordLoginStoresTheUserWhoseTokenGoesWithTheNextRequest() throws Exception {
        LoginActivity login = signIn();
        assertTrue(AppSession.isLoggedIn());
        assertEquals("演示用户", SharedPrefsUtil.readString(MyApplication.getContext(), AppSession.userNameKey));
        // The token saved by login is looked up on the server to confirm that it identifies the
        // demo user.
        String token = MyApplication.getToken();
        assertEquals(PHONE, server.state().signedIn(token).telephone);

        List<String> results = new ArrayList<>();
        // A logout sent through QuestionActionPresenter carries the saved token; afterwards the
        // server no longer knows it, so signedIn returns null.
        new QuestionActionPresenter(new Results(results), login).requestAction(login, ApiUrls.logout, "", "out");
        waitFor(() -> !results.isEmpty());
        assertEquals("success", results.get(0));
        assertNull(server.state().signedIn(token));
    }

    @Test
    public void smsCodeLoginSignsInAndClosesTheLoginScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_other_login);
        // The intent is peeked before next consumes it, so it can be handed back with the result
        // later.
        Intent toForget = shadowOf(login).peekNextStartedActivity();
        ForgetActivity forget = next(login, ForgetActivity.class);
        assertEquals("验证码登录", text(forget, R.id.forgetCode));

        type(forget, R.id.edit_forget_phone, PHONE);
        clickCode(forget, R.id.tv_forget_code);
        waitFor(() -> server.state().lastCode(PHONE) != null);
        type(forget, R.id.edit_forget_code, server.state().lastCode(PHONE));
        type(forget, R.id.edit_forget_phone, "13900000003");
        click(forget, R.id.tv_forget_nex);
        assertEquals("两次输入的手机号不一致", lastToast());
        type(forget, R.id.edit_forget_phone, PHONE);
        click(forget, R.id.tv_forget_nex);
        waitFor(forget::isFinishing);
        assertTrue(AppSession.isLoggedIn());
        assertEquals(PHONE, server.state().signedIn(MyApplication.getToken()).telephone);
        assertEquals("登录成功", lastToast());

        // Delivering the SMS screen's result back to the login screen must close the login screen
        // too.
        shadowOf(login).receiveResult(toForget, shadowOf(forget).getResultCode(), null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void resetPasswordThenLogInWithTheNewOne() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_forget);
        ConfirmActivity confirm = next(login, ConfirmActivity.class);
        assertEquals("找回密码", text(confirm, R.id.confirmCode));

        type(confirm, R.id.edit_suc_phone, PHONE);
        clickCode(confirm, R.id.tv_code);
        waitFor(() -> server.state().lastCode(PHONE) != null);
        type(confirm, R.id.edit_code, server.state().lastCode(PHONE));
        type(confirm, R.id.edit_suc_word, "654321");
        type(confirm, R.id.edit_suc_phone, "13900000003");
        click(confirm, R.id.tv_suc);
        assertEquals("两次输入的手机号不一致", lastToast());
        type(confirm, R.id.edit_suc_phone, PHONE);
        click(confirm, R.id.tv_suc);
        waitFor(confirm::isFinishing);
        assertEquals("设置成功", lastToast());

        // logIn returns the login screen at once; waitFor then blocks until login with the new
        // password has closed it.
        waitFor(logIn(PHONE, "654321")::isFinishing);
        assertTrue(AppSession.isLoggedIn());
    }

    @Test
    public void refusedLoginsTellTheUserWhy() throws Exception {
        // Empty phone and password are rejected before any request, so the toast is checked
        // without waiting.
        LoginActivity login = logIn("", "");
        assertEquals("请输入手机号", lastToast());
        type(login, R.id.edit_phone, PHONE);
        click(login, R.id.tv_login);
        assertEquals("请输入密码", lastToast());

        type(login, R.id.edit_word, "wrong");
        click(login, R.id.tv_login);
        // The wrong-password toast arrives only after a round trip, so the test waits for it.
        waitFor(() -> "密码错误".equals(lastToast()));
        assertFalse(AppSession.isLoggedIn());
        assertNull(shadowOf(login).getNextStartedActivity());

        // no QQ here: the platform reports that it is not available
        click(login, R.id.loginQQ);
        // Only the prefix is checked, because the rest of the message comes from the platform's
        // failure report.
        assertTrue(lastToast().startsWith("授权失败"));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void refusedCodesTellTheUserWhy() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.edit_rgs_phone, PHONE);
        clickCode(register, R.id.tv_code);
        // The already-registered refusal arrives asynchronously, so the test waits for its toast.
        waitFor(() -> "验证码提示该手机号已注册".equals(lastToast()));

        ConfirmActivity confirm = Robolectric.buildActivity(ConfirmActivity.class).setup().get();
        type(confirm, R.id.edit_suc_phone, PHONE);
        // Submitting before any code was requested is refused at once, without waiting.
        click(confirm, R.id.tv_suc);
        assertEquals("请获取验证码", lastToast());
        clickCode(confirm, R.id.tv_code);
        waitFor(() -> server.state().lastCode(PHONE) != null);
        // Picks a code that always differs from the real one: 000000, unless the server happened
        // to send exactly that, in which case 111111.
        type(confirm, R.id.edit_code, "000000".equals(server.state().lastCode(PHONE)) ? "111111" : "000000");
        type(confirm, R.id.edit_suc_word, "654321");
        click(confirm, R.id.tv_suc);
        assertEquals("请输入正确的验证码", lastToast());
        // The demo user's password is unchanged, so the refused reset left the server untouched.
        assertEquals(PASSWORD, server.state().user(PHONE).passWord);
    }

    /** The screens drop a code request that follows the one before within a second. */
    private static void clickCode(Activity activity, int id) throws InterruptedException {
        // Sleeps until at least 1100 ms have passed since the previous tap, a margin above the
        // screens' one-second drop window. For example, a tap 300 ms after the last one waits 800
        // ms. On the first call lastCodeClick is 0, so the wait is negative and max clamps it to
        // zero.
        Thread.sleep(Math.max(0, lastCodeClick + 1100 - System.currentTimeMillis()));
        click(activity, id);
        lastCodeClick = System.currentTimeMillis();
    }

    /**
     * Collects whatever the presenter reports, success message or raw data, in the order received;
     * the start and complete callbacks are not needed.
     */
    private static class Results implements QuestionActionView {
        private final List<String> results;

        Results(List<String> results) {
            this.results = results;
        }

        @Override
        public void showActionResult(String msg, String actionName) {
            results.add(msg);
        }

        @Override
        public void onResult(String data) {
            results.add(data);
        }

        @Override
        public void onStart2() {
        }

        @Override
        public void onComplete() {
        }
    }
}
