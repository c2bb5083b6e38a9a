package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * The permissions the manifest asks for: whether all are granted, and asking for them.
 */
public class PermissionUtils {

    private static String[] requested(Context context) {
        try {
            String[] permissions = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions;
            return permissions == null ? new String[0] : permissions;
        } catch (PackageManager.NameNotFoundException e) {
            return new String[0];
        }
    }

    public static boolean hasPermissions(Context context) {
        for (String permission : requested(context)) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only an Activity can show the request; from another context nothing is asked.
     */
    public static void requestPermissions(Context context) {
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, requested(context), 0);
        }
    }
}
