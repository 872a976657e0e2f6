/*
 * Hands a CancelMute response to subclass code: PhoneMeetingClient.__unpackCancelMute fills an
 * empty string list from the node and returns an int, and process receives that int and the list.
 */
package com.belrebex.protocol.phonemeeting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class CancelMuteCallback
	implements ResponseProcessor
{
	public CancelMuteCallback()
	{
		super();
	}
	
	protected abstract void process(
		int _return_,
		ArrayList<String> returnTels_);
	
	@Override
	public void __process(ResponseNode node)
	{
		ArrayList<String> returnTels_ = new ArrayList<String> ();
		int _return_ = PhoneMeetingClient.__unpackCancelMute(
			node,
			returnTels_);
		process(
			_return_,
			returnTels_);
	}
}
