package unnamed;

/**
 * The question paper's countdown: one at a time, reporting the time left and the time used. It is
 * paused while the paper is hidden and goes on from where it stood; each running stretch is a
 * CountDownHelper.
 */
public class CountDownManager {
    private static final CountDownManager instance = new CountDownManager();

    private long duration;
    /** The time left when the running stretch began or the countdown was paused; 0 when none is set up. */
    private long left;
    private CountDownHelper timer;
    private CountDownListener listener;

    public static CountDownManager getInstance() {
        return instance;
    }

    public CountDownManager setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    /** Starts the countdown from the whole duration. */
    public CountDownManager build() {
        release();
        left = duration;
        resume();
        return this;
    }

    public void setOnTimeListener(CountDownListener listener) {
        this.listener = listener;
    }

    public void resume() {
        if (timer != null || left <= 0) {
            return;
        }
        timer = new CountDownHelper(left);
        timer.setOnTimeListener(new CountDownHelper.TimeListener() {
            @Override
            public void onTick(long millisUntilFinished, long elapsed) {
                left = millisUntilFinished;
                if (listener != null) {
                    listener.onTick(millisUntilFinished, duration - millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                timer = null;
                left = 0;
                if (listener != null) {
                    listener.onFinish();
                }
            }
        });
        timer.start();
    }

    public void pause() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void release() {
        pause();
        left = 0;
        listener = null;
    }

    public interface CountDownListener {
        void onTick(long remainTime, long elapsedTime);

        void onFinish();
    }
}
