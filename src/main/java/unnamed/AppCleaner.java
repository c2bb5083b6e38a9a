package unnamed;

import android.content.res.Resources;
import android.view.View;

/**
 * Keeps a screen's title bar below the status bar when the content is drawn under it.
 */
public class AppCleaner {

    public static void applyStatusBarPadding(View titleBar) {
        Resources res = titleBar.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? res.getDimensionPixelSize(id) : 0;
        titleBar.setPadding(titleBar.getPaddingLeft(), height, titleBar.getPaddingRight(), titleBar.getPaddingBottom());
    }
}
