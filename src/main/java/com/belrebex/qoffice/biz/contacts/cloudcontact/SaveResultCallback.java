/*
 * Reacts to the Boolean result of a contact save. It always dismisses the loading dialog. On true
 * it shows a success toast, toggles edit mode and refreshes the list. On false it only shows a
 * failure toast.
 */
package com.belrebex.qoffice.biz.contacts.cloudcontact;

import android.content.Context;

import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.sdcy.R;

class SaveResultCallback extends DataCallback2<Boolean>{

    final CloudAddressBookActivity activity;

    SaveResultCallback(CloudAddressBookActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onDataSuccess(Boolean aBoolean) {
        activity.dismissLoadingDialog();
        if (aBoolean) {
            ToastUtils.show(activity, R.string.save_success);
            activity.toggleEditMode();
            activity.refreshList(false);
        } else {
            ToastUtils.show(activity, R.string.save_failed);
        }
    }
}
