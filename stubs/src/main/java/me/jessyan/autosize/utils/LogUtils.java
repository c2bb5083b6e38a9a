// Stand-in for AutoSize (me.jessyan:autosize, not served): its debug log.
package me.jessyan.autosize.utils;

import android.util.Log;

public final class LogUtils {

    public static void d(String message) {
        Log.d("AutoSize", message);
    }
}
