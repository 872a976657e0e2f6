/*
 * Holds an int type, a long orgId and three strings, and converts them to and from a PackBuffer
 * through the Packable methods. packData writes a field count, then a tag byte and a value for
 * each field. size predicts how many bytes that takes. unpackData reads the same sequence back in
 * the same order: type, orgId, orgName, userId, userName.
 */
package com.belrebex.protocol.groupstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ModifyGroupTypeMsg implements Packable {
	protected long orgId_;
	protected String orgName_;
	protected int type_;
	protected String userId_;
	protected String userName_;

	public ModifyGroupTypeMsg() {
	}

	/**
	 * Names are listed in wire order rather than declaration order, so position i here matches the
	 * i-th field packData writes.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> v = new ArrayList<String>(5);
		v.add("type");
		v.add("orgId");
		v.add("orgName");
		v.add("userId");
		v.add("userName");
		return v;
	}

	public long getOrgId() {
		return orgId_;
	}

	public String getOrgName() {
		return orgName_;
	}

	public int getType() {
		return type_;
	}

	public String getUserId() {
		return userId_;
	}

	public String getUserName() {
		return userName_;
	}

	public void packData(PackBuffer packbuffer) {
		// The leading 5 is the field count that unpackData reads first; tag 2 precedes the int and
		// long values and tag 3 precedes each string.
		packbuffer.putByte((byte)5);
		packbuffer.putByte((byte)2);
		packbuffer.putInt(type_);
		packbuffer.putByte((byte)2);
		packbuffer.putLong(orgId_);
		packbuffer.putByte((byte)3);
		packbuffer.putString(orgName_);
		packbuffer.putByte((byte)3);
		packbuffer.putString(userId_);
		packbuffer.putByte((byte)3);
		packbuffer.putString(userName_);
	}

	public void setOrgId(long l) {
		orgId_ = l;
	}

	public void setOrgName(String s) {
		orgName_ = s;
	}

	public void setType(int i) {
		type_ = i;
	}

	public void setUserId(String s) {
		userId_ = s;
	}

	public void setUserName(String s) {
		userName_ = s;
	}

	public int size() {
		int i = 0;
		// 6 is the one count byte plus one tag byte for each of the five fields; the lines below
		// add the encoded value sizes.
		i += 6;
		i += PackBuffer.sizeOfInt(type_);
		i += PackBuffer.sizeOfLong(orgId_);
		i += PackBuffer.sizeOfString(orgName_);
		i += PackBuffer.sizeOfString(userId_);
		i += PackBuffer.sizeOfString(userName_);
		return i;
	}

	public void unpackData(PackBuffer packbuffer)
			throws PackException {
		byte numfields = packbuffer.readByte();
		// Fewer than five fields fails with code 3 before anything is assigned.
		if (numfields < 5) {
			throw new PackException((byte)3, "PACK_LENGTH_ERROR");
		}
		// Each tag is checked before its value is read; a mismatch throws code 5, and fields
		// already assigned earlier in this call keep their new values.
		if (!PackBuffer.matchType(packbuffer.readFieldType().baseType, (byte)2)) {
			throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
		} else {
			type_ = packbuffer.readInt();
			if (!PackBuffer.matchType(packbuffer.readFieldType().baseType, (byte)2)) {
				throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
			} else {
				orgId_ = packbuffer.readLong();
				if (!PackBuffer.matchType(packbuffer.readFieldType().baseType, (byte)3)) {
					throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
				} else {
					orgName_ = packbuffer.readString();
					if (!PackBuffer.matchType(packbuffer.readFieldType().baseType, (byte)3)) {
						throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
					} else {
						userId_ = packbuffer.readString();
						if (!PackBuffer.matchType(packbuffer.readFieldType().baseType, (byte)3)) {
							throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
						} else {
							userName_ = packbuffer.readString();
							// Fields past the fifth are skipped, so a message declaring 7 fields
							// still parses and leaves the buffer positioned after all 7.
							for (int i = 5; i < numfields; i++) {
								packbuffer.skipField();
							}
							return;
						}
					}
				}
			}
		}
	}
}
