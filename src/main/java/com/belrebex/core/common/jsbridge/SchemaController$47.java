package com.belrebex.core.common.jsbridge;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.component.util.JsonUtils;

import java.util.List;

class SchemaController$47 implements Runnable {
    final SchemaController this$0;
    final String val$callbackId;
    final List val$list;

    SchemaController$47(SchemaController controller, String callbackId, List list) {
        this.this$0 = controller;
        this.val$callbackId = callbackId;
        this.val$list = list;
    }

    /**
     * Dismisses the loading dialog only while the activity is not destroyed, then sends the list
     * as JSON to the page under callbackId.
     */
    public void run() {
        if (this.this$0.mContext instanceof AppBaseActivity) {
            AppBaseActivity activity = (AppBaseActivity) this.this$0.mContext;
            if (!activity.isActivityDestroyed()) {
                activity.dismissLoadingDialog();
            }
        }

        ResponeUtil.callJsNew(this.this$0.mWebview, this.val$callbackId, JsonUtils.toJson(this.val$list));
    }
}
