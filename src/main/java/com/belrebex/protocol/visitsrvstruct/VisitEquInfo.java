/*
 * Converts a visitor device's id, serial number, name and status to and from a counted record. The
 * record has a field-count byte followed by four tagged values in a fixed order, and extra
 * trailing fields are skipped on reading. size must total exactly the bytes that packData writes.
 */
package com.belrebex.protocol.visitsrvstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

/**
 * A visitor device: id, serial number, name and status.
 */
public class VisitEquInfo implements Packable {

	protected long nEquId_;
	protected String strEquSn_;
	protected String strEquName_;
	protected int nEquStatus_;

	public VisitEquInfo() {
	}

	public long getNEquId() {
		return nEquId_;
	}

	public void setNEquId(long value) {
		nEquId_ = value;
	}

	public String getStrEquSn() {
		return strEquSn_;
	}

	public void setStrEquSn(String value) {
		strEquSn_ = value;
	}

	public String getStrEquName() {
		return strEquName_;
	}

	public void setStrEquName(String value) {
		strEquName_ = value;
	}

	public int getNEquStatus() {
		return nEquStatus_;
	}

	public void setNEquStatus(int value) {
		nEquStatus_ = value;
	}

	@Override
	public int size() {
		// the field count byte
		int size = 1;
		// Each value is preceded by one tag byte. The total is therefore 1 for the count, plus 4
		// tag bytes, plus the encoded sizes of the long, the two strings and the int.
		size += 1;
		size += PackBuffer.sizeOfLong(nEquId_);
		size += 1;
		size += PackBuffer.sizeOfString(strEquSn_);
		size += 1;
		size += PackBuffer.sizeOfString(strEquName_);
		size += 1;
		size += PackBuffer.sizeOfInt(nEquStatus_);
		return size;
	}

	@Override
	public void packData(PackBuffer buf) {
		// The count is always 4 here, because this record has no optional fields to leave off.
		byte fieldNum = 4;
		buf.putByte(fieldNum);
		buf.putByte((byte) 2);
		buf.putLong(nEquId_);
		buf.putByte((byte) 3);
		buf.putString(strEquSn_);
		buf.putByte((byte) 3);
		buf.putString(strEquName_);
		buf.putByte((byte) 2);
		buf.putInt(nEquStatus_);
	}

	@Override
	public void unpackData(PackBuffer buf) throws PackException {
		byte fieldNum = buf.getByte();
		// A count below four is rejected as too short, before any field is assigned.
		if (fieldNum < 4) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// Each tag is checked before its value is read, so a record whose fields are in a
		// different order fails with a type error instead of being misread.
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		nEquId_ = buf.getLong();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		strEquSn_ = buf.getString();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		strEquName_ = buf.getString();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		nEquStatus_ = buf.getInt();
		// Fields beyond the known ones are skipped.
		for (int i = 4; i < fieldNum; i++) {
			// This line runs only for counts above four; for example, a count of 6 skips two
			// unknown trailing fields.
			buf.skipField();
		}
	}
}
