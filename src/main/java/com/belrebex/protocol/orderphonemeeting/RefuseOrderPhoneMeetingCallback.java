/*
 * Response handler for the refuse-order call: __process has OrderPhoneMeetingClient decode the
 * response into an int and passes that int to the subclass's process.
 */
package com.belrebex.protocol.orderphonemeeting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class RefuseOrderPhoneMeetingCallback implements ResponseProcessor{
	@Override
	public void __process(ResponseNode response) {
		process(OrderPhoneMeetingClient.__unpackRefuseOrderPhoneMeeting(response));
	}
	
	protected abstract void process(int result);
}
