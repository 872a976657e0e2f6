/*
 * Checks whether the package manager knows a package name. A null or empty name returns false.
 */
package com.belrebex.component.util;

import android.content.pm.PackageManager;

import com.belrebex.component.AppContext;

public class PackageUtils {
    public static boolean isAppInstalled(String packageName) {
        if (packageName == null || "".equals(packageName)) {
            return false;
        }
        try {
            // GET_UNINSTALLED_PACKAGES also matches apps that were removed but kept their data.
            AppContext.getApplication().getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }
}
