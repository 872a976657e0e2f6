/*
 * Receives the members of an existing group who are outside a chosen org and picks the next step
 * on CreateGroupTypeActivity: a removal dialog when there are any, otherwise a direct upgrade to
 * that org. The progress dialog is hidden only in onNext and onError.
 */
package com.belrebex.qoffice.biz.im;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.protocol.groupstruct.GroupUser;
import com.belrebex.qoffice.biz.contacts.model.UserVo;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

class GroupUsersObserver extends DisposableObserver<List<GroupUser>> {
    final long orgId;
    final CreateGroupTypeActivity activity;

    GroupUsersObserver(CreateGroupTypeActivity activity, long orgId) {
        this.activity = activity;
        this.orgId = orgId;
    }

    @Override
    public void onError(Throwable e) {
        activity.hideProgressDialog();
        ErrorHandler.dispatchError(e, (code, msg) -> {
            activity.showToast(msg);
        });
    }

    @Override
    public void onNext(List<GroupUser> list) {
        activity.hideProgressDialog();
        if (list != null && list.size() > 0) {
            List<UserVo> users = new ArrayList<>();
            for (GroupUser user : list) {
                UserVo userVo = new UserVo();
                // userId is a string parsed with Long.valueOf, so a non-numeric id throws here.
                userVo.uid = Long.valueOf(user.getUserId());
                userVo.name = user.getUserName();
                users.add(userVo);
            }
            // The dialog gets converted UserVo entries for display, while the confirm listener
            // keeps the original GroupUser list for the upgrade call.
            activity.showRemoveDialog(users, new CreateConfirmListener(this, list));
        } else {
            activity.upgradeToOrgGroup(orgId, list);
        }
    }

    @Override
    public void onComplete() {
    }
}
