/*
 * Serialises one supervision step entry: step id and name, user id and name, begin and end time,
 * and a list of UrgeInfo records. Every field is always written, so the leading count byte is
 * fixed at 7. size adds up the same tag bytes and value sizes that packData emits, in the same
 * order, and the two must stay in step. unpackData rejects a count below 7, reads the seven fields
 * with a tag check on each, and skips any extra fields.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DocumentSuperviseUserInfo implements Packable
{
	/**
	 * 步骤id
	 */
	protected int stepId_;
	/**
	 * 步骤名称
	 */
	protected String stepName_;
	/**
	 * 用户id
	 */
	protected String uid_;
	/**
	 * 用户名称
	 */
	protected String name_;
	/**
	 * 开始时间
	 */
	protected long beginTime_;
	/**
	 * 结束时间
	 */
	protected long endTime_;
	/**
	 * 督办记录
	 */
	protected ArrayList<UrgeInfo> urges_;
	
	/**
	 * Leaves every field at its Java default: zero numbers, null strings and a null urges_.
	 */
	public DocumentSuperviseUserInfo()
	{
	}
	
	public long getBeginTime()
	{
		return beginTime_;
	}
	
	public long getEndTime()
	{
		return endTime_;
	}
	
	public java.lang.String getName()
	{
		return name_;
	}
	
	public int getStepId()
	{
		return stepId_;
	}
	
	public java.lang.String getStepName()
	{
		return stepName_;
	}
	
	public java.lang.String getUid()
	{
		return uid_;
	}
	
	public java.util.ArrayList<UrgeInfo> getUrges()
	{
		return urges_;
	}
	
	/**
	 * 获取全部字段名称
	 */
	public static ArrayList<java.lang.String> names()
	{
		ArrayList<java.lang.String> __ret = new ArrayList<java.lang.String>(7);
		__ret.add("stepId");
		__ret.add("stepName");
		__ret.add("uid");
		__ret.add("name");
		__ret.add("beginTime");
		__ret.add("endTime");
		__ret.add("urges");
		return __ret;
	}
	
	@Override
	public void packData(PackBuffer _packbuf_)
	{
		// Count 7 is written unconditionally, even when all fields hold defaults.
		_packbuf_.putByte((byte)7);
		// Tag 2 marks both the int step id and the long times; tag 3 marks each string.
		_packbuf_.putByte((byte)2);
		_packbuf_.putInt(stepId_);
		_packbuf_.putByte((byte)3);
		_packbuf_.putString(stepName_);
		_packbuf_.putByte((byte)3);
		_packbuf_.putString(uid_);
		_packbuf_.putByte((byte)3);
		_packbuf_.putString(name_);
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(beginTime_);
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(endTime_);
		// array header: array type, then element type
		_packbuf_.putByte((byte)4);
		_packbuf_.putByte((byte)6);
		// A null list is written as one zero byte where a populated list writes its element count,
		// and size charges that same single byte.
		if (urges_ == null)
		{
			_packbuf_.putByte((byte)0);
		}
		else
		{
			_packbuf_.putInt(urges_.size());
			for (int _vi_ = 0, _vic_ = urges_.size(); _vi_ < _vic_; _vi_++)
				urges_.get(_vi_).packData(_packbuf_);
		}
	}
	
	public void setBeginTime(long _v_)
	{
		beginTime_ = _v_;
	}
	
	public void setEndTime(long _v_)
	{
		endTime_ = _v_;
	}
	
	public void setName(java.lang.String _v_)
	{
		name_ = _v_;
	}
	
	public void setStepId(int _v_)
	{
		stepId_ = _v_;
	}
	
	public void setStepName(java.lang.String _v_)
	{
		stepName_ = _v_;
	}
	
	public void setUid(java.lang.String _v_)
	{
		uid_ = _v_;
	}
	
	public void setUrges(java.util.ArrayList<UrgeInfo> _v_)
	{
		urges_ = _v_;
	}
	
	@Override
	public int size()
	{
		// Seven tag bytes plus each value's size, then two array header bytes; the list's count
		// and elements are added below.
		int _fsiz_ = 1 + 1 + PackBuffer.intSize(stepId_)
    			 	 + 1 + PackBuffer.stringSize(stepName_)
	    			 + 1 + PackBuffer.stringSize(uid_)
	    			 + 1 + PackBuffer.stringSize(name_)
	    			 + 1 + PackBuffer.longSize(beginTime_)
	    			 + 1 + PackBuffer.longSize(endTime_)
	    			 + 1 + 1;
		
		if (urges_ == null)
		{
			_fsiz_ += 1;
		}
		else
		{
			_fsiz_ += PackBuffer.intSize(urges_.size());
			for (int _vi_ = 0, _vic_ = urges_.size(); _vi_ < _vic_; _vi_++)
				_fsiz_ += urges_.get(_vi_).size();
		}
		
		return _fsiz_;
	}
	
	@Override
	public void unpackData(PackBuffer _packbuf_) throws PackException
	{
		byte _fmask_ = _packbuf_.getByte();
		// A count below 7 means a required field is absent, so a PackException with code 3 is
		// thrown instead of reading a partial entry.
		if (_fmask_ < (byte)7)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		
		if (!PackBuffer.matchType(_packbuf_.getFieldType().baseType, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		stepId_ = _packbuf_.getInt();
		if (!PackBuffer.matchType(_packbuf_.getFieldType().baseType, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		stepName_ = _packbuf_.getString();
		if (!PackBuffer.matchType(_packbuf_.getFieldType().baseType, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		uid_ = _packbuf_.getString();
		if (!PackBuffer.matchType(_packbuf_.getFieldType().baseType, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_ = _packbuf_.getString();
		if (!PackBuffer.matchType(_packbuf_.getFieldType().baseType, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		beginTime_ = _packbuf_.getLong();
		if (!PackBuffer.matchType(_packbuf_.getFieldType().baseType, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		endTime_ = _packbuf_.getLong();
		if (!PackBuffer.matchType(_packbuf_.getFieldType().baseType, (byte)4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int _vic_ = _packbuf_.getInt();
		// Negative counts or counts above 10485760 fail with code 3 before anything is allocated.
		if (_vic_ > 10485760 || _vic_ < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		
		// With zero elements urges_ is not replaced and keeps its prior value.
		if (_vic_ > 0)
			urges_ = new ArrayList<UrgeInfo>(_vic_);
		
		for (int _vi_ = 0; _vi_ < _vic_; _vi_++)
		{
			UrgeInfo _tmp_ele_;
			_tmp_ele_ = new UrgeInfo();
			_tmp_ele_.unpackData(_packbuf_);
			urges_.add(_tmp_ele_);
		}
		
		// Fields past the seventh are skipped in order.
		for (int _fi_ = 7; _fi_ < (int)_fmask_; ++_fi_)
			_packbuf_.skipField();
	}
	
}
