/*
 * Moves a visitor's face-check status and photo URL through the packer's tagged format. packData
 * writes a field count, then a tag byte before each value. size totals the same bytes. unpackData
 * reads them back in the packed order, rejecting a short count or a mismatched tag and skipping
 * unknown trailing fields.
 */
package com.belrebex.protocol.visitsrvstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

/**
 * The face check of a visitor: its status and the photo's URL.
 */
public class VisitFaceInfo implements Packable {

	protected int visitFaceStatus_;
	protected String visitPhotoUrl_;

	public VisitFaceInfo() {
	}

	public int getVisitFaceStatus() {
		return visitFaceStatus_;
	}

	public void setVisitFaceStatus(int value) {
		visitFaceStatus_ = value;
	}

	public String getVisitPhotoUrl() {
		return visitPhotoUrl_;
	}

	public void setVisitPhotoUrl(String value) {
		visitPhotoUrl_ = value;
	}

	@Override
	public int size() {
		// the field count byte
		int size = 1;
		// One tag byte per field plus the field's own size, i.e. 3 bytes of header in all; keep
		// this in step with packData.
		size += 1;
		size += PackBuffer.sizeOfInt(visitFaceStatus_);
		size += 1;
		size += PackBuffer.sizeOfString(visitPhotoUrl_);
		return size;
	}

	@Override
	public void packData(PackBuffer buf) {
		byte fieldNum = 2;
		buf.putByte(fieldNum);
		buf.putByte((byte) 2);
		buf.putInt(visitFaceStatus_);
		buf.putByte((byte) 3);
		buf.putString(visitPhotoUrl_);
	}

	@Override
	public void unpackData(PackBuffer buf) throws PackException {
		// The count byte comes first; it is signed, so a stored count of 128 or more reads as
		// negative and is rejected by the check below.
		byte fieldNum = buf.getByte();
		if (fieldNum < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// The tag must match what packData writes before the status, otherwise reading the int
		// would misread the stream.
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		visitFaceStatus_ = buf.getInt();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		visitPhotoUrl_ = buf.getString();
		// Fields beyond the known ones are skipped.
		for (int i = 2; i < fieldNum; i++) {
			// Runs fieldNum minus 2 times, e.g. once for a count of 3; with exactly 2 fields
			// nothing is skipped.
			buf.skipField();
		}
	}
}
