/*
 * Holds two strings, num_ and text_, and converts them to and from the packed wire form. packData
 * writes a field count and then each value behind its type tag. unpackData reads them back in the
 * same order, and size gives the bytes packData needs.
 */
package com.belrebex.protocol.worknum;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class WorkNumText implements Packable {
	protected String num_;
	protected String text_;

	@Override
	public void packData(PackBuffer _os_) {
		// Field count first; unpackData rejects counts below 2 and skips any fields past the
		// second.
		_os_.packByte((byte) 2);
		_os_.packByte((byte) 3);
		_os_.packString(num_);
		_os_.packByte((byte) 3);
		_os_.packString(text_);
	}

	@Override
	public void unpackData(PackBuffer _is_) throws PackException {
		byte _len_ = _is_.unpackByte();
		if (_len_ < 2)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackBuffer.matchType(_is_.unpackFieldType().baseType,
				(byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		num_ = _is_.unpackString();
		if (!PackBuffer.matchType(_is_.unpackFieldType().baseType,
				(byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		text_ = _is_.unpackString();
		// skip fields added by newer protocol versions
		for (int _i_ = 2; _i_ < _len_; ++_i_)
			_is_.skipField();
	}

	@Override
	public int size() {
		int _size_ = 0;
		// One count byte plus one type-tag byte for each of the two strings.
		_size_ += 3;
		_size_ += PackBuffer.sizeString(num_);
		_size_ += PackBuffer.sizeString(text_);
		return _size_;
	}

	public static ArrayList<String> names() {
		ArrayList<String> _names_ = new ArrayList<String>(2);
		_names_.add("num");
		_names_.add("text");
		return _names_;
	}

	public String getNum() {
		return this.num_;
	}

	public String getText() {
		return this.text_;
	}

	public void setNum(String num_) {
		this.num_ = num_;
	}

	public void setText(String text_) {
		this.text_ = text_;
	}
}
