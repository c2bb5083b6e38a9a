// Stand-in for update-app's UpdateAppBean (com.vector.update_app, not served): what the server
// says about the newest version.
package unnamed;

import java.io.Serializable;

public class UpdateInfo implements Serializable {
    private String update;
    /**
     * This stub stores newVersion, targetSize and newMd5 but has no getters for them, unlike
     * UpdateAppBean, which exposes each one.
     */
    private String newVersion;
    private String apkFileUrl;
    private String dialogTitle;
    private String updateLog;
    private String targetSize;
    private boolean constraint;
    private String newMd5;

    public boolean isUpdate() {
        return "Yes".equals(update);
    }

    public UpdateInfo setUpdate(String update) {
        this.update = update;
        return this;
    }

    public UpdateInfo setNewVersion(String newVersion) {
        this.newVersion = newVersion;
        return this;
    }

    public String getApkFileUrl() {
        return apkFileUrl;
    }

    public UpdateInfo setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
        return this;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public UpdateInfo setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
        return this;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public UpdateInfo setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
        return this;
    }

    public UpdateInfo setTargetSize(String targetSize) {
        this.targetSize = targetSize;
        return this;
    }

    public boolean isConstraint() {
        return constraint;
    }

    public UpdateInfo setConstraint(boolean constraint) {
        this.constraint = constraint;
        return this;
    }

    public UpdateInfo setNewMd5(String newMd5) {
        this.newMd5 = newMd5;
        return this;
    }
}
