/*
 * Holds two strings, an id and a name, and packs them as a count byte of 2 followed by each string
 * behind tag 3. size counts the same bytes, and unpackData reads both back, checking each tag.
 */
package com.belrebex.protocol.templatecentre;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class IdName implements Packable {
		protected String id_;
	protected String name_;

	public static ArrayList<String> names() {
		ArrayList<String> ret = new ArrayList<String>(2);
				ret.add("id");
				ret.add("name");
		return ret;
	}

	/**
	 * Both strings stay null until they are set or unpacked.
	 */
	public String getId() {
		return id_;
	}

	public String getName() {
		return name_;
	}

	@Override
	public void packData(PackBuffer _os_) {
		_os_.putByte((byte)2);
		{
			_os_.putByte((byte)3);
			_os_.putString(id_);
		}
		{
			_os_.putByte((byte)3);
			_os_.putString(name_);
		}
	}

	public void setId(String id) {
		this.id_ = id;
	}

	public void setName(String name) {
		this.name_ = name;
	}

	@Override
	public int size() {
		int _len_ = 1;
		_len_ += 1 + PackBuffer.sizeOfString(id_);
		_len_ += 1 + PackBuffer.sizeOfString(name_);
		return _len_;
 	}

	@Override
	public void unpackData(PackBuffer _os_) throws PackException {
		byte _fieldCount_ = _os_.getByte();
		// Fewer than two fields throws code 3, and a wrong tag on either field throws code 5.
		if (_fieldCount_ < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		{
			int _type_ = _os_.getFieldType().baseType;
			if (!PackBuffer.matchType(_type_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			this.id_ = _os_.getString();
		}
		{
			int _type_ = _os_.getFieldType().baseType;
			if (!PackBuffer.matchType(_type_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			this.name_ = _os_.getString();
		}
		// Skips any fields beyond the first two, so longer records still read.
		for (int _i_=2; _i_<_fieldCount_; ++_i_) {
			_os_.skipField();
		}
	}
}
