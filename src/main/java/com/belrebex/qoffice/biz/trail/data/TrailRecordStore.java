/*
 * Reads and writes TrailRecordEntity rows through the DaoSession from ServiceLocator. Each
 * Observable method checks for a session when called and returns an error Observable without one;
 * otherwise its query runs on subscription, emits at most one item and completes, emitting nothing
 * when no row matches. The synchronous methods return null or 0, or do nothing, when there is no
 * session.
 */
package com.belrebex.qoffice.biz.trail.data;

import com.belrebex.base.core.db.entity.TrailRecordEntity;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.TrailRecordEntityDao;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.login.session.AccountManager;

import app.core.service.locator.ServiceLocator;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class TrailRecordStore {

    
    /**
     * Matches endTime 0 for the current uid and org; when several match, only the first in query
     * order is emitted.
     */
    public Observable<TrailRecordEntity> getUnfinishedRecord() {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            return Observable.create(observableEmitter -> {
                String uid = AccountManager.getInstance().getUid();
                long orgId = AccountManager.getInstance().getCurrentOrgId();
                List<TrailRecordEntity> unfinishedRecords = daoSession.getTrailRecordEntityDao().queryBuilder()
                        .where(TrailRecordEntityDao.Properties.EndTime.eq(0), TrailRecordEntityDao.Properties.Uid.eq(uid),
                                TrailRecordEntityDao.Properties.OrgId.eq(orgId)).list();
                if (unfinishedRecords != null && unfinishedRecords.size() > 0) {
                    observableEmitter.onNext(unfinishedRecords.get(0));
                }
                observableEmitter.onComplete();
            });
        }
        return Observable.error(new RuntimeException());
    }

    /**
     * Newest by startTime for the current uid, across all orgs; limit(1) leaves unique() at most
     * one row.
     */
    public Observable<TrailRecordEntity> getLatestRecord() {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            return Observable.create(observableEmitter -> {
                TrailRecordEntity lastRecords = daoSession.getTrailRecordEntityDao().queryBuilder()
                        .where(TrailRecordEntityDao.Properties.Uid.eq(AccountManager.getInstance().getUid()))
                        .orderDesc(TrailRecordEntityDao.Properties.StartTime).limit(1).unique();
                if(lastRecords!=null){
                    observableEmitter.onNext(lastRecords);
                }
                observableEmitter.onComplete();
            });
        }
        return Observable.error(new RuntimeException());
    }

    /**
     * Selects on recordId 0 alone, with no user or org filter; an empty result is still emitted as
     * an empty list.
     */
    public Observable<List<TrailRecordEntity>> getUnuploadedRecords() {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            return Observable.create(observableEmitter -> {
                List<TrailRecordEntity> unuploadedRecords = daoSession.getTrailRecordEntityDao()
                        .queryBuilder().where(TrailRecordEntityDao.Properties.RecordId.eq(0)).list();
                if (unuploadedRecords != null) {
                    observableEmitter.onNext(unuploadedRecords);
                }
                observableEmitter.onComplete();
            });
        }
        return Observable.error(new RuntimeException());
    }

    public Observable<TrailRecordEntity> getRecordByIdAsync(long recordLocalId) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            return Observable.create(observableEmitter -> {
                // Id is the local primary key, so at most one row matches.
                TrailRecordEntity trailRecordEntity = daoSession.getTrailRecordEntityDao().queryBuilder()
                        .where(TrailRecordEntityDao.Properties.Id.eq(recordLocalId)).unique();
                if (trailRecordEntity != null) {
                    observableEmitter.onNext(trailRecordEntity);
                }
                observableEmitter.onComplete();
            });
        }
        return Observable.error(new RuntimeException());
    }

    public TrailRecordEntity queryRecordById(long recordLocalId) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            return daoSession.getTrailRecordEntityDao().queryBuilder()
                    .where(TrailRecordEntityDao.Properties.Id.eq(recordLocalId)).unique();
        }
        return null;
    }

    /**
     * insertOrReplace inserts when the entity has no id and replaces the row with that id
     * otherwise, returning the row id; 0 means no session.
     */
    public long saveRecord(TrailRecordEntity trailRecordEntity) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            return daoSession.getTrailRecordEntityDao().insertOrReplace(trailRecordEntity);
        }
        return 0;
    }

    public Observable<List<TrailRecordEntity>> getRecordsBefore(long beforeTime, int limit) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            return Observable.create(observableEmitter -> {
                // Keeps finished records (endTime not 0) whose startTime is at or before
                // beforeTime, newest first, at most limit rows; the bound is inclusive.
                List<TrailRecordEntity> list = daoSession.getTrailRecordEntityDao().queryBuilder()
                        .where(TrailRecordEntityDao.Properties.StartTime.le(beforeTime),
                                TrailRecordEntityDao.Properties.EndTime.notEq(0))
                        .orderDesc(TrailRecordEntityDao.Properties.StartTime)
                        .limit(limit).list();
                if (list != null) {
                    observableEmitter.onNext(list);
                }
                observableEmitter.onComplete();
            });
        }
        return Observable.error(new RuntimeException());
    }

    public void insertMissingRecords(List<TrailRecordEntity> remoteRecords) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            List<TrailRecordEntity> missingRecords = new ArrayList<>();
            for (TrailRecordEntity record : remoteRecords) {
                // A remote record counts as present if any local row shares its recordId or its
                // startTime, so a local row with recordId 0 but the same start time blocks the
                // insert; one query runs per record.
                List<TrailRecordEntity> existing = daoSession.getTrailRecordEntityDao().queryBuilder()
                        .whereOr(TrailRecordEntityDao.Properties.RecordId.eq(record.getRecordId()),
                                TrailRecordEntityDao.Properties.StartTime.eq(record.getStartTime()))
                        .list();
                if (CollectionUtils.isEmptyCollection(existing)) {
                    missingRecords.add(record);
                }
            }
            // All missing records are written in one transaction; an empty list inserts nothing.
            daoSession.getTrailRecordEntityDao().insertInTx(missingRecords);
        }
    }
}
