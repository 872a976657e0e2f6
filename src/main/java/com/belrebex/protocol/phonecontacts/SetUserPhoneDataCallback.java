package com.belrebex.protocol.phonecontacts;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class SetUserPhoneDataCallback
    implements ResponseProcessor
{
	@Override
	public void __process(ResponseNode rsn)
	{
		process(PhoneContactsClient.__unpackSetUserPhoneData(rsn));
	}

	protected abstract void process(int retcode);
}
