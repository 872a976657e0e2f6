/*
 * Holds one conversion record, a long value and a time string, and moves it to and from the
 * count-and-tag PackBuffer layout; __unpackGetUserConverts reads one such record per list element.
 */
package com.belrebex.protocol.redpackage;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class UserRedPacketConvertInfo implements Packable
{
	protected String	gmtTime_;
	protected long	value_;
	
	public static ArrayList<String> names()
	{
		ArrayList<String> objnames = new ArrayList<String>(2);
		objnames.add("value");
		objnames.add("gmtTime");
		return objnames;
	}
	
	public String getGmtTime()
	{
		return gmtTime_;
	}
	
	/**
	 * Truncates to the low 32 bits, so a stored 4294967297 reads back as 1.
	 */
	public int getValue()
	{
		return (int)value_;
	}
	
	@Override
	public void packData(PackBuffer packbuf)
	{
		packbuf.putByte((byte)2);
		packbuf.putByte((byte)2);
		packbuf.putLong(value_);
		packbuf.putByte((byte)3);
		packbuf.putString(gmtTime_);
	}
	
	public void setGmtTime(String gmtTime)
	{
		gmtTime_ = gmtTime;
	}
	
	public void setValue(int value)
	{
		// ~0L keeps every bit, so this is a sign-extending widening: -1 stores -1L.
		value_ = ~0L & value;
	}
	
	@Override
	public int size()
	{
		int len = 2+PackBuffer.longSize(value_);
		len += 1 + PackBuffer.stringSize(gmtTime_);
		return len;
	}
	
	@Override
	public void unpackData(PackBuffer packbuf) throws PackException
	{
		// paclen counts the fields consumed. A record with count 4 has its last 2 fields skipped,
		// which keeps the buffer aligned for the next element.
		int paclen = 2;
		int paccount = packbuf.getByte();
		if(paccount < 2)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		
		if(!PackBuffer.matchType(packbuf.getField().type, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		value_ = packbuf.getLong();
		if(!PackBuffer.matchType(packbuf.getField().type, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		gmtTime_ = packbuf.getString();
		// skip any remaining fields
		while(paclen<paccount)
		{
			packbuf.skipField();
			++paclen;
		}
	}
}
