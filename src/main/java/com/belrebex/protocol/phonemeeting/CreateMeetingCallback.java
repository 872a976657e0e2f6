/*
 * Hands a CreateMeeting response to subclass code. PhoneMeetingClient.__unpackCreateMeeting fills
 * a StringHolder and two empty lists from the node and returns an int, and process receives that
 * int, the holder's string and both lists.
 */
package com.belrebex.protocol.phonemeeting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

import java.util.ArrayList;

public abstract class CreateMeetingCallback
	implements ResponseProcessor
{
	public CreateMeetingCallback()
	{
		super();
	}
	
	protected abstract void process(
		int _return_,
		String meeId_,
		ArrayList<String> idleTels_,
		ArrayList<CallUser> callusers_);
	
	@Override
	public void __process(ResponseNode node)
	{
		StringHolder meeId_ = new StringHolder ();
		ArrayList<String> idleTels_ = new ArrayList<String> ();
		ArrayList<CallUser> callusers_ = new ArrayList<CallUser> ();
		int _return_ = PhoneMeetingClient.__unpackCreateMeeting(
			node,
			meeId_,
			idleTels_,
			callusers_);
		// The holder is read only here, after the unpack call that fills it.
		process(
			_return_,
			meeId_.getValue(),
			idleTels_,
			callusers_);
	}
}
