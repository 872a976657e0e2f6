/*
 * Holds one unfriend record (a uid string and a sponsor flag) and converts it to and from the
 * packed wire format. packData writes a field count of 2, then a type byte before each value;
 * unpackData reads the same layout back and checks each type byte. size must agree with packData,
 * because callers size the output buffer from it before packing.
 */
package com.belrebex.protocol.friendcenter;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class UnfiendInfo implements Packable{
	protected String uid_;
	protected boolean sponsor_;

	/**
	 * Field names in the same order packData writes the fields.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fieldName = new ArrayList<String>(2);
		fieldName.add("uid");
		fieldName.add("sponsor");
		return fieldName;
	}

	public boolean getSponsor() {
		return sponsor_;
	}

	public String getUid() {
		return uid_;
	}

	@Override
	public void packData(PackBuffer packBuffer) {
		// Field count. unpackData rejects any count below this value.
		packBuffer.packByte((byte)2);
		// Type byte 3 comes before the string field and type byte 1 before the bool; unpackData
		// checks for these same values.
		packBuffer.packByte((byte)3);
		packBuffer.packString(uid_);
		packBuffer.packByte((byte)1);
		packBuffer.packBool(sponsor_);
	}

	public void setSponsor(boolean sponsor) {
		sponsor_ = sponsor;
	}

	public void setUid(String uid) {
		uid_ = uid;
	}

	@Override
	public int size() {
		// The 4 covers the three single bytes written by packByte plus the bool, so only the
		// string's length varies.
		return 4
				+ PackBuffer.stringSize(uid_);
	}

	@Override
	public void unpackData(PackBuffer packBuffer) throws PackException {
		boolean __result;
		byte __tag;
		byte __n = packBuffer.unpackByte();
		byte __i = 2;
		// A sender with fewer than 2 fields fails with code 3 before any field is read.
		if (__n >= __i) {
		} else {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		__tag = (byte)3;
		// The type byte is checked before the string is read, so a mismatch fails with code 5
		// instead of misreading the bytes.
		__result = PackBuffer.matchType(packBuffer.unpackFieldType().baseType, __tag);
		if (__result) {
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		uid_ = packBuffer.unpackString();
		__tag = (byte)1;
		__result = PackBuffer.matchType(packBuffer.unpackFieldType().baseType, __tag);
		if (__result) {
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		sponsor_ = packBuffer.unpackBool();
		// skip any remaining fields
		while (__i < __n) {
			packBuffer.skipField();
			__i++;
		}
	}
}
