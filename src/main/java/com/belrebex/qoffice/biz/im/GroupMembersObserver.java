/*
 * Receives the group members who are outside a chosen organization and decides whether to ask for
 * confirmation or to upgrade the group directly. Each result first hides the progress dialog. A
 * non-empty list is converted to UserVo entries for the dialog, while the raw GroupUser list goes
 * to the confirm callback, which uses it for the actual upgrade. Errors are shown as a toast.
 */
package com.belrebex.qoffice.biz.im;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.protocol.groupstruct.GroupUser;
import com.belrebex.qoffice.biz.contacts.model.UserVo;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

class GroupMembersObserver extends DisposableObserver<List<GroupUser>> {

    final SelectCreateGroupOrgActivity activity;
    final long orgId;

    GroupMembersObserver(SelectCreateGroupOrgActivity activity, long orgId) {
        super();
        this.activity = activity;
        this.orgId = orgId;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable throwable) {
        activity.hideProgressDialog();
        ErrorHandler.dispatchError(throwable, (code, msg) -> activity.showToast(msg));
    }

    @Override
    public void onNext(List<GroupUser> users) {
        activity.hideProgressDialog();
        if (users != null && users.size() > 0) {
            List<UserVo> vos = new ArrayList();
            for (GroupUser u : users) {
                UserVo vo = new UserVo();
                vo.uid = Long.valueOf(u.getUserId());
                vo.name = u.getUserName();
                vos.add(vo);
            }
            activity.showRemoveConfirm(vos,
                    new GroupMembersConfirmListener(this, users));
        } else {
            // A null or empty list means nobody has to be removed, so the upgrade starts at once
            // with no user ids.
            activity.upgradeToOrgGroup(orgId, users);
        }
    }
}
