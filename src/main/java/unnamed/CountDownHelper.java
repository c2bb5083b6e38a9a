/*
 * Wraps an Android CountDownTimer that ticks once a second and passes each tick, with the elapsed
 * time, and the finish to one optional listener. getInstance keeps one shared helper whose
 * duration is fixed by the first call.
 */
package unnamed;

import android.os.CountDownTimer;

public class CountDownHelper {

    private CountDownTimer timer;
    private TimeListener listener;

    private static CountDownHelper instance;

    /**
     * Later calls ignore millisInFuture and return the first instance.
     */
    public static CountDownHelper getInstance(final long millisInFuture) {
        if (instance == null)
            instance = new CountDownHelper(millisInFuture);
        return instance;
    }

    public CountDownHelper(final long millisInFuture) {
        timer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 60000 ms in total with 45000 left gives 15000 elapsed.
                long elapsed = millisInFuture - millisUntilFinished;
                if (listener != null) {
                    listener.onTick(millisUntilFinished, elapsed);
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
    }

    public CountDownHelper start() {
        if (timer != null) {
            timer.start();
        }
        return this;
    }

    public void finish() {
        if (timer != null) {
            // Calls the timer's onFinish directly, which notifies the listener at once; this call
            // does not cancel the countdown.
            timer.onFinish();
        }
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public void setOnTimeListener(TimeListener listener) {
        this.listener = listener;
    }

    public interface TimeListener {
        void onTick(long millisUntilFinished, long elapsed);

        void onFinish();
    }
}
