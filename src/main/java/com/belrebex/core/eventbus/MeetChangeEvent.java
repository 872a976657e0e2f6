package com.belrebex.core.eventbus;

/**
 * A change to a meeting invite made on another screen. status tells which field carries it:
 * 1 remindAgainTime, 2 signModel, 3 isSign, 4 signCode.
 */
public class MeetChangeEvent {
    public long meetId;
    public int status;
    public long remindAgainTime;
    public int signModel;
    public boolean isSign;
    public String signCode;

    public MeetChangeEvent(long meetId, int status, long remindAgainTime) {
        this.meetId = meetId;
        this.status = status;
        this.remindAgainTime = remindAgainTime;
    }

    public MeetChangeEvent(long meetId, int status, int signModel) {
        this.meetId = meetId;
        this.status = status;
        this.signModel = signModel;
    }

    public MeetChangeEvent(long meetId, int status, boolean isSign) {
        this.meetId = meetId;
        this.status = status;
        this.isSign = isSign;
    }

    public MeetChangeEvent(long meetId, int status, String signCode) {
        this.meetId = meetId;
        this.status = status;
        this.signCode = signCode;
    }
}
