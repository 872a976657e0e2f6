/*
 * Handles the result of a role-change request for SelectPersonActivity. On completion it closes
 * the loading dialog, shows a toast for the role, refreshes the contacts cache and finishes the
 * activity with RESULT_OK. On error it closes the dialog, shows the error text and leaves the
 * activity open.
 */
package com.belrebex.qoffice.biz.contacts;

import android.app.Activity;

import com.belrebex.base.core.exception.ErrorMessage;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.sdcy.R;

import io.reactivex.observers.DisposableCompletableObserver;

class RoleSetObserver extends DisposableCompletableObserver {

    final SelectPersonActivity activity;
    final int role;

    RoleSetObserver(SelectPersonActivity activity, int role) {
        this.activity = activity;
        this.role = role;
    }

    @Override
    public void onComplete() {
        activity.dismissLoadingDialog();
        // Only roles 0 and 2 have a success toast; any other role completes with no toast but
        // still refreshes and finishes.
        if (role == 0) {
            ToastUtils.showResToast(activity, R.string.set_admin_success);
        } else if (role == 2) {
            ToastUtils.showResToast(activity, R.string.set_boss_success);
        }
        AppDataManager.getInstance().getContactsDataSource().refreshCache();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoadingDialog();
        ToastUtils.showTextToast(activity, ErrorMessage.getErrorMessage(activity, (Exception) e));
    }
}
