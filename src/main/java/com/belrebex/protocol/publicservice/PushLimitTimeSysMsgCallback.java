package com.belrebex.protocol.publicservice;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

/**
 * Unpacks a boolean into a fresh holder and passes it, with the return code, to process.
 */
public abstract class PushLimitTimeSysMsgCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode rn) {
		BooleanHolder result = new BooleanHolder();
				
		int ret = PublicServiceClient.__unpackPushLimitTimeSysMsg(rn, result);
		process(ret, result.getValue());
	}

	protected abstract void process(int ret, boolean result);

}
