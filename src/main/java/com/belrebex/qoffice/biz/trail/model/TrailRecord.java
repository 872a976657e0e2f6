/*
 * Holds one recorded trail: its start and end times and points, the list of path points, the
 * distance, the owner's details and the list of users it is shared with. Points are added one at a
 * time through add, which creates the list on first use. clone gives a copy whose path list can
 * change without touching the original's. Two records count as equal, and hash alike, when their
 * start times match, so a set or list lookup finds a record by start time alone, whatever its
 * other fields hold.
 */
package com.belrebex.qoffice.biz.trail.model;

import java.util.ArrayList;
import java.util.List;
import com.amap.api.location.AMapLocation;
import java.io.Serializable;

/**
 * Implementing Cloneable is what lets super.clone in clone succeed instead of throwing.
 */
public class TrailRecord implements Serializable, Cloneable {
    private long startTime;
    private long recordId;
    private long endTime;
    /**
     * Stays null until add or setPathPoints gives it a list. getPathPoints returns this same list,
     * so a caller's changes to it show in the record.
     */
    private List<AMapLocation> pathPoints;
    private AMapLocation startPoint;
    private AMapLocation endPoint;
    private float distance;
    private int closeType;
    private String creatorUid;
    private List<TimedAddress> contrailTag;
    private String mobile;
    private String userName;
    private long orgId;
    private String uid;
    private long currentTime;
    private AMapLocation currentPoint;
    private long date;
    private List<String> shareUids;
    private long id;
    private boolean recording;

    public long getStartTime() {
        return startTime;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setPathPoints(List<AMapLocation> pathPoints) {
        this.pathPoints = pathPoints;
    }

    public void setStartPoint(AMapLocation startPoint) {
        this.startPoint = startPoint;
    }

    public void setEndPoint(AMapLocation endPoint) {
        this.endPoint = endPoint;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setCloseType(int closeType) {
        this.closeType = closeType;
    }

    public void setCreatorUid(String creatorUid) {
        this.creatorUid = creatorUid;
    }

    public void setContrailTag(List<TimedAddress> contrailTag) {
        this.contrailTag = contrailTag;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public List<AMapLocation> getPathPoints() {
        return pathPoints;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public AMapLocation getStartPoint() {
        return startPoint;
    }

    public AMapLocation getEndPoint() {
        return endPoint;
    }

    public AMapLocation getCurrentPoint() {
        return currentPoint;
    }

    public long getDate() {
        return date;
    }

    public float getDistance() {
        return distance;
    }

    public int getCloseType() {
        return closeType;
    }

    public long getRecordId() {
        return recordId;
    }

    public List<String> getShareUids() {
        return shareUids;
    }

    public List<TimedAddress> getContrailTag() {
        return contrailTag;
    }

    public String getUid() {
        return uid;
    }

    public long getOrgId() {
        return orgId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setCurrentPoint(AMapLocation currentPoint) {
        this.currentPoint = currentPoint;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setShareUids(List<String> shareUids) {
        this.shareUids = shareUids;
    }

    public long getId() {
        return id;
    }

    public boolean isRecording() {
        return recording;
    }

    public String getCreatorUid() {
        return creatorUid;
    }

    /** Appends a point to the path. */
    public void add(AMapLocation point) {
        // Creating the list here means that a fresh record, or one given setPathPoints(null),
        // still accepts points. A list passed to setPathPoints must itself allow add.
        if (pathPoints == null) {
            pathPoints = new ArrayList<>();
        }
        pathPoints.add(point);
    }

    /** A copy with its own path list; null when it can't be copied. */
    @Override
    public TrailRecord clone() {
        try {
            // super.clone copies each field as it is, so the copy shares the point objects and the
            // contrailTag and shareUids lists with the original; only the path list is replaced
            // below.
            TrailRecord copy = (TrailRecord) super.clone();
            if (pathPoints != null) {
                // The new list holds the same AMapLocation objects, but adding to or removing from
                // the copy's list leaves the original's list unchanged.
                copy.pathPoints = new ArrayList<>(pathPoints);
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            // Object.clone throws this only for classes that do not implement Cloneable, so this
            // branch is not reached for this class.
            return null;
        }
    }

    /** The same trail, whether read from this device or from the server: it began at the same time. */
    @Override
    public boolean equals(Object o) {
        // Only startTime is compared: two records with the same start but different paths, ids or
        // end times are equal. The instanceof check also makes null give false.
        return o instanceof TrailRecord && ((TrailRecord) o).startTime == startTime;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal records always get equal
        // hash codes.
        return Long.hashCode(startTime);
    }
}
