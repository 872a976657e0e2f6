/*
 * Hands a BusinessCall response to subclass code: PhoneMeetingClient.__unpackBusinessCall fills a
 * StringHolder from the node and returns an int, and process receives that int and the holder's
 * string.
 */
package com.belrebex.protocol.phonemeeting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

public abstract class BusinessCallCallback
	implements ResponseProcessor
{
	public BusinessCallCallback()
	{
		super();
	}
	
	protected abstract void process(
		int _return_,
		String meeId_);
	
	@Override
	public void __process(ResponseNode node)
	{
		StringHolder meeId_ = new StringHolder ();
		int _return_ = PhoneMeetingClient.__unpackBusinessCall(
			node,
			meeId_);
		process(
			_return_,
			meeId_.getValue());
	}
}
