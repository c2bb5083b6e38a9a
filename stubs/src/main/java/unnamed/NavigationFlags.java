// Stand-in for ImmersionBar's BarHide (com.gyf.immersionbar, not served for the Support line): which bar to hide.
package unnamed;

public enum NavigationFlags {
    FLAG_HIDE_NAVIGATION_BAR
}
