/*
 * Hands a PrepareCreateMeeting response to subclass code:
 * PhoneMeetingClient.__unpackPrepareCreateMeeting fills two empty string lists from the node and
 * returns an int, and process receives that int and both lists. NewPrepareCreateMeetingCallback
 * carries CallUser lists instead.
 */
package com.belrebex.protocol.phonemeeting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class PrepareCreateMeetingCallback
	implements ResponseProcessor
{
	public PrepareCreateMeetingCallback()
	{
		super();
	}
	
	protected abstract void process(
		int _return_,
		ArrayList<String> callList_,
		ArrayList<String> extPeoples_);
	
	@Override
	public void __process(ResponseNode node)
	{
		ArrayList<String> callList_ = new ArrayList<String> ();
		ArrayList<String> extPeoples_ = new ArrayList<String> ();
		int _return_ = PhoneMeetingClient.__unpackPrepareCreateMeeting(
			node,
			callList_,
			extPeoples_);
		process(
			_return_,
			callList_,
			extPeoples_);
	}
}
