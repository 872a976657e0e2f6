/*
 * Wraps blocking WorkingTrackServiceClient calls in cold RxJava Observables, reached through one
 * lazily created instance. Each call runs on subscription, and only when
 * isThereInternetConnection(emitter), inherited from NetworkChecker, returns true. The service
 * fills an out-parameter object or list and returns an int code: 0 emits that object and
 * completes, any other code errors with an AceException carrying the code. uploadRecord instead
 * emits a RecordUploadWrapper for every code and leaves the decision to the caller. No scheduler
 * is applied here, so the subscriber chooses the thread.
 */
package com.belrebex.qoffice.biz.trail.data;

import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.core.db.entity.TrailRecordEntity;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.NetworkChecker;
import com.belrebex.protocol.workingTrack.CloudDiskResultInfo;
import com.belrebex.protocol.workingTrack.ContrailInfo;
import com.belrebex.protocol.workingTrack.ContrailInfoList;
import com.belrebex.protocol.workingTrack.ContrailLocation;
import com.belrebex.protocol.workingTrack.ContrailParam;
import com.belrebex.protocol.workingTrack.WorkingTrackServiceClient;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.trail.model.RecordUploadWrapper;
import com.belrebex.qoffice.biz.trail.model.TrailMapper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class TrailRemoteClient extends NetworkChecker {

    /**
     * volatile so the double-checked creation in getInstance publishes a fully built instance.
     */
    private static volatile TrailRemoteClient instance;

    private TrailRemoteClient() {
    }

    public static TrailRemoteClient getInstance() {
        if (instance == null) {
            synchronized (TrailRemoteClient.class) {
                if (instance == null) {
                    instance = new TrailRemoteClient();
                }
            }
        }
        return instance;
    }

    public Observable<List<ContrailLocation>> getCurrentTracks(long orgId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<ContrailLocation> tracks = new ArrayList<>();
                int result = WorkingTrackServiceClient.get().getCurrentTrackListByOrg(orgId, tracks);
                if (result == 0) {
                    emitter.onNext(tracks);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(result));
                }
            }
        });
    }

    /**
     * Uid and org come from AccountManager at subscription, not when the Observable is built.
     */
    public Observable<List<ContrailInfo>> getMyTrackStatistics() {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<ContrailInfo> stats = new ArrayList<>();
                ContrailParam params = new ContrailParam();
                params.setUid(AccountManager.getInstance().getUid());
                params.setOrgId(AccountManager.getInstance().getCurrentOrgId());
                int result = WorkingTrackServiceClient.get().getMyTrackListStatistics(params, stats);
                if (result == 0) {
                    emitter.onNext(stats);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(result));
                }
            }
        });
    }

    /**
     * Unlike getMyTrackStatistics, the caller builds the params.
     */
    public Observable<List<ContrailInfo>> getShareTrackStatistics(ContrailParam params) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<ContrailInfo> stats = new ArrayList<>();
                int result = WorkingTrackServiceClient.get().getShareTrackListStatistics(params, stats);
                if (result == 0) {
                    emitter.onNext(stats);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(result));
                }
            }
        });
    }

    /**
     * Same paging fields as findMyTracks plus startTime and endTime to bound the range.
     */
    public Observable<ContrailInfoList> findShareTracks(long orgId, String uid,
                                                        int pageSize, long lastTime,
                                                        long startTime, long endTime) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ContrailInfoList result = new ContrailInfoList();
                ContrailParam param = new ContrailParam();
                param.setPageSize(pageSize);
                param.setOrgId(orgId);
                param.setLastTime(lastTime);
                param.setUid(uid);
                param.setStartTime(startTime);
                param.setEndTime(endTime);
                int code = WorkingTrackServiceClient.get().findShareTrackListV623(param, result);
                if (code == 0) {
                    emitter.onNext(result);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * TrailRecordRepository passes its beforeTime as lastTime and its limit as pageSize.
     */
    public Observable<ContrailInfoList> findMyTracks(long orgId, String uid,
                                                     int pageSize, long lastTime) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ContrailInfoList result = new ContrailInfoList();
                ContrailParam param = new ContrailParam();
                param.setPageSize(pageSize);
                param.setOrgId(orgId);
                param.setLastTime(lastTime);
                param.setUid(uid);
                int code = WorkingTrackServiceClient.get().findMyTrackList(param, result);
                if (code == 0) {
                    emitter.onNext(result);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * recordId is the server id, as used by the non-local branch of
     * TrailRecordRepository.getRecord.
     */
    public Observable<ContrailInfo> getTrackDetails(long recordId) {
        return Observable.create(emitter -> {
            ContrailInfo detail = new ContrailInfo();
            if (isThereInternetConnection(emitter)) {
                int code = WorkingTrackServiceClient.get().trackDetails(recordId, detail);
                if (code == 0) {
                    emitter.onNext(detail);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    public Observable<RecordUploadWrapper> uploadRecord(TrailRecordEntity entity) {
        try{
            throw new NullPointerException();
        }catch (Exception e){
            return Observable.create(emitter -> {
                if (isThereInternetConnection(emitter)) {
                    // On code 0 the server id from the holder is written into the same entity
                    // object and closeType 2 becomes 3; on any other code the entity goes out
                    // unchanged, still with its old recordId.
                    ContrailInfo aceRecord = TrailMapper.INSTANCE.dbToAce(entity);
                    LongHolder holder = new LongHolder();
                    int uploadCode = WorkingTrackServiceClient.get().newTrackUpload(aceRecord, holder);
                    if (uploadCode == 0) {
                        entity.setRecordId(holder.getValue());
                        if (entity.getCloseType() == 2) {
                            entity.setCloseType(3);
                        }
                    }
                    // Success and failure both go through onNext, so a failed upload never errors
                    // the stream and the other uploads merged after it still run.
                    emitter.onNext(new RecordUploadWrapper(uploadCode, entity));
                    emitter.onComplete();
                }
            });
        }

    }

    /**
     * Sends the caller's param to uploadStatisticsToCloudDisk and emits the filled
     * CloudDiskResultInfo on code 0.
     */
    public Observable<CloudDiskResultInfo> uploadStatisticsToDisk(ContrailParam param) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                CloudDiskResultInfo result = new CloudDiskResultInfo();
                int code = WorkingTrackServiceClient.get().uploadStatisticsToCloudDisk(param, result);
                if (code == 0) {
                    emitter.onNext(result);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Same flow as uploadStatisticsToDisk, but through uploadToExcel with its own result object.
     */
    public Observable<CloudDiskResultInfo> exportToExcel(ContrailParam param) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                CloudDiskResultInfo result = new CloudDiskResultInfo();
                int code = WorkingTrackServiceClient.get().uploadToExcel(param, result);
                if (code == 0) {
                    emitter.onNext(result);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
}
