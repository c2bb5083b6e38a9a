/*
 * Wraps one CountDownTimer of 60 000 ms that ticks every 1 000 ms, and relays each tick and the
 * finish to a listener. The listener may be set or replaced at any time; while none is set, events
 * are dropped. start and setListener return this for chaining.
 */
package unnamed;

import android.os.CountDownTimer;

/**
 * The SMS code button's count-down: 60 s, telling the seconds left as "Ns" each second.
 */
public class SmsCountDownHelper {

    private OnCountDownListener listener;
    private final CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (listener != null) {
                // Integer division truncates: with 59 400 ms left, the listener receives "59s".
                listener.onTick(millisUntilFinished / 1000 + "s");
            }
        }

        @Override
        public void onFinish() {
            if (listener != null) {
                listener.onFinish();
            }
        }
    };

    public SmsCountDownHelper setListener(OnCountDownListener listener) {
        this.listener = listener;
        return this;
    }

    public SmsCountDownHelper start() {
        timer.start();
        return this;
    }

    public void cancel() {
        timer.cancel();
    }

    public interface OnCountDownListener {
        void onTick(String time);

        void onFinish();
    }
}
