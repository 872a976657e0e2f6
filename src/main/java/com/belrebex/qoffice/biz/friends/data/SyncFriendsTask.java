/*
 * Applies an incremental friend sync on FriendLocalStore's Handler thread. Changed entities are
 * upserted with fresh pinyin, and the listed uids are then deleted, both in one database
 * transaction. After the commit, SyncCallbackTask reloads the whole table through the store on the
 * UI thread. That is why the store reference is kept here.
 */
package com.belrebex.qoffice.biz.friends.data;

import app.core.service.locator.ServiceLocator;

import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.FriendEntity;
import com.belrebex.base.core.db.generator.FriendEntityDao;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.qoffice.biz.friends.data.converter.FriendEntityConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * 同步好友列表任务
 */
class SyncFriendsTask implements Runnable {
    final FriendLocalStore store;
    final List entities;
    /**
     * Uids to remove, taken from syncFriends' uids argument; null or empty means nothing is
     * deleted.
     */
    final List deletedUids;
    final DataCallback callback;
    final FriendEntityConverter converter;

    SyncFriendsTask(FriendLocalStore store, List entities, List deletedUids,
                    DataCallback callback, FriendEntityConverter converter) {
        this.store = store;
        this.entities = entities;
        this.deletedUids = deletedUids;
        this.callback = callback;
        this.converter = converter;
    }

    @Override
    public void run() {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            // The transaction starts before the try, so endTransaction in finally always pairs
            // with it.
            session.getDatabase().beginTransaction();

            try {
                AbstractDao dao = session.getFriendEntityDao();
                if (!entities.isEmpty()) {
                    for (Object obj : entities) {
                        FriendEntity entity = (FriendEntity) obj;
                        String pinyin = PinyinMatcher.toPinyin(entity.getName());
                        entity.setPinyin(pinyin);
                        // insertOrReplace both adds new friends and overwrites changed ones with
                        // the same key.
                        dao.insertOrReplace(entity);
                    }
                }

                // Deletes run after the upserts, so a uid present in both lists ends up removed.
                if (deletedUids != null && !deletedUids.isEmpty()) {
                    dao.queryBuilder()
                        .where(FriendEntityDao.Properties.Uid.in(deletedUids))
                        .buildDelete()
                        .executeDeleteWithoutDetachingEntities();
                }

            // If anything above throws, this line is skipped and endTransaction rolls back both
            // the upserts and the deletes. The exception then leaves run, and no callback is
            // posted.
            session.getDatabase().setTransactionSuccessful();
            } finally {
                session.getDatabase().endTransaction();
            }

            if (callback != null) {
                ThreadUtils.runOnUiThread(new SyncCallbackTask(this));
            }
        }
    }
}
