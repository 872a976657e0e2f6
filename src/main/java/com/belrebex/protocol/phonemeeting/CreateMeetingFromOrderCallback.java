/*
 * Hands a CreateMeetingFromOrder response to subclass code.
 * PhoneMeetingClient.__unpackCreateMeetingFromOrder fills a StringHolder and an empty string list
 * and returns an int, and process receives that int, the holder's string and the list. Unlike
 * CreateMeetingCallback, it produces no CallUser list.
 */
package com.belrebex.protocol.phonemeeting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

import java.util.ArrayList;

public abstract class CreateMeetingFromOrderCallback
	implements ResponseProcessor
{
	public CreateMeetingFromOrderCallback()
	{
		super();
	}
	
	protected abstract void process(
		int _return_,
		String meeId_,
		ArrayList<String> idleTels_);
	
	@Override
	public void __process(ResponseNode node)
	{
		StringHolder meeId_ = new StringHolder ();
		ArrayList<String> idleTels_ = new ArrayList<String> ();
		int _return_ = PhoneMeetingClient.__unpackCreateMeetingFromOrder(
			node,
			meeId_,
			idleTels_);
		process(
			_return_,
			meeId_.getValue(),
			idleTels_);
	}
}
