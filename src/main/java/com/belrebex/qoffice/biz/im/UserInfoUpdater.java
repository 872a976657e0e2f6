/*
 * Applies a ChatMemberLoader result on the UI thread. It sets the member status line, records the
 * first matching user as the chat contact, and starts a login check when that contact is not
 * logged in.
 */
package com.belrebex.qoffice.biz.im;

import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.userstatus.model.UserStatusVO;

import java.util.List;

class UserInfoUpdater implements Runnable {
    final ChatMemberLoader loader;
    final UserStatusVO status;
    final String name;
    final List users;

    UserInfoUpdater(ChatMemberLoader loader, UserStatusVO status, String name, List users) {
        this.loader = loader;
        this.status = status;
        this.name = name;
        this.users = users;
    }

    @Override
    public void run() {
        // Skips all work if the activity was destroyed while the lookup ran, so a late result does
        // not update a finished screen.
        if (!loader.activity.isActivityDestroyed()) {
            loader.activity.setMemberStatus(status, name);
            if (users != null && users.size() > 0) {
                loader.activity.contactUser = (UserVo) users.get(0);
                if (!loader.activity.contactUser.isLogin) {
                    AppDataManager.getInstance().getContactsDataSource().checkUserHasLogin(
                            loader.userId, new AdminCheckCallback(this, loader.activity));
                }
            }
        }
    }
}
