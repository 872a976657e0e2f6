/*
 * Holds a url and name string pair and converts it to and from the PackBuffer wire form. packData
 * writes a field count, then each field as a type tag and value; size predicts that byte length;
 * unpackData reads the same order back, checking the count and each tag.
 */
package com.belrebex.protocol.emailshare;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class EmailExtra implements Packable{
	protected String name_;
	protected String url_;

	/**
	 * Field names in wire order, url before name, matching packData and unpackData.
	 */
	public static ArrayList<String> names () {
		ArrayList<String> names = new ArrayList<String>(2);
		names.add("url");
		names.add("name");
		return names;
	}

	public String getName () {
		return name_;
	}

	public String getUrl () {
		return url_;
	}

	@Override
	public void packData (PackBuffer _os_) {
		_os_.putByte((byte)2);
		_os_.putByte((byte)3);
		_os_.putString(url_);
		_os_.putByte((byte)3);
		_os_.putString(name_);
	}

	public void setName (String name) {
		this.name_ = name;
	}

	public void setUrl (String url) {
		this.url_ = url;
	}

	@Override
	public int size () {
		int _szie_ = 0;
		// One field-count byte plus one type-tag byte per string field: 1 + 2 = 3.
		_szie_ += 3;
		_szie_ += PackBuffer.stringSize(url_);
		_szie_ += PackBuffer.stringSize(name_);
		return _szie_;
	}

	@Override
	public void unpackData (PackBuffer _os_) throws PackException {
		byte _fcount_ = _os_.getByte();
		if (_fcount_ < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		url_ = _os_.getString();

		if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = _os_.getString();

		// skip fields this version does not know
		int _index_ = 2;
		// Fields past the second are skipped so the stream stays aligned for whatever follows.
		while (_index_ < _fcount_) {
			_os_.skipField();
			_index_++;
		}
	}
}
