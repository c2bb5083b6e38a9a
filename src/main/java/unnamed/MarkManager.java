package unnamed;

import android.app.Activity;
import android.view.View;

import com.elvono.navigator.R;
import com.elvono.navigator.widget.MySlidingDrawer;

/**
 * The 收藏 and 不确定 marks of the question on screen, shown selected in the drawer's bar.
 */
public class MarkManager {
    private static final MarkManager instance = new MarkManager();

    private MySlidingDrawer drawer;
    private boolean favorite;
    private boolean uncertain;

    public static MarkManager getInstance() {
        return instance;
    }

    public void init(Activity activity, MySlidingDrawer drawer) {
        this.drawer = drawer;
        favorite = false;
        uncertain = false;
        refresh();
    }

    /** The marks of the question now on screen. */
    public void updateMarks(boolean favorite, boolean uncertain) {
        setMarks(favorite, uncertain);
    }

    public void setMarks(boolean favorite, boolean uncertain) {
        this.favorite = favorite;
        this.uncertain = uncertain;
        refresh();
    }

    public void refresh() {
        if (drawer == null) {
            return;
        }
        View collect = drawer.findViewById(R.id.llCollect);
        View unsure = drawer.findViewById(R.id.llUncertain);
        if (collect != null) collect.setSelected(favorite);
        if (unsure != null) unsure.setSelected(uncertain);
    }

    /** Colours changed: the drawer follows night mode. */
    public void notifyChanged() {
        if (drawer != null) {
            drawer.setBackgroundColor(AppSession.getBackColor());
        }
        refresh();
    }
}
