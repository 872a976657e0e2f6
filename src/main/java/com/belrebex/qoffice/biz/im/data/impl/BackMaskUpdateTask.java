/*
 * Applies a successful back-mask change to the locally stored group. It looks the group up by id
 * and stops if there is none or the flag already matches. Otherwise it saves the group through the
 * group manager and posts an EventConversationChange marked isBackMask on the default EventBus.
 */
package com.belrebex.qoffice.biz.im.data.impl;

import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.common.AppDataManager;

import de.greenrobot.event.EventBus;

import app.core.service.locator.ServiceLocator;

class BackMaskUpdateTask implements Runnable {
	final ModifyBackMaskHandler handler;

	BackMaskUpdateTask(ModifyBackMaskHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		String conversationId = String.valueOf(handler.groupId);
		GroupVo group = AppDataManager.getInstance().getGroupSource().getGroupById(handler.groupId);
		if (group == null || handler.backMask == group.backMask) {
			return;
		}
		group.backMask = handler.backMask;
		ServiceLocator.getInstance().getGroupManager().saveGroup(group);
		EventConversationChange event = new EventConversationChange(conversationId);
		event.isBackMask = true;
		EventBus.getDefault().post(event);
	}

}
