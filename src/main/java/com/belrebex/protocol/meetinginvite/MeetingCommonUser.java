/*
 * Holds a user's uid and name as two strings and always packs both, with no defaults; both are
 * null on a fresh instance until set. packData writes the count 2 and a tag 3 before each string.
 * unpackData needs at least two fields, reads both in order and skips any extras.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

public class MeetingCommonUser implements Packable
{

	protected String uid_;
	protected String name_;


	public MeetingCommonUser ()
	{
	}

	public static java.util.ArrayList<java.lang.String> names()
	{
		java.util.ArrayList<java.lang.String> _ns = new java.util.ArrayList<java.lang.String>(2);
		_ns.add("uid");
		_ns.add("name");
		return _ns;
	}


	/**
	 * 用户名称
	 */
	public String getName() {
		return name_;
	}

	/**
	 * 用户的uid
	 */
	public String getUid() {
		return uid_;
	}


	@Override
	public void packData(PackBuffer _os) {
		_os.putByte((byte)2);
		_os.putByte((byte)3);
		_os.putString(uid_);
		_os.putByte((byte)3);
		_os.putString(name_);
	}


	public void setName(String name) {
		this.name_ = name;
	}

	public void setUid(String uid) {
		this.uid_ = uid;
	}


	@Override
	public int size()
	{
		// 3 counts the count byte and the two tag bytes.
		int size = 3;
		size += PackBuffer.stringSize(uid_);
		size += PackBuffer.stringSize(name_);
		return size;
	}

	@Override
	public void unpackData(PackBuffer _os) throws PackException
	{
		byte _sn = _os.getByte();
		// Unlike the id-and-name classes, a count below two is an error here rather than a
		// fallback to defaults.
		if (_sn < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
		if (PackBuffer.matchType(_os.getFieldInfo().type, (byte)3))
			uid_ = _os.getString();
		else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (PackBuffer.matchType(_os.getFieldInfo().type, (byte)3))
			name_ = _os.getString();
		else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		// Fields past the second are skipped so that reading stops after this object.
		for (int _i=2; _i< _sn; _i++) {
			_os.skipField();
		}
	}

}
