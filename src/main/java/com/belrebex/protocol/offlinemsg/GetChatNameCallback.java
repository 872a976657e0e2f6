/*
 * Turns a getChatName reply into a typed callback. __process hands two new empty TreeMaps, one
 * keyed by String and one by Long, to OfflineMsgClient.__unpackGetChatName and passes both to
 * process, which sees their entries in ascending key order.
 */
package com.belrebex.protocol.offlinemsg;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.TreeMap;

public abstract class GetChatNameCallback implements ResponseProcessor
{
	@Override
	public void __process(ResponseNode __rsp__)
	{
		TreeMap<String, String> __param_groupNameMap = new TreeMap<String, String>();
		TreeMap<Long, String> __param_groupInfoMap = new TreeMap<Long, String>();
		int __r__ = OfflineMsgClient.__unpackGetChatName(__rsp__, __param_groupNameMap, __param_groupInfoMap);
		process(__r__, __param_groupNameMap, __param_groupInfoMap);
	}

	protected abstract void process(int res, TreeMap<String, String> groupNameMap, TreeMap<Long, String> groupInfoMap);

}
