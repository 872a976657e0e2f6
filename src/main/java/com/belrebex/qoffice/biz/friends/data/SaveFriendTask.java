/*
 * Upserts one friend on the store's Handler thread. It fills in the pinyin of the name and the
 * current time as the modify time before the write. The callback is then posted to the UI thread
 * through SaveCallbackTask.
 */
package com.belrebex.qoffice.biz.friends.data;

import app.core.service.locator.ServiceLocator;

import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.FriendEntity;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.pinyin.PinyinMatcher;

/**
 * 保存好友任务
 */
class SaveFriendTask implements Runnable {
    final FriendEntity entity;
    final DataCallback callback;

    SaveFriendTask(FriendLocalStore store, FriendEntity entity, DataCallback callback) {
        this.entity = entity;
        this.callback = callback;
    }

    @Override
    public void run() {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        // Without a session neither the entity is changed nor the callback posted.
        if (session != null) {
            String pinyin = PinyinMatcher.toPinyin(entity.getName());
            entity.setPinyin(pinyin);
            entity.setModifyTime(System.currentTimeMillis());
            // insertOrReplace overwrites any row with the same key, so saving an existing friend
            // replaces it.
            session.getFriendEntityDao().insertOrReplace(entity);

            if (callback != null) {
                ThreadUtils.runOnUiThread(new SaveCallbackTask(this));
            }
        }
    }
}
