// Stand-in for the app-update library (not served here): only the members this app calls.
package com.vector.update_app;

/** UpdateAppBean: what the update reply says (filled by the callback's parseJson). */
public class UpdateAppBean {
    String update;
    String newVersion;
    String apkFileUrl;
    String updateLog;
    boolean constraint;

    /** "Yes" when there is a newer version. */
    public void setUpdate(String update) {
        this.update = update;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public void setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    /** True when the update may not be declined. */
    public void setConstraint(boolean constraint) {
        this.constraint = constraint;
    }

    boolean hasUpdate() {
        return "Yes".equalsIgnoreCase(update);
    }
}
