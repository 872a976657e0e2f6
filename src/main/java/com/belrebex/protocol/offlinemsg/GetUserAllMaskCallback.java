/*
 * Turns a getUserAllMask reply into a typed callback: __process hands two new empty String lists
 * to OfflineMsgClient.__unpackGetUserAllMask, then passes the code and both lists, in the same
 * order as the decoder's arguments, to process.
 */
package com.belrebex.protocol.offlinemsg;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetUserAllMaskCallback implements ResponseProcessor
{
	@Override
	public void __process(ResponseNode __rsp__)
	{
		ArrayList<String> __param_singleMaskList = new ArrayList<String>();
		ArrayList<String> __param_multiMasklist = new ArrayList<String>();
		int __r__ = OfflineMsgClient.__unpackGetUserAllMask(__rsp__, __param_singleMaskList, __param_multiMasklist);
		process(__r__, __param_singleMaskList, __param_multiMasklist);
	}

	protected abstract void process(int res, ArrayList<String> singleMaskList, ArrayList<String> multiMasklist);

}
