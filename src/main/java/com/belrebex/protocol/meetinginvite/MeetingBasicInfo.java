/*
 * Summarises one meeting invite and converts it to and from the packer's binary format, with ten
 * fixed fields and an optional eleventh. packData and size() both derive the field count from
 * meetRoomApproveStatus_. While it holds its default of -1 the record has 10 fields and the status
 * is left off; any other value makes 11. The items list nests each MeetingDisplayInfo's own packed
 * record. unpackData accepts 10 or more fields, reads the eleventh only when the count includes
 * it, and skips anything beyond.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class MeetingBasicInfo implements Packable
{
	protected long meetingInviteId_ = 0;

	protected long orgId_ = 0;

	protected int status_ = 0;

	protected String title_;

	protected java.util.ArrayList<MeetingDisplayInfo> items_;

	protected long createTime_ = 0;

	protected String creatorUid_;

	protected String creatorName_;

	protected long roomOrgId_ = 0;

	protected String approveId_;

	/**
	 * -1 marks this status as absent: while it holds -1 the field is not packed, so setting it
	 * back to -1 drops it from the output.
	 */
	protected int meetRoomApproveStatus_ = -1;

	public MeetingBasicInfo()
	{
	}

	/**
	 * Lists all 11 field names in packed order, including the optional last one.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> _return_ = new ArrayList<String>(11);
		_return_.add("meetingInviteId");
		_return_.add("orgId");
		_return_.add("status");
		_return_.add("title");
		_return_.add("items");
		_return_.add("createTime");
		_return_.add("creatorUid");
		_return_.add("creatorName");
		_return_.add("roomOrgId");
		_return_.add("approveId");
		_return_.add("meetRoomApproveStatus");
		return _return_;
	}

	public String getApproveId()
	{
		return approveId_;
	}

	public long getCreateTime()
	{
		return createTime_;
	}

	public String getCreatorName()
	{
		return creatorName_;
	}

	public String getCreatorUid()
	{
		return creatorUid_;
	}

	public java.util.ArrayList<MeetingDisplayInfo> getItems()
	{
		return items_;
	}

	public int getMeetRoomApproveStatus()
	{
		return meetRoomApproveStatus_;
	}

	public long getMeetingInviteId()
	{
		return meetingInviteId_;
	}

	public long getOrgId()
	{
		return orgId_;
	}

	public long getRoomOrgId()
	{
		return roomOrgId_;
	}

	public int getStatus()
	{
		return status_;
	}

	public String getTitle()
	{
		return title_;
	}

	@Override
	public void packData(PackBuffer packBuffer)
	{
		// For example, status 2 gives a count of 11 and the record ends with tag 2 and the int 2.
		// Status -1 gives a count of 10, and the record stops after approveId_.
		byte _elems_ = 11;
		if(meetRoomApproveStatus_ == -1)
			_elems_ = 10;

		packBuffer.putByte(_elems_);
		packBuffer.putByte((byte)2);
		packBuffer.putLong(meetingInviteId_);
		packBuffer.putByte((byte)2);
		packBuffer.putLong(orgId_);
		packBuffer.putByte((byte)2);
		packBuffer.putInt(status_);
		packBuffer.putByte((byte)3);
		packBuffer.putString(title_);
		// The list uses tags 4 and then 6. A null list writes a single 0 byte where the int count
		// would go, while an empty list writes a count of 0.
		packBuffer.putByte((byte)4);
		packBuffer.putByte((byte)6);
		if (items_ == null)
			packBuffer.putByte((byte)0);
		else
		{
			packBuffer.putInt(items_.size());
			for (int _idx_ = 0; _idx_ < items_.size(); _idx_ ++)
			{
				items_.get(_idx_).packData(packBuffer);
			}
		}
		packBuffer.putByte((byte)2);
		packBuffer.putLong(createTime_);
		packBuffer.putByte((byte)3);
		packBuffer.putString(creatorUid_);
		packBuffer.putByte((byte)3);
		packBuffer.putString(creatorName_);
		packBuffer.putByte((byte)2);
		packBuffer.putLong(roomOrgId_);
		packBuffer.putByte((byte)3);
		packBuffer.putString(approveId_);
		if(_elems_ == 11)
		{
			packBuffer.putByte((byte)2);
			packBuffer.putInt(meetRoomApproveStatus_);
		}
	}

	public void setApproveId(String approveId)
	{
		this.approveId_ = approveId;
	}

	public void setCreateTime(long createTime)
	{
		this.createTime_ = createTime;
	}

	public void setCreatorName(String creatorName)
	{
		this.creatorName_ = creatorName;
	}

	public void setCreatorUid(String creatorUid)
	{
		this.creatorUid_ = creatorUid;
	}

	public void setItems(java.util.ArrayList<MeetingDisplayInfo> items)
	{
		this.items_ = items;
	}

	public void setMeetRoomApproveStatus(int status)
	{
		this.meetRoomApproveStatus_ = status;
	}

	public void setMeetingInviteId(long meetingInviteId)
	{
		this.meetingInviteId_ = meetingInviteId;
	}

	public void setOrgId(long orgId)
	{
		this.orgId_ = orgId;
	}

	public void setRoomOrgId(long roomOrgId)
	{
		this.roomOrgId_ = roomOrgId;
	}

	public void setStatus(int status)
	{
		this.status_ = status;
	}

	public void setTitle(String title)
	{
		this.title_ = title;
	}

	@Override
	public int size()
	{
		// Recomputes the count exactly as packData does, so the optional field is counted only
		// when it is also written.
		byte _elems_ = 11;
		if(meetRoomApproveStatus_ == -1)
			_elems_ = 10;

		int _bytes_;
		_bytes_ = 1;
		_bytes_ += 1;
		_bytes_ += PackBuffer.sizeOfLong(meetingInviteId_);
		_bytes_ += 1;
		_bytes_ += PackBuffer.sizeOfLong(orgId_);
		_bytes_ += 1;
		_bytes_ += PackBuffer.sizeOfInt(status_);
		_bytes_ += 1;
		_bytes_ += PackBuffer.sizeOfString(title_);
		// Two tag bytes for the list, then either 1 byte for a null list or the int count plus
		// each item's size().
		_bytes_ += 2;
		if(items_ == null)
			_bytes_ += 1;
		else
		{
			_bytes_ += PackBuffer.sizeOfInt(items_.size());
			for(int _idx_ = 0; _idx_ < items_.size(); _idx_ ++)
			{
				_bytes_ += items_.get(_idx_).size();
			}
		}
		_bytes_ += 1;
		_bytes_ += PackBuffer.sizeOfLong(createTime_);
		_bytes_ += 1;
		_bytes_ += PackBuffer.sizeOfString(creatorUid_);
		_bytes_ += 1;
		_bytes_ += PackBuffer.sizeOfString(creatorName_);
		_bytes_ += 1;
		_bytes_ += PackBuffer.sizeOfLong(roomOrgId_);
		_bytes_ += 1;
		_bytes_ += PackBuffer.sizeOfString(approveId_);
		if(_elems_ == 11) {
			_bytes_ += 1;
			_bytes_ += PackBuffer.sizeOfInt(meetRoomApproveStatus_);
		}
		return _bytes_;
	}

	@Override
	public void unpackData(PackBuffer packBuffer)
			throws PackException
	{
		// A count below 10 fails with code 3, and counts of 10 or 11 need no skipping.
		int _elems_ = packBuffer.getByte();
		if (_elems_ < 10)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		else
			meetingInviteId_ = packBuffer.getLong();
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		else
			orgId_ = packBuffer.getLong();
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		else
			status_ = packBuffer.getInt();
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		else
			title_ = packBuffer.getString();
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		else
		{
			// Counts outside 0 to 10,485,760 fail with code 3. A zero count allocates nothing and
			// leaves items_ untouched, which is null on a fresh object.
			int _size_ = packBuffer.getInt();
			if (_size_ > (1 << 20) * 10 || _size_ < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			if (_size_ > 0)
				items_ = new java.util.ArrayList<MeetingDisplayInfo>(_size_);
			for (int _i_ = 0; _i_ < _size_; _i_ ++)
			{
				MeetingDisplayInfo _elem_ = new MeetingDisplayInfo();
				_elem_.unpackData(packBuffer);
				items_.add(_elem_);
			}
		}
		// The fields after the list are read only once every item has consumed its own record, so
		// the order of items and later fields must match packData.
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		else
			createTime_ = packBuffer.getLong();
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		else
			creatorUid_ = packBuffer.getString();
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		else
			creatorName_ = packBuffer.getString();
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		else
			roomOrgId_ = packBuffer.getLong();
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		else
			approveId_ = packBuffer.getString();
		// With exactly 10 fields the status keeps its current value, -1 on a fresh object, so a
		// later packData again writes 10 fields.
		if(_elems_ >= 11)
		{
			if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			else
				meetRoomApproveStatus_ = packBuffer.getInt();
		}
		// Skipping starts at 11 because the optional field, when present, has just been read, so a
		// count of 13 skips two fields.
		for (int _n_ = 11; _n_ < _elems_; _n_ ++)
			packBuffer.skipField();
	}
}
