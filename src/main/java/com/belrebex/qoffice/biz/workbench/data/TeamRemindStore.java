/*
 * Reads and writes team remind rows in the local database through the DAO session fetched from the
 * service locator on each call. Every write is skipped without notice when no session is
 * available, while the read returns an error stream in that case.
 */
package com.belrebex.qoffice.biz.workbench.data;

import com.belrebex.base.core.db.entity.TeamRemindEntity;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.TeamRemindEntityDao;

import app.core.service.locator.ServiceLocator;

import io.reactivex.Observable;

public class TeamRemindStore {


    /**
     * deleteByKey works on the entity's primary key, whereas getRemind queries the RemindId
     * column.
     */
    public void deleteRemind(long remindId) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getTeamRemindEntityDao().deleteByKey(remindId);
        }
    }


    public Observable<TeamRemindEntity> getRemind(long remindId) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            // The query runs on subscription, not when getRemind is called. If no row matches, the
            // stream completes without an item.
            return Observable.create(emitter -> {
                // If more than one row matched, unique() would throw, and Observable.create passes
                // that throw on as onError.
                TeamRemindEntity teamRemindVo = daoSession.getTeamRemindEntityDao().queryBuilder().where(TeamRemindEntityDao.Properties.RemindId.eq(remindId)).unique();
                if (teamRemindVo != null) {
                    emitter.onNext(teamRemindVo);
                }
                emitter.onComplete();
            });
        } else {
            // Without a session the caller gets an error with no message instead of an empty
            // stream.
            return Observable.error(new RuntimeException());
        }

    }

    public void addRemind(final TeamRemindEntity remindEntity) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            // A plain insert fails on an existing key, whereas saveRemind replaces that row.
            daoSession.getTeamRemindEntityDao().insert(remindEntity);
        }
    }


    public void saveRemind(TeamRemindEntity remindDb) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getTeamRemindEntityDao().insertOrReplace(remindDb);
        }
    }


    public void updateRemind(TeamRemindEntity remindVo) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            // update matches by key, so a row that is not yet stored is left unwritten.
            daoSession.getTeamRemindEntityDao().update(remindVo);
        }
    }
}
