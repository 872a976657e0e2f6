/*
 * Turns a getSingleChatName reply into a typed callback: __process hands a new empty String-keyed
 * TreeMap to OfflineMsgClient.__unpackGetSingleChatName and passes the code and that map to
 * process.
 */
package com.belrebex.protocol.offlinemsg;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.TreeMap;

public abstract class GetSingleChatNameCallback implements ResponseProcessor
{
	@Override
	public void __process(ResponseNode __rsp__)
	{
		TreeMap<String, String> __param_groupNameMap = new TreeMap<String, String>();
		int __r__ = OfflineMsgClient.__unpackGetSingleChatName(__rsp__, __param_groupNameMap);
		process(__r__, __param_groupNameMap);
	}

	protected abstract void process(int res, TreeMap<String, String> groupNameMap);

}
