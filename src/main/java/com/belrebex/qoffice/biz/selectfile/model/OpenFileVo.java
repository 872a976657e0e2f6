/*
 * Gives each candidate app for opening a file a sort order for a chooser list. Each entry holds a
 * ResolveInfo with its intent action and package name, and compareTo ranks entries by action first
 * and then by two package names read from string resources.
 */
package com.belrebex.qoffice.biz.selectfile.model;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.belrebex.qoffice.YbApplication;
import com.belrebex.sdcy.R;

public class OpenFileVo implements Comparable<OpenFileVo> {

    public String action;

    public ResolveInfo resolveInfo;

    public String packageName;

    public OpenFileVo(ResolveInfo resolveInfo, String action, String packageName) {
        this.action = action;
        this.packageName = packageName;
        this.resolveInfo = resolveInfo;
    }


    /**
     * Puts ACTION_VIEW entries before all others. When the action test ties, the package equal to
     * R.string.wechat_packageName comes next, then R.string.qq_packageName, and any other pair
     * compares equal (0). Example: (VIEW, any package) against (SEND, the wechat package) returns
     * -1, because the action test runs first. Both actions and both package names are
     * dereferenced, so none may be null.
     */
    @Override
    public int compareTo(OpenFileVo o) {
        if (action.equals(Intent.ACTION_VIEW)) {
            if (!o.action.equals(Intent.ACTION_VIEW)) {
                return -1;
            }
        }
        if (o.action.equals(Intent.ACTION_VIEW)) {
            if (!action.equals(Intent.ACTION_VIEW)) {
                return 1;
            }
        }
        if (packageName.equals(YbApplication.getInstance().getString(R.string.wechat_packageName))) {
            if (!o.packageName.equals(YbApplication.getInstance().getString(R.string.wechat_packageName))) {
                return -1;
            }
        }
        if (o.packageName.equals(YbApplication.getInstance().getString(R.string.wechat_packageName))) {
            if (!packageName.equals(YbApplication.getInstance().getString(R.string.wechat_packageName))) {
                return 1;
            }
        }
        if (packageName.equals(YbApplication.getInstance().getString(R.string.qq_packageName))) {
            if (!o.packageName.equals(YbApplication.getInstance().getString(R.string.qq_packageName))) {
                return -1;
            }
        }
        if (o.packageName.equals(YbApplication.getInstance().getString(R.string.qq_packageName))) {
            if (!packageName.equals(YbApplication.getInstance().getString(R.string.qq_packageName))) {
                return 1;
            }
        }
        return 0;
    }
}
