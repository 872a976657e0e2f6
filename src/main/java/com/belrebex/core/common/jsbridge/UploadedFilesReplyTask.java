/*
 * Replies to one JS callback of the web page with a list, after first closing the loading dialog
 * of the controller's activity.
 */
package com.belrebex.core.common.jsbridge;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.component.util.JsonUtils;

import java.util.List;

class UploadedFilesReplyTask implements Runnable {
    final SchemaController controller;
    final String callbackId;
    final List list;

    UploadedFilesReplyTask(SchemaController controller, String callbackId, List list) {
        this.controller = controller;
        this.callbackId = callbackId;
        this.list = list;
    }

    public void run() {
        if (this.controller.mContext instanceof AppBaseActivity) {
            AppBaseActivity activity = (AppBaseActivity) this.controller.mContext;
            // The dialog is dismissed only on an AppBaseActivity that is not destroyed; the reply
            // below is sent in every case.
            if (!activity.isActivityDestroyed()) {
                activity.dismissLoadingDialog();
            }
        }

        ResponeUtil.callJsNew(this.controller.mWebview, this.callbackId, JsonUtils.toJson(this.list));
    }
}
