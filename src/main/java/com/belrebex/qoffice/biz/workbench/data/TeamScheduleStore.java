/*
 * Keeps team schedule rows in the local database through the DAO session fetched from the service
 * locator on each call. Reads map the stored entity to a TeamScheduleVo via WorkbenchMapper.
 * Writes do nothing when there is no session, while the read then fails with an error stream.
 */
package com.belrebex.qoffice.biz.workbench.data;

import com.belrebex.base.core.db.entity.TeamScheduleEntity;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.TeamScheduleEntityDao;
import com.belrebex.qoffice.biz.workbench.model.mapper.WorkbenchMapper;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamScheduleVo;

import app.core.service.locator.ServiceLocator;

import io.reactivex.Observable;

public class TeamScheduleStore {

    /**
     * Deletes by primary key, while getSchedule matches the ScheduleId column.
     */
    public void deleteSchedule(long scheduleId) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getTeamScheduleEntityDao().deleteByKey(scheduleId);
        }
    }

    public Observable<TeamScheduleVo> getSchedule(long scheduleId) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {

            // The lookup is deferred to subscription. A missing row completes the stream without
            // an item, so the mapper only sees non-null entities. If several rows matched,
            // unique() would throw into onError.
            return Observable.<TeamScheduleEntity>create(emitter -> {
                TeamScheduleEntity scheduleEntity = daoSession.getTeamScheduleEntityDao().queryBuilder()
                        .where(TeamScheduleEntityDao.Properties.ScheduleId.eq(scheduleId))
                        .unique();
                if (scheduleEntity != null) {
                    emitter.onNext(scheduleEntity);
                }
                emitter.onComplete();
            }).map(scheduleDb -> WorkbenchMapper.INSTANCE.scheduleDb2Vo(scheduleDb));
        } else {
            // Without a session, subscribers get an immediate error with no message.
            return Observable.error(new RuntimeException());
        }

    }

    public void addSchedule(final TeamScheduleEntity scheduleDb) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            // A plain insert fails on a key that is already stored. saveSchedule should be used to
            // overwrite.
            daoSession.getTeamScheduleEntityDao().insert(scheduleDb);
        }
    }

    public void saveSchedule(TeamScheduleEntity scheduleDb) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            // insertOrReplace overwrites a row with the same key or adds a new one.
            daoSession.getTeamScheduleEntityDao().insertOrReplace(scheduleDb);
        }
    }
}
