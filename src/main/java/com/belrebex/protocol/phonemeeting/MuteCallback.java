/*
 * Hands a Mute response to subclass code: PhoneMeetingClient.__unpackMute fills an empty string
 * list from the node and returns an int, and process receives that int and the list as
 * errorMobiles.
 */
package com.belrebex.protocol.phonemeeting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class MuteCallback
	implements ResponseProcessor
{
	public MuteCallback()
	{
		super();
	}
	
	protected abstract void process(
		int _return_,
		ArrayList<String> errorMobiles_);
	
	@Override
	public void __process(ResponseNode node)
	{
		ArrayList<String> errorMobiles_ = new ArrayList<String> ();
		int _return_ = PhoneMeetingClient.__unpackMute(
			node,
			errorMobiles_);
		process(
			_return_,
			errorMobiles_);
	}
}
