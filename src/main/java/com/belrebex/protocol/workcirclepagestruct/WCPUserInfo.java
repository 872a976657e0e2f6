/*
 * Holds a uid and uname string pair and packs it as a count byte of 2 followed by two tag-3 string
 * fields. unpackData reads them back in that order, rejects counts below 2 and skips any extra
 * trailing fields.
 */
package com.belrebex.protocol.workcirclepagestruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class WCPUserInfo implements Packable {

	protected String	uid_;
	protected String	uname_;

	public WCPUserInfo() {
	}

	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(2);
		fields.add("uid");
		fields.add("uname");
		return fields;
	}

	public String getUid() {
		return uid_;
	}

	public String getUname() {
		return uname_;
	}

	@Override
	public void packData(PackBuffer _os_) {
		// Two fields follow, both strings written under tag 3, in the order names() returns.
		byte _pack_cnt_ = (byte)2;
		_os_.putByte(_pack_cnt_);
		_os_.putByte((byte)3);
		_os_.putString(uid_);
		_os_.putByte((byte)3);
		_os_.putString(uname_);

	}

	public void setUid(String uid) {
		this.uid_ = uid;
	}

	public void setUname(String uname) {
		this.uname_ = uname;
	}

	@Override
	public int size() {
		int _sz_ = 1;
		_sz_ += 1 + PackBuffer.sizeString(uid_);
		_sz_ += 1 + PackBuffer.sizeString(uname_);
		return _sz_;
	}

	@Override
	public void unpackData(PackBuffer _os_) throws PackException {
		int _sz_ = _os_.getByte();
		if(_sz_ < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// Surplus count beyond the two known fields; a count of 3 means one skipField call at the
		// end.
		int _limit_sz_ = _sz_ - 2;
		if(!PackBuffer.matchType(_os_.getField().type, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		uid_ = _os_.getString();
		if(!PackBuffer.matchType(_os_.getField().type, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		uname_ = _os_.getString();

		for(; _limit_sz_ > 0; --_limit_sz_) {
			_os_.skipField();
		}
	}

}
