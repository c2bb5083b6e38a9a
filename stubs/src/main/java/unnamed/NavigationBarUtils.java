// Stand-in for ImmersionBar (com.gyf.immersionbar, not served for the Support line): applies the
// status-bar colour, dark status-bar font and navigation icons, fitsSystemWindows on the content
// view, the title bar's top padding and hiding the navigation bar to the activity's window.
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;

public class NavigationBarUtils {

    private final Activity activity;
    private View titleBar;
    private int statusBarColor;
    private boolean fitsSystemWindows;
    private boolean darkFont;
    private boolean darkNavigationIcon;
    private NavigationFlags flag;

    private NavigationBarUtils(Activity activity) {
        this.activity = activity;
    }

    public static NavigationBarUtils with(Activity activity) {
        return new NavigationBarUtils(activity);
    }

    public static NavigationBarUtils with(Fragment fragment) {
        return new NavigationBarUtils(fragment.getActivity());
    }

    public NavigationBarUtils titleBar(View view) {
        titleBar = view;
        return this;
    }

    /** A colour resource id. */
    public NavigationBarUtils statusBarColor(int colorRes) {
        statusBarColor = colorRes;
        return this;
    }

    public NavigationBarUtils fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    /**
     * The alpha argument is ignored in this stub; ImmersionBar uses it as the status bar's alpha
     * on devices that cannot show a dark status-bar font.
     */
    public NavigationBarUtils statusBarDarkFont(boolean dark, float alpha) {
        darkFont = dark;
        return this;
    }

    /**
     * The alpha argument is ignored in this stub; ImmersionBar uses it as the navigation bar's
     * alpha when dark navigation icons are not supported.
     */
    public NavigationBarUtils navigationBarDarkIcon(boolean dark, float alpha) {
        darkNavigationIcon = dark;
        return this;
    }

    public NavigationBarUtils addFlag(NavigationFlags flag) {
        this.flag = flag;
        return this;
    }

    public void apply() {
        init();
    }

    public void init() {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (statusBarColor != 0 && Build.VERSION.SDK_INT >= 21) {
            window.setStatusBarColor(ContextCompat.getColor(activity, statusBarColor));
        }
        View decor = window.getDecorView();
        int ui = decor.getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= 23) {
            ui = darkFont ? ui | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : ui & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            ui = darkNavigationIcon ? ui | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : ui & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        if (flag == NavigationFlags.FLAG_HIDE_NAVIGATION_BAR) {
            ui |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        decor.setSystemUiVisibility(ui);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
        }
        // Content drawn under the status bar keeps its title bar below it.
        if (titleBar != null && !fitsSystemWindows) {
            titleBar.setPadding(titleBar.getPaddingLeft(), statusBarHeight(activity.getResources()),
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
    }

    public static boolean hasNavigationBar(Activity activity) {
        return !ViewConfiguration.get(activity).hasPermanentMenuKey()
                && !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
    }

    public static int getNavigationBarHeight(Fragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity == null || !hasNavigationBar(activity)) {
            return 0;
        }
        return dimen(activity.getResources(), "navigation_bar_height");
    }

    private static int statusBarHeight(Resources res) {
        return dimen(res, "status_bar_height");
    }

    private static int dimen(Resources res, String name) {
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
