/*
 * Stores each value as UTF-8 text in a file named by its key's hashCode, inside the CacheManager
 * folder of the app's cache directory. clear deletes every file in that folder. Each get makes the
 * folder if it is missing and returns a new manager over the same folder.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * A small file cache in the app's cache folder: one file per key.
 */
public class CacheManager {

    private final File dir;

    private CacheManager(File dir) {
        this.dir = dir;
    }

    public static CacheManager get(Context context) {
        File dir = new File(context.getCacheDir(), "CacheManager");
        dir.mkdirs();
        return new CacheManager(dir);
    }

    public void put(String key, String value) {
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.valueOf(key.hashCode())))) {
            // String.valueOf turns a null value into the text "null" instead of throwing.
            out.write(String.valueOf(value).getBytes(Charset.forName("UTF-8")));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void clear() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
