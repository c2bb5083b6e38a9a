/*
 * Drives minimal subclasses of BaseActivity and BaseFragment through Robolectric. The init hooks
 * must run in views, data, listeners order. The screen is pushed on and removed from
 * ActivityStack. A PresenterHolder built with the screen sees start and destroy and then loses its
 * host. An RxLifecycle binding completes on destroy. EasyPermissions results reach the screen's
 * callbacks. A fragment builds its view once and shows and hides a loading dialog.
 */
package com.elvono.navigator.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.elvono.navigator.R;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.observers.TestObserver;
import pub.devrel.easypermissions.EasyPermissions;
import unnamed.ActivityStack;
import unnamed.PresenterHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The base screens run their hooks, hand their lifecycle to the presenter and end bound streams.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Records which lifecycle callbacks the presenter receives. The tests never call these methods
     * directly, so any entries come from the host it was created with.
     */
    static class Calls extends PresenterHolder<Object, Object> {
        final List<String> seen = new ArrayList<>();

        Calls(Object host) {
            super(new Object(), host);
        }

        @Override
        public void onStart() {
            seen.add("start");
        }

        @Override
        public void onDestroy() {
            seen.add("destroy");
            super.onDestroy();
        }
    }

    public static class Screen extends BaseActivity {
        final List<String> hooks = new ArrayList<>();
        final List<String> granted = new ArrayList<>();
        final List<String> denied = new ArrayList<>();
        Calls calls;

        /**
         * Returns a layout id; the toast layout is borrowed because the test reads no views from
         * it.
         */
        @Override
        protected int initStatusBar() {
            return R.layout.toast_custom_view;
        }

        @Override
        protected void initViews() {
            hooks.add("views");
            // The presenter is created with the screen as host during initViews, so it exists
            // before the start callback it records.
            calls = new Calls(this);
        }

        @Override
        protected void initData() {
            hooks.add("data");
        }

        @Override
        protected void initListeners() {
            hooks.add("listeners");
        }

        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            granted.addAll(perms);
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {
            denied.addAll(perms);
        }
    }

    /**
     * A fragment whose layout is a bare FrameLayout; views counts initViews calls to show the view
     * is built only once.
     */
    public static class Page extends BaseFragment {
        int views;

        @Override
        protected View getLayoutView() {
            return new FrameLayout(getActivity());
        }

        @Override
        protected void initViews() {
            views++;
        }

        @Override
        protected void initData() {
        }

        @Override
        protected void initListeners() {
        }
    }

    @Test
    public void aScreenRunsItsHooksAndPassesItsLifecycleOn() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        assertEquals("[views, data, listeners]", screen.hooks.toString());
        assertSame(screen, ActivityStack.getInstance().peek());
        assertSame(screen, screen.calls.getHost());

        PublishSubject<Integer> source = PublishSubject.create();
        // Binding until DESTROY is expected to complete the stream, not error it, once the
        // activity is destroyed.
        TestObserver<Integer> bound = source.compose(screen.<Integer>bindUntilEvent(ActivityEvent.DESTROY)).test();
        source.onNext(1);
        // Teardown goes through pause and stop before destroy; start was recorded during setup and
        // destroy is recorded here.
        controller.pause().stop().destroy();

        bound.assertValues(1).assertComplete();
        assertEquals("[start, destroy]", screen.calls.seen.toString());
        assertNull(screen.calls.getHost());
        assertFalse(ActivityStack.getInstance().contains(screen));
    }

    @Test
    public void permissionResultsReachTheScreen() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        // Granting CAMERA up front makes EasyPermissions see it as held and report it granted
        // straight away, without a system request.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        EasyPermissions.requestPermissions(screen, "", 110, Manifest.permission.CAMERA);
        assertEquals("[" + Manifest.permission.CAMERA + "]", screen.granted.toString());

        // RECORD_AUDIO is not granted, so a real request goes out with code 110; the test then
        // answers it by hand with a denial.
        EasyPermissions.requestPermissions(screen, "", 110, Manifest.permission.RECORD_AUDIO);
        assertEquals(110, shadowOf(screen).getLastRequestedPermission().requestCode);
        screen.onRequestPermissionsResult(110, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("[" + Manifest.permission.RECORD_AUDIO + "]", screen.denied.toString());
    }

    @Test
    public void aPageBuildsItsViewOnceAndShowsTheLoadingDialog() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        Page page = new Page();
        // Creating the presenter with the fragment as host is expected to make it the fragment's
        // presenter.
        Calls calls = new Calls(page);
        // commitNow attaches the fragment synchronously, so its view exists before the assertions
        // run.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        assertEquals(1, page.views);
        assertTrue(page.isViewCreated());
        assertSame(calls, page.presenter);
        page.showLoadingDialog();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        page.hideLoadingDialog();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
