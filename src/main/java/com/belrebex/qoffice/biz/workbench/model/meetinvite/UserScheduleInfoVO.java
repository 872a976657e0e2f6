/*
 * Pairs a user id with that user's list of schedule time slots. MeetInviteMapper builds lists of
 * these from the protocol UserScheduleInfo through userScheduleInfoVOArrayList2VOList.
 */
package com.belrebex.qoffice.biz.workbench.model.meetinvite;

import java.util.ArrayList;

public class UserScheduleInfoVO {

    protected ArrayList<UserScheduleTimeVO> scheduleTimes;
    protected String uid;

    public ArrayList<UserScheduleTimeVO> getScheduleTimes() {
        return this.scheduleTimes;
    }

    public String getUid() {
        return this.uid;
    }

    public void setScheduleTimes(ArrayList<UserScheduleTimeVO> scheduleTimes) {
        this.scheduleTimes = scheduleTimes;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
