package unnamed;

import android.app.Application;

/**
 * Start-up hook for the app's modules. The tree names no module that needs setting up here.
 */
public class ModuleInitializer {

    public static void init(Application application) {
    }
}
