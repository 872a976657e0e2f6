/*
 * Packs an int index under tag 2 and a name string under tag 3 behind a count byte of 2. unpacking
 * reads them in that order, rejects counts under 2 and skips any extra trailing fields.
 */
package com.belrebex.protocol.workcirclestruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class WQTypeInfo implements Packable {

	protected int	index_;
	protected String	name_;

	public WQTypeInfo() {
	}

	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(2);
		fields.add("index");
		fields.add("name");
		return fields;
	}

	public int getIndex() {
		return index_;
	}

	public String getName() {
		return name_;
	}

	@Override
	public void packData(PackBuffer _os_) {
		// index_ goes first under the numeric tag 2, so unpackData must check tag 2 before calling
		// getInt.
		byte _pack_cnt_ = (byte)2;
		_os_.putByte(_pack_cnt_);
		_os_.putByte((byte)2);
		_os_.putInt(index_);
		_os_.putByte((byte)3);
		_os_.putString(name_);

	}

	public void setIndex(int index) {
		this.index_ = index;
	}

	public void setName(String name) {
		this.name_ = name;
	}

	@Override
	public int size() {
		// One count byte, then one tag byte plus the value size for index_ and then for name_.
		int _sz_ = 1;
		_sz_ += 1 + PackBuffer.sizeInt(index_);
		_sz_ += 1 + PackBuffer.sizeString(name_);
		return _sz_;
	}

	@Override
	public void unpackData(PackBuffer _os_) throws PackException {
		int _sz_ = _os_.getByte();
		if(_sz_ < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// Count minus the two known fields; any remainder is skipped after name_, so extra sender
		// fields are tolerated.
		int _limit_sz_ = _sz_ - 2;
		if(!PackBuffer.matchType(_os_.getField().type, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		index_ = _os_.getInt();
		if(!PackBuffer.matchType(_os_.getField().type, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_ = _os_.getString();

		for(; _limit_sz_ > 0; --_limit_sz_) {
			_os_.skipField();
		}
	}

}
