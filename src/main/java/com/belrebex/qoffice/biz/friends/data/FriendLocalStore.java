/*
 * Gives access to the locally cached friend table through the DaoSession from ServiceLocator.
 * Queries and the two field updates run on the caller's thread. Replace, sync, save, delete and
 * clear are wrapped in task objects and posted to the injected Handler, and those tasks later post
 * their callbacks to the UI thread. Each path does nothing when there is no DAO session. Queries
 * then return an empty list, an empty collection or null, depending on the method.
 */
package com.belrebex.qoffice.biz.friends.data;

import android.os.Handler;

import app.core.service.locator.ServiceLocator;

import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.FriendEntity;
import com.belrebex.base.core.db.generator.FriendEntityDao;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.protocol.friendcenter.FriendInfo;
import com.belrebex.qoffice.biz.friends.data.converter.FriendEntityConverter;
import com.belrebex.qoffice.biz.friends.model.FriendVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 好友本地数据存储
 */
public class FriendLocalStore {

    /**
     * Thread that runs every write task posted by this store, which keeps those writes in posting
     * order.
     */
    private Handler handler;

    public FriendLocalStore(Handler handler) {
        this.handler = handler;
    }

    /**
     * 同步加载所有好友实体
     */
    public List<FriendEntity> loadAllFriendEntities() {
        // Starts as an empty list so that callers get no rows, not null, when there is no session.
        List<FriendEntity> entities = new ArrayList<>();
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            entities = session.getFriendEntityDao().queryBuilder().build().list();
        }
        return entities;
    }

    /**
     * 同步加载所有好友ViewModel
     */
    public List<FriendVo> loadAllFriendVos() {
        // Same query as loadAllFriendEntities, but converted to view models; with no session it
        // converts an empty list.
        FriendEntityConverter converter = new FriendEntityConverter();
        List<FriendEntity> entities = new ArrayList<>();
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            entities = session.getFriendEntityDao().queryBuilder().build().list();
        }
        return converter.toFriendVos(entities);
    }

    /**
     * 根据uid列表查询好友
     */
    public List<FriendEntity> queryFriendsByUids(List<String> uids) {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            List<FriendEntity> entities = new ArrayList<>();
            // Lists longer than 500 uids are queried in chunks of 500 from CommonUtils.splitList
            // and the results merged. For example, 500 uids still go through a single IN query,
            // while 501 take the chunked path.
            if (uids.size() > 500) {
                List<List<String>> splitList = CommonUtils.splitList(uids, 500);
                for (List<String> uidList : splitList) {
                    entities.addAll(session.getFriendEntityDao().queryBuilder()
                            .where(FriendEntityDao.Properties.Uid.in(uidList)).build().list());
                }
            } else {
                entities = session.getFriendEntityDao().queryBuilder()
                        .where(FriendEntityDao.Properties.Uid.in(uids)).build().list();
            }
            return entities;
        }
        // Returned only when there is no session. A list of results is returned otherwise, even
        // when nothing matched.
        return Collections.emptyList();
    }

    /**
     * 根据 uid 查询本地缓存的好友信息
     */
    public FriendEntity findByUid(String uid) {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            // Uses greenDAO unique(), which returns null when no row matches and throws if more
            // than one row has the uid.
            return session.getFriendEntityDao().queryBuilder()
                    .where(FriendEntityDao.Properties.Uid.eq(uid))
                    .build()
                    .unique();
        }
        return null;
    }

    /**
     * 根据手机号查询本地缓存的好友信息
     */
    public FriendEntity findByMobile(String mobile) {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            // Mobile is not looked up by uid here; unique() throws if two cached friends share the
            // mobile number.
            return session.getFriendEntityDao().queryBuilder()
                    .where(FriendEntityDao.Properties.Mobile.eq(mobile))
                    .build()
                    .unique();
        }
        return null;
    }

    /**
     * 全量替换好友列表
     */
    public void replaceAllFriends(final List<FriendInfo> infos, final DataCallback<List<FriendVo>> callback) {
        // Conversion runs on the caller's thread before posting, so only the database work happens
        // on the Handler thread.
        final FriendEntityConverter converter = new FriendEntityConverter();
        final List<FriendEntity> entities = converter.toFriendEntities(infos);

        handler.post(new ReplaceAllFriendsTask(this, infos, entities, callback, converter));
    }

    /**
     * 增量同步好友列表（更新本地有变化的+删除已减少的）
     */
    public void syncFriends(final List<FriendInfo> infos, final List<String> uids,
                            final DataCallback<List<FriendVo>> callback) {
        final FriendEntityConverter converter = new FriendEntityConverter();
        // The uids argument becomes the task's deletedUids, the friends to remove after the
        // changed entries are upserted.
        final List<FriendEntity> entities = converter.toFriendEntities(infos);

        handler.post(new SyncFriendsTask(this, entities, uids, callback, converter));
    }

    /**
     * 保存单个好友
     */
    public void saveFriend(final FriendEntity entity, final DataCallback<Void> callback) {
        // The task fills in pinyin and the modify time before writing, so callers need not set
        // them.
        handler.post(new SaveFriendTask(this, entity, callback));
    }

    /**
     * 删除单个好友
     */
    public void deleteFriend(final String uid, final DataCallback<Void> callback) {
        handler.post(new DeleteFriendTask(this, uid, callback));
    }

    /**
     * 更新备注名
     */
    public void updateNoteName(String uid, String noteName) {
        // Runs synchronously on the caller's thread. Only noteName changes; pinyin and modify time
        // are left as they were.
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            // 更新本地缓存
            FriendEntity entity = session.getFriendEntityDao()
                    .queryBuilder()
                    .where(FriendEntityDao.Properties.Uid.eq(uid))
                    .build()
                    .unique();
            // A uid with no cached row is ignored without error.
            if (entity != null) {
                entity.setNoteName(noteName);
                session.getFriendEntityDao().update(entity);
            }
        }
    }

    /**
     * 更新组织标签
     */
    public void updateOrgLabel(String uid, String orgLabel) {
        // Synchronous like updateNoteName; a uid with no cached row is ignored.
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            // 更新本地缓存
            FriendEntity entity = session.getFriendEntityDao()
                    .queryBuilder()
                    .where(FriendEntityDao.Properties.Uid.eq(uid))
                    .build()
                    .unique();
            if (entity != null) {
                entity.setOrgLabel(orgLabel);
                session.getFriendEntityDao().update(entity);
            }
        }
    }

    /**
     * 清空所有好友
     */
    public void clearFriends(final DataCallback<List<FriendVo>> callback) {
        // The callback is typed for a friend list, but ClearFriendsTask passes it null.
        handler.post(new ClearFriendsTask(this, callback));
    }
}
