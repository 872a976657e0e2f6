/*
 * Adapts an asynchronous reply for the delFrequentContactsBatch call: __process decodes the result
 * code through FrequentContactsClient and hands it to the subclass's process.
 */
package com.belrebex.protocol.frequentcontacts;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class DelFrequentContactsBatchCallback implements ResponseProcessor
{
	public void __process(ResponseNode __response)
	{
		int ret = FrequentContactsClient.__unpackDelFrequentContactsBatch(__response);
		process(ret);
	}
	
	protected abstract void process(int ret);
}
