/*
 * Carries a duty reminder entry through the packed wire format: a field-count byte fixed at 5,
 * then `settingId`, `dutyId`, `dutyTime`, `remindTime` and a `userList` of `UserIdName`, each
 * behind a type tag. `packData` and `size` walk the fields in that order. `unpackData` reads them
 * back in the same order, rejecting fewer than 5 fields or a wrong tag with `PackException` and
 * skipping any extra fields. Every field is required, so the header never varies.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class AttendDutyRemindInfo implements Packable
{
	protected long settingId_;
	protected int dutyId_;
	protected long dutyTime_;
	protected long remindTime_;
	protected ArrayList<UserIdName> userList_;

	public static ArrayList<String> names()
	{
		ArrayList<String> fieldList = new ArrayList<String>(5);
		fieldList.add("settingId");
		fieldList.add("dutyId");
		fieldList.add("dutyTime");
		fieldList.add("remindTime");
		fieldList.add("userList");
		return fieldList;
	}


	public int getDutyId()
	{
		return dutyId_;
	}


	public long getDutyTime()
	{
		return dutyTime_;
	}


	public long getRemindTime()
	{
		return remindTime_;
	}


	public long getSettingId()
	{
		return settingId_;
	}


	public ArrayList<UserIdName> getUserList()
	{
		return userList_;
	}


	@Override
	public void packData(PackBuffer sos)
	{
		// All five fields are written unconditionally, so the header is the constant 5.
		final byte FLAG = 0x05;

		sos.packByte((byte) (0x00 | FLAG));

		sos.packByte((byte) 2);
		sos.packLong(settingId_);

		// `dutyId` is an int while the other tag-2 fields are longs; the tag is the same, so
		// reader and writer must agree on the width by position.
		sos.packByte((byte) 2);
		sos.packInt(dutyId_);

		sos.packByte((byte) 2);
		sos.packLong(dutyTime_);

		sos.packByte((byte) 2);
		sos.packLong(remindTime_);

		// List field: tag 4, then element tag 6. A null list becomes one zero byte instead of a
		// count.
		sos.packByte((byte) 4);
		sos.packByte((byte) 6);
		if (userList_ == null)
		{
			sos.packByte((byte) 0);
		}
		else
        {
			sos.packInt(userList_.size());
			for ( int i=0;i<userList_.size();++i)
			{
				userList_.get(i).packData(sos);
			}
		}
	}


	public void setDutyId(int dutyId)
	{
		dutyId_ = dutyId;
	}


	public void setDutyTime(long dutyTime)
	{
		dutyTime_ = dutyTime;
	}


	public void setRemindTime(long remindTime)
	{
		remindTime_ = remindTime;
	}


	public void setSettingId(long settingId)
	{
		settingId_ = settingId;
	}


	public void setUserList(ArrayList<UserIdName> userList)
	{
		userList_ = userList;
	}


	@Override
	public int size()
	{
		int __len = 0;

		// This 2 is the header byte plus the `settingId` tag; each later 1 is one field tag, and
		// the list's 2 are its list and element tags.
		__len += 2;
		__len += PackBuffer.sizeOfLong(settingId_);

		__len += 1;
		__len += PackBuffer.sizeOfInt(dutyId_);

		__len += 1;
		__len += PackBuffer.sizeOfLong(dutyTime_);

		__len += 1;
		__len += PackBuffer.sizeOfLong(remindTime_);

		__len += 2;
		if (userList_ == null)
		{
			// One byte, matching the zero byte written for a null list.
			__len += 1;
		}
		else
        {
			__len += PackBuffer.sizeOfInt(userList_.size());
			for (int i=0;i<userList_.size();++i)
			{
				__len += userList_.get(i).size();
			}
		}
		return __len;
	}


	@Override
	public void unpackData(PackBuffer sis) throws PackException
	{
		byte __nFields = sis.unpackByte();

		// Fewer than 5 fields is a length error (code 3), since all five fields are required.
		if (__nFields < 5)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		} // endif

		byte   __flag;

		__flag = sis.readFieldType().baseType;
		if (!PackBuffer.matchType(__flag, (byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		} // endif
		settingId_ = sis.unpackLong();

		__flag = sis.readFieldType().baseType;
		if (!PackBuffer.matchType(__flag, (byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		} // endif
		dutyId_ = sis.unpackInt();

		__flag = sis.readFieldType().baseType;
		if (!PackBuffer.matchType(__flag, (byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		} // endif
		dutyTime_ = sis.unpackLong();

		__flag = sis.readFieldType().baseType;
		if (!PackBuffer.matchType(__flag, (byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		} // endif
		remindTime_ = sis.unpackLong();

		__flag = sis.readFieldType().baseType;
		if (!PackBuffer.matchType(__flag, (byte) 4))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int __nUserListSize = sis.unpackInt();
		// Rejects negative counts and counts above 10485760 before the list is allocated with that
		// capacity.
		if ( (__nUserListSize > 10485760) || (__nUserListSize < 0) )
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// A zero count creates no list, so `userList_` keeps its prior value, which is null on a
		// fresh object.
		if (__nUserListSize > 0)
		{
			userList_ = new ArrayList<UserIdName>(__nUserListSize);
		}
		for (int __nUserListIdx=0;__nUserListIdx < __nUserListSize;++__nUserListIdx)
		{
			UserIdName __nElement =  new UserIdName();
			__nElement.unpackData(sis);
			userList_.add(__nElement);
		}
		// 跳过多出的未知字段
		for (int i = 5; i < __nFields; ++i)
		{
			// Consuming the surplus fields leaves the buffer positioned after this struct for the
			// caller's next read.
			sis.skipField();
		}// end for
	}// end method
}
