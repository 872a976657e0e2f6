/*
 * Declares RxJava reads of trail records; TrailRecordRepository implements them over a local
 * database store and the remote track service.
 */
package com.belrebex.qoffice.biz.trail.data;

import com.belrebex.qoffice.biz.trail.model.TrailOriginalRdVo;
import com.belrebex.qoffice.biz.trail.model.TrailReceivedRecordVo;
import com.belrebex.qoffice.biz.trail.model.TrailRecord;

import io.reactivex.Observable;

/**
 * 轨迹数据源接口
 * 定义了轨迹数据的获取方法，包括本地和远程数据源
 */
public interface TrailDataSource {

    Observable<TrailRecord> getLatestRecord();


    /**
     * In TrailRecordRepository, sourceType 1 reads local storage by row id and any other value
     * asks the server.
     */
    Observable<TrailRecord> getRecord(long recordId, int sourceType);
    Observable<TrailReceivedRecordVo> getReceivedRecords(long lastTime, int pageSize, long startDate, long endDate);
    Observable<TrailOriginalRdVo> getOriginalRecords(long beforeTime, int limit);
}
