/*
 * Advances the first friend request found for a uid, or else for a mobile number, on
 * FriendRequestStore's Handler thread. It then posts completion to the UI thread through
 * UpdateStateCallbackTask.
 */
package com.belrebex.qoffice.biz.friends.data;

import android.text.TextUtils;

import app.core.service.locator.ServiceLocator;

import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.FriendReqEntity;
import com.belrebex.base.core.db.generator.FriendReqEntityDao;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.ShortConstants;
import com.belrebex.component.util.ThreadUtils;

import java.util.List;

/**
 * 更新请求状态任务
 */
class UpdateRequestStateTask implements Runnable {
    final String uid;
    final String mobile;
    final DataCallback callback;

    UpdateRequestStateTask(FriendRequestStore store, String uid, String mobile, DataCallback callback) {
        this.uid = uid;
        this.mobile = mobile;
        this.callback = callback;
    }

    @Override
    public void run() {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            List<FriendReqEntity> resultList = null;
            // uid takes precedence; mobile is used only when uid is null or empty.
            if (!TextUtils.isEmpty(uid)) {
                resultList = daoSession.getFriendReqEntityDao().queryBuilder()
                        .where(FriendReqEntityDao.Properties.Uid.eq(uid))
                        .build()
                        .list();
            } else if (!TextUtils.isEmpty(mobile)) {
                resultList = daoSession.getFriendReqEntityDao().queryBuilder()
                        .where(FriendReqEntityDao.Properties.Mobile.eq(mobile))
                        .build()
                        .list();
            } else {
                // With neither key, run returns early and the callback is never posted.
                return;
            }
            if (resultList != null && resultList.size() > 0) {
                // Only the first match is changed when several requests share the key.
                FriendReqEntity entity = resultList.get(0);
                // State TWO only refreshes the modify time. State ZERO also moves to ONE. Any
                // other state is written back unchanged.
                if (entity.getState().equals(ShortConstants.TWO)) {
                    entity.setModifyTime(System.currentTimeMillis());
                } else if (entity.getState().equals(ShortConstants.ZERO)) {
                    entity.setModifyTime(System.currentTimeMillis());
                    entity.setState(ShortConstants.ONE);
                }
                daoSession.getFriendReqEntityDao().update(entity);
            }

            // Posted even when no request matched.
            if (callback != null) {
                ThreadUtils.runOnUiThread(new UpdateStateCallbackTask(this));
            }
        }
    }
}
