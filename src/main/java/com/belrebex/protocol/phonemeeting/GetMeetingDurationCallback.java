/*
 * Hands a GetMeetingDuration response to subclass code:
 * PhoneMeetingClient.__unpackGetMeetingDuration fills an IntHolder from the node and returns an
 * int, and process receives that int and the holder's value as duration.
 */
package com.belrebex.protocol.phonemeeting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.IntHolder;

public abstract class GetMeetingDurationCallback
	implements ResponseProcessor
{
	public GetMeetingDurationCallback()
	{
		super();
	}
	
	protected abstract void process(
		int _return_,
		int duration_);
	
	@Override
	public void __process(ResponseNode node)
	{
		IntHolder duration_ = new IntHolder ();
		int _return_ = PhoneMeetingClient.__unpackGetMeetingDuration(
			node,
			duration_);
		process(
			_return_,
			duration_.getValue());
	}
}
