/*
 * Hands a GetOrgLeftTime response to subclass code: PhoneMeetingClient.__unpackGetOrgLeftTime
 * fills an IntHolder from the node and returns an int, and process receives that int and the
 * holder's value as leftTime.
 */
package com.belrebex.protocol.phonemeeting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.IntHolder;

public abstract class GetOrgLeftTimeCallback
	implements ResponseProcessor
{
	public GetOrgLeftTimeCallback()
	{
		super();
	}
	
	protected abstract void process(
		int _return_,
		int leftTime_);
	
	@Override
	public void __process(ResponseNode node)
	{
		IntHolder leftTime_ = new IntHolder ();
		int _return_ = PhoneMeetingClient.__unpackGetOrgLeftTime(
			node,
			leftTime_);
		process(
			_return_,
			leftTime_.getValue());
	}
}
