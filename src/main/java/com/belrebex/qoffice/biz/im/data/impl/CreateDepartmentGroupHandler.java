/*
 * Receives the server's reply to creating a department group. Only when ResultErrorHandler accepts
 * the code does it post CreateDepartmentGroupNotifyTask with the new group id through the
 * VolleyManager handler.
 */
package com.belrebex.qoffice.biz.im.data.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.VolleyManager;
import com.belrebex.protocol.departmentgroup.CreateDepartmentGroupCallback;

import app.avatar.ResultErrorHandler;

class CreateDepartmentGroupHandler extends CreateDepartmentGroupCallback {
	final DataCallback callback;

	CreateDepartmentGroupHandler(ConversationDataImpl conversationData, DataCallback callback) {
		this.callback = callback;
	}

	@Override
	protected void process(int code, long groupId, long creatTime) {
		if (ResultErrorHandler.handleGroupResult(code, callback)) {
			VolleyManager.getInstance().getHandler().post(new CreateDepartmentGroupNotifyTask(this, groupId));
		}
	}

}
