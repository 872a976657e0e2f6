/*
 * Turns a getGroupChatName reply into a typed callback: __process hands a new empty Long-keyed
 * TreeMap to OfflineMsgClient.__unpackGetGroupChatName and passes the code and that map to
 * process.
 */
package com.belrebex.protocol.offlinemsg;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.TreeMap;

public abstract class GetGroupChatNameCallback implements ResponseProcessor
{
	@Override
	public void __process(ResponseNode __rsp__)
	{
		TreeMap<Long, String> __param_groupInfoMap = new TreeMap<Long, String>();
		int __r__ = OfflineMsgClient.__unpackGetGroupChatName(__rsp__, __param_groupInfoMap);
		process(__r__, __param_groupInfoMap);
	}

	protected abstract void process(int res, TreeMap<Long, String> groupInfoMap);

}
