/*
 * Returns a hard-coded version name and numeric version code for the app.
 */
package com.belrebex.base.core.utils;

public class AppVersion
{
    public static String getVersionName() {
        return "2.1.0";
    }

    public static int getVersionCode() {
        return 4;
    }
}
