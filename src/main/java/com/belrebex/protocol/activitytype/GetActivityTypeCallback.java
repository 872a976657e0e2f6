/*
 * Decodes a get-activity-type reply into a new list of ActivityType objects and passes the code
 * and the list to process. A failed decode can leave the list partly filled.
 */
package com.belrebex.protocol.activitytype;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public  abstract class GetActivityTypeCallback implements ResponseProcessor
{
	@Override
	public void __process(ResponseNode responseNode) 
	{
		int retcode=0;
		ArrayList<ActivityType> aList = new ArrayList<ActivityType>();
		retcode=ActivityTypeClient.__unpackGetActivityType(responseNode,aList);
		process(retcode,aList);
	}

	protected abstract void process(int retcode,ArrayList<ActivityType> aList);
}
