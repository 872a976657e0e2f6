/*
 * Hands a GetMeeetingStatus response to subclass code:
 * PhoneMeetingClient.__unpackGetMeeetingStatus fills an IntHolder from the node and returns an
 * int, and process receives that int and the holder's value as status.
 */
package com.belrebex.protocol.phonemeeting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.IntHolder;

public abstract class GetMeeetingStatusCallback
	implements ResponseProcessor
{
	public GetMeeetingStatusCallback()
	{
		super();
	}
	
	protected abstract void process(
		int _return_,
		int status_);
	
	@Override
	public void __process(ResponseNode node)
	{
		IntHolder status_ = new IntHolder ();
		int _return_ = PhoneMeetingClient.__unpackGetMeeetingStatus(
			node,
			status_);
		process(
			_return_,
			status_.getValue());
	}
}
