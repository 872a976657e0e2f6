/*
 * Packs a userId string and a long groupVersion behind a field count of 2, with tag 3 before the
 * string and tag 2 before the long. unpackData checks both tags in that order and skips any extra
 * fields.
 */
package com.belrebex.protocol.groupstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class UserGroupVersion implements Packable {
	protected long groupVersion_;
	protected String userId_;

	public UserGroupVersion() {
	}

	public static ArrayList<String> names() {
		ArrayList<String> v = new ArrayList<String>(2);
		v.add("userId");
		v.add("groupVersion");
		return v;
	}

	public long getGroupVersion() {
		return groupVersion_;
	}

	public String getUserId() {
		return userId_;
	}

	public void packData(PackBuffer packbuffer) {
		packbuffer.putByte((byte)2);
		packbuffer.putByte((byte)3);
		packbuffer.putString(userId_);
		packbuffer.putByte((byte)2);
		packbuffer.putLong(groupVersion_);
	}

	public void setGroupVersion(long l) {
		groupVersion_ = l;
	}

	public void setUserId(String s) {
		userId_ = s;
	}

	public int size() {
		int i = 0;
		// 3 is one count byte plus the two tag bytes.
		i += 3;
		i += PackBuffer.sizeOfString(userId_);
		i += PackBuffer.sizeOfLong(groupVersion_);
		return i;
	}

	public void unpackData(PackBuffer packbuffer)
			throws PackException {
		byte numfields = packbuffer.readByte();
		// Fewer than two fields throws code 3; a tag mismatch throws code 5, after which userId
		// may already be replaced.
		if (numfields < 2) {
			throw new PackException((byte)3, "PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(packbuffer.readFieldType().baseType, (byte)3)) {
			throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
		} else {
			userId_ = packbuffer.readString();
			if (!PackBuffer.matchType(packbuffer.readFieldType().baseType, (byte)2)) {
				throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
			} else {
				groupVersion_ = packbuffer.readLong();
				// Trailing fields after the second are skipped.
				for (int i = 2; i < numfields; i++) {
					packbuffer.skipField();
				}
				return;
			}
		}
	}
}
