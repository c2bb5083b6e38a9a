package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.style.ImageSpan;

/**
 * Shows a rendered formula in place of its text, on the text's baseline.
 */
public class BitmapSpan extends ImageSpan {
    public BitmapSpan(Context context, Bitmap bitmap) {
        super(context, bitmap, ALIGN_BASELINE);
    }
}
