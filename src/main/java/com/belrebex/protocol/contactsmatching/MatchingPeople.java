/*
 * Pairs a mobile number with a uid, as received in getMatchingPeople replies. It packs and unpacks
 * as a count byte followed by two tagged string fields. size must stay in step with packData,
 * because callers allocate from it.
 */
package com.belrebex.protocol.contactsmatching;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class MatchingPeople implements Packable {
	protected String mobile_;
	protected String uid_;

	public static ArrayList<String> names() {
		ArrayList<String> __names = new ArrayList<String>(2);
		__names.add("mobile");
		__names.add("uid");
		return __names;
	}

	public String getMobile() {
		return mobile_;
	}

	public String getUid() {
		return uid_;
	}

	@Override
	public void packData(PackBuffer __buffer) {
		__buffer.writeByte((byte) 2);

		__buffer.writeByte((byte) 3);
		__buffer.writeString(mobile_);

		__buffer.writeByte((byte) 3);
		__buffer.writeString(uid_);
	}

	public void setMobile(String mobile) {
		mobile_ = mobile;
	}

	public void setUid(String uid) {
		uid_ = uid;
	}

	@Override
	public int size() {
		// 3 is the count byte plus one tag byte for each string.
		return 3 //field count and type tags
				+ PackBuffer.sizeOfString(mobile_) //mobile 
				+ PackBuffer.sizeOfString(uid_); //uid 
	}

	@Override
	public void unpackData(PackBuffer __buffer) throws PackException {
		byte __objtype = 0;
		int __size = 0;

		__objtype = __buffer.readByte();
		// Fewer than two fields means a required string is missing, so decoding stops.
		if (__objtype < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		__size = 2;

		if (PackBuffer.matchType(__buffer.readFieldType().baseType, (byte) 3)) {

			mobile_ = __buffer.readString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		}

		if (PackBuffer.matchType(__buffer.readFieldType().baseType, (byte) 3)) {

			uid_ = __buffer.readString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		}

		// skip fields added by newer protocol versions
		while (__size < __objtype) {
			// Example: a count of 3 from a sender with an extra field reads both strings, then
			// skips one field so the next entry in a vector starts at the right byte.
			__buffer.skipField();
			__size++;
		}
	}
}
