package com.belrebex.qoffice.biz.workbench.meetremind.remind;

import com.belrebex.base.core.BaseView;
import com.belrebex.protocol.meetingroom.DJMeetingTypeInfo;

import java.util.ArrayList;

public interface RemindSaveView extends BaseView {

	void showRoomConflict();

	/**
	 * needsApproval is the modifyInvite result: true means the meeting room still needs approval,
	 * so the view opens the approval screen; false is reported only after the local mail sync has
	 * run.
	 */
	void onRemindModified(boolean needsApproval);

	@Override
	void showMessage(String message);

	/**
	 * needsApproval is the createInvite result: true means the meeting room still needs approval,
	 * so the view opens the approval screen and no local mail sync runs; false is reported after
	 * that sync step has run.
	 */
	void onRemindSaved(boolean needsApproval);

	void showMeetingTypes(ArrayList<DJMeetingTypeInfo> meetingTypeInfos);
}
