/*
 * Sets or clears the IsDel flag of the friend requests for one uid, on FriendRequestStore's
 * Handler thread. It then signals completion on the UI thread through SetDeletedCallbackTask. Rows
 * with IsDel 0 are the ones loadActiveRequests returns, so setting the flag hides a request from
 * that list.
 */
package com.belrebex.qoffice.biz.friends.data;

import app.core.service.locator.ServiceLocator;

import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.FriendReqEntityDao;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.util.ThreadUtils;

import org.greenrobot.greendao.internal.SqlUtils;

/**
 * 设置请求删除状态任务
 */
class SetRequestDeletedTask implements Runnable {
    final boolean deleted;
    final String uid;
    final DataCallback callback;

    SetRequestDeletedTask(FriendRequestStore store, boolean deleted, String uid, DataCallback callback) {
        this.deleted = deleted;
        this.uid = uid;
        this.callback = callback;
    }

    @Override
    public void run() {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            // 按 uid 更新删除标记
            String sql = SqlUtils.createSqlUpdate("FRIEND_REQ_ENTITY", 
                new String[] { FriendReqEntityDao.Properties.IsDel.columnName },
                new String[] { FriendReqEntityDao.Properties.Uid.columnName });
            
            // true binds "1" and false binds "0". A uid with no rows updates nothing, and the
            // callback still fires.
            daoSession.getFriendReqEntityDao().getDatabase()
                    .execSQL(sql, new String[] { String.valueOf(deleted ? 1 : 0),
                            uid });

            // Inside the session check: with no session the callback never fires.
            if (callback != null) {
                ThreadUtils.runOnUiThread(new SetDeletedCallbackTask(this));
            }
        }
    }
}
