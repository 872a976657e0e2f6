/*
 * Packs a four-string request record (mobile, creditId, name, pin) into a PackBuffer and reads it
 * back. packData writes a field count, then a string tag and a value for each field. size adds up
 * the same bytes. unpackData requires at least four fields with string tags in that fixed order.
 * It then skips any trailing fields that a newer sender may have added.
 */
package com.belrebex.protocol.signaturestruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

// 移动证书请求信息
public class SigMobileCert implements Packable {

	protected String mobile_;
	protected String creditId_;
	protected String name_;
	protected String pin_;

	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(4);
		names.add("mobile");
		names.add("creditId");
		names.add("name");
		names.add("pin");
		return names;
	}

	public String getCreditId() {
		return creditId_;
	}

	public String getMobile() {
		return mobile_;
	}

	public String getName() {
		return name_;
	}

	public String getPin() {
		return pin_;
	}

	@Override
	public void packData(PackBuffer packbuffer_) {
		// The field count is fixed at 4 because every field is always written, whether or not it
		// holds text.
		byte boolArrLen_ = 4;
		packbuffer_.putByte(boolArrLen_);
		// Each value is preceded by tag 3 (string), which unpackData checks before it reads the
		// value.
		packbuffer_.putByte((byte) 3);
		packbuffer_.putString(mobile_);
		packbuffer_.putByte((byte) 3);
		packbuffer_.putString(creditId_);
		packbuffer_.putByte((byte) 3);
		packbuffer_.putString(name_);
		packbuffer_.putByte((byte) 3);
		packbuffer_.putString(pin_);
	}

	public void setCreditId(String creditId_) {
		this.creditId_ = creditId_;
	}

	public void setMobile(String mobile_) {
		this.mobile_ = mobile_;
	}

	public void setName(String name_) {
		this.name_ = name_;
	}

	public void setPin(String pin_) {
		this.pin_ = pin_;
	}

	@Override
	public int size() {
		int ret = 0;
		// Counts the single count byte. Each field then costs one tag byte plus
		// PackBuffer.stringSize of its value.
		ret += 1;
		ret += 1 + PackBuffer.stringSize(mobile_);
		ret += 1 + PackBuffer.stringSize(creditId_);
		ret += 1 + PackBuffer.stringSize(name_);
		ret += 1 + PackBuffer.stringSize(pin_);
		return ret;
	}

	@Override
	public void unpackData(PackBuffer packbuffer_) throws PackException {
		int boolArrLen_ = packbuffer_.getByte();
		// Rejects the record with code 3 if fewer than four fields were sent, before any field is
		// touched.
		if (boolArrLen_ < 4) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// Fields are read strictly in wire order. A tag that does not match a string stops
		// decoding with code 5, and the fields read before it keep their new values.
		byte unpackType = packbuffer_.getFieldType().baseType;
		if (PackBuffer.matchType(unpackType, (byte) 3)) {
			mobile_ = packbuffer_.getString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		unpackType = packbuffer_.getFieldType().baseType;
		if (PackBuffer.matchType(unpackType, (byte) 3)) {
			creditId_ = packbuffer_.getString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		unpackType = packbuffer_.getFieldType().baseType;
		if (PackBuffer.matchType(unpackType, (byte) 3)) {
			name_ = packbuffer_.getString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		unpackType = packbuffer_.getFieldType().baseType;
		if (PackBuffer.matchType(unpackType, (byte) 3)) {
			pin_ = packbuffer_.getString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Skips fields beyond the fourth. For example, a count of 5 skips one trailing field.
		int moreBytes_ = boolArrLen_ - 4;
		for (int i = 0; i < moreBytes_; i++) {
			packbuffer_.skipField();
		}
	}
}
