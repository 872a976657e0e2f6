/*
 * Turns the response of a delUserAllPhoneData call into the service's integer return code and
 * passes that code to the subclass's process method.
 */
package com.belrebex.protocol.phonecontacts;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class DelUserAllPhoneDataCallback
    implements ResponseProcessor
{
	@Override
	public void __process(ResponseNode rsn)
	{
		process(PhoneContactsClient.__unpackDelUserAllPhoneData(rsn));
	}

	protected abstract void process(int retcode);
}
