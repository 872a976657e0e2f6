/*
 * Holds a uid and name string pair, packed as a count byte of 2 and two tag-3 string fields in
 * that order. unpackData enforces the same order, rejects counts below 2 and skips any extra
 * trailing fields.
 */
package com.belrebex.protocol.workcirclestruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class WQShieldUserInfo implements Packable {

	protected String	uid_;
	protected String	name_;

	public WQShieldUserInfo() {
	}

	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(2);
		fields.add("uid");
		fields.add("name");
		return fields;
	}

	public String getName() {
		return name_;
	}

	public String getUid() {
		return uid_;
	}

	@Override
	public void packData(PackBuffer _os_) {
		// Both fields are strings written under tag 3; the count must match the number written.
		byte _pack_cnt_ = (byte)2;
		_os_.putByte(_pack_cnt_);
		_os_.putByte((byte)3);
		_os_.putString(uid_);
		_os_.putByte((byte)3);
		_os_.putString(name_);

	}

	public void setName(String name) {
		this.name_ = name;
	}

	public void setUid(String uid) {
		this.uid_ = uid;
	}

	@Override
	public int size() {
		// One count byte plus, for each of the two strings, a tag byte and its packed size.
		int _sz_ = 1;
		_sz_ += 1 + PackBuffer.sizeString(uid_);
		_sz_ += 1 + PackBuffer.sizeString(name_);
		return _sz_;
	}

	@Override
	public void unpackData(PackBuffer _os_) throws PackException {
		int _sz_ = _os_.getByte();
		if(_sz_ < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// Surplus fields beyond uid_ and name_; a count of 4 leads to two skipField calls after
		// name_.
		int _limit_sz_ = _sz_ - 2;
		if(!PackBuffer.matchType(_os_.getField().type, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		uid_ = _os_.getString();
		if(!PackBuffer.matchType(_os_.getField().type, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_ = _os_.getString();

		for(; _limit_sz_ > 0; --_limit_sz_) {
			_os_.skipField();
		}
	}

}
