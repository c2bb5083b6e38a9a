// Plain stand-in for the night-mode skin library's inflater hook (not served): it installs no factory,
// so AppCompat installs its own in super.onCreate and views inflate as usual.
package unnamed;

import android.view.LayoutInflater;

public class InflaterInstaller {

    public static void install(LayoutInflater inflater) {
    }
}
