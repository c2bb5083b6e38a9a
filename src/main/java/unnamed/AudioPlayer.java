/*
 * Plays one audio file at a time through a single MediaPlayer and reports events to a
 * PlayerCallback. play() toggles: while audio plays it pauses, and otherwise startPlaying() either
 * resumes a paused file or resets and loads the path. A changed path clears the paused state, so
 * the new file starts over. While playing, progressHandler reports remaining time each second
 * until pause, stop, release or the completion listener removes its message.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

/**
 * 音频播放器
 **/
public class AudioPlayer {
    private MediaPlayer player;
    /**
     * Replaced on each play() call; pause(), stop() and progress ticks report to whichever
     * callback was passed last.
     */
    private PlayerCallback callback;

    private final int mode = 1;
    private String currentPath = "";
    private final int startDelay = 500;
    private final int progressInterval = 1000;
    /**
     * Holds playNow from the last play(): true loads with blocking prepare() and starts at once,
     * while false uses prepareAsync() and the prepared listener starts playback.
     */
    private boolean prepared = false;
    /**
     * Set only when pause() actually paused a playing player; startPlaying() then resumes with
     * start() instead of reloading the source.
     */
    private boolean paused = false;

    private static volatile AudioPlayer instance;
    public static AudioPlayer getInstance() {
        synchronized (AudioPlayer.class) {
            if (instance == null) instance = new AudioPlayer();
        }
        return instance;
    }

    public AudioPlayer() {
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    /**
     * Example: with the same path, a second call while playing pauses, and a third call resumes
     * from that position because the path matches and paused is true.
     */
    public void play(String inputFilePath, boolean playNow, final PlayerCallback callback) {
        prepared = playNow;
        this.callback = callback;
        if (!currentPath.equals(inputFilePath)) {
            player.reset();
            paused = false;
        }
        currentPath = inputFilePath;
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                player.reset();
                if(callback != null){
                    callback.onComplete();
                    progressHandler.removeMessages(1);
                }
            }
        });
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if(callback != null){
                    callback.onPrepared();
                }
                mp.start();
            }
        });

        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if(callback != null){
                    callback.onError("音频出错");
                }
                // Returning true marks the error as handled, so MediaPlayer does not also invoke
                // the completion listener.
                mp.reset();
                return true;
            }
        });
        if (player.isPlaying()) {
            pause();
        } else {
            startPlaying(inputFilePath);
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            paused = true;
            if(callback != null){
                callback.onPause();
            }
            progressHandler.removeMessages(1);
        }
    }

    public void startPlaying(String inputFilePath) {
        try {
            if (!paused) {
                player.reset();
                player.setDataSource(inputFilePath);
                if (prepared) {
                    player.prepare();
                    paused = false;
                    player.start();
                } else {
                    player.prepareAsync();
                }
            } else {
                paused = false;
                player.start();
            }
            if(callback != null){
                callback.onStart();
            }
            // The first progress tick comes 500 ms after starting, and the handler then
            // reschedules itself.
            progressHandler.sendEmptyMessageDelayed(1, startDelay);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.error(e.getMessage());
            if(callback != null){
                callback.onError("音频出错");
            }
        }
    }

    /**
     * Reports onComplete even though playback was stopped rather than finished, and clears paused
     * so the next play() reloads the file.
     */
    public void stop() {
        if (player != null) {
            paused = false;
            player.reset();
            progressHandler.removeMessages(1);
            if(callback != null){
                callback.onComplete();
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //音频播放
                    if (callback != null && player != null && !paused && player.isPlaying()) {
                        // Reports remaining, not elapsed, milliseconds: a duration of 180000 with
                        // position 60000 passes 120000. An unknown or zero duration is skipped.
                        if (player.getDuration() > 0 && player.getDuration() > player.getCurrentPosition()) {
                            callback.onProgress(player.getDuration() - player.getCurrentPosition());
                        }
                    }
                    // The tick is reposted whether or not it reported, so only removeMessages(1)
                    // ends the loop.
                    progressHandler.sendEmptyMessageDelayed(1, progressInterval);
                    break;
            }
        }
    };

    public void release() {
        try {
            if (player != null) {
                paused = false;
                player.setOnCompletionListener(null);
                player.setOnPreparedListener(null);
                player.reset();
                player.release();
                player = null;

                progressHandler.removeMessages(1);
                // Clearing the singleton makes the next getInstance() build a new player in place
                // of this released one.
                instance = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface PlayerCallback {
        void onStart();

        void onProgress(long progress);

        void onError(String message);

        void onPrepared();

        void onPause();

        void onComplete();
    }
}
