/*
 * Finishes a role change started from SelectPersonNewActivity, closing the loading dialog first in
 * both outcomes. Success also toasts, refreshes the contacts cache, sets RESULT_OK and finishes.
 * Failure only toasts the error message and leaves the activity open.
 */
package com.belrebex.qoffice.biz.contacts.selectperson;

import android.app.Activity;

import com.belrebex.base.core.exception.ErrorMessage;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import io.reactivex.observers.DisposableCompletableObserver;

class SetRoleObserver extends DisposableCompletableObserver {

    private final SelectPersonNewActivity activity;
    private final int role;

    SetRoleObserver(SelectPersonNewActivity activity, int role) {
        this.activity = activity;
        this.role = role;
    }

    @Override
    public void onComplete() {
        activity.dismissLoadingDialog();

        // Only roles 0 and 2 have a success toast; role 1, for example, still refreshes the cache
        // and finishes but shows nothing.
        if (role == 0) {
            ToastUtils.showResToast(activity, R.string.set_admin_success);
        } else if (role == 2) {
            ToastUtils.showResToast(activity, R.string.set_boss_success);
        }

        // Refreshing before finish lets screens that read contacts after this see the new role.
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
