/*
 * Shows the splash screen. It hides the navigation bar when the device has one and asks for the
 * permissions listed in AppSession.permissions. Whether they are granted or denied, it then scales
 * splashImage to full size over two seconds, opens HomeActivity and closes itself. Both permission
 * callbacks lead to startSplashAnimation, so the home screen is reached even if the user refuses.
 */
package com.elvono.navigator.ui;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.elvono.navigator.R;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.ui.home.home.HomeActivity;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import unnamed.AppSession;
import unnamed.NavigationBarUtils;
import unnamed.NavigationFlags;

/**
 * 闪屏页
 */
public class SplashActivity extends BaseActivity {

    /**
     * Bound by SplashActivity_ViewBinding and used by the scale animation, so it must be set
     * before startSplashAnimation runs.
     */
    @BindView(R.id.splash_image)
    ImageView splashImage;

    @Override
    public int initStatusBar() {
        // Returns the layout resource for this screen, which holds the splash_image view bound to
        // splashImage.
        return R.layout.activity_splash;
    }

    @Override
    public void initViews() {
        // Any exception from the navigation-bar utilities is printed and swallowed, so a failure
        // here does not stop the splash flow.
        try {
            if (NavigationBarUtils.hasNavigationBar(this)) {
                NavigationBarUtils.with(this).addFlag(NavigationFlags.FLAG_HIDE_NAVIGATION_BAR).apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        // EasyPermissions hands request code 110 back as requestCode to onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.requestPermissions(this, "为了正常使用，请获取所需权限!", 110, AppSession.permissions);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        startSplashAnimation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        showToast("授权失败");
        startSplashAnimation();
    }

    private void startSplashAnimation() {
        ViewCompat.animate(splashImage).scaleY(1f).scaleX(1f).setListener(new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationStart(View view) {


            }

            @Override
            public void onAnimationEnd(View view) {
                // Home is opened before finish, so the splash screen leaves the back stack and
                // Back from home does not return here.
                openActivity(HomeActivity.class);
                finish();
            }

            @Override
            public void onAnimationCancel(View view) {

            }
        }).setDuration(2000);
    }

    @Override
    public void initListeners() {

    }
}
