/*
 * Converts one duty setting entry to and from the packed wire format. The format is a leading
 * field-count byte, then each field as a type tag byte followed by its value, in the fixed order
 * `settingId`, `settingName`, `dutyTime`, `userDeptInfos` and an optional `index`. `packData`
 * writes that layout, and `size` predicts its byte length through the same branches. `unpackData`
 * reads it back, checking the count and each tag and throwing `PackException` on a mismatch.
 * Because `index` is optional on both sides, the field count is 4 or 5.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class AttendDutyInfo implements Packable
{
	protected long settingId_;
	protected String settingName_;
	/**
	 * Starts non-null so `packData` and `size` can call into it; `unpackData` also recreates it if
	 * a setter left it null.
	 */
	protected DutyTime dutyTime_ = new DutyTime();
	protected ArrayList<UserDept> userDeptInfos_;
	protected int index_ = 0;

	public static ArrayList<String> names()
	{
		ArrayList<String> fieldList = new ArrayList<String>(5);
		fieldList.add("settingId");
		fieldList.add("settingName");
		fieldList.add("dutyTime");
		fieldList.add("userDeptInfos");
		fieldList.add("index");
		return fieldList;
	}


	public DutyTime getDutyTime()
	{
		return dutyTime_;
	}


	public int getIndex()
	{
		return index_;
	}


	public long getSettingId()
	{
		return settingId_;
	}


	public String getSettingName()
	{
		return settingName_;
	}


	public ArrayList<UserDept> getUserDeptInfos()
	{
		return userDeptInfos_;
	}


	@Override
	public void packData(PackBuffer sos)
	{
		byte NH_FLAG = 0;

		// `NH_FLAG` becomes the field-count header, and `FLAG` is a copy used at the end to decide
		// whether to write `index`; both start at 4 and gain 1 together.
		byte FLAG = 0x04;
		NH_FLAG = 4;
		// index 为默认值时不写出
		if (index_ != 0)
		{
			FLAG += 1;
			NH_FLAG += 1;
		}
		// Header byte: 4 when `index_` is 0, otherwise 5. For example, `index_` = 3 gives a header
		// of 5 and a trailing tag 2 followed by int 3.
		sos.packByte((byte) (0x00 | NH_FLAG));

		sos.packByte((byte) 2);
		sos.packLong(settingId_);

		sos.packByte((byte) 3);
		sos.packString(settingName_);

		sos.packByte((byte) 6);
		dutyTime_.packData(sos);

		// List field: tag 4, then element tag 6, then a count and each element. A null list is
		// written as a single zero byte in place of the count.
		sos.packByte((byte) 4);
		sos.packByte((byte) 6);
		if (userDeptInfos_ == null)
		{
			sos.packByte((byte) 0);
		}
		else
        {
			sos.packInt(userDeptInfos_.size());
			for ( int i=0;i<userDeptInfos_.size();++i)
			{
				userDeptInfos_.get(i).packData(sos);
			}
		}

		if (FLAG != 4)
		{
			sos.packByte((byte) 2);
			sos.packInt(index_);
		} // endif
	}


	public void setDutyTime(DutyTime dutyTime)
	{
		dutyTime_ = dutyTime;
	}


	public void setIndex(int index)
	{
		index_ = index;
	}


	public void setSettingId(long settingId)
	{
		settingId_ = settingId;
	}


	public void setSettingName(String settingName)
	{
		settingName_ = settingName;
	}


	public void setUserDeptInfos(ArrayList<UserDept> userDeptInfos)
	{
		userDeptInfos_ = userDeptInfos;
	}


	@Override
	public int size()
	{
		int __len = 0;

		byte FLAG = 0x04;
		if (index_ != 0) FLAG += 1;

		// Counts the same non-value bytes `packData` writes: this 2 is the header plus the
		// `settingId` tag, the next 2 is the name tag plus the `dutyTime` tag, and the 2 after
		// `dutyTime` is the list tag plus the element tag.
		__len += 2;
		__len += PackBuffer.sizeOfLong(settingId_);

		__len += 2;
		__len += PackBuffer.sizeOfString(settingName_);

		__len += dutyTime_.size();
		__len += 2;
		if (userDeptInfos_ == null)
		{
			// Matches the single zero byte `packData` writes for a null list.
			__len += 1;
		}
		else
        {
			__len += PackBuffer.sizeOfInt(userDeptInfos_.size());
			for (int i=0;i<userDeptInfos_.size();++i)
			{
				__len += userDeptInfos_.get(i).size();
			}
		}
		if (FLAG != 4)
		{
			__len += 1;
			__len += PackBuffer.sizeOfInt(index_);
		} // endif
		return __len;
	}


	@Override
	public void unpackData(PackBuffer sis) throws PackException
	{
		byte __nFields = sis.unpackByte();

		// Fewer than 4 fields means a required field is missing, so the data is rejected with code
		// 3.
		if (__nFields < 4)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		} // endif

		byte   __flag;

		// Each tag must match the expected one (2 before long and int fields, 3 before strings, 6
		// before a struct, 4 before a list), or decoding stops with code 5.
		__flag = sis.readFieldType().baseType;
		if (!PackBuffer.matchType(__flag, (byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		} // endif
		settingId_ = sis.unpackLong();

		__flag = sis.readFieldType().baseType;
		if (!PackBuffer.matchType(__flag, (byte) 3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		} // endif
		settingName_ = sis.unpackString();

		__flag = sis.readFieldType().baseType;
		if (!PackBuffer.matchType(__flag, (byte) 6))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		} // endif
		if (dutyTime_ == null)
		{
			dutyTime_ = new DutyTime();
		}
		dutyTime_.unpackData(sis);

		__flag = sis.readFieldType().baseType;
		if (!PackBuffer.matchType(__flag, (byte) 4))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int __nUserDeptInfosSize = sis.unpackInt();
		// Negative counts and counts above 10485760 are rejected before the list is allocated with
		// that capacity.
		if ( (__nUserDeptInfosSize > 10485760) || (__nUserDeptInfosSize < 0) )
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// A count of 0 creates no list, so `userDeptInfos_` keeps its prior value (null on a fresh
		// object).
		if (__nUserDeptInfosSize > 0)
		{
			userDeptInfos_ = new ArrayList<UserDept>(__nUserDeptInfosSize);
		}
		for (int __nUserDeptInfosIdx=0;__nUserDeptInfosIdx < __nUserDeptInfosSize;++__nUserDeptInfosIdx)
		{
			UserDept __nElement = new UserDept();
			__nElement.unpackData(sis);
			userDeptInfos_.add(__nElement);
		}
		// With exactly 4 fields, `index_` is left unchanged; on a fresh object that is 0, the same
		// value `packData` omits.
		if (__nFields < 5) return; // 字段数不足 5 时没有 index 字段

		__flag = sis.readFieldType().baseType;
		if (!PackBuffer.matchType(__flag, (byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		index_ = sis.unpackInt();

		// 跳过多出的未知字段
		for (int i = 5; i < __nFields; ++i)
		{
			// Extra fields are consumed one by one so the buffer position ends after this struct.
			sis.skipField();
		}// end for
	}// end method
}
