/*
 * Reports whether the upgrade record stored under "versionupgradeinfo" names a version newer than
 * 2.1.0, and returns false when nothing is stored.
 */
package com.belrebex.qoffice.appupdate;

import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.qoffice.upgrade.model.VersionUpgradeInfo;

public class UpgradeUtils {

    public static boolean isNewVersionAvailable() {
        VersionUpgradeInfo info = PrefsHelper.getInstance().getJson("versionupgradeinfo", VersionUpgradeInfo.class);
        return info != null && info.hasNewVersion();
    }
}
