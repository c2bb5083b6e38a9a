// Stand-in for the crash-catching library (not served): what CrashHandler reports to.
package unnamed;

public abstract class CrashListener {

    public abstract void onCrash(Thread t, Throwable e);

    public abstract void onError(Throwable e);

    public abstract void onBlackScreen(Throwable e);

    public abstract void onFinish();
}
