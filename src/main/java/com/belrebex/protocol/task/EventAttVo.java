/*
 * Packs one event attender's uid, name and mobile number, leaving out trailing fields that still
 * hold their defaults of 0 or an empty string. packData and size work out the same field count, so
 * size matches the bytes written. unpackData accepts any count and reads only the fields that are
 * present.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class EventAttVo implements Packable
{
		
	public static ArrayList<String> names()
	{
		ArrayList<String> list = new ArrayList<String>(3);
		list.add("uid");
		list.add("attender_name");
		list.add("mobile");
		return list;
	}
	

	protected long uid_ = 0;
	protected String attenderName_ = "";
	protected String mobile_ = "";
	
	
	public String getAttenderName()
	{
		return attenderName_;
	}
	
	public String getMobile()
	{
		return mobile_;
	}
	
	public long getUid()
	{
		return uid_;
	}
	
	@Override
	public void packData(PackBuffer _os_)
	{
		// trailing fields holding default values are left out
		byte _fnum_ = 3;
		// Only defaults at the end are dropped: uid 5 with an empty name and mobile gives a count
		// of 1, but an empty name followed by a mobile number is still written. A null string does
		// not equal "" and so counts as present.
		if ("".equals(mobile_))
		{
			--_fnum_;
			if ("".equals(attenderName_))
			{
				--_fnum_;
				if (uid_ == 0)
				{
					--_fnum_;
				}
			}
		}
		_os_.putByte(_fnum_);
		if (_fnum_ != (byte)0)
		{
			_os_.putByte((byte)0x2);
			_os_.putLong(uid_);
			if (_fnum_ != (byte)1)
			{
				_os_.putByte((byte)0x3);
				_os_.putString(attenderName_);
				if (_fnum_ != (byte)2)
				{
					_os_.putByte((byte)0x3);
					_os_.putString(mobile_);
				}
			}
		}
	}
	
	public void setAttenderName(String attenderName)
	{
		attenderName_ = attenderName;
	}
	
	public void setMobile(String mobile)
	{
		mobile_ = mobile;
	}
	
	public void setUid(long uid)
	{
		uid_ = uid;
	}
	
	@Override
	public int  size()
	{
		// Starts at 1 for the count byte; each written field adds 1 tag byte plus its value, so a
		// count of 1 with uid 5 gives 2 + sizeLong(5).
		int _size_ = 1;
		byte _fnum_ = 3;
		if ("".equals(mobile_))
		{
			--_fnum_;
			if ("".equals(attenderName_))
			{
				--_fnum_;
				if (uid_ == 0)
				{
					--_fnum_;
				}
			}
		}
		if (_fnum_ != (byte)0)
		{
			_size_ += PackBuffer.sizeLong(uid_);
			++_size_;
			if (_fnum_ != (byte)1)
			{
				++_size_;
				_size_ += PackBuffer.sizeString(attenderName_);
				if (_fnum_ != (byte)2)
				{
					++_size_;
					_size_ += PackBuffer.sizeString(mobile_);
				}
			}
		}
		return _size_;
	}
	
	@Override
	public void unpackData(PackBuffer _os_) throws PackException
	{
		// Fields beyond the received count are not read and keep their current values, which are
		// the defaults on a fresh object.
		byte _fnum_ = _os_.getByte();
		if (_fnum_ >= (byte)1)
		{
			if (PackBuffer.matchType(_os_.getFieldType().baseType, (byte)0x2))
			{
				uid_ = _os_.getLong();
			}
			else
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
	
			if (_fnum_ >= (byte)2)
			{
				if (PackBuffer.matchType(_os_.getFieldType().baseType, (byte)0x3))
				{
					attenderName_ = _os_.getString();
				}
				else
				{
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
	
				if (_fnum_ >= (byte)3)
				{
					if (PackBuffer.matchType(_os_.getFieldType().baseType, (byte)0x3))
					{
						mobile_ = _os_.getString();
					}
					else
					{
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					}
			
				}
			}
		}
		// Fields past the third, sent in a longer record, are skipped.
		for (int i = 3; i < _fnum_; ++i)
		{
			_os_.skipField();
		}
	}	
}
