/*
 * Name and password pair sent as the extra struct field of loginFromPhoneNewUser, in the tagged
 * field format. size() must match the bytes packData writes, because the request buffer is sized
 * from it.
 */
package com.belrebex.protocol.cmcc4glogin;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class UserInfoCmcc4G implements Packable 
{
	public static ArrayList<String> names()
    {
        var names = new ArrayList<String>(2);
        names.add("name");
        names.add("password");
        return names;
    }

	protected String name_;
	protected String password_;
	/**
	 * Reordering these writes changes the wire layout, since the reading side takes fields by
	 * position.
	 */
	public void packData(PackBuffer pac)
	{
		pac.packByte((byte) 2);
		pac.packByte((byte) 3);
		pac.packString(this.name_);
		pac.packByte((byte) 3);
		pac.packString(this.password_);
	}
	public int size()
	{
		// 3 is the count byte plus the two string tags.
		int totalSize = 3;
		totalSize += PackBuffer.stringSize(this.name_);
		totalSize += PackBuffer.stringSize(this.password_);
		return totalSize;
	}
	public void unpackData(PackBuffer pac) throws PackException
	{
		int size = pac.unpackByte();
		// Fewer than 2 fields cannot supply both strings.
		if (size < 2) throw new PackException(3,"PACK_LENGTH_ERROR");
		if (!PackBuffer.matchType(pac.unpackFieldType().baseType,(byte) 3)) throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		this.name_ = pac.unpackString();
		if (!PackBuffer.matchType(pac.unpackFieldType().baseType,(byte) 3)) throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		this.password_ = pac.unpackString();
		// Any fields past the second are skipped, so a longer sender still decodes.
		for (int i = 2;  i < size; ++i)
			pac.skipField();
	}
	public String getName()
	{
		return this.name_;
	}
	public void setName(String val)
	{
		this.name_ = val;
	}
	public String getPassword()
	{
		return this.password_;
	}
	public void setPassword(String val)
	{
		this.password_ = val;
	}
}
