/*
 * Hands a GetOrgResourceStatus response to subclass code:
 * PhoneMeetingClient.__unpackGetOrgResourceStatus fills a BooleanHolder from the node and returns
 * an int, and process receives that int and the holder's boolean as hasResource.
 */
package com.belrebex.protocol.phonemeeting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;

public abstract class GetOrgResourceStatusCallback
	implements ResponseProcessor
{
	public GetOrgResourceStatusCallback()
	{
		super();
	}
	
	protected abstract void process(
		int _return_,
		boolean hasResource_);
	
	@Override
	public void __process(ResponseNode node)
	{
		BooleanHolder hasResource_ = new BooleanHolder ();
		int _return_ = PhoneMeetingClient.__unpackGetOrgResourceStatus(
			node,
			hasResource_);
		process(
			_return_,
			hasResource_.getValue());
	}
}
