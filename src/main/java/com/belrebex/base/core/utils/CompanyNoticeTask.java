/*
 * Runnable that shows a NoticeDialog titled and filled from the notice's first and second strings,
 * and attaches a ConfirmListener holding this task so confirming can redirect using the notice's
 * third string.
 */
package com.belrebex.base.core.utils;

import android.app.Activity;

import com.belrebex.base.core.model2.StringTriple;
import com.belrebex.base.core.widget.dialog.NoticeDialog;

final class CompanyNoticeTask implements Runnable {

    final Activity activity;

    final StringTriple notice;

    CompanyNoticeTask(Activity activity, StringTriple notice) {
        this.activity = activity;
        this.notice = notice;
    }

    @Override
    public void run() {
        NoticeDialog dialog = new NoticeDialog(activity);
        dialog.setTitleAndContent(notice.first, notice.second);
        dialog.setOnNoticeListener(new ConfirmListener(this));
        dialog.show();
    }
}
