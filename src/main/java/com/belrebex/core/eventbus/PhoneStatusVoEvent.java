package com.belrebex.core.eventbus;

import com.belrebex.protocol.phonemeeting.UserMeetingStatus;

import java.util.ArrayList;

/**
 * A status push of a phone meeting: each member's status, the meeting's status (0 = ended) and
 * its id.
 */
public class PhoneStatusVoEvent {
    public ArrayList<UserMeetingStatus> statusList;
    public int meetingStatus;
    public String meetId;

    public PhoneStatusVoEvent(ArrayList<UserMeetingStatus> statusList, int meetingStatus, String meetId) {
        this.statusList = statusList;
        this.meetingStatus = meetingStatus;
        this.meetId = meetId;
    }
}
