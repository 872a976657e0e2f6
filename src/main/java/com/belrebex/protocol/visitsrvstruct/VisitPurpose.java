/*
 * Carries a purpose id and its text and converts them to and from PackBuffer's binary form.
 * packData writes a count and two tagged fields, size predicts that byte length, and unpackData
 * reads the fields back in the same order, rejecting short or mistyped input.
 */
package com.belrebex.protocol.visitsrvstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class VisitPurpose implements Packable {
	protected long purposeId_;
	protected String purpose_;
	
	public VisitPurpose () {
		
	}
	
	public static ArrayList<String> names() {
		ArrayList<String> fieldNames = new ArrayList<String>(2);
		fieldNames.add("purposeId");
		fieldNames.add("purpose");
		return fieldNames;
	}
	
	public String getPurpose() {
		return purpose_;
	}
	
	public long getPurposeId() {
		return purposeId_;
	}
	
	@Override
	public void packData(PackBuffer packBuffer) {
		// field count, then a type tag before each field
		packBuffer.writeTag((byte) 2);
		packBuffer.writeTag((byte) 2);
		packBuffer.writeLong(purposeId_);
		
		packBuffer.writeTag((byte) 3);
		packBuffer.writeString(purpose_);
		
	}
	
	public void setPurpose(String purpose) {
		purpose_ = purpose;
	}
	
	public void setPurposeId(long purposeId) {
		purposeId_ = purposeId;
	}
	
	@Override
	public int size() {
		int size = 0;
		// The 3 counts one byte each for the count tag and the two field tags written by packData.
		size += 3;
		size += PackBuffer.sizeOfLong(purposeId_);
		size += PackBuffer.sizeOfString(purpose_);
		return size;
	}

	@Override
	public void unpackData(PackBuffer packBuffer) throws PackException {
		byte fieldCount = 0;
		fieldCount = packBuffer.readLength();
		// A failed type check on the text throws after purposeId_ has already been overwritten.
		if (fieldCount < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackBuffer.checkType(packBuffer.peekTag().type, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		purposeId_ = packBuffer.readLong();
		
		if (!PackBuffer.checkType(packBuffer.peekTag().type, (byte) 3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		purpose_ = packBuffer.readString();
		
		// skip any remaining unknown fields
		for (int i = 2; i < fieldCount; ++i) {
		    // With a count of 4, the id and text are read and i runs over 2 and 3, skipping two
		    // trailing fields.
		    packBuffer.skipField();
		}
	}
}
