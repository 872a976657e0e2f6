/*
 * Hands a NewPrepareCreateMeeting response to subclass code:
 * PhoneMeetingClient.__unpackNewPrepareCreateMeeting fills two empty CallUser lists and returns an
 * int, and process receives that int and both lists. PrepareCreateMeetingCallback delivers the
 * same two lists as plain strings.
 */
package com.belrebex.protocol.phonemeeting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class NewPrepareCreateMeetingCallback
	implements ResponseProcessor
{
	public NewPrepareCreateMeetingCallback()
	{
		super();
	}
	
	protected abstract void process(
		int _return_,
		ArrayList<CallUser> callList_,
		ArrayList<CallUser> extPeoples_);
	
	@Override
	public void __process(ResponseNode node)
	{
		ArrayList<CallUser> callList_ = new ArrayList<CallUser> ();
		ArrayList<CallUser> extPeoples_ = new ArrayList<CallUser> ();
		int _return_ = PhoneMeetingClient.__unpackNewPrepareCreateMeeting(
			node,
			callList_,
			extPeoples_);
		process(
			_return_,
			callList_,
			extPeoples_);
	}
}
