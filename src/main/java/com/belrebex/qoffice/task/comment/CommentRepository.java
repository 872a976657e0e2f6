package com.belrebex.qoffice.task.comment;

import com.belrebex.base.core.db.generator.CommentEntity;
import com.belrebex.base.core.db.generator.CommentEntityDao;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.util.ThreadUtils;

import app.core.service.locator.ServiceLocator;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Local store of the comments of tasks (type 0) and meetings (type 1) through greenDAO. A comment
 * belongs to a business object by its id (taskId column) and type. Every method does nothing, or
 * returns an empty list, when no DaoSession is available.
 */
public class CommentRepository {

    /** The size of one page of comments, the same as the server's. */
    public static final int PAGE_SIZE = 20;

    private static CommentEntityDao dao() {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        return daoSession == null ? null : daoSession.getCommentEntityDao();
    }

    /**
     * Stores one comment and then tells the callback on the main thread.
     */
    public void addComment(CommentEntity comment, DataCallback<Void> callback) {
        CommentEntityDao dao = dao();
        if (dao != null) {
            dao.insertOrReplace(comment);
        }
        if (callback != null) {
            ThreadUtils.runOnUiThread(() -> callback.onDataReceived(null));
        }
    }

    /**
     * The newest page of comments of an object, newest first; with endCommentId above 0 only the
     * comments older than that one.
     */
    public List<CommentEntity> queryComments(long bizId, long endCommentId, int type) {
        CommentEntityDao dao = dao();
        if (dao == null) {
            return new ArrayList<>();
        }
        QueryBuilder<CommentEntity> qb = dao.queryBuilder()
                .where(CommentEntityDao.Properties.TaskId.eq(bizId), CommentEntityDao.Properties.Type.eq(type));
        if (endCommentId > 0) {
            qb.where(CommentEntityDao.Properties.CommentId.lt(endCommentId));
        }
        return qb.orderDesc(CommentEntityDao.Properties.CommentId).limit(PAGE_SIZE).list();
    }

    /**
     * Replaces all the cached comments of an object with the given ones.
     */
    public void replaceComments(List<CommentEntity> comments, long bizId, int type) {
        CommentEntityDao dao = dao();
        if (dao == null) {
            return;
        }
        dao.queryBuilder()
                .where(CommentEntityDao.Properties.TaskId.eq(bizId), CommentEntityDao.Properties.Type.eq(type))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        dao.detachAll();
        if (comments != null && !comments.isEmpty()) {
            dao.insertOrReplaceInTx(comments);
        }
    }

    /**
     * Removes one cached comment of an object.
     */
    public void deleteComment(long commentId, long bizId, int type) {
        CommentEntityDao dao = dao();
        if (dao == null) {
            return;
        }
        dao.queryBuilder()
                .where(CommentEntityDao.Properties.CommentId.eq(commentId),
                        CommentEntityDao.Properties.TaskId.eq(bizId), CommentEntityDao.Properties.Type.eq(type))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        dao.detachAll();
    }
}
