/*
 * Converts trail records between the UI model TrailRecord, the database entity TrailRecordEntity
 * and the protocol ContrailInfo. It also builds day-grouped list rows from them. INSTANCE supplies
 * the entity conversions through the TrailMapperImpl subclass, which calls back into the JSON
 * helpers here for path, point, tag and uid fields. Server pages enter through acesToVos and
 * acesToOriginalVos, each of which keeps the server's end-of-data flag, while dbToAce turns a
 * stored entity into a ContrailInfo.
 */
package com.belrebex.qoffice.biz.trail.model;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.db.entity.TrailRecordEntity;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.protocol.workingTrack.ContrailInfo;
import com.belrebex.protocol.workingTrack.ContrailInfoList;
import com.belrebex.qoffice.biz.trail.TrailLocationHelper;

import java.util.ArrayList;
import java.util.List;

import org.mapstruct.factory.Mappers;

public abstract class TrailMapper {

    /**
     * MapStruct's getMapper loads the class named TrailMapperImpl from this package and
     * instantiates it. Every caller shares this single instance.
     */
    public static TrailMapper INSTANCE = Mappers.getMapper(TrailMapper.class);

    public abstract TrailRecordEntity voToDb(TrailRecord record);

    public abstract TrailRecord dbToVo(TrailRecordEntity entity);

    /**
     * A null list yields an empty list rather than null. Each element goes through voToDb, so a
     * null element becomes a null entity.
     */
    public List<TrailRecordEntity> vosToDbs(List<TrailRecord> TrailRecords) {
        List<TrailRecordEntity> entities = new ArrayList<>();
        if (TrailRecords != null) {
            for (TrailRecord record : TrailRecords) {
                entities.add(voToDb(record));
            }
        }
        return entities;
    }

    public List<TrailRecord> dbsToVos(List<TrailRecordEntity> TrailRecordEntities) {
        List<TrailRecord> records = new ArrayList<>();
        for (TrailRecordEntity entity : TrailRecordEntities) {
            records.add(dbToVo(entity));
        }
        return records;
    }

    /**
     * Expects records ordered so that each day's records are adjacent. The output is a header
     * followed by records for each day, for example days A, A, B give [header A, A1, A2, header B,
     * B1]. If days interleave, the same day gets another header.
     */
    public List<RecordListVo> trailRecordsToListVo(List<TrailRecord> TrailRecords) {
        List<RecordListVo> trailRecordsVos = new ArrayList<>();
        // Because this starts at 0, the first record gets a header unless its day start is itself
        // 0.
        long ordDay = 0L;
        for (TrailRecord record : TrailRecords) {
            long recordDay = DateUtils.getDayStart(record.getStartTime());
            if (recordDay != ordDay) {
                trailRecordsVos.add(new RecordListVo(DateTimeUtils.formatRelativeDay(recordDay)));
                ordDay = recordDay;
            }
            trailRecordsVos.add(new RecordListVo(record));
        }
        return trailRecordsVos;
    }

    public String tagsToJson(List<TimedAddress> timedAddressList) {
        return CommonUtils.toJson(timedAddressList);
    }

    public List<String> jsonToListString(String json) {
        return CommonUtils.fromJsonType(json, new TypeToken<List<String>>() {
        });
    }

    public List<TimedAddress> jsonToTimedAddress(String json) {
        return CommonUtils.fromJsonType(json, new TypeToken<List<TimedAddress>>() {
        });
    }

    public String ListStringToString(List<String> list) {
        return CommonUtils.toJson(list);
    }

    /**
     * The path, point and location conversions below are the hooks the entity mapping uses. All
     * serializing and parsing is delegated to TrailLocationHelper.
     */
    public String locationsToJson(List<AMapLocation> locations) {
        return TrailLocationHelper.serializeLocations(locations);
    }

    public List<AMapLocation> jsonToLocations(String json) {
        return TrailLocationHelper.parseLocations(json);
    }

    public String locationToJson(AMapLocation location) {
        return TrailLocationHelper.describeWithAddress(location);
    }

    public AMapLocation jsonToLocation(String json) {
        return TrailLocationHelper.parseLocation(json);
    }

    /**
     * Builds the protocol form of a stored entity. The JSON text fields are parsed back: start and
     * end points yield only their addresses, and shareUids becomes a string list. recordPath and
     * contrailTag are passed through as stored text.
     */
    public ContrailInfo dbToAce(TrailRecordEntity entity) {
        ContrailInfo contrailInfo = new ContrailInfo();

        // A missing or zero record id leaves the contrail id unset, so only an id that is present
        // and non-zero is sent.
        if (null != entity.getRecordId() && 0 != entity.getRecordId()) {
            contrailInfo.setContrailId(entity.getRecordId());
        }

        contrailInfo.setOrgId(entity.getOrgId());
        contrailInfo.setUid(entity.getUid());
        contrailInfo.setUserName(entity.getUserName());
        contrailInfo.setBeginTime(entity.getStartTime());
        contrailInfo.setEndTime(entity.getEndTime());
        contrailInfo.setBeginLocation(TrailLocationHelper.parseLocation(entity.getStartPoint()).getAddress());

        AMapLocation endLocation = TrailLocationHelper.parseLocation(entity.getEndPoint());
        if (endLocation != null) {
            contrailInfo.setEndLocation(endLocation.getAddress());
        }

        contrailInfo.setKilometre(entity.getDistance());
        contrailInfo.setContrails(entity.getRecordPath());
        contrailInfo.setEndStatus(entity.getCloseType());
        contrailInfo.setContrailTag(entity.getContrailTag());
        contrailInfo.setMobile(entity.getMobile());
        contrailInfo.setShareUids(CommonUtils.fromJsonType(entity.getShareUids(),
                new TypeToken<ArrayList<String>>() {
                }));
        return contrailInfo;
    }

    /**
     * Keeps the server records as a flat TrailRecord list without day headers, together with the
     * page's end flag.
     */
    public TrailOriginalRdVo acesToOriginalVos(ContrailInfoList rdcInfos) {
        TrailOriginalRdVo originalRdVo = new TrailOriginalRdVo();

        originalRdVo.setEnd(rdcInfos.getIsend());
        originalRdVo.setTrailRecords(aceToTrailRecordVo(rdcInfos.getContrailInfos()));
        return originalRdVo;
    }

    /**
     * Turns one server page into received-list rows with a date header before each new day. A null
     * record list gives an empty row list, but the end flag is still copied.
     */
    public TrailReceivedRecordVo acesToVos(ContrailInfoList rdcInfos) {
        TrailReceivedRecordVo mTrailReceivedRecordVo = new TrailReceivedRecordVo();

        List<ReceivedRecordListVo> records = new ArrayList<>();
        long ordDay = 0L;
        if (null != rdcInfos.getContrailInfos()) {
            for (ContrailInfo rdcInfo : rdcInfos.getContrailInfos()) {
                long recordDay = DateUtils.getDayStart(rdcInfo.getBeginTime());

                if (recordDay != ordDay) {
                    records.add(new ReceivedRecordListVo(DateTimeUtils.formatRelativeDay(recordDay)));
                    ordDay = recordDay;
                }

                TrailReceivedRecord record = receivedAceToVo(rdcInfo);
                records.add(new ReceivedRecordListVo(record));
            }
        }

        mTrailReceivedRecordVo.setReceivedRecords(records);
        mTrailReceivedRecordVo.setEnd(rdcInfos.getIsend());
        return mTrailReceivedRecordVo;
    }

    /**
     * Builds a TrailRecord from server data by parsing the path JSON into locations and deriving
     * start and end points from it. The addresses come from the server's begin and end location
     * text.
     */
    public TrailRecord aceToVo(ContrailInfo rdcInfo) {
        TrailRecord trailRecord = new TrailRecord();
        trailRecord.setRecordId(rdcInfo.getContrailId());
        trailRecord.setStartTime(rdcInfo.getBeginTime());
        trailRecord.setEndTime(rdcInfo.getEndTime());

        List<AMapLocation> pathPoints = TrailLocationHelper.parseLocations(rdcInfo.getContrails());
        trailRecord.setPathPoints(pathPoints);

        AMapLocation startPoint;
        AMapLocation endPoint;
        // With no path points, both ends become fresh locations that carry only an address.
        if (CollectionUtils.isEmpty(pathPoints)) {
            startPoint = new AMapLocation("");
            endPoint = new AMapLocation("");
        } else {
            // For multiple points, start and end are the list's own first and last elements, so
            // the addresses set below also appear on those path points.
            startPoint = pathPoints.get(0);
            if (pathPoints.size() - 1 == 0) {
                // a single point gets its own end location so start and end addresses stay apart
                endPoint = new AMapLocation("");
                endPoint.setLatitude(startPoint.getLatitude());
                endPoint.setLongitude(startPoint.getLongitude());
            } else {
                endPoint = pathPoints.get(pathPoints.size() - 1);
            }
        }

        // A null or empty server address is stored as an empty string, so the points never carry a
        // null address.
        if (TextUtils.isEmpty(rdcInfo.getBeginLocation())) {
            startPoint.setAddress("");
        } else {
            startPoint.setAddress(rdcInfo.getBeginLocation());
        }
        if (TextUtils.isEmpty(rdcInfo.getEndLocation())) {
            endPoint.setAddress("");
        } else {
            endPoint.setAddress(rdcInfo.getEndLocation());
        }

        trailRecord.setStartPoint(startPoint);
        trailRecord.setEndPoint(endPoint);
        trailRecord.setDistance((float) rdcInfo.getKilometre());
        trailRecord.setCloseType(rdcInfo.getEndStatus());
        // Both creatorUid and uid take the same server uid.
        trailRecord.setCreatorUid(rdcInfo.getUid());
        // contrailTag arrives as JSON text and is parsed into TimedAddress entries.
        trailRecord.setContrailTag(CommonUtils.fromJsonType(rdcInfo.getContrailTag(),
                new TypeToken<List<TimedAddress>>() {
                }));
        trailRecord.setMobile(rdcInfo.getMobile());
        trailRecord.setUserName(rdcInfo.getUserName());
        trailRecord.setOrgId(rdcInfo.getOrgId());
        trailRecord.setUid(rdcInfo.getUid());
        return trailRecord;
    }

    /**
     * A null input gives an empty list. Each element goes through aceToVo.
     */
    public List<TrailRecord> aceToTrailRecordVo(List<ContrailInfo> rdcInfo) {
        List<TrailRecord> records = new ArrayList<>();
        if (rdcInfo != null) {
            for (ContrailInfo info : rdcInfo) {
                records.add(aceToVo(info));
            }
        }
        return records;
    }

    /**
     * The same path and start/end derivation as aceToVo, for the received-trail model. Here the
     * addresses are copied as given, so a missing server location leaves the address null. Tags,
     * mobile and org are not copied.
     */
    public TrailReceivedRecord receivedAceToVo(ContrailInfo rdcInfo) {
        TrailReceivedRecord mTrailReceivedRecord = new TrailReceivedRecord();
        mTrailReceivedRecord.setRecordId(rdcInfo.getContrailId());
        mTrailReceivedRecord.setStartTime(rdcInfo.getBeginTime());
        mTrailReceivedRecord.setEndTime(rdcInfo.getEndTime());

        // Parses through jsonToLocations, which is the same TrailLocationHelper.parseLocations
        // call that aceToVo makes directly.
        List<AMapLocation> pathPoins = jsonToLocations(rdcInfo.getContrails());
        AMapLocation startPoint = null, endPoint = null;
        mTrailReceivedRecord.setPathPoints(pathPoins);

        if (null != pathPoins && pathPoins.size() > 0) {
            startPoint = pathPoins.get(0);
            if (pathPoins.size() == 1) {
                // a single point gets its own end location so start and end addresses stay apart
                endPoint = new AMapLocation("");
                endPoint.setLatitude(startPoint.getLatitude());
                endPoint.setLongitude(startPoint.getLongitude());
            } else {
                endPoint = pathPoins.get(pathPoins.size() - 1);
            }
        } else {
            startPoint = new AMapLocation("");
            endPoint = new AMapLocation("");
        }

        mTrailReceivedRecord.setStartPoint(startPoint);
        // In the multi-point case these calls write onto the first and last elements of the stored
        // path list.
        startPoint.setAddress(rdcInfo.getBeginLocation());
        endPoint.setAddress(rdcInfo.getEndLocation());
        mTrailReceivedRecord.setEndPoint(endPoint);
        mTrailReceivedRecord.setDistance((float) rdcInfo.getKilometre());
        mTrailReceivedRecord.setCloseType(rdcInfo.getEndStatus());
        mTrailReceivedRecord.setUid(rdcInfo.getUid());
        mTrailReceivedRecord.setUserName(rdcInfo.getUserName());
        return mTrailReceivedRecord;
    }
}
