/*
 * Carries a promoter's mobile and user name and turns them to and from PackBuffer bytes. packData
 * writes a field count, then a type tag and value for each field; size predicts that byte length,
 * and unpackData reads the layout back in the same order.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class Promoter implements Packable
{
	/**
	 * Names in the order the fields are packed.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> __return_values = new ArrayList<String>(2);
		__return_values.add("mobile");
		__return_values.add("userName");
		return __return_values;
	}
	
	public String getMobile()
	{
		return this.mobile_;
	}
	
	public String getUserName()
	{
		return this.userName_;
	}
	
	@Override
	public void packData(PackBuffer buf) 
	{
		buf.putByte(((byte)(2)));
		buf.putByte(((byte)(3)));
		buf.putString(this.mobile_);
		buf.putByte(((byte)(3)));
		buf.putString(this.userName_);
	}
	
	public void setMobile(final String mobile)
	{
		this.mobile_=mobile;
	}
	
	public void setUserName(final String userName)
	{
		this.userName_=userName;
	}
	
	@Override
	public int size() 
	{
		// One count byte plus one tag byte for each of the two fields.
		int len = 3;
		len += PackBuffer.stringSize(this.mobile_);
		len += PackBuffer.stringSize(this.userName_);
		return len;
	}
	
	@Override
	public void unpackData(PackBuffer buf) throws PackException
	{
		byte len=buf.getByte();
		if(len<2)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		{
			if(!PackBuffer.matchType(buf.getFieldType().baseType, ((byte)(3))))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			this.mobile_=buf.getString();
		}
		{
			if(!PackBuffer.matchType(buf.getFieldType().baseType, ((byte)(3))))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			this.userName_=buf.getString();
		}
		// Fields past the two known ones are skipped, so a larger count is still accepted.
		for(int i=2;i<len;i++)
			buf.skipField();
	}
	
	protected String mobile_;
	
	protected String userName_;
}
