/*
 * Packs a meeting's id (tag 2) and name (tag 3) as two required fields and reads them back in the
 * same order. A wrong tag or a count below 2 is rejected.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

/**
 * A past meeting found by getMeetInfoHistory: its id and name.
 */
public class MeetInfoHis implements Packable {

	protected long id_;
	protected String name_;

	public MeetInfoHis() {
	}

	public long getId() {
		return id_;
	}

	public void setId(long value) {
		id_ = value;
	}

	public String getName() {
		return name_;
	}

	public void setName(String value) {
		name_ = value;
	}

	@Override
	public int size() {
		// the field count byte
		int size = 1;
		size += 1;
		// size must match the bytes packData writes: one count byte, then a tag byte plus the
		// value for each field.
		size += PackBuffer.sizeOfLong(id_);
		size += 1;
		size += PackBuffer.sizeOfString(name_);
		return size;
	}

	@Override
	public void packData(PackBuffer buf) {
		byte fieldNum = 2;
		buf.putByte(fieldNum);
		buf.putByte((byte) 2);
		buf.putLong(id_);
		buf.putByte((byte) 3);
		buf.putString(name_);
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
		id_ = buf.getLong();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = buf.getString();
		// Fields beyond the known ones are skipped.
		for (int i = 2; i < fieldNum; i++) {
			// Runs only past the second field, so a record with a count of 4 still reads, stepping
			// over two fields.
			buf.skipField();
		}
	}
}
