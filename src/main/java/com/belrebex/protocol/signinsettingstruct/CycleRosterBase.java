/*
 * Packs and unpacks a two-field roster cycle, an int `cycleDays` and a String `beginTime`, as a
 * count byte of 2 followed by each field behind its type tag (2 and 3). `unpackData` requires at
 * least 2 fields, checks each tag, and skips any extra fields; `size` counts the same bytes
 * `packData` writes.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class CycleRosterBase implements Packable
{
	protected int cycleDays_;
	protected String beginTime_;

	public static ArrayList<String> names()
	{
		ArrayList<String> fieldList = new ArrayList<String>(2);
		fieldList.add("cycleDays");
		fieldList.add("beginTime");
		return fieldList;
	}


	public String getBeginTime()
	{
		return beginTime_;
	}


	public int getCycleDays()
	{
		return cycleDays_;
	}


	@Override
	public void packData(PackBuffer sos)
	{
		final byte FLAG = 0x02;

		sos.packByte((byte) (0x00 | FLAG));

		sos.packByte((byte) 2);
		sos.packInt(cycleDays_);

		sos.packByte((byte) 3);
		sos.packString(beginTime_);
	}


	public void setBeginTime(String beginTime)
	{
		beginTime_ = beginTime;
	}


	public void setCycleDays(int cycleDays)
	{
		cycleDays_ = cycleDays;
	}


	@Override
	public int size()
	{
		int __len = 0;

		// This 1 plus the 2 below give 3 bytes: the header, the int tag and the string tag.
		__len += 1;
		__len += PackBuffer.sizeOfInt(cycleDays_);

		__len += 2;
		__len += PackBuffer.sizeOfString(beginTime_);
		return __len;
	}


	@Override
	public void unpackData(PackBuffer sis) throws PackException
	{
		byte __nFields = sis.unpackByte();

		// Fewer than 2 fields fails with code 3; a wrong tag fails with code 5.
		if (__nFields < 2)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		} // endif

		byte   __flag;

		__flag = sis.readFieldType().baseType;
		if (!PackBuffer.matchType(__flag, (byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		} // endif
		cycleDays_ = sis.unpackInt();

		__flag = sis.readFieldType().baseType;
		if (!PackBuffer.matchType(__flag, (byte) 3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		} // endif
		beginTime_ = sis.unpackString();

		// 跳过多出的未知字段
		for (int i = 2; i < __nFields; ++i)
		{
			sis.skipField();
		}// end for
	}// end method
}
