/*
 * Empties the local friend table on the Handler thread the store posted it to. It then posts
 * ClearCallbackTask to the UI thread, so the callback fires only after the delete has run.
 */
package com.belrebex.qoffice.biz.friends.data;

import app.core.service.locator.ServiceLocator;

import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.util.ThreadUtils;

/**
 * 清空好友任务
 */
class ClearFriendsTask implements Runnable {
    final DataCallback callback;

    ClearFriendsTask(FriendLocalStore store, DataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Without a DAO session nothing is deleted, but the callback is still posted as if the
        // clear succeeded.
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            session.getFriendEntityDao().deleteAll();
        }

        if (callback != null) {
            ThreadUtils.runOnUiThread(new ClearCallbackTask(this));
        }
    }
}
