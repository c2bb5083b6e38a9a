// Stand-in for the Logger library (not served): writes to logcat what the filter lets through.
package unnamed;

import android.util.Log;

public final class LogUtil {

    private static final String TAG = "LogUtil";
    private static ResultFilter resultFilter;

    public static void setResultFilter(ResultFilter filter) {
        resultFilter = filter;
    }

    public static void d(Object message) {
        write(Log.DEBUG, String.valueOf(message));
    }

    public static void log(String message) {
        write(Log.INFO, message);
    }

    public static void print(String message) {
        write(Log.VERBOSE, message);
    }

    public static void error(String message, Object... args) {
        write(Log.ERROR, args.length == 0 ? message : String.format(message, args));
    }

    private static void write(int priority, String message) {
        if (resultFilter == null || resultFilter.filter(priority, message)) {
            Log.println(priority, TAG, String.valueOf(message));
        }
    }
}
