/*
 * Decodes an add-activity-type reply with ActivityTypeClient.__unpackAddActivityType and passes
 * the resulting code to the subclass's process method.
 */
package com.belrebex.protocol.activitytype;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public  abstract class AddActivityTypeCallback implements ResponseProcessor
{
	@Override
	public void __process(ResponseNode responseNode) 
	{
		int retcode=0;
		retcode=ActivityTypeClient.__unpackAddActivityType(responseNode);
		process(retcode);
	}

	protected abstract void process(int retcode);
}
