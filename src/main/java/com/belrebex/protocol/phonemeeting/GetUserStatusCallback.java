/*
 * Hands a GetUserStatus response to subclass code: PhoneMeetingClient.__unpackGetUserStatus fills
 * an empty UserMeetingStatus list from the node and returns an int, and process receives that int
 * and the list.
 */
package com.belrebex.protocol.phonemeeting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetUserStatusCallback
	implements ResponseProcessor
{
	public GetUserStatusCallback()
	{
		super();
	}
	
	protected abstract void process(
		int _return_,
		ArrayList<UserMeetingStatus> userStatus);
	
	@Override
	public void __process(ResponseNode node)
	{
		ArrayList<UserMeetingStatus> userStatus = new ArrayList<UserMeetingStatus> ();
		int _return_ = PhoneMeetingClient.__unpackGetUserStatus(
			node,
			userStatus);
		process(
			_return_,
			userStatus);
	}
}
