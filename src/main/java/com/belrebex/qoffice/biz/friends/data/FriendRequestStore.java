/*
 * Keeps friend requests in the FRIEND_REQ_ENTITY table through the DaoSession from ServiceLocator.
 * Writes that report back, or that must stay in order, are posted to the injected Handler:
 * setRequestDeleted, deleteRequestByUid, saveNewRequests and updateRequestState. The other reads
 * and updates run on the caller's thread. saveNewRequests inserts only unseen uids, then asks the
 * friends source to fetch organisation names. When that fetch completes, notifyMatchedFriends
 * counts the new requests outside the user's current organisations and posts EventMatchedFriends
 * on EventBus. Each method does nothing when there is no DAO session. Queries then return null or
 * an empty list, depending on the method.
 */
package com.belrebex.qoffice.biz.friends.data;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import app.core.service.locator.ServiceLocator;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.FriendReqEntity;
import com.belrebex.base.core.db.generator.FriendReqEntityDao;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.ShortConstants;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.eventbus.EventMatchedFriends;
import com.belrebex.qoffice.biz.friends.model.MatchedPeople;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.internal.SqlUtils;

/**
 * 好友请求本地存储
 */
public class FriendRequestStore {

    private Handler handler;

    public FriendRequestStore(Handler handler) {
        this.handler = handler;
    }

    /**
     * 标记请求已读
     */
    public void markRequestsRead() {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            // Builds an UPDATE that sets the Read column, filtered on the State column; the bind
            // values below fill them in that order.
            String sql = SqlUtils.createSqlUpdate("FRIEND_REQ_ENTITY", 
                new String[] { FriendReqEntityDao.Properties.Read.columnName },
                new String[] { FriendReqEntityDao.Properties.State.columnName });
            
            // Binds Read to 1 and State to the ZERO value, so only requests still in that state
            // are marked read.
            daoSession.getFriendReqEntityDao().getDatabase()
                    .execSQL(sql, new String[] { "1", "" + ShortConstants.ZERO.intValue() });
        }
    }

    /**
     * 设置请求删除状态
     */
    public void setRequestDeleted(String uid, boolean deleted, DataCallback<Void> callback) {
        // Runs on the Handler thread; see SetRequestDeletedTask for the flag values written.
        handler.post(new SetRequestDeletedTask(this, deleted, uid, callback));
    }

    /**
     * 根据uid删除请求
     */
    public void deleteRequestByUid(final String uid) {
        // Posted to the Handler, so it runs after any earlier queued request writes and reports no
        // completion.
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
                if (daoSession != null) {
                    daoSession.getFriendReqEntityDao().queryBuilder()
                            .where(FriendReqEntityDao.Properties.Uid.eq(uid))
                            .buildDelete()
                            .executeDeleteWithoutDetachingEntities();
                }
            }
        });
    }

    /**
     * 根据uid查找请求
     */
    public FriendReqEntity findRequestByUid(String uid) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            // unique() returns null when no request has this uid and throws if more than one does.
            return daoSession.getFriendReqEntityDao()
                    .queryBuilder()
                    .where(FriendReqEntityDao.Properties.Uid.eq(uid))
                    .build()
                    .unique();
        }
        return null;
    }

    /**
     * 获取所有未读请求
     */
    public List<FriendReqEntity> loadUnreadRequests() {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            // Unread means Read is 0 and State is ZERO. Newest first by ModifyTime.
            return daoSession.getFriendReqEntityDao().queryBuilder()
                    .where(FriendReqEntityDao.Properties.Read.eq(0),
                            FriendReqEntityDao.Properties.State.eq(ShortConstants.ZERO))
                    .orderDesc(FriendReqEntityDao.Properties.ModifyTime)
                    .build()
                    .list();
        }
        // Null, not an empty list, when there is no session, unlike loadActiveRequests.
        return null;
    }

    /**
     * 统计未读请求数量
     */
    public int countUnreadRequests() {
        List<FriendReqEntity> requests = loadUnreadRequests();
        if (CollectionUtils.isEmptyCollection(requests)) {
            return 0;
        }
        return requests.size();
    }

    /**
     * 保存新请求
     */
    public void saveNewRequests(final List<FriendReqEntity> requests) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
                if (daoSession != null) {
                    try {
                        // Each uid is checked and inserted within one transaction, so a failure
                        // part-way rolls back all the inserts of this batch.
                        daoSession.getDatabase().beginTransaction();
                        final List<String> newUids = new ArrayList<>();
                        ArrayList<String> responseUids = new ArrayList<>();
                        for (FriendReqEntity entity : requests) {
                            // Every incoming uid is collected for the organisation-name fetch,
                            // while only uids not already stored go into newUids.
                            responseUids.add(entity.getUid());
                            FriendReqEntity existing = daoSession.getFriendReqEntityDao()
                                    .queryBuilder()
                                    .where(FriendReqEntityDao.Properties.Uid.eq(entity.getUid()))
                                    .build()
                                    .unique();
                            // Existing requests are left untouched, so repeated uids neither
                            // duplicate nor overwrite rows.
                            if (existing == null) {
                                daoSession.getFriendReqEntityDao().insert(entity);
                                newUids.add(entity.getUid());
                            }
                        }
                        daoSession.getDatabase().setTransactionSuccessful();

                        // Called after the transaction is marked successful but before
                        // endTransaction commits it. notifyMatchedFriends runs only after the
                        // friends source reports success; on failure nothing is posted.
                        AppDataManager.getInstance().getFriendsSource().fetchUserOrgNames(responseUids, new DataCallback<Void>() {
                            @Override
                            public void onDataReceived(Void data) {
                                notifyMatchedFriends(newUids);
                            }

                            @Override
                            public void onException(int error, String message) {

                            }
                        });
                    } catch (Exception e) {
                        // Any exception before setTransactionSuccessful leaves the transaction
                        // uncommitted, and endTransaction below then rolls it back.
                        Log.e("FriendRequestStore", "saveNewRequests failed", e);
                    } finally {
                        daoSession.getDatabase().endTransaction();
                    }

                }
            }
        });
    }

    /**
     * 通知匹配的好友
     */
    private void notifyMatchedFriends(List<String> uids) {
        // Reads a JSON map of uid to MatchedPeople lists from preferences; with no stored value no
        // event is posted.
        String orgInfo = PrefsHelper.getInstance().getString(
                "friendorginfo");
        if (!TextUtils.isEmpty(orgInfo)) {
            Gson gson = new Gson();
            Type type = new TypeToken<Map<String, List<MatchedPeople>>>() {
            }.getType();
            Map<String, List<MatchedPeople>> map = gson.fromJson(
                    orgInfo, type);
            List<Long> currentOrgIds = AccountManager.getInstance().getOrgIdList();

            int unreadNewUserCount = 0;
            // Counts new uids that have no MatchedPeople entry in one of the user's current
            // organisations. For example, with uids a and b, where only a matches a current org
            // id, the count is 1.
            for (String uid : uids) {
                boolean flag = false;
                // When the map is empty, or the user has no current organisations, no uid is found
                // to match, so every uid is counted.
                if (map != null && map.size() != 0
                        && !CollectionUtils.isEmptyCollection(currentOrgIds) &&
                        !CollectionUtils.isEmptyCollection(map.get(uid))) {
                    List<MatchedPeople> people = map.get(uid);
                    for (int i = 0; i < people.size(); i++) {
                        MatchedPeople p = people.get(i);
                        if (currentOrgIds.contains(p.getOrgId())) {
                            flag = true;
                            break;
                        }
                    }
                }

                if (!flag)
                    unreadNewUserCount++;
            }

            // The event is posted only for a positive count, so a batch where every new uid
            // matched stays silent.
            if (unreadNewUserCount > 0) {
                EventBus.getDefault().post(new EventMatchedFriends(unreadNewUserCount));
            }
        }
    }

    /**
     * 检查请求是否已读
     */
    public boolean isRequestRead(final String uid) {
        // A uid with no stored request counts as unread.
        FriendReqEntity reqEntity = findRequestByUid(uid);
        if (reqEntity == null) {
            return false;
        }

        return reqEntity.getRead();
    }

    /**
     * 批量插入或替换好友请求
     */
    public void insertOrReplaceRequests(List<FriendReqEntity> entities) {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            // Runs synchronously in one greenDAO transaction, replacing rows that share a key.
            session.getFriendReqEntityDao().insertOrReplaceInTx(entities);
        }
    }

    /**
     * Same lookup as findRequestByUid, with the same unique() rules.
     */
    public FriendReqEntity queryRequestByUid(String uid) {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            return session.getFriendReqEntityDao()
                    .queryBuilder()
                    .where(FriendReqEntityDao.Properties.Uid.eq(uid))
                    .build()
                    .unique();
        }
        return null;
    }

    public void updateRequests(List<FriendReqEntity> entities) {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            // Updates only rows that already exist, in one transaction, on the caller's thread.
            session.getFriendReqEntityDao().updateInTx(entities);
        }
    }

    /**
     * 更新请求状态
     */
    public void updateRequestState(final String optUid, final String mobile, final DataCallback<Void> callback) {
        // optUid is tried first and mobile only when it is empty; see UpdateRequestStateTask.
        handler.post(new UpdateRequestStateTask(this, optUid, mobile, callback));
    }

    /**
     * 加载未删除的请求列表
     */
    public List<FriendReqEntity> loadActiveRequests() {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        List<FriendReqEntity> friendReqEntity = new ArrayList<>();
        if (daoSession != null) {
            // Active means IsDel is 0; ordered newest first by ModifyTime. Returns an empty list
            // when there is no session.
            friendReqEntity = daoSession.getFriendReqEntityDao().queryBuilder()
                    .where(FriendReqEntityDao.Properties.IsDel.eq(0))
                    .orderDesc(FriendReqEntityDao.Properties.ModifyTime)
                    .build()
                    .list();
        }
        return friendReqEntity;
    }
}
