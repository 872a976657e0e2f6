/*
 * Packs a duty id and a TreeMap of int-to-int counts as a two-field struct. The layout is count
 * byte 2, tag 2 plus the int `dutyId`, then map tag 5 with key tag 2 and value tag 2, the entry
 * count and each key/value pair. Because a TreeMap iterates in ascending key order, `packData`
 * writes entries sorted by key. `unpackData` rebuilds the map from the stream, bounding the entry
 * count and skipping extra fields.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class DutyIdCount implements Packable
{
	protected int dutyId_;
	protected TreeMap<Integer, Integer> dayDutyCounts_;

	public static ArrayList<String> names()
	{
		ArrayList<String> fieldList = new ArrayList<String>(2);
		fieldList.add("dutyId");
		fieldList.add("dayDutyCounts");
		return fieldList;
	}


	public TreeMap<Integer, Integer> getDayDutyCounts()
	{
		return dayDutyCounts_;
	}


	public int getDutyId()
	{
		return dutyId_;
	}


	@Override
	public void packData(PackBuffer sos)
	{
		final byte FLAG = 0x02;

		sos.packByte((byte) (0x00 | FLAG));

		sos.packByte((byte) 2);
		sos.packInt(dutyId_);

		sos.packByte((byte) 5);
		sos.packByte((byte) 2);
		sos.packByte((byte) 2);
		// A null map is written as one zero byte where the count would go, and `size` counts that
		// byte too.
		if (dayDutyCounts_ == null)
		{
			sos.packByte((byte) 0);
		}
		else
        {
			sos.packInt(dayDutyCounts_.size());

			for (Map.Entry<Integer, Integer> entry : dayDutyCounts_.entrySet())
			{
				sos.packInt(entry.getKey());
				sos.packInt(entry.getValue());
			}
		}
	}


	public void setDayDutyCounts(TreeMap<Integer, Integer> dayDutyCounts)
	{
		dayDutyCounts_ = dayDutyCounts;
	}


	public void setDutyId(int dutyId)
	{
		dutyId_ = dutyId;
	}


	@Override
	public int size()
	{
		int __len = 0;

		__len += 2;
		__len += PackBuffer.sizeOfInt(dutyId_);

		// 3 bytes: the map tag and its key and value type tags; the 2 above covered the header
		// byte and the `dutyId` tag.
		__len += 3;
		if (dayDutyCounts_ == null)
		{
			__len += 1;
		}
		else
        {
			__len += PackBuffer.sizeOfInt(dayDutyCounts_.size());
			for (Map.Entry<Integer, Integer> entry : dayDutyCounts_.entrySet())
			{
				__len += PackBuffer.sizeOfInt(entry.getKey());
				__len += PackBuffer.sizeOfInt(entry.getValue());
			}
		}
		return __len;
	}


	@Override
	public void unpackData(PackBuffer sis) throws PackException
	{
		byte __nFields = sis.unpackByte();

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
		dutyId_ = sis.unpackInt();

		__flag = sis.readFieldType().baseType;
		if (!PackBuffer.matchType(__flag, (byte) 5))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int __nDayDutyCountsSize = sis.unpackInt();
		if ( (__nDayDutyCountsSize > 10485760) || (__nDayDutyCountsSize < 0) )
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// The map is replaced with a new one even when the count is 0, so after a successful
		// decode `dayDutyCounts_` is never null.
		dayDutyCounts_ = new TreeMap<Integer, Integer>();
		for (int __nDayDutyCountsIdx=0;__nDayDutyCountsIdx < __nDayDutyCountsSize;++__nDayDutyCountsIdx)
		{
			Integer __nKey = new Integer(sis.unpackInt());
			Integer __nValue = new Integer(sis.unpackInt());
			// A repeated key overwrites the earlier value, so the map can end up smaller than the
			// count read.
			dayDutyCounts_.put(__nKey, __nValue);
		} // end for
		// 跳过多出的未知字段
		for (int i = 2; i < __nFields; ++i)
		{
			sis.skipField();
		}// end for
	}// end method
}
