/*
 * Replaces the whole friend table with the given entities, on the Handler thread, in one greenDAO
 * transaction. Each entity gets a pinyin form of its name before the bulk insert. The callback is
 * then posted to the UI thread through ReplaceAllCallbackTask, which converts these same in-memory
 * entities instead of reading the table back.
 */
package com.belrebex.qoffice.biz.friends.data;

import app.core.service.locator.ServiceLocator;

import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.FriendEntity;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.qoffice.biz.friends.data.converter.FriendEntityConverter;

import java.util.List;

/**
 * 全量替换好友列表任务
 */
class ReplaceAllFriendsTask implements Runnable {
    final List infos;
    final List entities;
    final DataCallback callback;
    final FriendEntityConverter converter;

    ReplaceAllFriendsTask(FriendLocalStore store, List infos, List entities,
                          DataCallback callback, FriendEntityConverter converter) {
        this.infos = infos;
        this.entities = entities;
        this.callback = callback;
        this.converter = converter;
    }

    @Override
    public void run() {
        final DaoSession session = ServiceLocator.getInstance().getDaoSession();
        // An empty infos list skips the delete, the insert and the callback, so the existing table
        // stays as it is.
        if (session != null && infos.size() > 0) {
            session.runInTx(new Runnable() {
                @Override
                public void run() {
                    // Deleting before inserting inside runInTx means readers never see an empty
                    // table after a commit. If the insert fails, the delete is rolled back with
                    // it.
                    session.getFriendEntityDao().deleteAll();

                    // Pinyin is set on the shared entity objects, so ReplaceAllCallbackTask
                    // converts entities that already carry it.
                    for (FriendEntity entity : (List<FriendEntity>) entities) {
                        String pinyin = PinyinMatcher.toPinyin(entity.getName());
                        entity.setPinyin(pinyin);
                    }

                    session.getFriendEntityDao().insertInTx(entities);
                }
            });

            // Posted after runInTx returns, when the new rows are committed.
            if (callback != null) {
                ThreadUtils.runOnUiThread(new ReplaceAllCallbackTask(this));
            }
        }
    }
}
