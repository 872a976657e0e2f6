/*
 * Holds a user id and name and an operator id and name, all strings, and packs them as a field
 * count of 4 followed by a tag 3 and a value for each. The wire order is userId, userName, optId,
 * optName, which is the order names() gives. unpackData expects that same order.
 */
package com.belrebex.protocol.groupstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class OptGroupMsg implements Packable {
	protected String optId_;
	protected String optName_;
	protected String userId_;
	protected String userName_;

	public OptGroupMsg() {
	}

	public static ArrayList<String> names() {
		ArrayList<String> v = new ArrayList<String>(4);
		v.add("userId");
		v.add("userName");
		v.add("optId");
		v.add("optName");
		return v;
	}

	public String getOptId() {
		return optId_;
	}

	public String getOptName() {
		return optName_;
	}

	public String getUserId() {
		return userId_;
	}

	public String getUserName() {
		return userName_;
	}

	public void packData(PackBuffer packbuffer) {
		// Field count 4, then four tag-and-string pairs in names() order.
		packbuffer.putByte((byte)4);
		packbuffer.putByte((byte)3);
		packbuffer.putString(userId_);
		packbuffer.putByte((byte)3);
		packbuffer.putString(userName_);
		packbuffer.putByte((byte)3);
		packbuffer.putString(optId_);
		packbuffer.putByte((byte)3);
		packbuffer.putString(optName_);
	}

	public void setOptId(String s) {
		optId_ = s;
	}

	public void setOptName(String s) {
		optName_ = s;
	}

	public void setUserId(String s) {
		userId_ = s;
	}

	public void setUserName(String s) {
		userName_ = s;
	}

	public int size() {
		int i = 0;
		// 5 is one count byte plus one tag byte for each of the four strings.
		i += 5;
		i += PackBuffer.sizeOfString(userId_);
		i += PackBuffer.sizeOfString(userName_);
		i += PackBuffer.sizeOfString(optId_);
		i += PackBuffer.sizeOfString(optName_);
		return i;
	}

	public void unpackData(PackBuffer packbuffer)
			throws PackException {
		byte numfields = packbuffer.readByte();
		// Fewer than four fields throws code 3; a tag other than 3 throws code 5 and leaves
		// earlier fields from this call assigned.
		if (numfields < 4) {
			throw new PackException((byte)3, "PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(packbuffer.readFieldType().baseType, (byte)3)) {
			throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
		} else {
			userId_ = packbuffer.readString();
			if (!PackBuffer.matchType(packbuffer.readFieldType().baseType, (byte)3)) {
				throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
			} else {
				userName_ = packbuffer.readString();
				if (!PackBuffer.matchType(packbuffer.readFieldType().baseType, (byte)3)) {
					throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
				} else {
					optId_ = packbuffer.readString();
					if (!PackBuffer.matchType(packbuffer.readFieldType().baseType, (byte)3)) {
						throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
					} else {
						optName_ = packbuffer.readString();
						// Extra trailing fields are skipped so the buffer lands just after this
						// message.
						for (int i = 4; i < numfields; i++) {
							packbuffer.skipField();
						}
						return;
					}
				}
			}
		}
	}
}
