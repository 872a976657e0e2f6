/*
 * Phone lookup result holding errMsg and mobile strings in the tagged field format. It is filled
 * by unpackData when a getPhoneInfo reply is decoded, and packData and size mirror that layout
 * byte for byte.
 */
package com.belrebex.protocol.cmcc4glogin;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class PhoneInfoCmcc4G implements Packable 
{
	/**
	 * Names in pack order; errMsg comes before mobile here, unlike in LoginResponseCmcc4G.
	 */
	public static ArrayList<String> names()
    {
        var names = new ArrayList<String>(2);
        names.add("errMsg");
        names.add("mobile");
        return names;
    }

	protected String errMsg_;
	protected String mobile_;
	public void packData(PackBuffer pac)
	{
		// A field count of 2, then tag 3 before each string.
		pac.packByte((byte) 2);
		pac.packByte((byte) 3);
		pac.packString(this.errMsg_);
		pac.packByte((byte) 3);
		pac.packString(this.mobile_);
	}
	public int size()
	{
		// 3 is the count byte plus two tag bytes.
		int totalSize = 3;
		totalSize += PackBuffer.stringSize(this.errMsg_);
		totalSize += PackBuffer.stringSize(this.mobile_);
		return totalSize;
	}
	public void unpackData(PackBuffer pac) throws PackException
	{
		int size = pac.unpackByte();
		// A count below 2 is rejected; counts above 2 are allowed, and the extras are skipped
		// after mobile is read.
		if (size < 2) throw new PackException(3,"PACK_LENGTH_ERROR");
		if (!PackBuffer.matchType(pac.unpackFieldType().baseType,(byte) 3)) throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		this.errMsg_ = pac.unpackString();
		if (!PackBuffer.matchType(pac.unpackFieldType().baseType,(byte) 3)) throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		this.mobile_ = pac.unpackString();
		for (int i = 2;  i < size; ++i)
			pac.skipField();
	}
	public String getErrMsg()
	{
		return this.errMsg_;
	}
	public void setErrMsg(String val)
	{
		this.errMsg_ = val;
	}
	public String getMobile()
	{
		return this.mobile_;
	}
	public void setMobile(String val)
	{
		this.mobile_ = val;
	}
}
