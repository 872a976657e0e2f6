/*
 * Applies a successful onlyShowNick change to the locally stored group. It looks the group up by
 * id and stops if there is none or the flag already matches. Otherwise it saves the group through
 * the group manager and posts an EventConversationChange with isOnluShowNick set on the default
 * EventBus.
 */
package com.belrebex.qoffice.biz.im.data.impl;

import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.common.AppDataManager;

import de.greenrobot.event.EventBus;

import app.core.service.locator.ServiceLocator;

class OnlyShowNickUpdateTask implements Runnable {
	final ModifyOnlyShowNickHandler handler;

	OnlyShowNickUpdateTask(ModifyOnlyShowNickHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		String conversationId = String.valueOf(handler.groupId);
		GroupVo group = AppDataManager.getInstance().getGroupSource().getGroupById(handler.groupId);
		if (group == null || handler.onlyShowNick == group.onlyShowNick) {
			return;
		}
		group.onlyShowNick = handler.onlyShowNick;
		ServiceLocator.getInstance().getGroupManager().saveGroup(group);
		EventConversationChange event = new EventConversationChange(conversationId);
		event.isOnluShowNick = true;
		EventBus.getDefault().post(event);
	}

}
