/*
 * Packs a group id and its unread count as two required fields, both tagged 2, and reads them
 * back. unpackData checks each tag and skips any extra fields a sender appends.
 */
package com.belrebex.protocol.groupstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

/**
 * The unread message count of one group.
 */
public class GroupUnreadCount implements Packable {

	protected long groupId_;
	protected int unreadCount_;

	public GroupUnreadCount() {
	}

	public long getGroupId() {
		return groupId_;
	}

	public void setGroupId(long value) {
		groupId_ = value;
	}

	public int getUnreadCount() {
		return unreadCount_;
	}

	public void setUnreadCount(int value) {
		unreadCount_ = value;
	}

	@Override
	public int size() {
		// the field count byte
		int size = 1;
		size += 1;
		size += PackBuffer.sizeOfLong(groupId_);
		size += 1;
		size += PackBuffer.sizeOfInt(unreadCount_);
		return size;
	}

	@Override
	public void packData(PackBuffer buf) {
		// The count is fixed at 2 because neither field is optional, which also makes size a plain
		// sum of tag bytes and values.
		byte fieldNum = 2;
		buf.putByte(fieldNum);
		buf.putByte((byte) 2);
		buf.putLong(groupId_);
		buf.putByte((byte) 2);
		buf.putInt(unreadCount_);
	}

	@Override
	public void unpackData(PackBuffer buf) throws PackException {
		byte fieldNum = buf.getByte();
		// A count below 2 means a field is missing. A count of 3 reads both fields and then skips
		// one.
		if (fieldNum < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		groupId_ = buf.getLong();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		unreadCount_ = buf.getInt();
		// Fields beyond the known ones are skipped.
		for (int i = 2; i < fieldNum; i++) {
			buf.skipField();
		}
	}
}
