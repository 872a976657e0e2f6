/*
 * Carries a userId and userName string pair and packs them as a field count of 2, followed by a
 * tag 3 and a string for each value. unpackData reads them back in the same order and skips any
 * extra fields.
 */
package com.belrebex.protocol.groupstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ModifyMemberNickMsg implements Packable {
	protected String userId_;
	protected String userName_;

	public ModifyMemberNickMsg() {
	}

	public static ArrayList<String> names() {
		ArrayList<String> v = new ArrayList<String>(2);
		v.add("userId");
		v.add("userName");
		return v;
	}

	public String getUserId() {
		return userId_;
	}

	public String getUserName() {
		return userName_;
	}

	public void packData(PackBuffer packbuffer) {
		// Field count 2; each string below is preceded by its tag byte 3.
		packbuffer.putByte((byte)2);
		packbuffer.putByte((byte)3);
		packbuffer.putString(userId_);
		packbuffer.putByte((byte)3);
		packbuffer.putString(userName_);
	}

	public void setUserId(String s) {
		userId_ = s;
	}

	public void setUserName(String s) {
		userName_ = s;
	}

	public int size() {
		int i = 0;
		// 3 is one count byte plus two tag bytes; the string sizes are added after it.
		i += 3;
		i += PackBuffer.sizeOfString(userId_);
		i += PackBuffer.sizeOfString(userName_);
		return i;
	}

	public void unpackData(PackBuffer packbuffer)
			throws PackException {
		byte numfields = packbuffer.readByte();
		// A count below 2 throws code 3; a wrong tag throws code 5, and userId may already be
		// overwritten by then.
		if (numfields < 2) {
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
				// Any fields beyond the two known ones are consumed so the buffer ends up past
				// this message.
				for (int i = 2; i < numfields; i++) {
					packbuffer.skipField();
				}
				return;
			}
		}
	}
}
