package com.belrebex.protocol.userlabelstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * Fields go on the wire as uid, name, labelTime. They carry no names, so pack, unpack, size and
 * names() must keep this order.
 */
public class LabelUser implements Packable {

	protected String uid_;
	protected String name_;
	protected long labelTime_;

	/**
	 * Get the value of uid
	 * @return the value of uid
	 */
	public String getUid() {
		return uid_;
	}

	/**
	 * Get the value of name
	 * @return the value of name
	 */
	public String getName() {
		return name_;
	}

	/**
	 * Get the value of labelTime
	 * @return the value of labelTime
	 */
	public long getLabelTime() {
		return labelTime_;
	}


	static public ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<String>(3);
		list.add("uid");
		list.add("name");
		list.add("labelTime");
		return list;
	}

	/**
	 * Set the value of uid
	 * @param uid the value to set to
	 */
	public void setUid(String uid ) {
		uid_ = uid;
	}
	/**
	 * Set the value of name
	 * @param name the value to set to
	 */
	public void setName(String name ) {
		name_ = name;
	}
	/**
	 * Set the value of labelTime
	 * @param labelTime the value to set to
	 */
	public void setLabelTime(long labelTime ) {
		labelTime_ = labelTime;
	}
	@Override
	public int size() {
		// There are 4 framing bytes: the field-count byte plus three tags (1 + 3).
		int _len =
				PackBuffer.sizeString(uid_)+
				PackBuffer.sizeString(name_)+
				PackBuffer.sizeLong(labelTime_)+
				4;
		return _len;
	}

	@Override
	public void packData(PackBuffer _pk) {
		// Field count 3. unpackData requires at least 3 and skips any extra.
		_pk.putByte((byte)3);
		_pk.putByte((byte)3);
		_pk.putString(uid_);
		_pk.putByte((byte)3);
		_pk.putString(name_);
		_pk.putByte((byte)2);
		_pk.putLong(labelTime_);
		return;
	}

	@Override
	public void unpackData(PackBuffer _pk) throws PackException {
		// Fields are read in packing order. A tag mismatch throws PackException, and fields
		// decoded before it keep their new values.
		byte sz = _pk.getByte();
		if (sz < 3)
			throw new PackException(3,"PACK_LENGTH_ERROR");

		if (!PackBuffer.matchType(_pk.readFieldType().baseType, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		uid_= _pk.getString();
		if (!PackBuffer.matchType(_pk.readFieldType().baseType, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		name_= _pk.getString();
		if (!PackBuffer.matchType(_pk.readFieldType().baseType, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		labelTime_= _pk.getLong();
		// skip any remaining fields
		for (int i =3; i < sz; ++i) {
			_pk.skipField();
		}
		return;
	}

}
