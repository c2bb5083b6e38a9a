// Stand-in for the X5 SDK's QbSdk (com.tencent.smtt, whose kernel is fetched from its maker at run time
// and can't be had here). Its kernel is the plain reader and web view of this stand-in, which are
// always there: the init reports the view ready.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {
        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        callback.onViewInitFinished(true);
    }
}
