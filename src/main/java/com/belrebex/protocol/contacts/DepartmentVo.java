/*
 * Holds one department's fields and converts it to and from the PackBuffer wire form. packData
 * writes a count byte, then a type tag and a value for each field in a fixed order. size predicts
 * the byte length of that output, so it must follow the same order and count rule. unpackData
 * reads the same sequence back and throws PackException on a count under 8 or a mismatched tag.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

/**
 * A department of an organization. type is optional and is left off the wire while it is 0.
 */
public class DepartmentVo implements Packable {

	protected long id_;
	protected String name_;
	protected String descript_;
	protected long parentId_;
	protected String parentIds_;
	protected int sequence_;
	protected long userCounts_;
	protected long version_;
	/**
	 * Optional: 0 means absent, and it is the only field that can be dropped from the wire form.
	 */
	protected int type_;

	public DepartmentVo() {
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

	public String getDescript() {
		return descript_;
	}

	public void setDescript(String value) {
		descript_ = value;
	}

	public long getParentId() {
		return parentId_;
	}

	public void setParentId(long value) {
		parentId_ = value;
	}

	public String getParentIds() {
		return parentIds_;
	}

	public void setParentIds(String value) {
		parentIds_ = value;
	}

	public int getSequence() {
		return sequence_;
	}

	public void setSequence(int value) {
		sequence_ = value;
	}

	public long getUserCounts() {
		return userCounts_;
	}

	public void setUserCounts(long value) {
		userCounts_ = value;
	}

	public long getVersion() {
		return version_;
	}

	public void setVersion(long value) {
		version_ = value;
	}

	public int getType() {
		return type_;
	}

	public void setType(int value) {
		type_ = value;
	}

	@Override
	public int size() {
		// Same count rule as packData.
		byte fieldNum = 9;
		if (type_ == 0) {
			fieldNum--;
		}
		// the field count byte
		int size = 1;
		// Each field costs one tag byte plus its value's encoded size.
		size += 1;
		size += PackBuffer.sizeOfLong(id_);
		size += 1;
		size += PackBuffer.sizeOfString(name_);
		size += 1;
		size += PackBuffer.sizeOfString(descript_);
		size += 1;
		size += PackBuffer.sizeOfLong(parentId_);
		size += 1;
		size += PackBuffer.sizeOfString(parentIds_);
		size += 1;
		size += PackBuffer.sizeOfInt(sequence_);
		size += 1;
		size += PackBuffer.sizeOfLong(userCounts_);
		size += 1;
		size += PackBuffer.sizeOfLong(version_);
		// With type_ at 0 the count is 8, and type's tag and value are not counted, matching
		// packData.
		if (fieldNum == 8) {
			return size;
		}
		size += 1;
		size += PackBuffer.sizeOfInt(type_);
		return size;
	}

	@Override
	public void packData(PackBuffer buf) {
		// Trailing optional fields still at their defaults are left out.
		byte fieldNum = 9;
		if (type_ == 0) {
			fieldNum--;
		}
		// The count goes first so a reader knows whether type follows: 9 when type_ is, say, 5,
		// and 8 when it is 0.
		buf.putByte(fieldNum);
		// Tag 2 is written before both long and int values and tag 3 before strings; unpackData
		// checks the same tags.
		buf.putByte((byte) 2);
		buf.putLong(id_);
		buf.putByte((byte) 3);
		buf.putString(name_);
		buf.putByte((byte) 3);
		buf.putString(descript_);
		buf.putByte((byte) 2);
		buf.putLong(parentId_);
		buf.putByte((byte) 3);
		buf.putString(parentIds_);
		buf.putByte((byte) 2);
		buf.putInt(sequence_);
		buf.putByte((byte) 2);
		buf.putLong(userCounts_);
		buf.putByte((byte) 2);
		buf.putLong(version_);
		if (fieldNum == 8) {
			return;
		}
		buf.putByte((byte) 2);
		buf.putInt(type_);
	}

	@Override
	public void unpackData(PackBuffer buf) throws PackException {
		byte fieldNum = buf.getByte();
		// Eight fields are required; only type may be absent.
		if (fieldNum < 8) {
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
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		descript_ = buf.getString();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		parentId_ = buf.getLong();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		parentIds_ = buf.getString();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		sequence_ = buf.getInt();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		userCounts_ = buf.getLong();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		version_ = buf.getLong();
		// An 8-field record ends here and type_ is not assigned, so a new object keeps 0, the same
		// value packData leaves off.
		if (fieldNum == 8) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		type_ = buf.getInt();
		// Fields beyond the known ones are skipped.
		for (int i = 9; i < fieldNum; i++) {
			// With a count of 11, two trailing fields are skipped, so the buffer is left at
			// whatever follows this record, such as the next list element.
			buf.skipField();
		}
	}
}
