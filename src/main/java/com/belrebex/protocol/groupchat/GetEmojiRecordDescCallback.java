/*
 * Decodes a GetEmojiRecordDesc response into an islast flag and an EmojiMessageInfo list, then
 * passes both with the result code to process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.protocol.groupstruct.EmojiMessageInfo;

import java.util.ArrayList;

public abstract class GetEmojiRecordDescCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode __rn) {
		// islast is an out-parameter holder, unwrapped to a plain boolean after the unpack call
		// returns.
		BooleanHolder islast = new BooleanHolder();
		ArrayList<EmojiMessageInfo> record = new ArrayList<EmojiMessageInfo>();
		int ____result = GroupChatClient.__unpackGetEmojiRecordDesc(__rn, islast, record);
		process(____result, islast.getValue(), record);
	}
	protected abstract void process(int ____result, boolean islast, ArrayList<EmojiMessageInfo> record);
}
