/*
 * Adapts an asynchronous reply for the addFrequentContacts call: __process decodes the result code
 * with FrequentContactsClient and passes it to the subclass's process.
 */
package com.belrebex.protocol.frequentcontacts;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class AddFrequentContactsCallback implements ResponseProcessor
{
	public void __process(ResponseNode __response)
	{
		int ret = FrequentContactsClient.__unpackAddFrequentContacts(__response);
		process(ret);
	}
	
	protected abstract void process(int ret);
}
