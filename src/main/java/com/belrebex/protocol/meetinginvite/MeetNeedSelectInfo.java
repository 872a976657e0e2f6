/*
 * Packs an option's bId (tag 2) and its text (tag 3) as two required fields. unpackData checks
 * both tags in order and steps over any fields after them.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

/**
 * One option that a meeting asks its members to choose.
 */
public class MeetNeedSelectInfo implements Packable {

	protected long bId_;
	protected String strMeetSelect_;

	public MeetNeedSelectInfo() {
	}

	public long getBId() {
		return bId_;
	}

	public void setBId(long value) {
		bId_ = value;
	}

	public String getStrMeetSelect() {
		return strMeetSelect_;
	}

	public void setStrMeetSelect(String value) {
		strMeetSelect_ = value;
	}

	@Override
	public int size() {
		// the field count byte
		int size = 1;
		size += 1;
		// Each field costs its tag byte plus the length PackBuffer reports for its value.
		size += PackBuffer.sizeOfLong(bId_);
		size += 1;
		size += PackBuffer.sizeOfString(strMeetSelect_);
		return size;
	}

	@Override
	public void packData(PackBuffer buf) {
		// The count byte is always 2; a reader needs at least that many and skips whatever exceeds
		// it.
		byte fieldNum = 2;
		buf.putByte(fieldNum);
		buf.putByte((byte) 2);
		buf.putLong(bId_);
		buf.putByte((byte) 3);
		buf.putString(strMeetSelect_);
	}

	@Override
	public void unpackData(PackBuffer buf) throws PackException {
		byte fieldNum = buf.getByte();
		if (fieldNum < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Fields are assigned as they are read, so a type mismatch on the text leaves bId_ already
		// updated.
		bId_ = buf.getLong();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		strMeetSelect_ = buf.getString();
		// Fields beyond the known ones are skipped.
		for (int i = 2; i < fieldNum; i++) {
			buf.skipField();
		}
	}
}
