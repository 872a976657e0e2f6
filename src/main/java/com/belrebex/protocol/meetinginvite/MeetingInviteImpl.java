/*
 * Gives MeetingInviteInterface empty bodies for all four callbacks, so room approval status, leave
 * approval status, timer tasks and remind closing are all accepted and ignored. To handle any of
 * them, subclass this and override only the callbacks that need it.
 */
package com.belrebex.protocol.meetinginvite;

import java.util.ArrayList;

/**
 * 具体实现类，各回调默认不做处理
 */

public class MeetingInviteImpl extends MeetingInviteInterface {

    @Override
    public void setMeetRoomApproveStatus(long meetingInviteId, long rid,
                                         String approveId, long orgid, String bid, int status) {
    }

    @Override
    public void setMeetLeaveApproveStatus(long meetingInviteId, long rid,
                                          String approveId, String bid, int ruleId, String title) {
    }

    @Override
    public void handleTimerTask(long reciverId, String parentId, String className,
                                String data) {
    }

    @Override
    public void closeReminds(ArrayList<Long> remindsIds) {
    }
}
