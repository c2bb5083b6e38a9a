// Stand-in for update-app's UpdateAppManager and its update dialog (com.vector.update_app, not
// served): asks the update URL through the given NetworkCallbackApi, hands the answer to the
// UpdateParser, and on showUpdateDialog offers the new version; updating downloads the APK into
// the app's cache with a NumberProgressBar. A forced (constraint) update can't be put off.
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.vector.update_app.view.NumberProgressBar;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UpdateRequest {

    private final UpdateRequestBuilder builder;
    private UpdateInfo updateInfo;

    private UpdateRequest(UpdateRequestBuilder builder) {
        this.builder = builder;
    }

    public void checkUpdate(final UpdateParser parser) {
        Map<String, String> params = new HashMap<>();
        params.put("appName", builder.appName);
        NetworkCallbackApi.StringCallback callback = new NetworkCallbackApi.StringCallback() {
            @Override
            public void onResponse(String result) {
                parser.onFinish();
                try {
                    updateInfo = parser.parseJson(result);
                } catch (RuntimeException e) {
                    onError(e.toString());
                    return;
                }
                if (updateInfo != null && updateInfo.isUpdate()) {
                    parser.onNewVersion(updateInfo, UpdateRequest.this);
                } else {
                    parser.onNoUpdate("没有新版本");
                }
            }

            @Override
            public void onError(String error) {
                parser.onFinish();
                if (builder.errorCallback != null) {
                    builder.errorCallback.onError(new Exception(error));
                }
                parser.onNoUpdate(error);
            }
        };
        parser.onStart();
        if (builder.post) {
            builder.httpHandler.asyncPost(builder.updateUrl, params, callback);
        } else {
            builder.httpHandler.asyncGet(builder.updateUrl, params, callback);
        }
    }

    public void showUpdateDialog() {
        final Activity activity = builder.activity;
        if (updateInfo == null || activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle(updateInfo.getDialogTitle())
                .setMessage(updateInfo.getUpdateLog())
                .setCancelable(!updateInfo.isConstraint())
                .setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (builder.updateListener != null) {
                            builder.updateListener.onUpdate(updateInfo);
                        }
                        download(activity);
                    }
                });
        if (!updateInfo.isConstraint()) {
            dialog.setNegativeButton("以后再说", null);
        }
        dialog.show();
    }

    private void download(Activity activity) {
        final NumberProgressBar bar = new NumberProgressBar(activity);
        final AlertDialog progress = new AlertDialog.Builder(activity).setTitle(updateInfo.getDialogTitle())
                .setView(bar).setCancelable(false).create();
        builder.httpHandler.download(updateInfo.getApkFileUrl(), activity.getCacheDir().getAbsolutePath(),
                builder.appName + ".apk", new NetworkCallbackApi.FileCallback() {
                    @Override
                    public void onBefore() {
                        progress.show();
                    }

                    @Override
                    public void onProgress(float fraction, long totalSize) {
                        bar.setProgress(Math.round(fraction * 100));
                    }

                    @Override
                    public void onResponse(File file) {
                        // A finished download only closes the progress dialog in this stub;
                        // update-app goes on to install the downloaded APK.
                        progress.dismiss();
                    }

                    @Override
                    public void onError(String error) {
                        progress.dismiss();
                        if (builder.errorCallback != null) {
                            builder.errorCallback.onError(new Exception(error));
                        }
                    }
                });
    }

    public static class UpdateRequestBuilder {
        private Activity activity;
        private boolean post;
        private NetworkCallbackApi httpHandler;
        private String updateUrl;
        private String appName;
        private int themeColor;
        private ErrorCallback errorCallback;
        private UpdateListener updateListener;

        public UpdateRequestBuilder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public UpdateRequestBuilder setPost(boolean post) {
            this.post = post;
            return this;
        }

        public UpdateRequestBuilder setHttpHandler(NetworkCallbackApi httpHandler) {
            this.httpHandler = httpHandler;
            return this;
        }

        public UpdateRequestBuilder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public UpdateRequestBuilder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        /**
         * This stub stores themeColor but never reads it, unlike update-app, which uses it to
         * colour the update dialog.
         */
        public UpdateRequestBuilder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public UpdateRequestBuilder setErrorCallback(ErrorCallback errorCallback) {
            this.errorCallback = errorCallback;
            return this;
        }

        public UpdateRequestBuilder setUpdateListener(UpdateListener updateListener) {
            this.updateListener = updateListener;
            return this;
        }

        public UpdateRequest build() {
            return new UpdateRequest(this);
        }
    }
}
