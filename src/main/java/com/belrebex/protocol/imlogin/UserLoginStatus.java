/*
 * Pairs a user id string with a logged-in flag and packs or unpacks them as two tagged fields
 * after a count byte. unpackData requires at least two fields and expects the string tag first,
 * then tag 1, the one packData writes before the boolean. Any later fields are skipped; packData
 * writes exactly these two.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class UserLoginStatus implements Packable {
	protected String userId_;
	protected boolean hasLogin_;

	public String getUserId() {
		return userId_;
	}

	public boolean getHasLogin() {
		return hasLogin_;
	}

	public void setUserId(String userId_) {
		this.userId_ = userId_;
	}

	public void setHasLogin(boolean hasLogin_) {
		this.hasLogin_ = hasLogin_;
	}

	@Override
	public void unpackData(PackBuffer bb) throws PackException {
		byte count = bb.unpackByte();

		// Code 3 signals too few fields, and code 5 a tag that does not match the expected type.
		if (count < 2) {
			throw new PackException(
					3,
					"PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(bb.unpackFieldType().baseType, (byte) 3)) {
			throw new PackException(
					5,
					"PACK_TYPEMATCH_ERROR");
		}
		userId_ = bb.unpackString();

		if (!PackBuffer.matchType(bb.unpackFieldType().baseType,
				(byte) 1)) {
			throw new PackException(
					5,
					"PACK_TYPEMATCH_ERROR");
		}
		hasLogin_ = bb.unpackBool();

		// Unknown trailing fields are skipped so the buffer ends past this struct.
		for (byte i = 2; i < count; i++) {
			bb.skipField();// skip all undefined fields
		}
	}

	@Override
	public void packData(PackBuffer bb) {
		byte count = (byte) 2;

		bb.packByte(count);
		bb.packByte((byte) 3);
		bb.packString(this.userId_);
		bb.packByte((byte) 1);
		bb.packBool(this.hasLogin_);

	}

	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(2);

		names.add("userId");

		names.add("hasLogin");

		return names;
	}

	@Override
	public int size() {
		// 4 is the fixed part of the length. Only the user id string adds a variable amount, and
		// no separate term is added for hasLogin.
		int size = 4;

		size += PackBuffer.stringSize(this.userId_);
		return size;
	}

}
