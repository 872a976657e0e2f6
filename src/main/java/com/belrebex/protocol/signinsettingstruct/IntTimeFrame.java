/*
 * Holds a start and end time as longs and converts them to and from the PackBuffer format.
 * packData writes a count of 2 and each long behind tag 2, size gives that length, and unpackData
 * reads both values back and skips any extra fields.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class IntTimeFrame implements Packable
{
	protected long startTime_;
	protected long endTime_;

	public static ArrayList<String> names()
	{
		ArrayList<String> names = new ArrayList<String>(2);
		names.add("startTime");
		names.add("endTime");
		return names;
	}

	public IntTimeFrame()
	{
	}

	public long getEndTime()
	{
		return endTime_;
	}

	public long getStartTime()
	{
		return startTime_;
	}

	@Override
	public void packData(PackBuffer pkg)
	{
		pkg.putByte((byte) 2);
		pkg.putByte((byte) 2);
		pkg.putLong(startTime_);
		pkg.putByte((byte) 2);
		pkg.putLong(endTime_);
	}

	public void setEndTime(long endTime)
	{
		endTime_ = endTime;
	}

	public void setStartTime(long startTime)
	{
		startTime_ = startTime;
	}

	@Override
	public int size()
	{
		// The 3 is fixed bytes, the count byte plus one tag byte per field.
		int size = 3;
		size += PackBuffer.sizeof(startTime_);
		size += PackBuffer.sizeof(endTime_);
		return size;
	}

	@Override
	public void unpackData(PackBuffer pkg) throws PackException
	{
		int valueSize = pkg.getByte();
		if (valueSize < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// Longs are tagged 2 here just as packData writes them, so matchType is asked for 2.
		if (!PackBuffer.matchType(pkg.getTypeInfo().type, (byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		startTime_ = (long)pkg.getLong();
		if (!PackBuffer.matchType(pkg.getTypeInfo().type, (byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		endTime_ = (long)pkg.getLong();
		// Any fields past the two known ones are skipped so the buffer ends after this structure.
		for (int i = 2; i < valueSize; ++i) {
			pkg.skipField();
		}
	}
}
