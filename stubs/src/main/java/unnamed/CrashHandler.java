// Stand-in for the crash-catching library (not served): an uncaught exception on any thread goes
// to the listener instead of ending the process; a failure in the listener goes to onError.
package unnamed;

public final class CrashHandler {

    private static CrashListener crashListener;

    public static void setCrashListener(CrashListener listener) {
        crashListener = listener;
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                try {
                    crashListener.onCrash(t, e);
                } catch (Throwable error) {
                    crashListener.onError(error);
                } finally {
                    crashListener.onFinish();
                }
            }
        });
    }
}
