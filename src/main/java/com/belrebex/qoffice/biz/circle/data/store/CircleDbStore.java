/*
 * Stores work-circle feeds and comments in the local database and reads them back in pages keyed
 * by id. Every method gets the DAO session from the service locator at call time. When the session
 * is null, a method does nothing or returns an empty list. Feeds are keyed by organization and
 * feed id and paged newest first; comments are keyed by feed and comment id and paged oldest
 * first. addLike reads one feed, changes its like count and its serialized like list, and writes
 * the row back in place.
 */
package com.belrebex.qoffice.biz.circle.data.store;

import android.text.TextUtils;

import app.core.service.locator.ServiceLocator;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.db.entity.WorkCircleCommentEntity;
import com.belrebex.base.core.db.entity.WorkCircleFeedEntity;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.WorkCircleCommentEntityDao;
import com.belrebex.base.core.db.generator.WorkCircleFeedEntityDao;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.qoffice.biz.circle.model.SimpleUser;
import com.belrebex.qoffice.biz.login.session.AccountManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds no state, so each call works against whatever session is current when it runs.
 */
public class CircleDbStore {

    public CircleDbStore() {
    }

    /**
     * A commentId of -1 removes every comment of the feed. The matching rows are loaded first and
     * then removed in one transaction. When the query finds nothing, nothing is written.
     */
    public void deleteComments(long feedId, int commentId) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            List<WorkCircleCommentEntity> commentEntities;
            if (commentId == -1) {//删除该feed下所有
                commentEntities = daoSession.getWorkCircleCommentEntityDao().queryBuilder().where(WorkCircleCommentEntityDao.Properties.FeedId
                        .eq(feedId)).build().list();
            } else {//删除该feed下某个特定的评论
                commentEntities = daoSession.getWorkCircleCommentEntityDao().queryBuilder().where(WorkCircleCommentEntityDao.Properties.FeedId
                        .eq(feedId), WorkCircleCommentEntityDao.Properties.CommentId.eq(commentId)).build().list();
            }
            if (CollectionUtils.isNotEmptyCollection(commentEntities)) {
                daoSession.getWorkCircleCommentEntityDao().deleteInTx(commentEntities);
            }
        }


    }

    /**
     * The match needs both organization and feed id, so the same feed id stored under another
     * organization stays. Every matching row goes in one transaction.
     */
    public void deleteFeed(long orgId, long feedId) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            List<WorkCircleFeedEntity> workCircleFeedEntities = daoSession.getWorkCircleFeedEntityDao().queryBuilder().where
                    (WorkCircleFeedEntityDao.Properties.OrgId.eq(orgId),
                            WorkCircleFeedEntityDao.Properties.FeedId.eq(feedId)).build().list();
            if (CollectionUtils.isNotEmptyCollection(workCircleFeedEntities)) {
                daoSession.getWorkCircleFeedEntityDao().deleteInTx(workCircleFeedEntities);
            }
        }

    }

    /**
     * Batch form of deleteFeed: the IN clause takes all ids at once, and ids that have no row are
     * skipped. The rows found are removed in one transaction.
     */
    public void deleteFeeds(long orgId, List<Long> feedIds) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            List<WorkCircleFeedEntity> workCircleFeedEntities = daoSession.getWorkCircleFeedEntityDao().queryBuilder().where
                    (WorkCircleFeedEntityDao.Properties.OrgId.eq(orgId),
                            WorkCircleFeedEntityDao.Properties.FeedId.in(feedIds)).build().list();
            if (CollectionUtils.isNotEmptyCollection(workCircleFeedEntities)) {
                daoSession.getWorkCircleFeedEntityDao().deleteInTx(workCircleFeedEntities);
            }
        }
    }

    /**
     * Uses a plain insert rather than insertOrReplace, so an existing row with the same key is not
     * overwritten the way saveFeed overwrites it.
     */
    public void insertFeed(WorkCircleFeedEntity entity) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getWorkCircleFeedEntityDao().insert(entity);
        }

    }

    /**
     * Insert-or-replace: saving a comment whose key already exists overwrites that row instead of
     * adding a second one.
     */
    public void saveComment(WorkCircleCommentEntity entity) {

        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getWorkCircleCommentEntityDao().insertOrReplace(entity);
        }

    }

    /**
     * Writes the whole list in one transaction and replaces rows whose keys already exist.
     */
    public void saveComments(List<WorkCircleCommentEntity> entities) {

        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getWorkCircleCommentEntityDao().insertOrReplaceInTx(entities);
        }

    }

    /**
     * Insert-or-replace, so the same call stores a new feed and refreshes a cached feed with the
     * same key.
     */
    public void saveFeed(WorkCircleFeedEntity entity) {

        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getWorkCircleFeedEntityDao().insertOrReplace(entity);
        }

    }

    /**
     * Pages forward through one feed's comments. It returns up to limit rows with commentId above
     * lastCommentId, so pass 0 for the first page. Rows are returned in ascending commentId order.
     */
    public List<WorkCircleCommentEntity> queryComments(long feedId, long lastCommentId, int limit) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            return daoSession.getWorkCircleCommentEntityDao().queryBuilder().where(WorkCircleCommentEntityDao.Properties.FeedId.eq
                    (feedId), WorkCircleCommentEntityDao.Properties.CommentId.gt(lastCommentId))
                    .orderAsc(WorkCircleCommentEntityDao.Properties.CommentId).limit(limit).build().list();
        }
        // Without a session the result is Collections.emptyList(), which is immutable, so callers
        // must not add to it.
        return Collections.emptyList();
    }

    /**
     * Pages backwards through an organization's feeds. It returns up to limit rows with feedId
     * below lastFeedId, newest first. The first page needs a lastFeedId above every stored id, and
     * each later page passes the smallest id of the page before. An empty uid lists every user's
     * feeds. Example: stored ids 5, 8 and 12 with lastFeedId 10 and limit 2 give 8, then 5.
     */
    public List<WorkCircleFeedEntity> queryFeeds(long orgId, long lastFeedId, String uid, int limit) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            if (TextUtils.isEmpty(uid)) {//需要id倒序排
                return daoSession.getWorkCircleFeedEntityDao().queryBuilder().where(WorkCircleFeedEntityDao.Properties.OrgId.eq(orgId),
                        WorkCircleFeedEntityDao.Properties.FeedId.lt(lastFeedId)).orderDesc(WorkCircleFeedEntityDao.Properties.FeedId)
                        .limit(
                                limit).build().list();
            } else {
                // Same descending page, narrowed to feeds whose UserId equals uid.
                return daoSession.getWorkCircleFeedEntityDao().queryBuilder().where(WorkCircleFeedEntityDao.Properties.OrgId.eq(orgId),
                        WorkCircleFeedEntityDao.Properties.UserId.eq(uid), WorkCircleFeedEntityDao.Properties.FeedId.lt(lastFeedId))
                        .orderDesc(WorkCircleFeedEntityDao.Properties.FeedId)
                        .limit
                                (limit).build().list();
            }

        }
        return Collections.emptyList();
    }


    /**
     * Toggles the current user's like on one feed. unique() expects at most one row for the
     * organization and feed pair. When no row is found, nothing changes.
     */
    public void addLike(long orgId, long feedId, boolean like) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            WorkCircleFeedEntity entity = daoSession.getWorkCircleFeedEntityDao().queryBuilder().where(WorkCircleFeedEntityDao.Properties.OrgId.eq
                    (orgId), WorkCircleFeedEntityDao.Properties.FeedId.eq(feedId)).build().unique();
            if (entity != null) {
                // When parsing gives null or an empty list, a new ArrayList takes its place, so
                // the add below always has a mutable list.
                List<SimpleUser> likeUsers = CommonUtils.fromJsonType(entity.getLikeUsers(), new TypeToken<List<SimpleUser>>() {
                });
                if (CollectionUtils.isEmptyCollection(likeUsers)) {
                    likeUsers = new ArrayList<>();
                }
                // The count and the stored like list are changed together, so they stay in step: a
                // like appends the current user, an undone like removes him (users match by id).
                SimpleUser self = new SimpleUser(AccountManager.getInstance().getUid(), AccountManager.getInstance().getUserName());
                if (like) {
                    entity.setLikeNum(entity.getLikeNum() + 1);
                    likeUsers.add(self);
                } else if (likeUsers.remove(self)) {
                    entity.setLikeNum(entity.getLikeNum() - 1);
                }
                // The list is serialized again and the row is updated in place, so the count and
                // the list are written in the same update.
                entity.setLikeUsers(JsonUtils.toJson(likeUsers));
                daoSession.getWorkCircleFeedEntityDao().update(entity);
            }

        }
    }

}
