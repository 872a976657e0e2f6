/*
 * Decodes a write-remark response into an int result with the client's static unpacker and hands
 * that result to the subclass's process.
 */
package com.belrebex.protocol.schedulesharesrv;

import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class WriteRemarkCallback implements ResponseProcessor
{
	@Override
	public void __process(ResponseNode response) {
		int _ret = ScheduleShareSrvClient.__unpackWriteRemark(response
			);
		process     (_ret);
	}

	protected abstract void process(int _ret);

}
