package unnamed;

import android.content.res.Resources;
import android.view.View;

/**
 * Keeps a screen's title bar below the status bar when the content is drawn under it, and clears
 * the shared state that a closed question paper leaves behind.
 */
public class AppCleaner {

    public static void applyStatusBarPadding(View titleBar) {
        Resources res = titleBar.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? res.getDimensionPixelSize(id) : 0;
        titleBar.setPadding(titleBar.getPaddingLeft(), height, titleBar.getPaddingRight(), titleBar.getPaddingBottom());
    }

    /**
     * Clears what the paper's singletons still hold of a closed paper screen: the drawer and its
     * marks, and a voice recording with its popup.
     */
    public static void clean() {
        MarkManager.getInstance().init(null, null);
        VoiceRecordManager.getInstance().release();
    }
}
