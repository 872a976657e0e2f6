/*
 * Holds one meeting's approval details and converts them to and from the packer's binary format as
 * a ten-field record. packData writes the count 10, then each field as a one-byte type tag
 * followed by its value. The member list is written as a count followed by each
 * MeetingCommonUser's own packed record. size() returns the byte count packData writes, summed in
 * the same order. unpackData reads the fields back in that fixed order, checks each tag, and skips
 * any fields past the tenth.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class MeetingApproveDetail implements Packable
{
	protected String title_;

	protected String content_;

	/**
	 * Times and ids default to 0, while the strings and the member list default to null and are
	 * handed to the packer unchanged.
	 */
	protected long beginTime_ = 0;

	protected long endTime_ = 0;

	protected long meetingRoomId_ = 0;

	protected long roomOrgId_ = 0;

	protected long roomAddrId_ = 0;

	protected String roomName_;

	protected String address_;

	/**
	 * A null list and an empty list pack differently: null writes a single 0 byte where the count
	 * would go, while an empty list writes an int count of 0.
	 */
	protected java.util.ArrayList<MeetingCommonUser> members_;

	public MeetingApproveDetail()
	{
	}

	/**
	 * Returns a new list of the field names in the order packData writes them, so index i names
	 * the i-th packed field.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> _return_ = new ArrayList<String>(10);
		_return_.add("title");
		_return_.add("content");
		_return_.add("beginTime");
		_return_.add("endTime");
		_return_.add("meetingRoomId");
		_return_.add("roomOrgId");
		_return_.add("roomAddrId");
		_return_.add("roomName");
		_return_.add("address");
		_return_.add("members");
		return _return_;
	}

	public String getAddress()
	{
		return address_;
	}

	public long getBeginTime()
	{
		return beginTime_;
	}

	public String getContent()
	{
		return content_;
	}

	public long getEndTime()
	{
		return endTime_;
	}

	public long getMeetingRoomId()
	{
		return meetingRoomId_;
	}

	public java.util.ArrayList<MeetingCommonUser> getMembers()
	{
		return members_;
	}

	public long getRoomAddrId()
	{
		return roomAddrId_;
	}

	public String getRoomName()
	{
		return roomName_;
	}

	public long getRoomOrgId()
	{
		return roomOrgId_;
	}

	public String getTitle()
	{
		return title_;
	}

	@Override
	public void packData(PackBuffer packBuffer)
	{
		// This count must equal the number of tag-and-value pairs written below, and unpackData
		// rejects any count under 10.
		packBuffer.putByte((byte)10);
		packBuffer.putByte((byte)3);
		packBuffer.putString(title_);
		packBuffer.putByte((byte)3);
		packBuffer.putString(content_);
		packBuffer.putByte((byte)2);
		packBuffer.putLong(beginTime_);
		packBuffer.putByte((byte)2);
		packBuffer.putLong(endTime_);
		packBuffer.putByte((byte)2);
		packBuffer.putLong(meetingRoomId_);
		packBuffer.putByte((byte)2);
		packBuffer.putLong(roomOrgId_);
		packBuffer.putByte((byte)2);
		packBuffer.putLong(roomAddrId_);
		packBuffer.putByte((byte)3);
		packBuffer.putString(roomName_);
		packBuffer.putByte((byte)3);
		packBuffer.putString(address_);
		// A list field carries two tag bytes, 4 for the list and then 6 for its element type,
		// which is why size() adds 2 at this point.
		packBuffer.putByte((byte)4);
		packBuffer.putByte((byte)6);
		// When the list is null, one 0 byte replaces the int count, and size() adds 1 for that
		// case to match.
		if (members_ == null)
			packBuffer.putByte((byte)0);
		else
		{
			packBuffer.putInt(members_.size());
			for (int _idx_ = 0; _idx_ < members_.size(); _idx_ ++)
			{
				// Each member appends its own count, tags and values, so the list nests whole
				// MeetingCommonUser records.
				members_.get(_idx_).packData(packBuffer);
			}
		}
	}

	public void setAddress(String address)
	{
		this.address_ = address;
	}

	public void setBeginTime(long beginTime)
	{
		this.beginTime_ = beginTime;
	}

	public void setContent(String content)
	{
		this.content_ = content;
	}

	public void setEndTime(long endTime)
	{
		this.endTime_ = endTime;
	}

	public void setMeetingRoomId(long meetingRoomId)
	{
		this.meetingRoomId_ = meetingRoomId;
	}

	public void setMembers(java.util.ArrayList<MeetingCommonUser> members)
	{
		this.members_ = members;
	}

	public void setRoomAddrId(long roomAddrId)
	{
		this.roomAddrId_ = roomAddrId;
	}

	public void setRoomName(String roomName)
	{
		this.roomName_ = roomName;
	}

	public void setRoomOrgId(long roomOrgId)
	{
		this.roomOrgId_ = roomOrgId;
	}

	public void setTitle(String title)
	{
		this.title_ = title;
	}

	/**
	 * Starts at 1 for the count byte, then adds one tag byte per field plus the value's size from
	 * PackBuffer. It must follow packData step for step, or the two will disagree.
	 */
	@Override
	public int size()
	{
		int _bytes_;
		_bytes_ = 1;
		_bytes_ += 1;
		_bytes_ += PackBuffer.sizeOfString(title_);
		_bytes_ += 1;
		_bytes_ += PackBuffer.sizeOfString(content_);
		_bytes_ += 1;
		_bytes_ += PackBuffer.sizeOfLong(beginTime_);
		_bytes_ += 1;
		_bytes_ += PackBuffer.sizeOfLong(endTime_);
		_bytes_ += 1;
		_bytes_ += PackBuffer.sizeOfLong(meetingRoomId_);
		_bytes_ += 1;
		_bytes_ += PackBuffer.sizeOfLong(roomOrgId_);
		_bytes_ += 1;
		_bytes_ += PackBuffer.sizeOfLong(roomAddrId_);
		_bytes_ += 1;
		_bytes_ += PackBuffer.sizeOfString(roomName_);
		_bytes_ += 1;
		_bytes_ += PackBuffer.sizeOfString(address_);
		_bytes_ += 2;
		if(members_ == null)
			_bytes_ += 1;
		else
		{
			// For a list of 3 members this adds sizeOfInt(3) plus the three members' own size()
			// results.
			_bytes_ += PackBuffer.sizeOfInt(members_.size());
			for(int _idx_ = 0; _idx_ < members_.size(); _idx_ ++)
			{
				_bytes_ += members_.get(_idx_).size();
			}
		}
		return _bytes_;
	}

	@Override
	public void unpackData(PackBuffer packBuffer)
			throws PackException
	{
		// The first byte is the sender's field count, and fewer than the 10 fields read below
		// fails with code 3 before any field is assigned.
		int _elems_ = packBuffer.getByte();
		if (_elems_ < 10)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// Each field's tag is checked against the expected base type (3 for strings, 2 for the
		// long values), and a mismatch throws code 5. Fields read before the failure keep their
		// new values.
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		else
			title_ = packBuffer.getString();
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		else
			content_ = packBuffer.getString();
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		else
			beginTime_ = packBuffer.getLong();
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		else
			endTime_ = packBuffer.getLong();
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		else
			meetingRoomId_ = packBuffer.getLong();
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		else
			roomOrgId_ = packBuffer.getLong();
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		else
			roomAddrId_ = packBuffer.getLong();
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		else
			roomName_ = packBuffer.getString();
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		else
			address_ = packBuffer.getString();
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		else
		{
			// Counts below 0 or above 10 * 2^20 = 10,485,760 are rejected with code 3 before any
			// list is allocated.
			int _size_ = packBuffer.getInt();
			if (_size_ > (1 << 20) * 10 || _size_ < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			// On a zero count no list is allocated, so members_ is set to null, as on a fresh
			// object.
			if (_size_ > 0)
				members_ = new java.util.ArrayList<MeetingCommonUser>(_size_);
			else
				members_ = null;
			for (int _i_ = 0; _i_ < _size_; _i_ ++)
			{
				MeetingCommonUser _elem_ = new MeetingCommonUser();
				_elem_.unpackData(packBuffer);
				members_.add(_elem_);
			}
		}
		// Fields past the tenth are skipped one at a time, so a record with 12 fields calls
		// skipField twice.
		for (int _n_ = 10; _n_ < _elems_; _n_ ++)
			packBuffer.skipField();
	}
}
