/*
 * Handles the outcome of a request made for SchemaController through DataCallback. Both outcomes
 * first clear the intercept flag when the context is an AppBaseActivity; success then checks the
 * overlay permission, and failure shows a permission prompt.
 */
package com.belrebex.core.common.jsbridge;

import android.provider.Settings;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.DataCallback;
import app.avatar.AppUtils;

class CallLogPermissionCallback implements DataCallback {
    final SchemaController controller;

    CallLogPermissionCallback(SchemaController controller) {
        this.controller = controller;
    }

    public void onDataReceived(Object o) {
        if (this.controller.mContext instanceof AppBaseActivity) {
            ((AppBaseActivity) this.controller.mContext).setInterceptFlag(false);
        }

        // Overlay permission is requested only when the app cannot yet draw over other apps.
        if (!Settings.canDrawOverlays(this.controller.mContext)) {
            AppUtils.requestOverlayPermission(this.controller.mContext);
        }

    }

    /**
     * Progress reports are ignored.
     */
    public void onProgress(Object o, int i) {
    }

    public void onException(int i, String s) {
        if (this.controller.mContext instanceof AppBaseActivity) {
            ((AppBaseActivity) this.controller.mContext).setInterceptFlag(false);
        }

        AppUtils.promptAppPermission(this.controller.mContext, "\u5f00\u542f\u901a\u8bdd\u8bb0\u5f55\u6743\u9650\u624d\u80fd\u6b63\u5e38\u4f7f\u7528\u6765\u7535\u8bc6\u522b", new PermissionPromptDismissListener(this));
    }
}
