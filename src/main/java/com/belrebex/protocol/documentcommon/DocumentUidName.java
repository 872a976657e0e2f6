/*
 * Packs a user id and name pair as a fixed two-field record: a count byte of 2, then each string
 * behind tag 3. size counts one byte for the count plus a tag byte and the string size for each
 * field, matching packData exactly. unpackData needs a count of at least 2 and fails with
 * PackException code 3 otherwise; it skips any fields past the second.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DocumentUidName implements Packable
{
	protected String uid_;
	protected String name_;
	
	public DocumentUidName()
	{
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
		ArrayList<java.lang.String> __ret = new ArrayList<java.lang.String>(2);
		__ret.add("uid");
		__ret.add("name");
		return __ret;
	}
	
	@Override
	public void packData(PackBuffer _packbuf_)
	{
		// The count is always 2, even when both strings are empty.
		_packbuf_.putByte((byte)2);
		_packbuf_.putByte((byte)3);
		_packbuf_.putString(uid_);
		_packbuf_.putByte((byte)3);
		_packbuf_.putString(name_);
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
		int _fsiz_ = 1 + 1 + PackBuffer.stringSize(uid_)
		                   + 1 + PackBuffer.stringSize(name_);
		
		return _fsiz_;
	}
	
	@Override
	public void unpackData(PackBuffer _packbuf_) throws PackException
	{
		byte _fmask_ = _packbuf_.getByte();
		if (_fmask_ < (byte)2)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		
		if (!PackBuffer.matchType(_packbuf_.getFieldType().baseType, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		uid_ = _packbuf_.getString();
		if (!PackBuffer.matchType(_packbuf_.getFieldType().baseType, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_ = _packbuf_.getString();
		// Any fields that a longer record carries after the name are skipped.
		for (int _fi_ = 2; _fi_ < (int)_fmask_; ++_fi_)
			_packbuf_.skipField();
	}
	
}
