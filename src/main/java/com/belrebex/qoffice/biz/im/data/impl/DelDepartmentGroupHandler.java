/*
 * Receives the server's reply to deleting an org department's group. When ResultErrorHandler
 * accepts the code, it posts DepartmentGroupRemoveTask with the result id. That task uses
 * conversationData, orgId and departmentId kept here to find and remove the matching local group
 * before it calls back.
 */
package com.belrebex.qoffice.biz.im.data.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.VolleyManager;
import com.belrebex.protocol.departmentgroup.DelDepartmentGroupCallback;

import app.avatar.ResultErrorHandler;

class DelDepartmentGroupHandler extends DelDepartmentGroupCallback {
	final ConversationDataImpl conversationData;
	final DataCallback callback;
	final long orgId;
	final long departmentId;

	DelDepartmentGroupHandler(ConversationDataImpl conversationData, DataCallback callback, long orgId, long departmentId) {
		this.conversationData = conversationData;
		this.callback = callback;
		this.orgId = orgId;
		this.departmentId = departmentId;
	}

	@Override
	protected void process(int code, long resultId) {
		if (ResultErrorHandler.handleGroupResult(code, callback)) {
			VolleyManager.getInstance().getHandler().post(new DepartmentGroupRemoveTask(this, resultId));
		}
	}

}
