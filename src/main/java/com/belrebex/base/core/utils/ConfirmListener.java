/*
 * Dialog listener for CompanyNoticeTask: confirming asks the router's RedirectApi service
 * registered as "app" to open the notice's third string from the task's activity; closing does
 * nothing.
 */
package com.belrebex.base.core.utils;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.widget.dialog.NoticeDialog;
import com.belrebex.router.service.RedirectApi;

class ConfirmListener implements NoticeDialog.OnNoticeListener {

    final CompanyNoticeTask task;

    ConfirmListener(CompanyNoticeTask task) {
        this.task = task;
    }

    @Override
    public void onConfirm() {
        Router.getService(RedirectApi.class, "app").commonRedirect(task.activity, task.notice.third);
    }

    @Override
    public void onClose() {
    }
}
