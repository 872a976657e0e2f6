/*
 * Carries a success flag and a message, and packs them as a two-field record. unpackData checks
 * the field count and the type tag before each value, then skips any fields beyond the first two.
 * size must match what packData writes, byte for byte.
 */
package com.belrebex.protocol.roleservice;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class Result implements Packable {
	protected boolean success_;
	protected String msg_;

	static public ArrayList<String> names() {
		ArrayList<String> ret = new ArrayList<String>(2);
		ret.add("success");
		ret.add("msg");
		return ret;
	}

	public String getMsg() {
		return msg_;
	}

	public boolean getSuccess() {
		return success_;
	}

	public void packData(PackBuffer ibuff) {
		ibuff.writeTag((byte)2);
		ibuff.writeTag((byte)1);
		ibuff.writeBool(success_);
		ibuff.writeTag((byte)3);
		ibuff.writeString(msg_);
	}

	public void setMsg(String v) {
		msg_ = v;
	}

	public void setSuccess(boolean v) {
		success_ = v;
	}

	public int size() {
		// The fixed 4 stands for the three tags and the boolean written by packData. Only the
		// message varies in size.
		int _size = 4 + PackBuffer.sizeOfString(msg_);
		return _size;
	}

	public void unpackData(PackBuffer ibuff) throws PackException {
		int _len = 0;
		int _ttype = 0;
		byte _stype = 0;
		_len = ibuff.readByte();
		_ttype = 2;
		// Fewer than two fields is a length error with code 3, and a wrong tag before either value
		// is a type error with code 5.
		if (_len < _ttype) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchesType(ibuff.readTag().type, (byte)1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		success_ = ibuff.readBool();
		if (!PackBuffer.matchesType(ibuff.readTag().type, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		msg_ = ibuff.readString();
		// skip fields added by newer protocol versions
		_ttype = _len;
		// With a field count of 3, one trailing field is skipped.
		for (_stype = 2; _stype < _ttype; ++_stype) {
			ibuff.skipField();
		}
	}
}
