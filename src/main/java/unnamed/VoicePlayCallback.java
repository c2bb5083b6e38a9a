/*
 * Mirrors AudioPlayer playback on a text label and an icon. Start and prepared show the playing
 * label and run the icon's frame animation. Pause, completion and error show the idle label and
 * stop it. Progress is ignored. Either view may be null and is then skipped.
 */
package unnamed;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvono.navigator.fragment.question.QuestionFragment;

/**
 * Shows the state of the title audio of a QuestionFragment on its play label and icon.
 */
public class VoicePlayCallback implements AudioPlayer.PlayerCallback {
    private final TextView label;
    private final ImageView icon;

    public VoicePlayCallback(QuestionFragment fragment) {
        this(fragment.tvChildPlay, fragment.ivVice);
    }

    /**
     * Package-private so subclasses can pass other views, as the sub-question title callback does.
     */
    VoicePlayCallback(TextView label, ImageView icon) {
        this.label = label;
        this.icon = icon;
    }

    /**
     * The animation runs only if the icon currently holds an AnimationDrawable; any other drawable
     * is left untouched.
     */
    private void show(boolean playing) {
        if (label != null) {
            label.setText(playing ? "正在播放" : "点击播放");
        }
        Drawable drawable = icon == null ? null : icon.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            if (playing) {
                ((AnimationDrawable) drawable).start();
            } else {
                ((AnimationDrawable) drawable).stop();
            }
        }
    }

    @Override
    public void onStart() {
        show(true);
    }

    @Override
    public void onProgress(long progress) {
    }

    @Override
    public void onError(String message) {
        show(false);
    }

    @Override
    public void onPrepared() {
        show(true);
    }

    @Override
    public void onPause() {
        show(false);
    }

    @Override
    public void onComplete() {
        show(false);
    }
}
