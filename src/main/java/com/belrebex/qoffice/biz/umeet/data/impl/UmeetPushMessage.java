/*
 * Receives phone-meeting push notifications by overriding PhoneMeetingInterface hooks: status
 * pushes are posted on EventBus and logged, record updates trigger a record sync, and hang-up
 * pushes are ignored.
 */
package com.belrebex.qoffice.biz.umeet.data.impl;

import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.core.eventbus.PhoneStatusVoEvent;
import com.belrebex.protocol.phonemeeting.PhoneMeetingInterface;
import com.belrebex.protocol.phonemeeting.UserMeetingStatus;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class UmeetPushMessage extends PhoneMeetingInterface {

    /**
     * Writes one warning line per participant with mobile, role, forbidden flag, connect status
     * and the meeting status.
     */
    private void showStatusLog(ArrayList<UserMeetingStatus> status, int meetingstatus){
        for(int i=0; i<status.size(); i++){
            LogUtils.warn("UmeetPushMessage", status.get(i).getMobile() + " "
                    + status.get(i).getRole() + " "
                    + status.get(i).getIsForbidden() + " "
                    + "connectStatus "
                    + status.get(i).getConnectStatus()
                    + " meetingstatus "
                    + meetingstatus);
        }
    }

    @Override
    protected void businessCallHangUpCallback(String meetingId) {

    }

    @Override
    protected void notifyUserStatus(ArrayList<UserMeetingStatus> status, int meetingstatus, String meetingId) {
        // The event is posted before logging, so subscribers get it even if the log loop is slow.
        EventBus.getDefault().post(new PhoneStatusVoEvent(status, meetingstatus, meetingId));
        showStatusLog(status, meetingstatus);
    }

    @Override
    protected void notifyUserUpdateRecord(String meetingId, long orgId) {
        // Only triggers a sync on PhoneRecordRepository; meetingId and orgId are not used.
        PhoneRecordRepository.getInstance().syncRecords();
    }

}
