/*
 * Decodes a create-activity-type reply into a fresh LongHolder and passes the code and the
 * holder's value to process. process receives the value even when the code is nonzero.
 */
package com.belrebex.protocol.activitytype;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

public  abstract class CreateActivityTypeCallback implements ResponseProcessor
{
	@Override
	public void __process(ResponseNode responseNode) 
	{
		int retcode=0;
		LongHolder typeId = new LongHolder();
		retcode=ActivityTypeClient.__unpackCreateActivityType(responseNode,typeId);
		process(retcode,typeId.getValue());
	}

	protected abstract void process(int retcode,long typeId);
}
