/*
 * Hands a GetValidCallUser response to subclass code: PhoneMeetingClient.__unpackGetValidCallUser
 * fills an empty CallUser list from the node and returns an int, and process receives that int and
 * the list.
 */
package com.belrebex.protocol.phonemeeting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetValidCallUserCallback
	implements ResponseProcessor
{
	public GetValidCallUserCallback()
	{
		super();
	}
	
	protected abstract void process(
		int _return_,
		ArrayList<CallUser> callusers_);
	
	@Override
	public void __process(ResponseNode node)
	{
		ArrayList<CallUser> callusers_ = new ArrayList<CallUser> ();
		int _return_ = PhoneMeetingClient.__unpackGetValidCallUser(
			node,
			callusers_);
		process(
			_return_,
			callusers_);
	}
}
