/*
 * Passes a new ActivityRule to ActivityMemberClient.__unpackGetActivityTypeRule, then hands the
 * code and that same rule object to process, whatever the code is.
 */
package com.belrebex.protocol.activitytype;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public  abstract class GetActivityTypeRuleCallback implements ResponseProcessor
{
	@Override
	public void __process(ResponseNode responseNode) 
	{
		int retcode=0;
		ActivityRule rule = new ActivityRule();
		retcode=ActivityMemberClient.__unpackGetActivityTypeRule(responseNode,rule);
		process(retcode,rule);
	}

	protected abstract void process(int retcode,ActivityRule rule);
}
