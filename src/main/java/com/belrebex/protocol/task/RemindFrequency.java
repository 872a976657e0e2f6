/*
 * Holds a reminder type and a remind time and converts them to and from PackBuffer bytes. packData
 * writes a field count, then a tag and value for each field; size predicts that length, and
 * unpackData reads the fields back in the same order.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class RemindFrequency implements Packable
{
	public static ArrayList<String> names()
	{
		ArrayList<String> __return_values = new ArrayList<String>(2);
		__return_values.add("type");
		__return_values.add("remindTime");
		return __return_values;
	}
	
	public String getRemindTime()
	{
		return this.remindTime_;
	}
	
	public int getType()
	{
		return this.type_;
	}
	
	@Override
	public void packData(PackBuffer buf) 
	{
		// Count 2; tag 2 precedes the int type, and tag 3 precedes the string time.
		buf.putByte(((byte)(2)));
		buf.putByte(((byte)(2)));
		buf.putInt(this.type_);
		buf.putByte(((byte)(3)));
		buf.putString(this.remindTime_);
	}
	
	public void setRemindTime(final String remindTime)
	{
		this.remindTime_=remindTime;
	}
	
	public void setType(int type)
	{
		this.type_=type;
	}
	
	@Override
	public int size() 
	{
		// Count byte plus two tag bytes; the int and string sizes add the rest.
		int len = 3;
		len += PackBuffer.intSize(this.type_);
		len += PackBuffer.stringSize(this.remindTime_);
		return len;
	}
	
	@Override
	public void unpackData(PackBuffer buf) throws PackException
	{
		byte len=buf.getByte();
		if(len<2)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		{
			if(!PackBuffer.matchType(buf.getFieldType().baseType, ((byte)(2))))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			this.type_=buf.getInt();
		}
		{
			if(!PackBuffer.matchType(buf.getFieldType().baseType, ((byte)(3))))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			this.remindTime_=buf.getString();
		}
		// Any fields after the first two are skipped rather than rejected.
		for(int i=2;i<len;i++)
			buf.skipField();
	}
	
	protected String remindTime_;
	
	protected int type_;
}
