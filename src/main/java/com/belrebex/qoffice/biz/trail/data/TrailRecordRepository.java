/*
 * Coordinates trail records between the local database (TrailRecordStore) and the track server
 * (TrailRemoteClient) through one process-wide instance. Reads go to one side, except history
 * pages, which emit the local page first and then the server page, copying unseen server records
 * into the database. syncPendingRecords resolves a record left open, uploads the rows whose
 * recordId is 0, and saves each successful result back. The uploading flag lets only one sync pass
 * run at a time.
 */
package com.belrebex.qoffice.biz.trail.data;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.belrebex.base.core.db.entity.TrailRecordEntity;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.UserSession;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.trail.TrailService;
import com.belrebex.qoffice.biz.trail.TrailLocationHelper;
import com.belrebex.qoffice.biz.trail.model.RecordUploadWrapper;
import com.belrebex.qoffice.biz.trail.model.TrailMapper;
import com.belrebex.qoffice.biz.trail.model.TrailOriginalRdVo;
import com.belrebex.qoffice.biz.trail.model.TrailReceivedRecordVo;
import com.belrebex.qoffice.biz.trail.model.TrailRecord;

import io.reactivex.Observable;

import java.util.List;

public class TrailRecordRepository implements TrailDataSource {

    private static TrailRecordRepository instance;

    private final TrailRecordStore localStore;
    /**
     * Set when a sync starts and cleared in doFinally when its stream completes, errors or is
     * disposed; volatile so that reset, done outside the synchronized method, is seen by the next
     * call.
     */
    private volatile boolean uploading;

    private TrailRecordRepository() {
        localStore = new TrailRecordStore();
        uploading = false;
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static TrailRecordRepository getInstance() {
        if (instance == null) {
            synchronized (TrailRecordRepository.class) {
                if (instance == null) {
                    instance = new TrailRecordRepository();
                }
            }
        }
        return instance;
    }


    /**
     * Emits nothing when the current user and org have no open record. A false result from
     * handleUnfinishedRecord (record handed to TrailService) is dropped by the filter; only a true
     * result (record closed and saved) goes on to upload, so at most one wrapper comes out.
     */
    private Observable<RecordUploadWrapper> buildUnfinishedUpload(Context context) {
        return localStore.getUnfinishedRecord()
                .map(record -> new Pair<>(handleUnfinishedRecord(record, context), record))
                .filter(pair -> pair != null && pair.first != null && pair.first)
                .flatMap(pair -> TrailRemoteClient.getInstance().uploadRecord(pair.second));
    }

    /**
     * 构建本地记录上传流
     */
    private Observable<RecordUploadWrapper> buildLocalUpload() {
        // The store emits one list of all rows with recordId 0; fromIterable splits it so each
        // entity gets its own upload, and an empty list completes with no uploads.
        return localStore.getUnuploadedRecords()
                .flatMap(Observable::fromIterable)
                .flatMap(trailRecordEntity -> TrailRemoteClient.getInstance().uploadRecord(trailRecordEntity));
    }

    /**
     * 从本地获取历史原始记录
     */
    private Observable<TrailOriginalRdVo> loadOriginalRecordsLocal(long beforeTime, int limit) {
        return localStore.getRecordsBefore(beforeTime, limit)
                .map(entities -> {
                    List<TrailRecord> records = TrailMapper.INSTANCE.dbsToVos(entities);
                    // The page counts as the last unless exactly 51 records came back: with limit
                    // 20, a full page of 20 still gives isEnd true.
                    boolean isEnd = records.size() != 51;
                    TrailOriginalRdVo response = new TrailOriginalRdVo();
                    response.setEnd(isEnd);
                    response.setTrailRecords(records);
                    return response;
                })
                .compose(RxSchedulers.applyIoMainObservable());
    }

    /**
     * 从远程服务器获取历史原始记录
     */
    private Observable<TrailOriginalRdVo> loadOriginalRecordsRemote(long beforeTime, int limit) {
        // Org and user are read when this method is called, not at subscription.
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        String uid = UserSession.getInstance().getUserId();
        return TrailRemoteClient.getInstance()
                .findMyTracks(orgId, uid, limit, beforeTime)
                .map(contrailInfoList -> {
                    TrailOriginalRdVo response = TrailMapper.INSTANCE.acesToOriginalVos(contrailInfoList);
                    List<TrailRecordEntity> entities = TrailMapper.INSTANCE.vosToDbs(response.getTrailRecords());
                    // Server records missing locally are stored before the response is emitted;
                    // TrailRecordStore.insertMissingRecords decides what counts as missing.
                    localStore.insertMissingRecords(entities);
                    return response;
                })
                .compose(RxSchedulers.applyIoMainObservable());
    }

    /**
     * 处理未完成的记录
     */
    private boolean handleUnfinishedRecord(TrailRecordEntity record, Context context) {
        // Inside the trail window the record is still live: it is assigned to
        // TrailService.pendingRecord before the foreground service is started, and false keeps it
        // out of upload.
        if (TrailLocationHelper.isWithinTrailWindow(record.getStartTime())) {
            TrailService.pendingRecord = TrailMapper.INSTANCE.dbToVo(record);
            Intent serviceIntent = new Intent(context, TrailService.class);
            serviceIntent.setPackage(context.getPackageName());
            ContextCompat.startForegroundService(context, serviceIntent);
            return false;
        } else {
            // Closing takes the last tracked time and point as the end, sets closeType 1,
            // recomputes distance from the stored path, saves the row and raises the
            // trail_is_show_abnormal preference flag.
            record.setEndTime(record.getCurrentTime());
            record.setEndPoint(record.getCurrentPoint());
            record.setCloseType(1);
            record.setDistance(TrailLocationHelper.calculateTotalDistance(
                    TrailLocationHelper.parseLocations(record.getRecordPath())));
            localStore.saveRecord(record);
            PrefsHelper.getInstance().putBoolean2("trail_is_show_abnormal", true);
            return true;
        }
    }

    /**
     * Converts the record to an entity and saves it. An id of 0 is left unset so the database
     * assigns one, while a non-zero id replaces that row. The returned id is written back into both
     * record and dbRecord, and it becomes 0 when there is no DaoSession.
     */
    public TrailRecordEntity saveRecord(TrailRecord record) {
        TrailRecordEntity dbRecord = new TrailRecordEntity();
        if (record.getId() != 0) {
            dbRecord.setId(record.getId());
        }
        dbRecord.setStartTime(record.getStartTime());
        dbRecord.setEndTime(record.getEndTime());
        dbRecord.setCurrentTime(record.getCurrentTime());
        dbRecord.setStartPoint(TrailLocationHelper.describeWithAddress(record.getStartPoint()));
        dbRecord.setEndPoint(TrailLocationHelper.describeWithAddress(record.getEndPoint()));
        dbRecord.setCurrentPoint(TrailLocationHelper.describeWithAddress(record.getCurrentPoint()));
        dbRecord.setDate(record.getDate());
        // This serialized path is what handleUnfinishedRecord later reads back with
        // parseLocations.
        dbRecord.setRecordPath(TrailLocationHelper.serializeLocations(record.getPathPoints()));
        dbRecord.setDistance(record.getDistance());
        dbRecord.setShareUids(CommonUtils.toJson(record.getShareUids()));
        dbRecord.setRecordId(record.getRecordId());
        dbRecord.setContrailTag(CommonUtils.toJson(record.getContrailTag()));
        dbRecord.setCloseType(record.getCloseType());
        dbRecord.setUid(record.getUid());
        dbRecord.setOrgId(record.getOrgId());
        dbRecord.setUserName(record.getUserName());
        dbRecord.setMobile(record.getMobile());
        long id = localStore.saveRecord(dbRecord);
        record.setId(id);
        dbRecord.setId(id);
        return dbRecord;
    }

    @Override
    public Observable<TrailRecord> getLatestRecord() {
        // Completes without a value when the user has no record, since the store then emits
        // nothing.
        return localStore.getLatestRecord().map(entity -> {
            if(entity != null){
                return TrailMapper.INSTANCE.dbToVo(entity);
            }
           return null;
        });
    }

    @Override
    public Observable<TrailRecord> getRecord(long recordId, int sourceType) {
        // sourceType 1 treats recordId as a local row id; any other value treats it as a server
        // record id.
        if (sourceType == 1) {
            return localStore.getRecordByIdAsync(recordId).map(entity -> TrailMapper.INSTANCE.dbToVo(entity));
        } else {
            return TrailRemoteClient.getInstance().getTrackDetails(recordId)
                    .map(info -> TrailMapper.INSTANCE.aceToVo(info));
        }
    }

    @Override
    public Observable<TrailReceivedRecordVo> getReceivedRecords(long lastTime, int pageSize, long startDate, long endDate) {
        // Shared tracks come only from the server and are not cached locally.
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        String uid = UserSession.getInstance().getUserId();
        return TrailRemoteClient.getInstance().findShareTracks(orgId, uid, pageSize, lastTime, startDate, endDate)
                .map(list -> TrailMapper.INSTANCE.acesToVos(list));
    }

    @Override
    public Observable<TrailOriginalRdVo> getOriginalRecords(long beforeTime, int limit) {
        // concat subscribes to the server load only after the local one completes; if the local
        // load fails, for example with no DaoSession, the error ends the stream and the server is
        // not asked.
        return Observable.concat(
                loadOriginalRecordsLocal(beforeTime, limit),
                loadOriginalRecordsRemote(beforeTime, limit)
        );
    }

    /**
     * Synchronous; null when there is no DaoSession or no such row.
     */
    public TrailRecordEntity findLocalRecord(long recordId) {
        return localStore.queryRecordById(recordId);
    }



    /**
     * A call made while a pass runs returns at once without queuing. When TrailService is running
     * the open record stays with it, so only the recordId 0 rows are sent; otherwise the open
     * record is resolved first and concat starts the bulk upload after it completes.
     */
    public synchronized void syncPendingRecords(Context context) {
        if (uploading) {
            return;
        }
        uploading = true;

        if (CommonUtils.isServiceRunningByName(context, TrailService.class.getName())) {
            buildLocalUpload()
                    .doFinally(() -> uploading = false)
                    .compose(RxSchedulers.applyNetworkMainObservable())
                    .subscribe(result -> {
                        // Only code 0 is saved; the entity then carries its server recordId, so
                        // getUnuploadedRecords no longer returns it, while failed records keep
                        // recordId 0 and are sent again on the next sync.
                        if (result.getResultCode() == 0) {
                            localStore.saveRecord(result.getRecordEntity());
                        }
                    });
        } else {
            Observable.concat(buildUnfinishedUpload(context), buildLocalUpload())
                    .doFinally(() -> uploading = false)
                    .compose(RxSchedulers.applyNetworkMainObservable())
                    .subscribe(result -> {
                        if (result.getResultCode() == 0) {
                            localStore.saveRecord(result.getRecordEntity());
                        }
                    });
        }
    }
}
