/*
 * Records from the microphone into a new AMR file in the app's cache folder, named by its start
 * time in milliseconds. startRecord sets up a MediaRecorder and starts a poll on the main looper
 * that reports loudness and elapsed time about every 100 ms. stopRecord ends recording and hands
 * the length and path to the listener. cancelRecord ends it and deletes the file. Both finish
 * through release, and a null recorder means nothing is recording, so a second stop or cancel does
 * nothing.
 */
package unnamed;

import android.app.Activity;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * Records the microphone to an AMR file in the app's cache directory and reports the volume and
 * the elapsed time while it records.
 */
public class AudioRecorder {
    private MediaRecorder recorder;
    private String path;
    private long startTime;
    private AudioStatusListener listener;
    /**
     * Bound to the main looper, so the poll and the listener's onVolumeChanged run on the main
     * thread whichever thread starts recording.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable volumePoll = new Runnable() {
        @Override
        public void run() {
            // Guards a poll that was already queued when recording ended: it returns without
            // scheduling another.
            if (recorder == null) {
                return;
            }
            int amplitude = recorder.getMaxAmplitude();
            // Decibels as 20 * log10(amplitude), so 1000 gives 60 dB, while 0 and 1 give 0.
            // getMaxAmplitude returns the peak since its last call, so each value covers one poll
            // interval.
            double db = amplitude > 1 ? 20 * Math.log10(amplitude) : 0;
            if (listener != null) {
                listener.onVolumeChanged(db, System.currentTimeMillis() - startTime);
            }
            handler.postDelayed(this, 100);
        }
    };

    public void setOnAudioStatusUpdateListener(AudioStatusListener listener) {
        this.listener = listener;
    }

    public void startRecord(Activity activity) {
        path = new File(activity.getCacheDir(), System.currentTimeMillis() + ".amr").getAbsolutePath();
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
            // Taken only after start() succeeds, so elapsed times leave out the setup.
            startTime = System.currentTimeMillis();
            handler.post(volumePoll);
        } catch (Exception e) {
            // A failure at any setup step frees the half-built recorder and leaves it null, so a
            // later stop or cancel does nothing. The listener hears onError.
            release();
            if (listener != null) {
                listener.onError();
            }
        }
    }

    /** Stops and hands the file and its length in ms to the listener. */
    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        long time = System.currentTimeMillis() - startTime;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when no valid audio was received, as after a very short press. The
            // length is then reported as 0.
            time = 0;
        }
        release();
        if (listener != null) {
            listener.onStop(time, path);
        }
    }

    /** Stops and deletes the file. */
    public void cancelRecord() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException ignored) {
        }
        release();
        // Done only after release, once the recorder has been stopped and freed.
        new File(path).delete();
    }

    private void release() {
        // The poll is removed before the recorder is freed, so no volume report runs against a
        // released recorder.
        handler.removeCallbacks(volumePoll);
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    public interface AudioStatusListener {
        void onVolumeChanged(double db, long time);

        void onStop(long time, String path);

        void onError();
    }
}
