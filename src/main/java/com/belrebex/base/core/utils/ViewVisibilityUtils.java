/*
 * Hides views while recording the hidden state under a preference key, then reapplies that state
 * later.
 */
package com.belrebex.base.core.utils;

import android.view.View;

public class ViewVisibilityUtils {


    /**
     * 保存view的状态，并存入共享文件
     */
    public static void hideAndSaveState(View view, String key) {
        if (view == null) {
            return;
        }
        // Only a visible view is hidden and recorded; other views leave the key untouched.
        if (view.getVisibility() == View.VISIBLE) {
            PrefsHelper.getInstance().putBoolean2(key, false);
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 恢复view之前的状态
     */
    public static void restoreVisibility(View view, String key) {
        if (view == null) {
            return;
        }
        // An unset key defaults to true, so a view never hidden this way becomes VISIBLE.
        if (PrefsHelper.getInstance().getBooleanWithDefault(key, true)) {
            view.setVisibility(View.VISIBLE);
        } else{
            view.setVisibility(View.GONE);
        }
    }
}
