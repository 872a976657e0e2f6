/*
 * Receives the devices and staff members that MeetNeedPresenter loads for one meeting.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.remind;

import com.belrebex.base.core.BaseView;
import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;
import com.belrebex.qoffice.biz.meetingroom.model.Device;

import java.util.List;

public interface MeetNeedView extends BaseView {

    void showMeetNeeds(List<Device> devices, List<MeetInviteMemberVo> vos);
}
