/*
 * Holds one call participant's mobile, username and uid, and converts it to and from the packed
 * wire form. A record is a field-count byte, then each field as a tag byte and its string, in the
 * order that names lists. uid is optional on the wire: packData writes it only when it is not "",
 * and unpackData leaves it untouched when the count is 2. size applies the same count rule, so it
 * has to change together with packData.
 */
package com.belrebex.protocol.phonemeeting;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class CallUser
	implements Packable
{
	protected String mobile_;
	protected String username_;
	/**
	 * Starts as "", the value that makes packData and size leave uid out.
	 */
	protected String uid_ = "";
	
	public static ArrayList<String> names()
	{
		ArrayList<String> names_;
		names_ = new ArrayList<String> ();
		names_.ensureCapacity(3);
		names_.add("mobile");
		names_.add("username");
		names_.add("uid");
		return names_;
	}
	
	public String getMobile()
	{
		return mobile_;
	}
	
	public String getUid()
	{
		return uid_;
	}
	
	public String getUsername()
	{
		return username_;
	}
	
	@Override
	public void packData(PackBuffer buffer)
	{
		byte _field_count_;
		// Example: uid "" gives a count of 2 and two fields written; uid "u1" gives a count of 3
		// and three fields.
		if("".equals(uid_))
		{
			_field_count_ = 2;
		}
		else
		{
			_field_count_ = 3;
		}
		buffer.putByte(_field_count_);
		
		// pack field mobile
		buffer.putByte((byte)3);
		buffer.putString(mobile_);
		
		// pack field username
		buffer.putByte((byte)3);
		buffer.putString(username_);
		
		if(_field_count_ != 2)
		{
			// pack field uid
			buffer.putByte((byte)3);
			buffer.putString(uid_);
		}
	}
	
	public void setMobile(String mobile_)
	{
		this.mobile_ = mobile_;
	}
	
	public void setUid(String uid_)
	{
		this.uid_ = uid_;
	}
	
	public void setUsername(String username_)
	{
		this.username_ = username_;
	}
	
	@Override
	public int size()
	{
		byte _field_count_;
		if("".equals(uid_))
		{
			_field_count_ = 2;
		}
		else
		{
			_field_count_ = 3;
		}
		// Starts at 1 for the count byte; each field then adds one tag byte plus
		// PackBuffer.stringSize of its value.
		int size = 1;
		
		// size for field mobile
		size += 1;
		size += PackBuffer.stringSize(mobile_);
		
		// size for field username
		size += 1;
		size += PackBuffer.stringSize(username_);
		
		if(_field_count_ != 2)
		{
			// size for field uid
			size += 1;
			size += PackBuffer.stringSize(uid_);
		}
		
		return size;
	}

	@Override
	public void unpackData(PackBuffer buffer)
		throws PackException
	{
		byte _field_count_ = buffer.getByte();
		int i;
		if(_field_count_ < 2)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		
		// unpack field mobile
		if(!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		mobile_ = buffer.getString();
		
		// unpack field username
		if(!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		username_ = buffer.getString();
		
		// A count of 3 or more means uid follows; any field past the third is skipped by the loop
		// below, so the buffer ends just after this record.
		if(_field_count_ >= 3)
		// unpack field uid
		{
			if(!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			uid_ = buffer.getString();
		}
		
		// skip fields this version does not know
		for(i = 3; i < _field_count_; i++)
			buffer.skipField();
	}
}
