/*
 * Encodes one group message as seven required fields plus an eighth, isBida, which packData writes
 * only when it is true. size, packData and unpackData follow one field order and one set of tags:
 * 2 for the integer types, 3 for the string, 8 for the byte array and 1 for booleans. size must
 * match packData byte for byte, so a field added to one has to be added to both. A reader accepts
 * seven or more fields, leaves isBida_ as it was when only seven arrive, and skips fields after
 * the eighth.
 */
package com.belrebex.protocol.groupstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

/**
 * One group message as the group service returns it: msgId, fromUserId, msgType, message body,
 * sendTime, needFeedBack and unreadCount, then the optional isBida flag.
 */
public class GroupMsgInfo implements Packable {

	protected long msgId_;
	protected String fromUserId_;
	/**
	 * Carries tag 2 like the long fields and the int field, but is written with putShort and read
	 * with getShort.
	 */
	protected short msgType_;
	protected byte[] message_;
	protected long sendTime_;
	protected boolean needFeedBack_;
	protected int unreadCount_;
	protected boolean isBida_;

	public GroupMsgInfo() {
	}

	public long getMsgId() {
		return msgId_;
	}

	public void setMsgId(long value) {
		msgId_ = value;
	}

	public String getFromUserId() {
		return fromUserId_;
	}

	public void setFromUserId(String value) {
		fromUserId_ = value;
	}

	public short getMsgType() {
		return msgType_;
	}

	public void setMsgType(short value) {
		msgType_ = value;
	}

	public byte[] getMessage() {
		return message_;
	}

	public void setMessage(byte[] value) {
		message_ = value;
	}

	public long getSendTime() {
		return sendTime_;
	}

	public void setSendTime(long value) {
		sendTime_ = value;
	}

	public boolean getNeedFeedBack() {
		return needFeedBack_;
	}

	public void setNeedFeedBack(boolean value) {
		needFeedBack_ = value;
	}

	public int getUnreadCount() {
		return unreadCount_;
	}

	public void setUnreadCount(int value) {
		unreadCount_ = value;
	}

	public boolean getIsBida() {
		return isBida_;
	}

	public void setIsBida(boolean value) {
		isBida_ = value;
	}

	@Override
	public int size() {
		// Same count rule as packData.
		byte fieldNum = 8;
		if (!isBida_) {
			fieldNum--;
		}
		// the field count byte
		int size = 1;
		size += 1;
		size += PackBuffer.sizeOfLong(msgId_);
		size += 1;
		size += PackBuffer.sizeOfString(fromUserId_);
		size += 1;
		size += PackBuffer.sizeOfShort(msgType_);
		size += 1;
		size += PackBuffer.sizeOfBytes(message_);
		size += 1;
		size += PackBuffer.sizeOfLong(sendTime_);
		// needFeedBack adds a tag byte and a one-byte value, counted as two fixed increments
		// rather than through a sizeOf call. The next increment is the tag byte for unreadCount.
		size += 1;
		size += 1;
		size += 1;
		size += PackBuffer.sizeOfInt(unreadCount_);
		// With seven fields the total stops after unreadCount. Otherwise two more bytes are added
		// for isBida, one tag byte and one byte for the flag.
		if (fieldNum == 7) {
			return size;
		}
		size += 1;
		size += 1;
		return size;
	}

	@Override
	public void packData(PackBuffer buf) {
		// Trailing optional fields still at their defaults are left out.
		byte fieldNum = 8;
		if (!isBida_) {
			fieldNum--;
		}
		buf.putByte(fieldNum);
		buf.putByte((byte) 2);
		buf.putLong(msgId_);
		buf.putByte((byte) 3);
		buf.putString(fromUserId_);
		buf.putByte((byte) 2);
		buf.putShort(msgType_);
		buf.putByte((byte) 8);
		buf.putBytes(message_);
		buf.putByte((byte) 2);
		buf.putLong(sendTime_);
		buf.putByte((byte) 1);
		buf.putBoolean(needFeedBack_);
		buf.putByte((byte) 2);
		buf.putInt(unreadCount_);
		// For example, with isBida_ true the record declares 8 fields and ends with tag 1 and the
		// flag. With isBida_ false it declares 7 fields and ends after unreadCount.
		if (fieldNum == 7) {
			return;
		}
		buf.putByte((byte) 1);
		buf.putBoolean(isBida_);
	}

	@Override
	public void unpackData(PackBuffer buf) throws PackException {
		byte fieldNum = buf.getByte();
		// Seven is the fewest fields a reader accepts, because isBida is the only field that may
		// be absent. A count of six or less fails with code 3.
		if (fieldNum < 7) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		msgId_ = buf.getLong();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		fromUserId_ = buf.getString();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		msgType_ = buf.getShort();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 8)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		message_ = buf.getBytes();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		sendTime_ = buf.getLong();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		needFeedBack_ = buf.getBoolean();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		unreadCount_ = buf.getInt();
		// A seven-field record returns here, so isBida_ keeps the value this object already held
		// rather than being set to false.
		if (fieldNum == 7) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isBida_ = buf.getBoolean();
		// Fields beyond the known ones are skipped.
		for (int i = 8; i < fieldNum; i++) {
			buf.skipField();
		}
	}
}
