/*
 * Carries a device type's number and name through the packer's tagged format. packData writes a
 * field count, then each field behind a tag byte. size must predict exactly that byte count.
 * unpackData reads the same sequence back in the same order, checking the count and each tag.
 */
package com.belrebex.protocol.visitsrvstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

/**
 * A kind of visitor device: its type number and name.
 */
public class VisitEquTypeInfo implements Packable {

	protected int nEquType_;
	protected String strEquType_;

	public VisitEquTypeInfo() {
	}

	public int getNEquType() {
		return nEquType_;
	}

	public void setNEquType(int value) {
		nEquType_ = value;
	}

	public String getStrEquType() {
		return strEquType_;
	}

	public void setStrEquType(String value) {
		strEquType_ = value;
	}

	@Override
	public int size() {
		// the field count byte
		int size = 1;
		// Each field costs one tag byte plus its value, so the total is 3 bytes plus sizeOfInt and
		// sizeOfString; any field added to packData must be counted here too.
		size += 1;
		size += PackBuffer.sizeOfInt(nEquType_);
		size += 1;
		size += PackBuffer.sizeOfString(strEquType_);
		return size;
	}

	@Override
	public void packData(PackBuffer buf) {
		byte fieldNum = 2;
		buf.putByte(fieldNum);
		buf.putByte((byte) 2);
		buf.putInt(nEquType_);
		buf.putByte((byte) 3);
		buf.putString(strEquType_);
	}

	@Override
	public void unpackData(PackBuffer buf) throws PackException {
		byte fieldNum = buf.getByte();
		// A sender with fewer than the 2 known fields is rejected; the count is a signed byte, so
		// a count above 127 reads as negative and fails here as well.
		if (fieldNum < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		nEquType_ = buf.getInt();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		strEquType_ = buf.getString();
		// Fields beyond the known ones are skipped.
		for (int i = 2; i < fieldNum; i++) {
			// With a count of 4, the two unknown trailing fields are skipped, so data from a
			// sender with more fields still reads.
			buf.skipField();
		}
	}
}
