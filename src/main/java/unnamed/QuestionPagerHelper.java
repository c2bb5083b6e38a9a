package unnamed;

import android.app.Activity;
import android.support.v4.view.ViewPager;

/**
 * Sets up the paper's pager: one page kept on each side, and the questions' audio stopped when the
 * page changes.
 */
public class QuestionPagerHelper {
    private final Activity activity;

    public QuestionPagerHelper(Activity activity) {
        this.activity = activity;
    }

    public void setup(ViewPager pager) {
        pager.setOffscreenPageLimit(1);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (!activity.isFinishing()) {
                    AudioPlayer.getInstance().stop();
                }
            }
        });
    }
}
