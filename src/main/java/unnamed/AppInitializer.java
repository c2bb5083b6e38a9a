package unnamed;

import android.app.Application;

/**
 * Start-up hook for app-wide state. The tree names no state that needs setting up here.
 */
public class AppInitializer {

    public static void init(Application application) {
    }
}
