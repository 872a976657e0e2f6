package com.belrebex.qoffice.biz.workbench.meetremind.remind;

import com.belrebex.base.core.BaseView;
import com.belrebex.protocol.meetingroom.DJMeetingTypeInfo;

import java.util.ArrayList;

public interface RemindSaveView extends BaseView {

	void showRoomConflict();

	/**
	 * success is the modifyInvite result; false is reported only after the local mail sync has
	 * run.
	 */
	void onRemindModified(boolean success);

	@Override
	void showMessage(String message);

	/**
	 * true when the save result asked for no local mail sync; false after that sync step has run.
	 */
	void onRemindSaved(boolean needSync);

	void showMeetingTypes(ArrayList<DJMeetingTypeInfo> meetingTypeInfos);
}
