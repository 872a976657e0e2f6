/*
 * Copies a successfully changed canSendBida flag onto the stored group of that id and saves it
 * through the group manager. It does nothing when the group is missing or already holds that
 * value, and it posts no event.
 */
package com.belrebex.qoffice.biz.im.data.impl;

import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.common.AppDataManager;

import app.core.service.locator.ServiceLocator;

class GroupBidaUpdateTask implements Runnable {
	final ModifyGroupBidaHandler handler;

	GroupBidaUpdateTask(ModifyGroupBidaHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		GroupVo group = AppDataManager.getInstance().getGroupSource().getGroupById(handler.groupId);
		if (group == null || handler.canSendBida == group.canSendBida) {
			return;
		}
		group.canSendBida = handler.canSendBida;

		ServiceLocator.getInstance().getGroupManager().saveGroup(group);
	}

}
