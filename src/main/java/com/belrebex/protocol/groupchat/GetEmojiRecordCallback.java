/*
 * Decodes a GetEmojiRecord response through GroupChatClient.__unpackGetEmojiRecord into a fresh
 * EmojiMessageInfo list and passes it with the result code to process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.groupstruct.EmojiMessageInfo;

import java.util.ArrayList;

public abstract class GetEmojiRecordCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode __rn) {
		// A new list is made for each response, so each callback receives its own records.
		ArrayList<EmojiMessageInfo> record = new ArrayList<EmojiMessageInfo>();
		int ____result = GroupChatClient.__unpackGetEmojiRecord(__rn, record);
		process(____result, record);
	}
	protected abstract void process(int ____result, ArrayList<EmojiMessageInfo> record);
}
