/*
 * Collects the sponsors from a get-sponsors reply into a new list and passes the code and that
 * list to process. After a failed decode, the list may hold only the sponsors read before the
 * failure.
 */
package com.belrebex.protocol.activitytype;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public  abstract class GetActivitySponsorsCallback implements ResponseProcessor
{
	@Override
	public void __process(ResponseNode responseNode) 
	{
		int retcode=0;
		ArrayList<Sponsor> sponsors = new ArrayList<Sponsor>();
		retcode=ActivityTypeClient.__unpackGetActivitySponsors(responseNode,sponsors);
		process(retcode,sponsors);
	}

	protected abstract void process(int retcode,ArrayList<Sponsor> sponsors);
}
