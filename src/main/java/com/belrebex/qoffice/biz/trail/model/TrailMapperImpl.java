/*
 * The entity mapping behind TrailMapper.INSTANCE. It copies fields one by one between TrailRecord
 * and TrailRecordEntity and routes locations, share uids and tags through the base class's JSON
 * helpers, so the entity stores them as text. Both directions return null for a null input.
 */
package com.belrebex.qoffice.biz.trail.model;

import com.belrebex.base.core.db.entity.TrailRecordEntity;

public class TrailMapperImpl extends TrailMapper {
    public TrailMapperImpl() {
    }

    @Override
    public TrailRecordEntity voToDb(TrailRecord record) {
        if (record == null) {
            return null;
        } else {
            TrailRecordEntity trailRecordEntity = new TrailRecordEntity();
            trailRecordEntity.setRecordPath(this.locationsToJson(record.getPathPoints()));
            trailRecordEntity.setStartTime(record.getStartTime());
            trailRecordEntity.setEndTime(record.getEndTime());
            trailRecordEntity.setCurrentTime(record.getCurrentTime());
            trailRecordEntity.setStartPoint(this.locationToJson(record.getStartPoint()));
            trailRecordEntity.setEndPoint(this.locationToJson(record.getEndPoint()));
            trailRecordEntity.setCurrentPoint(this.locationToJson(record.getCurrentPoint()));
            trailRecordEntity.setDate(record.getDate());
            trailRecordEntity.setDistance(record.getDistance());
            trailRecordEntity.setCloseType(record.getCloseType());
            trailRecordEntity.setRecordId(record.getRecordId());
            trailRecordEntity.setShareUids(this.ListStringToString(record.getShareUids()));
            trailRecordEntity.setContrailTag(this.tagsToJson(record.getContrailTag()));
            trailRecordEntity.setUid(record.getUid());
            trailRecordEntity.setOrgId(record.getOrgId());
            trailRecordEntity.setMobile(record.getMobile());
            trailRecordEntity.setUserName(record.getUserName());
            return trailRecordEntity;
        }
    }

    @Override
    public TrailRecord dbToVo(TrailRecordEntity entity) {
        if (entity == null) {
            return null;
        } else {
            TrailRecord trailRecord = new TrailRecord();
            trailRecord.setPathPoints(this.jsonToLocations(entity.getRecordPath()));
            trailRecord.setStartPoint(this.jsonToLocation(entity.getStartPoint()));
            trailRecord.setEndPoint(this.jsonToLocation(entity.getEndPoint()));
            trailRecord.setCurrentPoint(this.jsonToLocation(entity.getCurrentPoint()));
            if (entity.getDistance() != null) {
                trailRecord.setDistance(entity.getDistance().floatValue());
            }

            if (entity.getStartTime() != null) {
                trailRecord.setStartTime(entity.getStartTime().longValue());
            }

            if (entity.getEndTime() != null) {
                trailRecord.setEndTime(entity.getEndTime().longValue());
            }

            if (entity.getCurrentTime() != null) {
                trailRecord.setCurrentTime(entity.getCurrentTime().longValue());
            }

            if (entity.getDate() != null) {
                trailRecord.setDate(entity.getDate().longValue());
            }

            // The database id goes into the record's id field, which is separate from the server
            // record id below.
            if (entity.getId() != null) {
                trailRecord.setId(entity.getId().longValue());
            }

            trailRecord.setCloseType(entity.getCloseType());
            if (entity.getRecordId() != null) {
                trailRecord.setRecordId(entity.getRecordId().longValue());
            }

            trailRecord.setShareUids(this.jsonToListString(entity.getShareUids()));
            trailRecord.setContrailTag(this.jsonToTimedAddress(entity.getContrailTag()));
            trailRecord.setUid(entity.getUid());
            trailRecord.setOrgId(entity.getOrgId());
            trailRecord.setMobile(entity.getMobile());
            trailRecord.setUserName(entity.getUserName());
            return trailRecord;
        }
    }

}
