/*
 * Looks up the chat partner's contact records and picks a department name for the status line.
 * When users with the uid exist, it keeps the ones in the current organization, finds their
 * branches, and chooses the branch with the most parent ids. It then posts a UserInfoUpdater to
 * the UI thread carrying that name, the user status and the full user list. When no such users
 * exist, it falls back to a mobile lookup: it shows the phone view and stores myUser, or else runs
 * NoteNameUpdater on the UI thread.
 */
package com.belrebex.qoffice.biz.im;

import android.text.TextUtils;
import android.view.View;

import com.belrebex.component.util.ThreadUtils;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.userstatus.model.UserStatusVO;

import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

class ChatMemberLoader implements Runnable {
    final ChatDetailActivity activity;
    final long userId;

    ChatMemberLoader(ChatDetailActivity activity, long userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void run() {
        List<UserVo> list = new ArrayList<>();
        AppDataManager.getInstance().getContactsDataSource().collectUsersByUid(list, userId);
        long currentOrgId = AccountManager.getInstance().getCurrentOrgId();
        if (list.size() > 0) {
            List<Long> departmentIds = null;
            for (UserVo user : list) {
                // Only memberships in the current organization count. departmentIds stays null if
                // none match, and that skips the branch query.
                if (user.orgId == currentOrgId) {
                    if (departmentIds == null) {
                        departmentIds = new ArrayList<>();
                    }
                    departmentIds.add(user.departmentId);
                }
            }
            BranchVo branchVo = null;
            if (departmentIds != null) {
                List<BranchVo> branchVos = ServiceLocator.getInstance().getContactsDbManager().findBranchVosByDeptIds(currentOrgId, departmentIds);
                if (branchVos != null && branchVos.size() > 0) {
                    // keep the branch with the longest parent chain
                    for (BranchVo vo : branchVos) {
                        // The first branch is always taken, and a held branch with empty parentIds
                        // is replaced by the next one. Otherwise a candidate wins only with
                        // strictly more ids: for example, "1,2,5" (3 ids) beats "1,2" (2 ids),
                        // while a tie keeps the earlier branch.
                        if (branchVo != null && !TextUtils.isEmpty(branchVo.parentIds)) {
                            if (!TextUtils.isEmpty(vo.parentIds)) {
                                String[] subBranchIds = vo.parentIds.split(",");
                                String[] superBranchIds = branchVo.parentIds.split(",");
                                if (subBranchIds != null && superBranchIds != null && subBranchIds.length > superBranchIds.length) {
                                    branchVo = vo;
                                }
                            }
                        } else {
                            branchVo = vo;
                        }

                    }
                }
            }
            // Stays empty when no branch was found.
            String name = "";
            if (branchVo != null) {
                name = branchVo.name;
            }
            final UserStatusVO status = AppDataManager.getInstance().getUserStatusSource().getUserStatusByUid(activity.chatId);
            ThreadUtils.postOnUiThread(new UserInfoUpdater(this, status, name, list));
        } else {
            UserVo user = ServiceLocator.getInstance().getContactsDbManager().findUserWithMobile(userId);
            if (user != null && !TextUtils.isEmpty(user.mobile)) {
                activity.mPhoneView.setVisibility(View.VISIBLE);
                activity.myUser = user;
            } else {
                activity.runOnUiThread(new NoteNameUpdater(this));
            }
        }
    }
}
