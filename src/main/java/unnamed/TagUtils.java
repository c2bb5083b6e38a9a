/*
 * Turns a keyword into a small fixed-colour TextView and appends it to a row of tags. The activity
 * comes in through a WeakReference, so a call made after the screen is gone or finishing adds
 * nothing.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * Adds a keyword as a small tag to a row of tags. Nothing is added once the activity is gone.
 */
public class TagUtils {

    public static void addTag(WeakReference<Activity> activityRef, String keyword, LinearLayout tags) {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        TextView tag = new TextView(activity);
        tag.setText(keyword);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tag.setTextColor(Color.parseColor("#316FFF"));
        int padding = DensityUtil.dp2px(activity, 4);
        tag.setPadding(padding, 0, padding, 0);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 4 dp padding also serves as the right margin, spacing each tag from the next one.
        params.rightMargin = padding;
        tags.addView(tag, params);
    }
}
