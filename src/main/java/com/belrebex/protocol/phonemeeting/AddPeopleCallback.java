/*
 * Hands an AddPeople response to subclass code: PhoneMeetingClient.__unpackAddPeople fills two
 * empty lists from the node and returns an int, and process receives that int and both lists.
 */
package com.belrebex.protocol.phonemeeting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class AddPeopleCallback
	implements ResponseProcessor
{
	public AddPeopleCallback()
	{
		super();
	}
	
	protected abstract void process(
		int _return_,
		ArrayList<String> idleTels_,
		ArrayList<CallUser> callusers_);
	
	@Override
	public void __process(ResponseNode node)
	{
		// Both lists are new for each response, so process may keep them.
		ArrayList<String> idleTels_ = new ArrayList<String> ();
		ArrayList<CallUser> callusers_ = new ArrayList<CallUser> ();
		int _return_ = PhoneMeetingClient.__unpackAddPeople(
			node,
			idleTels_,
			callusers_);
		process(
			_return_,
			idleTels_,
			callusers_);
	}
}
