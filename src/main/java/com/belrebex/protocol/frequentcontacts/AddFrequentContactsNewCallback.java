/*
 * Adapts an asynchronous reply for the addFrequentContactsNew call: __process decodes its result
 * code through FrequentContactsClient and hands it to the subclass's process.
 */
package com.belrebex.protocol.frequentcontacts;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class AddFrequentContactsNewCallback implements ResponseProcessor
{
	public void __process(ResponseNode __response)
	{
		int ret = FrequentContactsClient.__unpackAddFrequentContactsNew(__response);
		process(ret);
	}
	
	protected abstract void process(int ret);
}
