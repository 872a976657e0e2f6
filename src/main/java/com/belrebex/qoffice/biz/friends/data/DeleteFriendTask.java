/*
 * Deletes the friend rows for one uid on the store's Handler thread. It then hands completion to
 * DeleteCallbackTask on the UI thread.
 */
package com.belrebex.qoffice.biz.friends.data;

import app.core.service.locator.ServiceLocator;

import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.FriendEntityDao;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.util.ThreadUtils;

/**
 * 删除好友任务
 */
class DeleteFriendTask implements Runnable {
    final String uid;
    final DataCallback callback;

    DeleteFriendTask(FriendLocalStore store, String uid, DataCallback callback) {
        this.uid = uid;
        this.callback = callback;
    }

    @Override
    public void run() {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            // Runs as one DELETE query and does not detach matching entities that the DAO has
            // already loaded.
            session.getFriendEntityDao()
                    .queryBuilder()
                    .where(FriendEntityDao.Properties.Uid.eq(uid))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        }

        // Posted even when no row matched or no session existed, so the callback only means the
        // attempt has finished.
        if (callback != null) {
            ThreadUtils.runOnUiThread(new DeleteCallbackTask(this));
        }
    }
}
