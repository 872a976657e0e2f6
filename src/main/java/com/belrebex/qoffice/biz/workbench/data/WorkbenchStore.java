/*
 * Caches workbench entries in the local database, each tagged with an integer largeType, and
 * serves them by remind-time window. Entries are batch-saved or saved singly, a window is cleared
 * by deleteByRemindTime, and a window is read back as a pair of TreeMaps built by WorkbenchMapper,
 * optionally narrowed to one team. Each call fetches the DAO session from the service locator.
 * Writes are skipped without one, and reads fail with an error stream.
 */
package com.belrebex.qoffice.biz.workbench.data;

import android.util.Pair;

import com.belrebex.base.core.db.entity.WorkbenchEntity;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.WorkbenchEntityDao;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.qoffice.biz.workbench.model.mapper.WorkbenchMapper;

import app.core.service.locator.ServiceLocator;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class WorkbenchStore {


    /**
     * Every entity is stamped with largeType before the batch insert, so a later query by that
     * type finds it. An empty list inserts nothing.
     */
    public void saveWorkbenches(List<WorkbenchEntity> entitys, int largeType) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            // This changes the caller's own entity objects, not copies.
            for (WorkbenchEntity entity : entitys) {
                entity.setLargeType(largeType);
            }
            // All rows go in one transaction. This is a plain insert, not a replace.
            daoSession.getWorkbenchEntityDao().insertInTx(entitys);
        }
    }

    /**
     * Both bounds are inclusive. For example, with startTime 100 and endTime 200 and a matching
     * largeType, rows at 100, 150 and 200 are removed, while a row at 201 stays.
     */
    public void deleteByRemindTime(long startTime, long endTime, int largeType) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            // The delete runs as SQL without detaching entities, so objects already held in the
            // session's identity scope are not evicted by this call.
            daoSession.getWorkbenchEntityDao().queryBuilder()
                    .where(WorkbenchEntityDao.Properties.RemindTime.ge(startTime),
                            WorkbenchEntityDao.Properties.RemindTime.le(endTime),
                            WorkbenchEntityDao.Properties.LargeType.eq(largeType))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        }
    }

    public void saveWorkbench(WorkbenchEntity entity) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getWorkbenchEntityDao().insertOrReplace(entity);
        }
    }


    /**
     * Reads the same inclusive window as deleteByRemindTime and turns the rows into a pair of
     * TreeMaps with Long keys, which keep their entries sorted by key.
     */
    public Observable<Pair<TreeMap<Long, ArrayList<WorkbenchDetailVo>>, TreeMap<Long, Boolean>>> getWorkbenchMaps(long startTime, long endTime, int largeType) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {

            return Observable.<List<WorkbenchEntity>>create(emitter -> {
                List<WorkbenchEntity> entities = daoSession.getWorkbenchEntityDao().queryBuilder()
                        .where(WorkbenchEntityDao.Properties.RemindTime.ge(startTime),
                                WorkbenchEntityDao.Properties.RemindTime.le(endTime),
                                WorkbenchEntityDao.Properties.LargeType.eq(largeType))
                        .list();
                // An empty result is still emitted, so the mapper runs on an empty list rather
                // than the stream completing with nothing.
                if (entities != null) {
                    emitter.onNext(entities);
                }
                emitter.onComplete();
            }).map(dbs -> WorkbenchMapper.INSTANCE.dbToMapVos(dbs));
        } else {
            // Without a session, the caller gets an error with no message.
            return Observable.error(new RuntimeException());
        }


    }

    /**
     * Identical to getWorkbenchMaps except that a teamId match is added to the three window
     * conditions.
     */
    public Observable<Pair<TreeMap<Long, ArrayList<WorkbenchDetailVo>>, TreeMap<Long, Boolean>>> getTeamWorkbenchMaps(long startTime, long endTime, int largeType, long teamId) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {

            return Observable.<List<WorkbenchEntity>>create(emitter -> {
                List<WorkbenchEntity> entities = daoSession.getWorkbenchEntityDao().queryBuilder()
                        .where(WorkbenchEntityDao.Properties.RemindTime.ge(startTime),
                                WorkbenchEntityDao.Properties.RemindTime.le(endTime),
                                WorkbenchEntityDao.Properties.LargeType.eq(largeType),
                                WorkbenchEntityDao.Properties.TeamId.eq(teamId))
                        .list();
                // As in getWorkbenchMaps, an empty list is emitted and mapped.
                if (entities != null) {
                    emitter.onNext(entities);
                }
                emitter.onComplete();
            }).map(dbs -> WorkbenchMapper.INSTANCE.dbToMapVos(dbs));
        } else {
            return Observable.error(new RuntimeException());
        }

    }


}
