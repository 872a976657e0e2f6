/*
 * Hands a FinishBusinessCall response to subclass code; process receives only the int that
 * PhoneMeetingClient.__unpackFinishBusinessCall returns for the node.
 */
package com.belrebex.protocol.phonemeeting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class FinishBusinessCallCallback
	implements ResponseProcessor
{
	public FinishBusinessCallCallback()
	{
		super();
	}
	
	protected abstract void process(
		int _return_);
	
	@Override
	public void __process(ResponseNode node)
	{
		int _return_ = PhoneMeetingClient.__unpackFinishBusinessCall(
			node);
		process(
			_return_);
	}
}
