/*
 * Response handler for validate10086Sms calls. It decodes the raw ResponseNode with
 * ZjmobileServiceClient.__unpackValidate10086Sms into a fresh ZjMobileResponse, then passes the
 * code and that response to the subclass's process.
 */
package com.belrebex.protocol.modem;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class Validate10086SmsCallback implements ResponseProcessor
{

	public Validate10086SmsCallback()
	{
	}

	@Override
	public void __process(ResponseNode rsp)
	{
		ZjMobileResponse result = new ZjMobileResponse();
		int __result = ZjmobileServiceClient.__unpackValidate10086Sms(rsp, result);

		process(__result, result);
	}

	protected abstract void process(int retcode, ZjMobileResponse response);
}
