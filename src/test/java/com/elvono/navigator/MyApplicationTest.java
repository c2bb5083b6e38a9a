/*
 * Robolectric tests of application start-up. They check that it records the context and device id
 * and configures the HTTP client. They check that the installed crash handler writes a log file.
 * They check that a crash on another thread opens the crash screen, whose log view shows the
 * exception message. Both tests read state that Robolectric's application creation has already set
 * up.
 */
package com.elvono.navigator;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elvono.navigator.utils.support.DebugSafeModeTipActivity;
import com.hjq.toast.ToastUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.CrashLogger;
import unnamed.HttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void onCreateRunsThroughEverySetUpStep() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.getContext());
        assertEquals(Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID),
                MyApplication.deviceId);
        assertEquals(3, HttpClient.getInstance().getRetryCount());
        assertNotNull(HttpClient.getInstance().getOkHttpClient());

        // an uncaught exception reaches the crash listener, which logs it to a file
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                new IllegalStateException("boom"));
        // Exactly one file is expected after a single crash, so the log directory must start empty
        // in this test.
        File[] logs = CrashLogger.getLogDir(app).listFiles();
        assertEquals(1, logs.length);

        // toasts use the app's own toast layout
        ToastUtils.show("hello");
        // Toasts are posted to the main looper; idling it lets ShadowToast see the shown toast.
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("hello", text.getText().toString());
    }

    @Test
    public void crashOnAWorkerThreadOpensTheCrashScreenWithItsLog() throws Exception {
        // The exception escapes the worker's run method, so it reaches the default
        // uncaught-exception handler on that thread.
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("worker crash");
        });
        worker.start();
        worker.join();
        // Idling after join lets main-looper work queued by the crash handler run before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DebugSafeModeTipActivity.class.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(DebugSafeModeTipActivity.class, intent).setup().get();
        // The test expects the log tap to put a ScrollView first in the container, holding the log
        // TextView as its first child.
        screen.findViewById(R.id.log).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ScrollView log = (ScrollView) ((ViewGroup) screen.findViewById(R.id.container)).getChildAt(0);
        assertTrue(((TextView) log.getChildAt(0)).getText().toString().contains("worker crash"));
    }
}
