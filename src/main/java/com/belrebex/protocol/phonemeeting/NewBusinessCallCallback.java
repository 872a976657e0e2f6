/*
 * Hands a NewBusinessCall response to subclass code: PhoneMeetingClient.__unpackNewBusinessCall
 * fills a StringHolder from the node and returns an int, and process receives that int and the
 * holder's string as orderId.
 */
package com.belrebex.protocol.phonemeeting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

public abstract class NewBusinessCallCallback
	implements ResponseProcessor
{
	public NewBusinessCallCallback()
	{
		super();
	}
	
	protected abstract void process(
		int _return_,
		String orderId_);
	
	@Override
	public void __process(ResponseNode node)
	{
		StringHolder orderId_ = new StringHolder ();
		int _return_ = PhoneMeetingClient.__unpackNewBusinessCall(
			node,
			orderId_);
		process(
			_return_,
			orderId_.getValue());
	}
}
