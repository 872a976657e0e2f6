/*
 * Carries a two-string reply (errMsg, data) and converts it to and from a PackBuffer record. The
 * record is a count byte, then a string tag and a value for each field. size mirrors packData byte
 * for byte. unpackData checks the count and the tags, then skips any extra trailing fields.
 */
package com.belrebex.protocol.signaturestruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

// 移动证书请求返回信息
public class SigMobileRet implements Packable {

	protected String errMsg_;
	protected String data_;

	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(2);
		names.add("errMsg");
		names.add("data");
		return names;
	}

	public String getData() {
		return data_;
	}

	public String getErrMsg() {
		return errMsg_;
	}

	@Override
	public void packData(PackBuffer packbuffer_) {
		// The count is always 2 because both strings are written unconditionally.
		byte boolArrLen_ = 2;
		packbuffer_.putByte(boolArrLen_);
		packbuffer_.putByte((byte) 3);
		packbuffer_.putString(errMsg_);
		packbuffer_.putByte((byte) 3);
		packbuffer_.putString(data_);
	}

	public void setData(String data_) {
		this.data_ = data_;
	}

	public void setErrMsg(String errMsg_) {
		this.errMsg_ = errMsg_;
	}

	@Override
	public int size() {
		int ret = 0;
		// One byte for the count, plus one tag byte and the string size for each of the two
		// fields.
		ret += 1;
		ret += 1 + PackBuffer.stringSize(errMsg_);
		ret += 1 + PackBuffer.stringSize(data_);
		return ret;
	}

	@Override
	public void unpackData(PackBuffer packbuffer_) throws PackException {
		int boolArrLen_ = packbuffer_.getByte();
		// Fewer than two fields fails with code 3. errMsg and data are only assigned after this
		// check passes.
		if (boolArrLen_ < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		byte unpackType = packbuffer_.getFieldType().baseType;
		if (PackBuffer.matchType(unpackType, (byte) 3)) {
			errMsg_ = packbuffer_.getString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		unpackType = packbuffer_.getFieldType().baseType;
		if (PackBuffer.matchType(unpackType, (byte) 3)) {
			data_ = packbuffer_.getString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Extra fields from a longer record are skipped, so a count of 3 drops one unknown field.
		int moreBytes_ = boolArrLen_ - 2;
		for (int i = 0; i < moreBytes_; i++) {
			packbuffer_.skipField();
		}
	}
}
