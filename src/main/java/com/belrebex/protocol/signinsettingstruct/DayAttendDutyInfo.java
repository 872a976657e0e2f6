/*
 * Wraps a day's list of `AttendDutyInfo` entries as a single-field packed struct: a count byte of
 * 1, list tag 4, element tag 6, the element count and each element's own packed form. Each element
 * is written, sized and read by `AttendDutyInfo` itself, so its optional-index rules apply per
 * element. `unpackData` rejects a missing field or a wrong tag, bounds the count, and skips extra
 * fields.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DayAttendDutyInfo implements Packable
{
	protected ArrayList<AttendDutyInfo> dutyInfos_;

	public static ArrayList<String> names()
	{
		ArrayList<String> fieldList = new ArrayList<String>(1);
		fieldList.add("dutyInfos");
		return fieldList;
	}


	public ArrayList<AttendDutyInfo> getDutyInfos()
	{
		return dutyInfos_;
	}


	@Override
	public void packData(PackBuffer sos)
	{
		final byte FLAG = 0x01;

		sos.packByte((byte) (0x00 | FLAG));

		sos.packByte((byte) 4);
		sos.packByte((byte) 6);
		if (dutyInfos_ == null)
		{
			sos.packByte((byte) 0);
		}
		else
        {
			sos.packInt(dutyInfos_.size());
			for ( int i=0;i<dutyInfos_.size();++i)
			{
				dutyInfos_.get(i).packData(sos);
			}
		}
	}


	public void setDutyInfos(ArrayList<AttendDutyInfo> dutyInfos)
	{
		dutyInfos_ = dutyInfos;
	}


	@Override
	public int size()
	{
		int __len = 0;

		// 3 bytes: the header byte, the list tag and the element tag. A null list adds the single
		// zero byte `packData` writes in place of the count.
		__len += 3;
		if (dutyInfos_ == null)
		{
			__len += 1;
		}
		else
        {
			__len += PackBuffer.sizeOfInt(dutyInfos_.size());
			for (int i=0;i<dutyInfos_.size();++i)
			{
				__len += dutyInfos_.get(i).size();
			}
		}
		return __len;
	}


	@Override
	public void unpackData(PackBuffer sis) throws PackException
	{
		byte __nFields = sis.unpackByte();

		if (__nFields < 1)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		} // endif

		byte   __flag;

		__flag = sis.readFieldType().baseType;
		if (!PackBuffer.matchType(__flag, (byte) 4))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int __nDutyInfosSize = sis.unpackInt();
		if ( (__nDutyInfosSize > 10485760) || (__nDutyInfosSize < 0) )
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// A zero count allocates nothing, leaving `dutyInfos_` at its prior value (null on a fresh
		// object).
		if (__nDutyInfosSize > 0)
		{
			dutyInfos_ = new ArrayList<AttendDutyInfo>(__nDutyInfosSize);
		}
		for (int __nDutyInfosIdx=0;__nDutyInfosIdx < __nDutyInfosSize;++__nDutyInfosIdx)
		{
			AttendDutyInfo __nElement =  new AttendDutyInfo();
			__nElement.unpackData(sis);
			dutyInfos_.add(__nElement);
		}
		// 跳过多出的未知字段
		for (int i = 1; i < __nFields; ++i)
		{
			sis.skipField();
		}// end for
	}// end method
}
