/*
 * Pairs a stored trail entity with an integer result code, so the outcome of an upload step can
 * travel together with the record it concerns.
 */
package com.belrebex.qoffice.biz.trail.model;

import com.belrebex.base.core.db.entity.TrailRecordEntity;

public class RecordUploadWrapper {

    private TrailRecordEntity mRecordEntity;

    private int resultCode;

    public RecordUploadWrapper(int resultCode, TrailRecordEntity entity) {
        this.resultCode = resultCode;
        mRecordEntity = entity;
    }

    public TrailRecordEntity getRecordEntity() {
        return mRecordEntity;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setRecordEntity(TrailRecordEntity recordEntity) {
        mRecordEntity = recordEntity;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
