package unnamed;

import android.content.res.Resources;

/**
 * Sizes read from layout dimensions, kept within the screen's width.
 */
public class SizeUtils {

    public static int adjustSize(int size) {
        return Math.min(size, Resources.getSystem().getDisplayMetrics().widthPixels);
    }
}
