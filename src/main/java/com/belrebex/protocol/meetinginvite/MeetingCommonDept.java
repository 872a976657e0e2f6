/*
 * Holds a department id and name and packs them with trailing defaults left out. An id of -1 and
 * an empty name are omitted when nothing after them is set. packData and size() work out the field
 * count the same way and must stay in step, and unpackData fills only the fields that the count
 * says are present.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

public class MeetingCommonDept implements Packable
{

	protected long id_;
	protected String name_;


	public MeetingCommonDept ()
	{
		id_ = -1;
		name_ = "";
	}

	public static java.util.ArrayList<java.lang.String> names()
	{
		java.util.ArrayList<java.lang.String> _ns = new java.util.ArrayList<java.lang.String>(2);
		_ns.add("id");
		_ns.add("name");
		return _ns;
	}


	/**
	 * 部门ID
	 */
	public long getId() {
		return id_;
	}

	/**
	 * 部门名称
	 */
	public String getName() {
		return name_;
	}


	@Override
	public void packData(PackBuffer _os) {
		// number of fields written; trailing default values are omitted
		byte _flag = 2;
		// The count stays 2 whenever name_ is not empty, even if id_ is -1, since a field can only
		// be written after all earlier ones. With id 42 and name "", the count is 1 and the output
		// is the count byte, tag 2 and the long.
		if ("".equals(name_)) {
			_flag = 1;
			if (id_ == -1) _flag = 0;
		}
		_os.putByte(_flag);
		if (_flag!=0) {
			_os.putByte((byte)2);
			_os.putLong(id_);
			if (_flag!=1) {
				_os.putByte((byte)3);
				_os.putString(name_);
			}
		}
	}


	public void setId(long id) {
		this.id_ = id;
	}

	public void setName(String name) {
		this.name_ = name;
	}


	@Override
	public int size()
	{
		byte _flag = 2;
		// Starts at 1 for the count byte; each field present adds one tag byte plus its value.
		int size = 1;
		if ("".equals(name_)) {
			_flag = 1;
			if (id_ == -1) _flag = 0;
		}
		if (_flag!=0) {
			size += 1+PackBuffer.longSize(id_);
			if (_flag!=1) {
				size += 1+PackBuffer.stringSize(name_);
			}
		}
		return size;
	}

	@Override
	public void unpackData(PackBuffer _os) throws PackException
	{
		// A count of 0 reads nothing and leaves id_ and name_ as they were before the call, which
		// are -1 and "" on a fresh object.
		byte _sn = _os.getByte();
		if (_sn>=1) {
			if (PackBuffer.matchType(_os.getFieldInfo().type, (byte)2))
				id_ = _os.getLong();
			else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (_sn>=2) {
				if (PackBuffer.matchType(_os.getFieldInfo().type, (byte)3))
					name_ = _os.getString();
				else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
		}
		// Fields past the second are skipped, so reading ends after this object's bytes.
		for (int _i=2; _i< _sn; _i++) {
			_os.skipField();
		}
	}

}
