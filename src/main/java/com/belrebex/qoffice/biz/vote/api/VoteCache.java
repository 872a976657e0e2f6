/*
 * Keeps a local greenDAO copy of votes, reached through the DaoSession from ServiceLocator, and
 * each method does nothing when that session is null. Rows fall into two groups by VoteStatus:
 * status 1 is history and any other value is in progress. queryVotes reads one group, newest
 * first. syncVotes makes one group match a server list, saveVote and saveVotes upsert rows, and
 * updateUserStatus edits one row's user status.
 */
package com.belrebex.qoffice.biz.vote.api;

import android.os.Handler;

import com.belrebex.base.core.db.entity.VoteEntity;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.VoteEntityDao;
import com.belrebex.qoffice.biz.vote.model.VoteVo;
import com.belrebex.qoffice.biz.vote.model.mapper.VoteMapper;

import app.core.service.locator.ServiceLocator;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class VoteCache {


    public VoteCache(Handler mHandler) {

    }

    /**
     * greenDAO deleteByKey issues a delete by primary key, so a key with no row changes nothing
     * and raises no error.
     */
    public void deleteVote( long voteId) {
        final DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            session.getVoteEntityDao().deleteByKey(voteId);
        }
    }

    /**
     * The lambda runs on each subscription, on the subscribing thread, so every subscriber
     * re-reads the table and gets one list followed by completion.
     */
    public Observable<ArrayList<VoteVo>> queryVotes(boolean isHistory) {
        return Observable.create(e -> {
            final DaoSession session = ServiceLocator.getInstance().getDaoSession();
            if (session != null) {
                final AbstractDao<VoteEntity, Long> dao = session.getVoteEntityDao();
                QueryBuilder<VoteEntity> queryBuilder;
                // true selects votes with status 1, false all others
                if (isHistory) {
                    // Newest first, ordered by CreatedTime descending.
                    queryBuilder = dao.queryBuilder().where(VoteEntityDao.Properties.VoteStatus.eq(1)).orderDesc(VoteEntityDao.Properties.CreatedTime);
                } else {
                    queryBuilder = dao.queryBuilder().where(VoteEntityDao.Properties.VoteStatus.notEq(1)).orderDesc(VoteEntityDao.Properties.CreatedTime);
                }

                // All matching rows are loaded at once; an empty group still emits an empty list
                // before completing.
                final List<VoteEntity> list = queryBuilder.build().list();
                e.onNext(VoteMapper.INSTANCE.voteEntitytoVos(list));
                e.onComplete();
            }
        });
    }


    /**
     * insertOrReplace overwrites a row with the same key, so saving the same vote twice leaves one
     * row.
     */
    public void saveVote(VoteEntity voteEntity) {
        final DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            session.getVoteEntityDao().insertOrReplaceInTx(voteEntity);
        }
    }

    // Deletes cached votes of the same status group that are missing from the list, then stores the list
    public void syncVotes(boolean isHistory, List<VoteEntity> voteEntities) {
        final DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            // Example: cached in-progress ids {5, 7, 9} and a server list {7, 9, 11} give voteIds
            // [7, 9, 11]; the delete removes 5, and saveVotes then upserts 7, 9 and 11, while
            // history rows are untouched.
            ArrayList<Long> voteIds = new ArrayList<>();
            for (VoteEntity voteEntity : voteEntities) {
                voteIds.add(voteEntity.getVoteId());
            }
            // isHistory true picks the status-1 group, the same group that queryVotes(true)
            // returns. Deleting first leaves only the listed ids in the chosen group once
            // saveVotes runs.
            session.getVoteEntityDao().queryBuilder()
                    .where(isHistory ? VoteEntityDao.Properties.VoteStatus.eq(1) : VoteEntityDao.Properties.VoteStatus.notEq(1), VoteEntityDao.Properties.VoteId.notIn(voteIds))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            // The delete and the upsert run as separate statements, not inside one shared
            // transaction.
            saveVotes(voteEntities);
        }

    }

    // optType 1 only sets the status while it is still 0, optType 2 always overwrites it
    public void updateUserStatus( long voteId, int optType, int userStatus) {
        final DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            // unique() returns null when no row matches, which skips the update, and greenDAO
            // throws if more than one row matches.
            VoteEntity voteEntity = session.getVoteEntityDao().queryBuilder().where(VoteEntityDao.Properties.VoteId.eq(voteId)).unique();
            if (voteEntity != null) {
                // Example: a stored 0 with optType 1 and userStatus 1 becomes 1, while a stored 2
                // stays 2; any optType other than 1 or 2 changes nothing.
                if (optType == 1) {
                    if (voteEntity.getUserStatus() == 0) {
                        voteEntity.setUserStatus(userStatus);
                        session.getVoteEntityDao().update(voteEntity);
                    }
                } else if (optType == 2) {
                    voteEntity.setUserStatus(userStatus);
                    session.getVoteEntityDao().update(voteEntity);
                }

            }
        }

    }

    /**
     * The whole list is upserted in one transaction.
     */
    public void saveVotes(List<VoteEntity> voteEntities) {
        final DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            session.getVoteEntityDao().insertOrReplaceInTx(voteEntities);
        }

    }


}
