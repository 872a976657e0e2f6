/*
 * Packs a file filter, made of a title and a begin and end time, as an optional-tail record. The
 * count byte names how many leading fields follow, from 0 to 3. Fields at the end holding defaults
 * ("" or 0) are dropped. size mirrors the same count logic and the same tag-plus-value sizes, so
 * the two must change together. unpackData reads up to the count, checking tag 3 for the title and
 * tag 2 for each time, and skips any extra fields.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class FileScreenInfo implements Packable
{
	/**
	 * 文件名
	 */
	protected String title_;
	/**
	 * 开始时间
	 */
	protected long beginTime_;
	/**
	 * 结束时间
	 */
	protected long endTime_;
	
	/**
	 * These defaults match the values packData drops, so a new instance packs to one zero byte.
	 */
	public FileScreenInfo()
	{
		title_ = "";
		beginTime_ = 0;
		endTime_ = 0;
	}
	
	public long getBeginTime()
	{
		return beginTime_;
	}
	
	public long getEndTime()
	{
		return endTime_;
	}
	
	public java.lang.String getTitle()
	{
		return title_;
	}
	
	/**
	 * 获取全部字段名称
	 */
	public static ArrayList<java.lang.String> names()
	{
		ArrayList<java.lang.String> __ret = new ArrayList<java.lang.String>(3);
		__ret.add("title");
		__ret.add("beginTime");
		__ret.add("endTime");
		return __ret;
	}
	
	@Override
	public void packData(PackBuffer _packbuf_)
	{
		// A non-zero end time forces 3; otherwise the count falls back through beginTime and
		// title. Example: title "", beginTime 5 and endTime 0 gives 2, writing the empty title and
		// beginTime.
		byte _fmask_ = (byte)0;
		if (endTime_ == 0)
		{
			_fmask_ = (byte)2;
			if (beginTime_ == 0)
			{
				_fmask_ = (byte)1;
				if ("".equals(title_))
					_fmask_ = (byte)0;
			}
		}
		else
			_fmask_ = (byte)3;
		
		_packbuf_.putByte(_fmask_);
		if (_fmask_ == 0)
			return;
		
		_packbuf_.putByte((byte)3);
		_packbuf_.putString(title_);
		if (_fmask_ == 1)
			return;
		
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(beginTime_);
		if (_fmask_ == 2)
			return;
		
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(endTime_);
	}
	
	public void setBeginTime(long _v_)
	{
		beginTime_ = _v_;
	}
	
	public void setEndTime(long _v_)
	{
		endTime_ = _v_;
	}
	
	public void setTitle(java.lang.String _v_)
	{
		title_ = _v_;
	}
	
	@Override
	public int size()
	{
		int _fsiz_ = 1;
		byte _fmask_ = (byte)0;
		if (endTime_ == 0)
		{
			_fmask_ = (byte)2;
			if (beginTime_ == 0)
			{
				_fmask_ = (byte)1;
				if ("".equals(title_))
					_fmask_ = (byte)0;
			}
		}
		else
			_fmask_ = (byte)3;
		
		if (_fmask_ == 0)
			return _fsiz_;
		
		_fsiz_ += 1 + PackBuffer.stringSize(title_);
		if (_fmask_ == 1)
			return _fsiz_;
		
		_fsiz_ += 1 + PackBuffer.longSize(beginTime_);
		if (_fmask_ == 2)
			return _fsiz_;
		
		_fsiz_ += 1 + PackBuffer.longSize(endTime_);
		
		return _fsiz_;
	}
	
	@Override
	public void unpackData(PackBuffer _packbuf_) throws PackException
	{
		byte _fmask_ = _packbuf_.getByte();
		// A count of zero or below returns without touching any field.
		if (_fmask_ <= (byte)0)
			return ;
		
		if (!PackBuffer.matchType(_packbuf_.getFieldType().baseType, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		title_ = _packbuf_.getString();
		if (_fmask_ == (byte)1)
			return;
		
		if (!PackBuffer.matchType(_packbuf_.getFieldType().baseType, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		beginTime_ = _packbuf_.getLong();
		if (_fmask_ == (byte)2)
			return;
		
		if (!PackBuffer.matchType(_packbuf_.getFieldType().baseType, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		endTime_ = _packbuf_.getLong();
		// Counts above 3 from a longer record are skipped field by field.
		for (int _fi_ = 3; _fi_ < (int)_fmask_; ++_fi_)
			_packbuf_.skipField();
	}
	
}
