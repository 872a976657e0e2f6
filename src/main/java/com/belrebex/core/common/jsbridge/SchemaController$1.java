package com.belrebex.core.common.jsbridge;

import android.provider.Settings;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.DataCallback;
import app.avatar.AppUtils;

class SchemaController$1 implements DataCallback {
    final SchemaController this$0;

    SchemaController$1(SchemaController controller) {
        this.this$0 = controller;
    }

    /**
     * On success, clears the activity's intercept flag, then asks for overlay permission if the
     * app cannot draw overlays.
     */
    public void onDataReceived(Object o) {
        if (this.this$0.mContext instanceof AppBaseActivity) {
            ((AppBaseActivity) this.this$0.mContext).setInterceptFlag(false);
        }

        // Settings.canDrawOverlays exists only from API level 23.
        if (!Settings.canDrawOverlays(this.this$0.mContext)) {
            AppUtils.requestOverlayPermission(this.this$0.mContext);
        }

    }

    public void onProgress(Object o, int i) {
    }

    /**
     * On failure, clears the intercept flag and shows the permission prompt with the dismiss
     * listener.
     */
    public void onException(int i, String s) {
        if (this.this$0.mContext instanceof AppBaseActivity) {
            ((AppBaseActivity) this.this$0.mContext).setInterceptFlag(false);
        }

        AppUtils.promptAppPermission(this.this$0.mContext, "\u5f00\u542f\u901a\u8bdd\u8bb0\u5f55\u6743\u9650\u624d\u80fd\u6b63\u5e38\u4f7f\u7528\u6765\u7535\u8bc6\u522b", new SchemaController$1$1(this));
    }
}
