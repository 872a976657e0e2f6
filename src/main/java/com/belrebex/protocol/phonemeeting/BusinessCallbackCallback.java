/*
 * Hands a BusinessCallback response to subclass code; the only value passed on is the int that
 * PhoneMeetingClient.__unpackBusinessCallback returns for the node.
 */
package com.belrebex.protocol.phonemeeting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class BusinessCallbackCallback
	implements ResponseProcessor
{
	public BusinessCallbackCallback()
	{
		super();
	}
	
	protected abstract void process(
		int _return_);
	
	@Override
	public void __process(ResponseNode node)
	{
		int _return_ = PhoneMeetingClient.__unpackBusinessCallback(
			node);
		process(
			_return_);
	}
}
