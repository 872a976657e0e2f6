/*
 * Serialises one supervision record into a PackBuffer and reads it back; the record holds four
 * scalar fields and a list of DocumentSuperviseUserInfo entries. The wire form starts with a count
 * byte that gives how many leading fields follow. Each of those fields is then written as a type
 * tag byte and its value, so trailing fields that hold defaults are left out. packData and size
 * work out that count with identical logic, and size must equal the bytes packData writes, so a
 * change to one needs the same change in the other. unpackData reads the fields in the same order
 * and skips any past the fifth.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DocumentSuperviseInfo implements Packable
{
	/**
	 * 监管人uid
	 */
	protected String uid_;
	/**
	 * 监管人姓名
	 */
	protected String name_;
	/**
	 * 截止时间
	 */
	protected long endTime_;
	/**
	 * 监管内容
	 */
	protected String content_;
	/**
	 * 督办明细
	 */
	protected ArrayList<DocumentSuperviseUserInfo> details_;
	
	/**
	 * Starts the scalars at the values packData treats as defaults, so a fresh record packs as a
	 * single zero byte; details_ stays null.
	 */
	public DocumentSuperviseInfo()
	{
		uid_ = "";
		name_ = "";
		endTime_ = 0;
		content_ = "";
	}
	
	public java.lang.String getContent()
	{
		return content_;
	}
	
	public java.util.ArrayList<DocumentSuperviseUserInfo> getDetails()
	{
		return details_;
	}
	
	public long getEndTime()
	{
		return endTime_;
	}
	
	public java.lang.String getName()
	{
		return name_;
	}
	
	public java.lang.String getUid()
	{
		return uid_;
	}
	
	/**
	 * 获取全部字段名称
	 */
	public static ArrayList<java.lang.String> names()
	{
		ArrayList<java.lang.String> __ret = new ArrayList<java.lang.String>(5);
		__ret.add("uid");
		__ret.add("name");
		__ret.add("endTime");
		__ret.add("content");
		__ret.add("details");
		return __ret;
	}
	
	@Override
	public void packData(PackBuffer _packbuf_)
	{
		// The count is the position of the last non-default field in declaration order. A non-null
		// details_ gives 5; otherwise the walk drops back one field for each default. Example: uid
		// "a", name "", endTime 9, content "" and no details gives 3, so uid, the empty name and
		// endTime are all written.
		byte _fmask_ = (byte)0;
		if (details_ != null)
			_fmask_ = (byte)5;
		else
		{
			_fmask_ = (byte)4;
			if ("".equals(content_))
			{
				_fmask_ = (byte)3;
				if (endTime_ == 0)
				{
					_fmask_ = (byte)2;
					if ("".equals(name_))
					{
						_fmask_ = (byte)1;
						if ("".equals(uid_))
							_fmask_ = (byte)0;
					}
				}
			}
		}
		
		_packbuf_.putByte(_fmask_);
		if (_fmask_ == 0)
			return;
		
		// Tag 3 precedes each string and tag 2 the long, and unpackData checks these same tags
		// before reading each value.
		_packbuf_.putByte((byte)3);
		_packbuf_.putString(uid_);
		if (_fmask_ == 1)
			return;
		
		_packbuf_.putByte((byte)3);
		_packbuf_.putString(name_);
		if (_fmask_ == 2)
			return;
		
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(endTime_);
		if (_fmask_ == 3)
			return;
		
		_packbuf_.putByte((byte)3);
		_packbuf_.putString(content_);
		if (_fmask_ == 4)
			return;
		
		// array header: array type, then element type
		_packbuf_.putByte((byte)4);
		_packbuf_.putByte((byte)6);
		if (details_ == null)
		{
			_packbuf_.putByte((byte)0);
		}
		else
		{
			// The element count goes first, then each element packs itself in list order; an empty
			// but non-null list still gives count byte 5 and writes an element count of zero.
			_packbuf_.putInt(details_.size());
			for (int _vi_ = 0, _vic_ = details_.size(); _vi_ < _vic_; _vi_++)
				details_.get(_vi_).packData(_packbuf_);
		}
	}
	
	public void setContent(java.lang.String _v_)
	{
		content_ = _v_;
	}
	
	public void setDetails(java.util.ArrayList<DocumentSuperviseUserInfo> _v_)
	{
		details_ = _v_;
	}
	
	public void setEndTime(long _v_)
	{
		endTime_ = _v_;
	}
	
	public void setName(java.lang.String _v_)
	{
		name_ = _v_;
	}
	
	public void setUid(java.lang.String _v_)
	{
		uid_ = _v_;
	}
	
	@Override
	public int size()
	{
		int _fsiz_ = 1;
		byte _fmask_ = (byte)0;
		if (details_ != null)
			_fmask_ = (byte)5;
		else
		{
			_fmask_ = (byte)4;
			if ("".equals(content_))
			{
				_fmask_ = (byte)3;
				if (endTime_ == 0)
				{
					_fmask_ = (byte)2;
					if ("".equals(name_))
					{
						_fmask_ = (byte)1;
						if ("".equals(uid_))
							_fmask_ = (byte)0;
					}
				}
			}
		}
		
		if (_fmask_ == 0)
			return _fsiz_;
		
		// Each field adds one tag byte plus its value size, step for step with the put calls in
		// packData.
		_fsiz_ += 1 + PackBuffer.stringSize(uid_);
		if (_fmask_ == 1)
			return _fsiz_;
		
		_fsiz_ += 1 + PackBuffer.stringSize(name_);
		if (_fmask_ == 2)
			return _fsiz_;
		
		_fsiz_ += 1 + PackBuffer.longSize(endTime_);
		if (_fmask_ == 3)
			return _fsiz_;
		
		_fsiz_ += 1 + PackBuffer.stringSize(content_);
		if (_fmask_ == 4)
			return _fsiz_;
		
		// The two array header bytes: array type, then element type.
		_fsiz_ += 1 + 1;
		if (details_ == null)
		{
			_fsiz_ += 1;
		}
		else
		{
			_fsiz_ += PackBuffer.intSize(details_.size());
			for (int _vi_ = 0, _vic_ = details_.size(); _vi_ < _vic_; _vi_++)
				_fsiz_ += details_.get(_vi_).size();
		}
		
		return _fsiz_;
	}
	
	@Override
	public void unpackData(PackBuffer _packbuf_) throws PackException
	{
		// A count of zero or below leaves every field as it was, which on a new instance means the
		// constructor defaults; fields beyond a smaller count are likewise left untouched.
		byte _fmask_ = _packbuf_.getByte();
		if (_fmask_ <= (byte)0)
			return ;
		
		// Each field must carry its expected tag (3 for strings, 2 for the long, 4 for the list)
		// or a PackException with code 5 is thrown.
		if (!PackBuffer.matchType(_packbuf_.getFieldType().baseType, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		uid_ = _packbuf_.getString();
		if (_fmask_ == (byte)1)
			return;
		
		if (!PackBuffer.matchType(_packbuf_.getFieldType().baseType, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_ = _packbuf_.getString();
		if (_fmask_ == (byte)2)
			return;
		
		if (!PackBuffer.matchType(_packbuf_.getFieldType().baseType, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		endTime_ = _packbuf_.getLong();
		if (_fmask_ == (byte)3)
			return;
		
		if (!PackBuffer.matchType(_packbuf_.getFieldType().baseType, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		content_ = _packbuf_.getString();
		if (_fmask_ == (byte)4)
			return;
		
		if (!PackBuffer.matchType(_packbuf_.getFieldType().baseType, (byte)4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int _vic_ = _packbuf_.getInt();
		// Element counts outside 0 to 10485760 raise PackException code 3 before any list is
		// allocated.
		if (_vic_ > 10485760 || _vic_ < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		
		// For a count of zero no list is created, so details_ keeps its previous value, which is
		// null on a new instance.
		if (_vic_ > 0)
			details_ = new ArrayList<DocumentSuperviseUserInfo>(_vic_);
		
		for (int _vi_ = 0; _vi_ < _vic_; _vi_++)
		{
			DocumentSuperviseUserInfo _tmp_ele_;
			_tmp_ele_ = new DocumentSuperviseUserInfo();
			_tmp_ele_.unpackData(_packbuf_);
			details_.add(_tmp_ele_);
		}
		
		// Any fields past the fifth that a larger count announces are consumed with skipField, so
		// reading can go on after this record.
		for (int _fi_ = 5; _fi_ < (int)_fmask_; ++_fi_)
			_packbuf_.skipField();
	}
	
}
