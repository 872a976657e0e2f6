/*
 * Login reply struct holding mobile, token and errMsg strings, packed as a field count followed by
 * a tag and value for each field. size() gives the exact byte length packData writes, which any
 * caller sizing a buffer from it depends on. unpackData reads the three strings in that order and
 * skips any fields beyond them.
 */
package com.belrebex.protocol.cmcc4glogin;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class LoginResponseCmcc4G implements Packable 
{
	public static ArrayList<String> names()
    {
        // Names in pack order; unpackData reads by position, not by name.
        var names = new ArrayList<String>(3);
        names.add("mobile");
        names.add("token");
        names.add("errMsg");
        return names;
    }

	protected String mobile_;
	protected String token_;
	protected String errMsg_;
	public void packData(PackBuffer pac)
	{
		// Three fields follow, each a string preceded by tag 3.
		pac.packByte((byte) 3);
		pac.packByte((byte) 3);
		pac.packString(this.mobile_);
		pac.packByte((byte) 3);
		pac.packString(this.token_);
		pac.packByte((byte) 3);
		pac.packString(this.errMsg_);
	}
	public int size()
	{
		// 4 is the count byte plus three tag bytes.
		int totalSize = 4;
		totalSize += PackBuffer.stringSize(this.mobile_);
		totalSize += PackBuffer.stringSize(this.token_);
		totalSize += PackBuffer.stringSize(this.errMsg_);
		return totalSize;
	}
	public void unpackData(PackBuffer pac) throws PackException
	{
		int size = pac.unpackByte();
		// A count under 3 is rejected before any field is read.
		if (size < 3) throw new PackException(3,"PACK_LENGTH_ERROR");
		if (!PackBuffer.matchType(pac.unpackFieldType().baseType,(byte) 3)) throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		this.mobile_ = pac.unpackString();
		if (!PackBuffer.matchType(pac.unpackFieldType().baseType,(byte) 3)) throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		this.token_ = pac.unpackString();
		if (!PackBuffer.matchType(pac.unpackFieldType().baseType,(byte) 3)) throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		this.errMsg_ = pac.unpackString();
		// Fields past the third are skipped so a longer reply still decodes: a count of 5 skips
		// two.
		for (int i = 3;  i < size; ++i)
			pac.skipField();
	}
	public String getMobile()
	{
		return this.mobile_;
	}
	public void setMobile(String val)
	{
		this.mobile_ = val;
	}
	public String getToken()
	{
		return this.token_;
	}
	public void setToken(String val)
	{
		this.token_ = val;
	}
	public String getErrMsg()
	{
		return this.errMsg_;
	}
	public void setErrMsg(String val)
	{
		this.errMsg_ = val;
	}
}
