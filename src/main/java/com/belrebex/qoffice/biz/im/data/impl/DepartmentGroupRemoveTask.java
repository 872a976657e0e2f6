package com.belrebex.qoffice.biz.im.data.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.im.chat.GroupStore;
import com.belrebex.qoffice.biz.im.model.GroupVo;

import app.core.service.locator.ServiceLocator;

import java.util.List;

class DepartmentGroupRemoveTask implements Runnable {
	final DelDepartmentGroupHandler handler;
	final long resultId;

	DepartmentGroupRemoveTask(DelDepartmentGroupHandler handler, long resultId) {
		this.handler = handler;
		this.resultId = resultId;
	}

	@Override
	public void run() {
		GroupStore groupStore = ServiceLocator.getInstance().getGroupManager();
		List<GroupVo> findGroups = groupStore.getGroupsByOrgDepartment(handler.orgId, handler.departmentId);

		// The callback gets resultId once the local group is gone, and also when no local group
		// matched, so it fires when nothing was removed.
		DataCallback<Void> done = new DataCallback<Void>() {
			@Override
			public void onDataReceived(Void data) {
				if (handler.callback != null) {
					handler.callback.onDataReceived(resultId);
				}
			}

			@Override
			public void onException(int errCode, String errMsg) {
			}
		};
		if (!CollectionUtils.isEmptyCollection(findGroups)) {
			for (GroupVo g : findGroups) {
				// Rechecks both ids on each result and removes only the first match that is the
				// department's own chat group, not another group of the org.
				if (g.orgId == handler.orgId && g.departmentId == handler.departmentId && g.isDepartmentGroup()) {
					handler.conversationData.removeLocalGroup(String.valueOf(g.cid), done);
					return;
				}
			}
		}
		done.onDataReceived(null);
	}

}
