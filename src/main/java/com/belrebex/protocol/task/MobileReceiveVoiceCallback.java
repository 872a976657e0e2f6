/*
 * Adapts a ResponseNode that carries no payload: SvrOptTaskClient.__unpackMobileReceiveVoice
 * yields only an int, which is forwarded to process.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class MobileReceiveVoiceCallback implements ResponseProcessor {
	public MobileReceiveVoiceCallback() {
	}

	@Override
	public void __process(ResponseNode rn) {
		int _ret = SvrOptTaskClient.__unpackMobileReceiveVoice(rn);
		process(_ret);
	}

	protected abstract void process(int result);
}
