/*
 * Runs an app update check as soon as it is constructed. The builder supplies the activity, URL
 * and app name, and checkUpdate sends a POST through UpdateRequest. It parses the reply into
 * UpdateInfo and shows the request's update dialog when a new version is reported. Errors are only
 * printed, and the start, finish and no-update hooks take no action.
 */
package unnamed;

import android.app.Activity;

import com.elvono.navigator.R;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateChecker {
    private Activity activity;
    private String url;
    private String appName;

    /**
     * Constructing the object starts the network check, so build() both creates the checker and
     * sends the request.
     */
    public UpdateChecker(UpdateCheckerBuilder builder){
        activity = builder.getActivity();
        url = builder.getUrl();
        appName = builder.getAppName();

        checkUpdate(activity, url, appName);
    }

    private void checkUpdate(Activity activity, String url, String appName){
        // The request uses POST, a NetworkRequestHandler and R.color.colorPrimaryDark as its theme
        // color.
        new UpdateRequest.UpdateRequestBuilder().
                setActivity(activity)
                .setPost(true)
                .setHttpHandler(new NetworkRequestHandler())
                .setUpdateUrl(url)
                .setAppName(appName)
                .setThemeColor(R.color.colorPrimaryDark)
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(Exception exception) {
                        // Failures are printed and not reported any further.
                        exception.printStackTrace();
                    }
                })
                .setUpdateListener(new UpdateListener() {
                    // The dialog is shown from onNewVersion below; this listener takes no action.
                    @Override
                    public void onUpdate(UpdateInfo updateInfo) {
                    }
                })
                .build()
                .checkUpdate(new UpdateParser() {
                    // Expects the fields inside a "data" object. A missing data object or update
                    // field throws, and the catch then returns an UpdateInfo with nothing set,
                    // because every setter runs only after parsing succeeds.
                    @Override
                    protected UpdateInfo parseJson(String response) {
                        UpdateInfo updateInfo = new UpdateInfo();
                        try {
                            JSONObject object = new JSONObject(response);
                            JSONObject jsonObject = object.getJSONObject("data");
                            String newVersion = jsonObject.optString("newVersion");
                            // Only "1" yields "Yes"; "0" or any other value leaves "No".
                            String update = "No";
                            String constraint = "No";
                            switch (jsonObject.getString("update")){
                                case "0":
                                    update = "No";
                                    break;
                                case "1":
                                    update = "Yes";
                                    break;
                            }
                            // Only "1" makes isCon true, via "1" then true. An absent field gives
                            // an empty string that matches no case, so isCon stays false.
                            switch (jsonObject.optString("constraint")){
                                case "0":
                                    constraint = "0";
                                    break;
                                case "1":
                                    constraint = "1";
                                    break;
                            }
                            boolean isCon = false;
                            switch (constraint){
                                case "0":
                                    isCon = false;
                                    break;
                                case "1":
                                    isCon = true;
                                    break;
                            }
                            // Optional fields fall back to empty strings. Semicolons in updateLog
                            // become line breaks, so "a;b" shows as two lines.
                            updateInfo.setUpdate(update)
                                    .setNewVersion(newVersion).setApkFileUrl(jsonObject.optString("apkFileUrl"))
                                    .setDialogTitle(String.format("航海家%s版本", newVersion))
                                    .setUpdateLog(jsonObject.optString("updateLog").replace(";", "\n"))
                                    .setTargetSize(jsonObject.optString("targetSize"))
                                    .setConstraint(isCon)
                                    .setNewMd5(jsonObject.optString("newMd5"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return updateInfo;
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onNoUpdate(String error) {
                    }

                    // Shows the dialog through the request that produced this result.
                    @Override
                    protected void onNewVersion(UpdateInfo updateInfo, UpdateRequest updateRequest) {
                        updateRequest.showUpdateDialog();

                    }
                });
    }

    /**
     * Collects the three values read by the UpdateChecker constructor; build() starts the check
     * immediately.
     */
    public static class UpdateCheckerBuilder{
        private Activity activity;
        private String url;
        private String appName;

        public UpdateCheckerBuilder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public UpdateCheckerBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public UpdateCheckerBuilder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Activity getActivity() {
            return activity;
        }

        public String getUrl() {
            return url;
        }

        public String getAppName() {
            return appName;
        }

        public UpdateChecker build(){
            return new UpdateChecker(this);
        }
    }
}
