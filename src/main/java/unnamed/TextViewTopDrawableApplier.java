/*
 * Places the drawable in the top compound slot of a TextView and keeps the other three slots as
 * they are.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

public final class TextViewTopDrawableApplier extends TextViewDrawableApplier {
    @Override
    protected void applyDrawable(TextView textView, Drawable drawable) {
        applyCompoundDrawables(textView, null, drawable, null, null);
    }
}
