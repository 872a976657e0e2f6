/*
 * Request struct holding a token and a passId string, written and read in the service's tagged
 * field format. packData and size must agree, because callers allocate exactly size() bytes before
 * packing. unpackData accepts a larger field count, so a sender with more fields still decodes.
 */
package com.belrebex.protocol.cmcc4glogin;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class LoginRequestCmcc4G implements Packable 
{
	/**
	 * Field names in the order they are packed.
	 */
	public static ArrayList<String> names()
    {
        var names = new ArrayList<String>(2);
        names.add("token");
        names.add("passId");
        return names;
    }

	protected String token_;
	protected String passId_;
	public void packData(PackBuffer pac)
	{
		// field count, then a type tag before each field
		pac.packByte((byte) 2);
		pac.packByte((byte) 3);
		pac.packString(this.token_);
		pac.packByte((byte) 3);
		pac.packString(this.passId_);
	}
	public int size()
	{
		// 3 is one field-count byte plus one tag byte per string; stringSize adds each string's
		// encoded length.
		int totalSize = 3;
		totalSize += PackBuffer.stringSize(this.token_);
		totalSize += PackBuffer.stringSize(this.passId_);
		return totalSize;
	}
	public void unpackData(PackBuffer pac) throws PackException
	{
		int size = pac.unpackByte();
		// A count below 2 means a required string is absent, so the read stops before touching
		// either field.
		if (size < 2) throw new PackException(3,"PACK_LENGTH_ERROR");
		if (!PackBuffer.matchType(pac.unpackFieldType().baseType,(byte) 3)) throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		this.token_ = pac.unpackString();
		if (!PackBuffer.matchType(pac.unpackFieldType().baseType,(byte) 3)) throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		this.passId_ = pac.unpackString();
		// skip fields added by newer versions
		for (int i = 2;  i < size; ++i)
			pac.skipField();
	}
	public String getToken()
	{
		return this.token_;
	}
	public void setToken(String val)
	{
		this.token_ = val;
	}
	public String getPassId()
	{
		return this.passId_;
	}
	public void setPassId(String val)
	{
		this.passId_ = val;
	}
}
