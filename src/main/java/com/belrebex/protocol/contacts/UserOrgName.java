/*
 * Holds one user's organisation id, uid, organisation name and user name, and converts them to and
 * from the packed binary form used by PackBuffer. packData writes a leading field count, then one
 * type tag and value per field. size predicts exactly how many bytes that takes, so a caller can
 * allocate the output first. unpackData reads the same order back. All three must agree on field
 * order and tags; reordering any one of them breaks the wire format.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class UserOrgName implements Packable {
	protected long orgId_;
	protected String uid_;
	protected String orgName_;
	protected String userName_;

	/**
	 * Field names in wire order, matching the order packData writes and unpackData reads them.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> __names = new ArrayList<String>(4);
		__names.add("orgId");
		__names.add("uid");
		__names.add("orgName");
		__names.add("userName");
		return __names;
	}

	public long getOrgId() {
		return orgId_;
	}

	public String getOrgName() {
		return orgName_;
	}

	public String getUid() {
		return uid_;
	}

	public String getUserName() {
		return userName_;
	}

	@Override
	public void packData(PackBuffer __buffer) {
		// Field count goes first; a reader compares it against the fields it knows and skips any
		// surplus.
		__buffer.writeByte((byte) 4);

		// Tag 2 marks the long, tag 3 each string; unpackData checks the same tags in the same
		// order.
		__buffer.writeByte((byte) 2);
		__buffer.writeLong(orgId_);

		__buffer.writeByte((byte) 3);
		__buffer.writeString(uid_);

		__buffer.writeByte((byte) 3);
		__buffer.writeString(orgName_);

		__buffer.writeByte((byte) 3);
		__buffer.writeString(userName_);
	}

	public void setOrgId(long orgId) {
		orgId_ = orgId;
	}

	public void setOrgName(String orgName) {
		orgName_ = orgName;
	}

	public void setUid(String uid) {
		uid_ = uid;
	}

	public void setUserName(String userName) {
		userName_ = userName;
	}

	@Override
	public int size() {
		// 5 is one count byte plus one tag byte for each of the four fields.
		return 5 //field count and type tags
				+ PackBuffer.sizeOfLong(orgId_) //orgId
				+ PackBuffer.sizeOfString(uid_) //uid 
				+ PackBuffer.sizeOfString(orgName_) //orgName 
				+ PackBuffer.sizeOfString(userName_); //userName 
	}

	@Override
	public void unpackData(PackBuffer __buffer) throws PackException {
		byte __objtype = 0;
		int __size = 0;

		__objtype = __buffer.readByte();
		// A count below 4 means a field this reader needs is absent, so decoding stops with a
		// length error before reading any value.
		if (__objtype < 4) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		__size = 4;

		if (PackBuffer.matchType(__buffer.readFieldType().baseType, (byte) 2)) {

			orgId_ = __buffer.readLong();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		}

		if (PackBuffer.matchType(__buffer.readFieldType().baseType, (byte) 3)) {

			uid_ = __buffer.readString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		}

		if (PackBuffer.matchType(__buffer.readFieldType().baseType, (byte) 3)) {

			orgName_ = __buffer.readString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		}

		if (PackBuffer.matchType(__buffer.readFieldType().baseType, (byte) 3)) {

			userName_ = __buffer.readString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		}

		// skip fields added by newer protocol versions
		while (__size < __objtype) {
			// Example: a count of 6 reads the four known fields, then skips two trailing ones,
			// leaving the buffer positioned after the whole object.
			__buffer.skipField();
			__size++;
		}
	}
}
