/*
 * Packs a disable record of three strings (uid, name and reason), each after tag 3, behind a fixed
 * count of 3. size() gives the matching byte count. unpackData reads the three strings back in
 * order, rejecting a count below 3 or any non-string tag, and skips extra trailing fields.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DisableInfo implements Packable {
	protected String uid_;
	protected String name_; // 用户名称
	protected String reason_; // 禁用原因

	public static ArrayList<String> names() {
		ArrayList<String> __fields = new ArrayList<String>(3);
		__fields.add("uid");
		__fields.add("name");
		__fields.add("reason");
		return __fields;
	}

	public String getName() {
		return name_;
	}

	public String getReason() {
		return reason_;
	}

	public String getUid() {
		return uid_;
	}

	@Override
	public void packData(final PackBuffer br) {
		// All three fields are always written, so the count never changes.
		byte __length = 3;
		br.putByte(__length);
		br.putByte((byte) 3);
		br.putString(uid_);
		br.putByte((byte) 3);
		br.putString(name_);
		br.putByte((byte) 3);
		br.putString(reason_);
	}

	public void setName(final String name) {
		name_ = name;
	}

	public void setReason(final String reason) {
		reason_ = reason;
	}

	public void setUid(final String uid) {
		uid_ = uid;
	}

	@Override
	public int size() {
		// 1 byte for the count, then for each string 1 tag byte plus PackBuffer.stringSize.
		int __totalSize = 1;
		__totalSize += PackBuffer.stringSize(uid_) + 1;
		__totalSize += PackBuffer.stringSize(name_) + 1;
		__totalSize += PackBuffer.stringSize(reason_) + 1;
		return __totalSize;
	} // size()

	@Override
	public void unpackData(final PackBuffer br) throws PackException {
		final byte __length = br.getByte();
		// All three strings are required, so a smaller count fails before any field is read.
		if (__length < 3) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(br.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		uid_ = br.getString();
		if (!PackBuffer.matchType(br.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = br.getString();
		if (!PackBuffer.matchType(br.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		reason_ = br.getString();
		// Extra fields past the third are skipped so the buffer ends positioned after this record.
		for (int _i = 3; _i < __length; _i++) {
			br.skipField();
		}
	} // unpackData()
}
