package com.belrebex.protocol.userlabelstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * A single string field, written as a field-count byte, then a tag, then the value.
 */
public class Label implements Packable {

	protected String name_;

	/**
	 * Get the value of name
	 * @return the value of name
	 */
	public String getName() {
		return name_;
	}

	static public ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<String>(1);
		list.add("name");
		return list;
	}

	/**
	 * Set the value of name
	 * @param name the value to set to
	 */
	public void setName(String name ) {
		name_ = name;
	}
	@Override
	public int size() {
		// There are 2 framing bytes: the field-count byte plus one tag.
		int _len =
				PackBuffer.sizeString(name_)+
				2;
		return _len;
	}

	@Override
	public void packData(PackBuffer _pk) {
		_pk.putByte((byte)1);
		_pk.putByte((byte)3);
		_pk.putString(name_);
		return;
	}

	@Override
	public void unpackData(PackBuffer _pk) throws PackException {
		// The count is a signed byte, so a count above 127 reads as negative and fails the length
		// check.
		byte sz = _pk.getByte();
		if (sz < 1)
			throw new PackException(3,"PACK_LENGTH_ERROR");

		if (!PackBuffer.matchType(_pk.readFieldType().baseType, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		name_= _pk.getString();
		// skip any remaining fields
		for (int i =1; i < sz; ++i) {
			_pk.skipField();
		}
		return;
	}

}
