/*
 * Pairs a long id with a string value and packs them so that unset trailing fields cost nothing:
 * -1 for the id and "" for the value count as unset. packData and size() reach the same field
 * count by the same test, and unpackData reads only as many fields as that count gives.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

public class MeetingCommonIdValue implements Packable
{

	protected long id_;
	protected String value_;


	public MeetingCommonIdValue ()
	{
		id_ = -1;
		value_ = "";
	}

	public static java.util.ArrayList<java.lang.String> names()
	{
		java.util.ArrayList<java.lang.String> _ns = new java.util.ArrayList<java.lang.String>(2);
		_ns.add("id");
		_ns.add("value");
		return _ns;
	}


	public long getId() {
		return id_;
	}

	public String getValue() {
		return value_;
	}


	@Override
	public void packData(PackBuffer _os) {
		// number of fields written; trailing default values are omitted
		byte _flag = 2;
		// value_ decides first: any non-empty value means both fields are written. With id 7 and
		// value "", the count is 1 and only the id follows.
		if ("".equals(value_)) {
			_flag = 1;
			if (id_ == -1) _flag = 0;
		}
		_os.putByte(_flag);
		if (_flag!=0) {
			_os.putByte((byte)2);
			_os.putLong(id_);
			if (_flag!=1) {
				_os.putByte((byte)3);
				_os.putString(value_);
			}
		}
	}


	public void setId(long id) {
		this.id_ = id;
	}

	public void setValue(String value) {
		this.value_ = value;
	}


	@Override
	public int size()
	{
		byte _flag = 2;
		// The count byte is 1; each field written adds a tag byte and its value's size.
		int size = 1;
		if ("".equals(value_)) {
			_flag = 1;
			if (id_ == -1) _flag = 0;
		}
		if (_flag!=0) {
			size += 1+PackBuffer.longSize(id_);
			if (_flag!=1) {
				size += 1+PackBuffer.stringSize(value_);
			}
		}
		return size;
	}

	@Override
	public void unpackData(PackBuffer _os) throws PackException
	{
		// With a count of 0 the fields are left as they were before the call, which is -1 and ""
		// for a fresh object.
		byte _sn = _os.getByte();
		if (_sn>=1) {
			if (PackBuffer.matchType(_os.getFieldInfo().type, (byte)2))
				id_ = _os.getLong();
			else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (_sn>=2) {
				if (PackBuffer.matchType(_os.getFieldInfo().type, (byte)3))
					value_ = _os.getString();
				else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
		}
		// Extra fields beyond id and value are skipped so that reading ends after this object.
		for (int _i=2; _i< _sn; _i++) {
			_os.skipField();
		}
	}

}
