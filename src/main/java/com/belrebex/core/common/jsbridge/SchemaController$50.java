package com.belrebex.core.common.jsbridge;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.component.util.JsonUtils;

import java.util.List;

class SchemaController$50 implements Runnable {
    final SchemaController this$0;
    final String val$callbackId;
    final List val$certFileInfos;

    SchemaController$50(SchemaController controller, String callbackId, List certFileInfos) {
        this.this$0 = controller;
        this.val$callbackId = callbackId;
        this.val$certFileInfos = certFileInfos;
    }

    /**
     * Dismisses the loading dialog while the activity lives, then sends the collected certificates
     * as JSON under callbackId.
     */
    public void run() {
        if (this.this$0.mContext instanceof AppBaseActivity) {
            AppBaseActivity activity = (AppBaseActivity) this.this$0.mContext;
            if (!activity.isActivityDestroyed()) {
                activity.dismissLoadingDialog();
            }
        }

        ResponeUtil.callJsNew(this.this$0.mWebview, this.val$callbackId, JsonUtils.toJson(this.val$certFileInfos));
    }
}
