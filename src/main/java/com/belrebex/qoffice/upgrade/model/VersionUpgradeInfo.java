/*
 * Serializable record of the last update check: download URL, description, status, target version,
 * app size and check time. hasNewVersion compares the stored version against the fixed string
 * "2.1.0", and overLimit tells whether the record is more than 24 hours old.
 */
package com.belrebex.qoffice.upgrade.model;

import android.text.TextUtils;

import java.io.Serializable;

public class VersionUpgradeInfo implements Serializable {
    public static final String APK_NAME = "com.belrebex.sdcy";

    private String url;
    private String description;
    private int status;
    private long lastCheckTime;
    private String version;
    private int appSize;

    /**
     * For example, a version of " 2.2.0 " yields "com.belrebex.sdcy-2.2.0.apk", and a null version
     * yields "com.belrebex.sdcy.apk".
     */
    public String getApkName() {
        return APK_NAME + (version == null ? "" : "-" + version.trim()) + ".apk";
    }

    public int getAppSize() {
        return appSize;
    }

    public String getDescription() {
        return description;
    }


    public long getLastCheckTime() {
        return lastCheckTime;
    }


    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public boolean hasNewVersion() {
        if (TextUtils.isEmpty(version)) {
            return false;
        }
        // compares major.minor.patch
        try {
            String[] lastVersionArray = version.split("\\.");
            String[] currentVersionArray = "2.1.0".split("\\.");
            if (currentVersionArray.length < 3 || lastVersionArray.length < 3) {
                return false;
            }

            // Compares part by part and stops at the first difference: "2.10.0" against "2.1.0"
            // ties on 2, then 10 > 1 returns true.
            for (int i = 0; i < 3; i++) {
                long lastVersion = Long.valueOf(lastVersionArray[i]);
                long currentVersion = Long.valueOf(currentVersionArray[i]);
                if (lastVersion > currentVersion) {
                    return true;
                }
                if (lastVersion < currentVersion) {
                    return false;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean overLimit() {
        // 24 * 60 * 60 * 1000 is 86,400,000 ms; a record exactly one day old is still within the
        // limit.
        return (System.currentTimeMillis() - lastCheckTime) > (24 * 60 * 60 * 1000);
    }

    public void setAppSize(int appSize) {
        this.appSize = appSize;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLastCheckTime(long lastCheckTime) {
        this.lastCheckTime = lastCheckTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
