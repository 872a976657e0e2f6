/*
 * Adapts an asynchronous getFrequentContactsNew reply by decoding into a new IntHolder and
 * ContactsInfo list for each response, then passing the code, the held count and the records to
 * process. On a decode error the list may be partly filled.
 */
package com.belrebex.protocol.frequentcontacts;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.IntHolder;

import java.util.ArrayList;

public abstract class GetFrequentContactsNewCallback implements ResponseProcessor
{
	public void __process(ResponseNode __response)
	{
		IntHolder maxCount = new IntHolder();
		ArrayList<ContactsInfo> contactsInfos = new ArrayList<ContactsInfo>();
		int ret = FrequentContactsClient.__unpackGetFrequentContactsNew(__response, maxCount, contactsInfos);
        process(ret, maxCount.getValue(), contactsInfos);
	}
	
	protected abstract void process(int ret, int maxCount, ArrayList<ContactsInfo> contactsInfos);
}
