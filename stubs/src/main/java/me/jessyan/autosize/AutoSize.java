// Stand-in for AutoSize (me.jessyan:autosize, not served). It keeps the screen's own density and
// only tells the listener when each Activity is adapted.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Only onActivityCreated reports, and customFragment is never read, so fragments are neither
 * adapted nor reported, as AutoSize does when that flag is set.
 */
public final class AutoSize {

    public static void initCompatMultiProcess(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                        onAdaptListener listener = AutoSizeConfig.getInstance().listener;
                        if (listener != null) {
                            listener.onAdaptBefore(activity, activity);
                            listener.onAdaptAfter(activity, activity);
                        }
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                    }
                });
    }
}
