/*
 * Receives PhoneMeeting calls pushed to this side. registerHandler binds three method names to the
 * public __ methods, and each of these decodes a packed body and forwards the fields to an
 * abstract method that a subclass implements. Every decoder reads a field-count byte and checks
 * each field's tag with matchType before reading it. If any PackException occurs it returns 6
 * without calling the subclass; after a successful call it returns -90005.
 */
package com.belrebex.protocol.phonemeeting;

import com.belrebex.base.component.aace.handler.BaseHandler;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;

public abstract class PhoneMeetingInterface
	extends BaseHandler
{
	protected abstract void notifyUserUpdateRecord(
		String meetId_,
		long needStatus_);
	/**
	 * The subclass method runs only after both fields decode, so it never sees a partly read body.
	 */
	public int __notifyUserUpdateRecord(byte[] body)
	{
		PackBuffer buffer = new PackBuffer();
		buffer.setBuffer(body);
		String meetId_;
		long needStatus_;
		try
		{
			if(buffer.getByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			// unpack field meetId
			if(!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			meetId_ = buffer.getString();
			
			// unpack field needStatus
			if(!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			needStatus_ = buffer.getLong();
		}
		catch(PackException e)
		{
			return 6;
		}
		notifyUserUpdateRecord(
			meetId_,
			needStatus_);
		return -90005;
	}
	
	protected abstract void notifyUserStatus(
		ArrayList<UserMeetingStatus> userStatus,
		int meetingStatus,
		String meetId_);
	public int __notifyUserStatus(byte[] body)
	{
		PackBuffer buffer = new PackBuffer();
		buffer.setBuffer(body);
		ArrayList<UserMeetingStatus> userStatus;
		int meetingStatus;
		String meetId_;
		int i;
		try
		{
			if(buffer.getByte() < 3)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			// unpack field userStatus
			if(!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int userStatus_size = buffer.getInt();
			// The count is checked before any list is sized: a negative value or one above 10 *
			// 1024 * 1024 (10485760) fails with a PackException instead of being allocated.
			if(userStatus_size > 10 * 1024 * 1024 || userStatus_size < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			else if(userStatus_size > 0)
				userStatus = new ArrayList<UserMeetingStatus> (userStatus_size);
			else
				userStatus = null;
			// With a count of 0 the loop does not run and userStatus stays null, so
			// notifyUserStatus receives null rather than an empty list.
			for(i = 0; i < userStatus_size; i++)
			{
				UserMeetingStatus userStatus_element_;
				userStatus_element_ = new UserMeetingStatus();
				// Each element reads from the shared buffer, so meetingStatus and meetId are read
				// only after every element has been consumed.
				userStatus_element_.unpackData(buffer);
				userStatus.add(userStatus_element_);
			}
			
			// unpack field meetingStatus
			if(!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			meetingStatus = buffer.getInt();
			
			// unpack field meetId
			if(!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			meetId_ = buffer.getString();
		}
		catch(PackException e)
		{
			return 6;
		}
		notifyUserStatus(
			userStatus,
			meetingStatus,
			meetId_);
		return -90005;
	}
	
	protected abstract void businessCallHangUpCallback(
		String orderId_);
	public int __businessCallHangUpCallback(byte[] body)
	{
		PackBuffer buffer = new PackBuffer();
		buffer.setBuffer(body);
		String orderId_;
		try
		{
			if(buffer.getByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			// unpack field orderId
			if(!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			orderId_ = buffer.getString();
		}
		catch(PackException e)
		{
			return 6;
		}
		businessCallHangUpCallback(
			orderId_);
		return -90005;
	}
	
	// the handler methods are looked up by name, so they must stay public
	@Override
	protected boolean registerHandler()
	{
		// Registration stops at the first failure and returns false without undoing earlier
		// registrations; true means all three names were bound.
		if(!aaceMgr_.registerMethod("PhoneMeeting", "businessCallHangUpCallback", this, "__businessCallHangUpCallback",0))
			return false;
		if(!aaceMgr_.registerMethod("PhoneMeeting", "notifyUserStatus", this, "__notifyUserStatus",0))
			return false;
		if(!aaceMgr_.registerMethod("PhoneMeeting", "notifyUserUpdateRecord", this, "__notifyUserUpdateRecord",0))
			return false;
		return true;
	}
}
