package unnamed;

/**
 * A screen that can apply its status-bar settings again.
 */
public interface StatusBarCallback {

    void applyStatusBar();
}
