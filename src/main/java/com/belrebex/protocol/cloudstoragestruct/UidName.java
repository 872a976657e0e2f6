/*
 * Pairs a uid string with a name and packs them as a count followed by tagged strings, leaving out
 * trailing empty strings. size() repeats packData's counting logic so both agree on the length.
 * unpackData accepts a count of zero, one, or two and more, and skips any fields after the second.
 */
package com.belrebex.protocol.cloudstoragestruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class UidName implements Packable
{
	protected String name_;
	protected String uid_;
	
	public UidName()
	{
		// Both strings start empty, so a fresh instance packs as a lone count byte of 0.
		uid_ = "";
		name_ = "";
	}
	
	public static ArrayList<String> names()
	{
		ArrayList<String> ret = new ArrayList<String>(2);
		
		ret.add("uid");
		ret.add("name");
		
		return ret;
	}
		
	public String getName()
	{
		return name_;
	}
	
	public String getUid()
	{
		return uid_;
	}
		
	public void packData(PackBuffer bb)
	{
		// trailing empty fields are left out
		byte field8_ = 2;

		// Only trailing fields are dropped: an empty name gives a count of 1, and both empty gives
		// 0. An empty uid with a non-empty name still writes both fields.
		if(("".equals(name_)))
		{
			field8_--;
			if(("".equals(uid_)))
			{
				field8_--;
			}
		}

		bb.putByte((byte)field8_);
		
		if(field8_ == 0) return;
		bb.putByte((byte)3);
		bb.putString(uid_);	
		
		if(field8_ == 1) return;
		bb.putByte((byte)3);
		bb.putString(name_);
	}
	
	public void setName(String v)
	{
		name_ = v;
	}
	
	public void setUid(String v)
	{
		uid_ = v;
	}
	
	public int size()
	{
		int ret = 0;
		
		byte field8_ = 2;
		if(("".equals(name_)))
		{
			field8_--;
			if(("".equals(uid_)))
			{
				field8_--;
			}
		}

		// field count byte
		ret += 1;

		if(field8_ == 0) return ret;
		ret += 1 + PackBuffer.sizeString(uid_);
		
		if(field8_ == 1) return ret;
		ret += 1 + PackBuffer.sizeString(name_);

		return ret;
	}
	
	public void unpackData(PackBuffer bb) throws PackException
	{
		byte dataSize8_ = bb.getByte();

		// A count of 0 leaves both fields as they were; a count of 1 replaces uid only and keeps
		// the previous name.
		if(dataSize8_ < 1)return;

		if(!PackBuffer.matchType(bb.getTag().type, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		else
		{
			uid_ = bb.getString();
		}
		
		if(dataSize8_ < 2)return;

		if(!PackBuffer.matchType(bb.getTag().type, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		else
		{
			name_ = bb.getString();
		}

		// skip any extra fields
		for(int i = 2; i < dataSize8_; i++)
		{
			bb.skipField();
		}
	}
}
