/*
 * Adapts an asynchronous getFrequentContacts reply. Each response gets a new IntHolder and list,
 * which __unpackGetFrequentContacts fills before process receives the code, the held count and the
 * uids, which may be partial on error.
 */
package com.belrebex.protocol.frequentcontacts;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.IntHolder;

import java.util.ArrayList;

public abstract class GetFrequentContactsCallback implements ResponseProcessor
{
	public void __process(ResponseNode __response)
	{
		IntHolder maxCount = new IntHolder();
		ArrayList<String> uids = new ArrayList<String>();
		int ret = FrequentContactsClient.__unpackGetFrequentContacts(__response, maxCount, uids);
		process(ret, maxCount.getValue(), uids);
	}
	
	protected abstract void process(int ret, int maxCount, ArrayList<String> uids);
}
