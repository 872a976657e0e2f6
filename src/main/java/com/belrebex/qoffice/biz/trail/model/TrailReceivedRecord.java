/*
 * Holds one received trail record: its id, start and end times, the ordered path points as
 * AMapLocation fixes, separate start and end fixes, a distance, a close type, and the owner's uid
 * and name. Values are stored as given, and the start and end fixes are kept apart from
 * pathPoints, so nothing here keeps them consistent with the list.
 */
package com.belrebex.qoffice.biz.trail.model;

import java.util.List;
import com.amap.api.location.AMapLocation;
import java.io.Serializable;

public class TrailReceivedRecord implements Serializable {
    private long recordId;
    private long startTime;
    private long endTime;
    /**
     * Stored by reference from setPathPoints and null until it is set.
     */
    private List<AMapLocation> pathPoints;
    private AMapLocation startPoint;
    private AMapLocation endPoint;
    /**
     * Stays 0 until setDistance is called; like the times, it is not worked out from the points.
     */
    private float distance;
    private int closeType;
    private String uid;
    private String userName;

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

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getRecordId() {
        return recordId;
    }

    public long getStartTime() {
        return startTime;
    }

    public AMapLocation getStartPoint() {
        return startPoint;
    }

    public long getEndTime() {
        return endTime;
    }

    public AMapLocation getEndPoint() {
        return endPoint;
    }

    public int getCloseType() {
        return closeType;
    }

    public float getDistance() {
        return distance;
    }

    public String getUserName() {
        return userName;
    }

    public String getUid() {
        return uid;
    }
}
