/*
 * Carries the acknowledgement of one group message (group id, message id and member id) and
 * converts it to and from a PackBuffer. packData writes a field count of 3, then each value behind
 * a type byte. size predicts the byte length of that output, and unpackData reads the fields back
 * in the same order, so all three methods must keep the same field order and tags.
 */
package com.belrebex.protocol.groupstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class AckGroupMsg implements Packable {

	protected long groupId_;
	protected long msgId_; // 消息的id
	protected String userId_; // 群成员id

	public AckGroupMsg() {}

	/**
	 * Returns the wire field names in the order packData writes them.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(3);
		names.add("groupId");
		names.add("msgId");
		names.add("userId");
		return names;
	}

	public long getGroupId() {
		return this.groupId_;
	}
	
	public long getMsgId() {
		return this.msgId_;
	}
	
	public String getUserId() {
		return this.userId_;
	}
	
	@Override
	public void packData(PackBuffer o) {
		byte fieldNum = 3;

		o.putByte(fieldNum);

		o.putByte((byte) (2));
		o.putLong(this.groupId_);

		o.putByte((byte) (2));
		o.putLong(this.msgId_);

		o.putByte((byte) (3));
		o.putString(this.userId_);
	}


	public void setGroupId(long groupId123) {
		this.groupId_ = groupId123;
	}
	
	public void setMsgId(long msgId123) {
		this.msgId_ = msgId123;
	}
	
	public void setUserId(String userId123) {
		this.userId_ = userId123;
	}
	
	@Override
	public int size() {
		// Starts at 4: one byte for the field count plus one type byte before each of the three
		// fields.
		int size = 4;
		size += PackBuffer.sizeOfLong(this.groupId_);
		size += PackBuffer.sizeOfLong(this.msgId_);
		size += PackBuffer.sizeOfString(this.userId_);
		return size;
	}
	
	@Override
	public void unpackData(PackBuffer o) throws PackException {
		int fieldNum = 3;

		byte aceFieldNum = o.getByte();
		// A count below three fails with code 3; a larger count is accepted and the extra fields
		// are skipped at the end.
		if(aceFieldNum < fieldNum)
			throw new PackException(3, "PACK_LENGTH_ERROR");

		if(!PackBuffer.matchType(o.getFieldType().baseType, (byte) (2))) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		groupId_ = o.getLong();

		if(!PackBuffer.matchType(o.getFieldType().baseType, (byte) (2))) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		msgId_ = o.getLong();

		if(!PackBuffer.matchType(o.getFieldType().baseType, (byte) (3))) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		userId_ = o.getString();

		// Skips any fields past the three known ones, e.g. a count of 5 skips two.
		while(fieldNum < aceFieldNum) {
			o.skipField();
			fieldNum++;
		}
	}
}
