/*
 * Finishes a certificate request by closing the loading dialog and answering the web page with the
 * certificate list serialized to JSON under callbackId. The list is read when run executes.
 */
package com.belrebex.core.common.jsbridge;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.component.util.JsonUtils;

import java.util.List;

class CertFilesReplyTask implements Runnable {
    final SchemaController controller;
    final String callbackId;
    final List certFileInfos;

    CertFilesReplyTask(SchemaController controller, String callbackId, List certFileInfos) {
        this.controller = controller;
        this.callbackId = callbackId;
        this.certFileInfos = certFileInfos;
    }

    /**
     * Dismisses the loading dialog while the activity lives, then sends the collected certificates
     * as JSON under callbackId.
     */
    public void run() {
        // The dialog is touched only when the context is an AppBaseActivity that is not destroyed;
        // the JS reply is sent in every case.
        if (this.controller.mContext instanceof AppBaseActivity) {
            AppBaseActivity activity = (AppBaseActivity) this.controller.mContext;
            if (!activity.isActivityDestroyed()) {
                activity.dismissLoadingDialog();
            }
        }

        ResponeUtil.callJsNew(this.controller.mWebview, this.callbackId, JsonUtils.toJson(this.certFileInfos));
    }
}
