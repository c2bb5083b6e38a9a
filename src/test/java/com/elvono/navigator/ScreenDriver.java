package com.elvono.navigator;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvono.navigator.ui.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the screen tests share: the server stand-in, signing in, taps, texts and waiting. */
public final class ScreenDriver {

    /** The demo user that the server stand-in holds. */
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";

    private ScreenDriver() {
    }

    /**
     * Starts the server stand-in; requests run at once on the calling thread, their answers still come
     * through the main looper.
     */
    public static StandInServer runServer() throws Exception {
        StandInServer server = StandInServer.start();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        return server;
    }

    public static void endServer(StandInServer server) {
        RxJavaPlugins.reset();
        server.stop();
    }

    /** A login screen (from the intent, if one is given) with the phone and password typed in and log in tapped. */
    public static LoginActivity logIn(Intent intent, String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        type(login, R.id.edit_phone, phone);
        type(login, R.id.edit_word, password);
        click(login, R.id.tv_login);
        return login;
    }

    public static LoginActivity logIn(String phone, String password) {
        return logIn(null, phone, password);
    }

    /** The demo user logged in; returns the login screen once it has closed. */
    public static LoginActivity signIn() throws Exception {
        LoginActivity login = logIn(PHONE, PASSWORD);
        waitFor(login::isFinishing);
        return login;
    }

    /** The screen that the given one started, created from its intent. */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Taps the item of the latest dialog's list that ends with the text. */
    public static void pick(String ending) {
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        int position = 0;
        while (!picker.getListView().getAdapter().getItem(position).toString().endsWith(ending)) {
            position++;
        }
        picker.getListView().performItemClick(null, position, position);
    }

    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 2000);
    }

    public static View itemView(RecyclerView list, int position) {
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
        View view = ShadowToast.getLatestToast() == null ? null : ShadowToast.getLatestToast().getView();
        return view == null ? null : ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    /** Idles the main looper while other threads work, until the condition holds (at most ~20 s, for slow machines). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }
}
