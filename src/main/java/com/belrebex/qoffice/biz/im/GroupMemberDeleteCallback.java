/*
 * Handles the result of a group-member delete on GroupMemberActivity. Both outcomes dismiss the
 * loading dialog, and only success shows the delete-success toast.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;

import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.sdcy.R;

class GroupMemberDeleteCallback extends DataCallback2<Void> {
    final GroupMemberActivity memberRefresher;

    GroupMemberDeleteCallback(GroupMemberActivity groupMemberRefresher, Context activity) {
        super(activity);
        this.memberRefresher = groupMemberRefresher;
    }

    @Override
    protected void onDataSuccess(Void data) {
        memberRefresher.dismissLoadingDialog();
        ToastUtils.showResToast(memberRefresher,R.string.delete_success);
    }

    @Override
    public void onException(int errorCode, String errorMsg) {
        // Base error handling runs before the dialog closes; no success toast is shown on this
        // path.
        super.onException(errorCode, errorMsg);
        memberRefresher.dismissLoadingDialog();
    }
}
