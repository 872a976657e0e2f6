/*
 * Carries a replier's numeric uid and user name and converts them to and from PackBuffer bytes.
 * packData writes a field count, then a tag and value per field; size predicts that length, and
 * unpackData reads them back in the same order.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class Replier implements Packable
{
	public static ArrayList<String> names()
	{
		ArrayList<String> __return_values = new ArrayList<String>(2);
		__return_values.add("uid");
		__return_values.add("username");
		return __return_values;
	}
	
	public long getUid()
	{
		return this.uid_;
	}
	
	public String getUsername()
	{
		return this.username_;
	}
	
	@Override
	public void packData(PackBuffer buf) 
	{
		buf.putByte(((byte)(2)));
		// Tag 2 precedes the long uid here, the same tag written before int fields in the other
		// types.
		buf.putByte(((byte)(2)));
		buf.putLong(this.uid_);
		buf.putByte(((byte)(3)));
		buf.putString(this.username_);
	}
	
	public void setUid(long uid)
	{
		this.uid_=uid;
	}
	
	public void setUsername(final String username)
	{
		this.username_=username;
	}
	
	@Override
	public int size() 
	{
		// Count byte plus two tag bytes; longSize and stringSize add the values.
		int len = 3;
		len += PackBuffer.longSize(this.uid_);
		len += PackBuffer.stringSize(this.username_);
		return len;
	}
	
	@Override
	public void unpackData(PackBuffer buf) throws PackException
	{
		byte len=buf.getByte();
		// Fewer than two fields fails with code 3.
		if(len<2)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		{
			if(!PackBuffer.matchType(buf.getFieldType().baseType, ((byte)(2))))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			this.uid_=buf.getLong();
		}
		{
			if(!PackBuffer.matchType(buf.getFieldType().baseType, ((byte)(3))))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			this.username_=buf.getString();
		}
		for(int i=2;i<len;i++)
			buf.skipField();
	}
	
	protected long uid_;
	
	protected String username_;
}
