/*
 * Checks through AppOpsManager reflection whether the app may post notifications and, if not,
 * shows a confirm dialog offering to open the app's system settings page. Instances come from
 * Builder: setActivity must be called first, since the constructor builds the dialog from that
 * activity and immediately runs the check, so build() itself shows the dialog when needed.
 * isNotificationEnabled is static and can be called alone with any Context.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.elvono.navigator.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationPermissionHelper {

    private ConfirmDialog dialog;
    private static final String CHECK_OP_METHOD = "checkOpNoThrow";
    private static final String POST_NOTIFICATION_OP_FIELD = "OP_POST_NOTIFICATION";

    public NotificationPermissionHelper(Builder builder) {
        // The id array names the title, content, cancel and OK views of the layout, which
        // showPermissionDialog later looks up by the same ids.
        dialog = new ConfirmDialog(true, builder.activity, R.layout.out_item, new int[]{R.id.ext_title, R.id.tv_content, R.id.center_cancel, R.id.center_ok});
        showPermissionDialog(builder.activity);
    }

    /**
     * The check method and the op code field are looked up by name through reflection; any failure
     * there, such as a missing method or field, is caught and reported as disabled, so the prompt
     * appears whenever the check cannot run.
     */
    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        try {
            //通过反射调用 checkOpNoThrow 检查通知权限
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_METHOD, new Class[]{
                    Integer.TYPE, Integer.TYPE, String.class
            });
            Field opPostNotificationValue = appOpsClass.getDeclaredField(POST_NOTIFICATION_OP_FIELD);

            // The field is static, so the object passed to get is ignored and the field's int op
            // code is read.
            int value = (int) opPostNotificationValue.get(Integer.class);
            // Only MODE_ALLOWED counts as enabled; every other mode returns false.
            return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void showPermissionDialog(final Activity activity) {
        // When notifications are already allowed nothing is shown and the dialog is never
        // displayed.
        if (!isNotificationEnabled(activity)) {
            dialog.show();
            ((TextView) dialog.findViewById(R.id.ext_title)).setText("重要通知权限");
            ((TextView) dialog.findViewById(R.id.tv_content)).setText("检测到您没有打开通知权限，是否去打开");
            TextView ok = (TextView) dialog.findViewById(R.id.center_ok);
            ok.setText("确定");
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    Intent localIntent = new Intent();
                    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //进入应用详情设置界面

                    // On Gingerbread and later the standard app-details settings action is used
                    // with a package: URI; older releases open the settings app's
                    // InstalledAppDetails screen with the package name passed as an extra.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        localIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                        localIntent.setAction(Intent.ACTION_VIEW);
                        localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                        localIntent.putExtra("com.android.settings.ApplicationPkgName", activity.getPackageName());
                    }
                    activity.startActivity(localIntent);
                }
            });
            TextView cancel = (TextView) dialog.findViewById(R.id.center_cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
        }
    }

    public static class Builder {
        private Activity activity;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public NotificationPermissionHelper build() {
            return new NotificationPermissionHelper(this);
        }
    }

}
