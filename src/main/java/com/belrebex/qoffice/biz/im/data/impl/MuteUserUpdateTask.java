package com.belrebex.qoffice.biz.im.data.impl;

import android.text.TextUtils;

import com.belrebex.base.core.db.generator.Single;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.common.AppDataManager;

import app.core.service.locator.ServiceLocator;

/**
 * Persists a mute change to the Single record, to the stored group of that id if there is one and,
 * if the conversation exists, to the conversation as well.
 */
class MuteUserUpdateTask implements Runnable {
	final MuteUserHandler handler;

	MuteUserUpdateTask(MuteUserHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		Single single = handler.conversationData.getSingle(handler.conversationId);
		single.setIsNotification(handler.notification);
		single.setIsToReceive(handler.toReceive);
		handler.conversationData.saveSingle(single);
		// A group's details and the notifier read the mute off the stored group.
		GroupVo group = TextUtils.isDigitsOnly(handler.conversationId)
				? AppDataManager.getInstance().getGroupSource().getGroup(handler.conversationId) : null;
		if (group != null) {
			group.isNotification = handler.notification;
			ServiceLocator.getInstance().getGroupManager().saveGroup(group);
		}
		// Only notification reaches the conversation; toReceive is stored on the Single alone. The
		// change event is posted only when the conversation exists.
		ChatConversation groupChat = (ChatConversation) handler.conversationData.getConversation(handler.conversationId);
		if (groupChat != null) {
			groupChat.setNotification(handler.notification);
			ServiceLocator.getInstance().getChatStore().saveConversation(groupChat);
			handler.conversationData.postConversationChange(new EventConversationChange(groupChat.getCid()));
		}
	}

}
