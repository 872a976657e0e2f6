/*
 * Serializes four string fields to a PackBuffer as a count-prefixed record and reads them back, in
 * the order that names() lists. The record is a field count, then a type-tag byte and a value for
 * each field. size must match packData byte for byte, so a buffer can be sized before packing.
 * unpackData reads the same tags in the same order and tolerates senders that append extra fields.
 */
package com.belrebex.protocol.signaturestruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

// 用户授权请求参数
public class SigHuNMobilUserAuth implements Packable {

	protected String mobile_;
	protected String creditId_;
	protected String name_;
	protected String cert_;

	/**
	 * Returns the field names in wire order. A fresh list is built on each call, so a caller can
	 * change it without affecting other callers.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(4);
		names.add("mobile");
		names.add("creditId");
		names.add("name");
		names.add("cert");
		return names;
	}

	public String getCert() {
		return cert_;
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

	@Override
	public void packData(PackBuffer packbuffer_) {
		// The leading byte is the number of fields that follow. It is always 4 here because no
		// field is ever left out.
		byte boolArrLen_ = 4;
		packbuffer_.putByte(boolArrLen_);
		// Tag 3 marks a string value. unpackData checks this tag before it calls getString.
		packbuffer_.putByte((byte) 3);
		packbuffer_.putString(mobile_);
		packbuffer_.putByte((byte) 3);
		packbuffer_.putString(creditId_);
		packbuffer_.putByte((byte) 3);
		packbuffer_.putString(name_);
		packbuffer_.putByte((byte) 3);
		packbuffer_.putString(cert_);
	}

	public void setCert(String cert_) {
		this.cert_ = cert_;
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

	@Override
	public int size() {
		int ret = 0;
		// One byte for the field count. Each line after it adds one tag byte plus the packed size
		// of that string.
		ret += 1;
		ret += 1 + PackBuffer.stringSize(mobile_);
		ret += 1 + PackBuffer.stringSize(creditId_);
		ret += 1 + PackBuffer.stringSize(name_);
		ret += 1 + PackBuffer.stringSize(cert_);
		return ret;
	}

	@Override
	public void unpackData(PackBuffer packbuffer_) throws PackException {
		int boolArrLen_ = packbuffer_.getByte();
		// A count below 4 means required fields are missing, so the record is rejected with code 3
		// before any field is read.
		if (boolArrLen_ < 4) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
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
			cert_ = packbuffer_.getString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Fields past the four known ones are skipped so the buffer ends up after this record. For
		// example, a count of 6 skips 2 fields, and a count of exactly 4 skips none.
		int moreBytes_ = boolArrLen_ - 4;
		for (int i = 0; i < moreBytes_; i++) {
			packbuffer_.skipField();
		}
	}
}
