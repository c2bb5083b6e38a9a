/*
 * Writes each throwable's stack trace to its own timestamped .log file under the app's private
 * files folder, in a subfolder named "crash".
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes each crash's stack trace to a file of its own in the app's "crash" folder.
 */
public class CrashLogger {

    public static File getLogDir(Context context) {
        return new File(context.getFilesDir(), "crash");
    }

    public static void logCrash(Context context, Throwable e) {
        File dir = getLogDir(context);
        // The result is ignored. If the folder cannot be made, the FileWriter below throws and the
        // crash goes unlogged.
        dir.mkdirs();
        // The millisecond stamp keeps names apart. Two crashes in the same millisecond get the
        // same name, and the later one replaces the first.
        String name = new SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.ENGLISH).format(new Date()) + ".log";
        // try-with-resources closes the file, and any IOException is swallowed so logging never
        // throws from a crash path.
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, name)))) {
            e.printStackTrace(writer);
        } catch (IOException ignored) {
        }
    }
}
