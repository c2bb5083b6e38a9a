package unnamed;

import android.os.Environment;

/**
 * Where the app keeps its files.
 */
public class AppConfig {

    /** Downloaded resource files, as resourceDir/resourceId/fileId/fileName. */
    public static final String resourceDir = Environment.getExternalStorageDirectory() + "/navigator/resources";
}
