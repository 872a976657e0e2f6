/*
 * Background step of the type 5 choice for a group being created. It adds to the kept set the
 * members the contacts store places in the chosen org, then splits the activity's user list into
 * kept and dropped members. Both lists are posted to MemberSplitCallback on the UI thread.
 */
package com.belrebex.qoffice.biz.im;

import com.belrebex.component.util.ThreadUtils;
import com.belrebex.qoffice.biz.contacts.model.UserVo;

import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

class MemberSplitTask implements Runnable {
    final CreateGroupTypeActivity activity;
    final List members;
    final long orgId;
    final Set selected;

    MemberSplitTask(CreateGroupTypeActivity activity, List members, long orgId, Set selected) {
        this.activity = activity;
        this.members = members;
        this.orgId = orgId;
        this.selected = selected;
    }

    @Override
    public void run() {
        // members outside the chosen org may still belong to it; look them up
        List vos = ServiceLocator.getInstance().getContactsDbManager().findUsersByUidsInOrg(members, orgId);
        // Example: with members [D] and org 7, if the store lists D in org 7, D is added to
        // selected and kept.
        if (vos != null && vos.size() > 0) {
            for (UserVo vo : (List<UserVo>) vos) {
                if (vo.orgId == orgId) {
                    selected.add(vo.uid);
                }
            }
        }

        List<UserVo> removeUsers = new ArrayList<>();
        List<UserVo> orgUsers = new ArrayList<>();
        // Both lists keep the order of activity.users.
        for (UserVo vo : activity.users) {
            if (!selected.contains(vo.uid)) {
                removeUsers.add(vo);
            } else {
                orgUsers.add(vo);
            }
        }

        ThreadUtils.runOnUiThread(new MemberSplitCallback(this, removeUsers, orgUsers));
    }
}
