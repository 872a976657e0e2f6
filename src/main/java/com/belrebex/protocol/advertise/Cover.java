/*
 * Three string fields (note, startTime, endTime), always written in full after a count of 3, each
 * behind the same tag byte. Unlike the other structs here it has no optional fields: unpackData
 * demands at least three and skips any extra ones.
 */
package com.belrebex.protocol.advertise;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class Cover implements Packable {
	protected String note_;
	protected String startTime_;
	protected String endTime_;

	public static ArrayList<String> names() {
		final ArrayList<String> fieldNames = new ArrayList<String>(3);
		fieldNames.add("note");
		fieldNames.add("startTime");
		fieldNames.add("endTime");
		return fieldNames;
	}

	public String getEndTime() {
		return endTime_;
	}

	public String getNote() {
		return note_;
	}

	public String getStartTime() {
		return startTime_;
	}

	@Override
	public void packData(final PackBuffer buff) {
		// The count is fixed at 3 whatever the field values, so empty strings are still written.
		byte nVar = 3;
		buff.putByte(nVar);
		buff.putByte((byte) 3);
		buff.putString(note_);
		buff.putByte((byte) 3);
		buff.putString(startTime_);
		buff.putByte((byte) 3);
		buff.putString(endTime_);
	}

	public void setEndTime(String endTime) {
		endTime_ = endTime;
	}

	public void setNote(String note) {
		note_ = note;
	}

	public void setStartTime(String startTime) {
		startTime_ = startTime;
	}

	@Override
	public int size() {
		// The 2 is the count byte plus the tag of note; each later field adds its own tag byte.
		int iLen = 2;
		iLen += PackBuffer.sizeString(note_);
		iLen++;
		iLen += PackBuffer.sizeString(startTime_);
		iLen++;
		iLen += PackBuffer.sizeString(endTime_);
		return iLen;
	}

	@Override
	public void unpackData(final PackBuffer buff) throws PackException {
		byte nFieldsLeft = buff.getByte();
		byte nFieldsBorrow = 0;
		// Fewer than three fields fail here, before any field is overwritten.
		if (nFieldsLeft < 3) {
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(
				buff.getFieldType().baseType,
						(byte) 3)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		note_ = buff.getString();
		if (!PackBuffer.matchType(
				buff.getFieldType().baseType,
						(byte) 3)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		startTime_ = buff.getString();
		if (!PackBuffer.matchType(
				buff.getFieldType().baseType,
						(byte) 3)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		endTime_ = buff.getString();
		// skip fields unknown to this version
		int iStructEnd = 3;
		nFieldsBorrow = nFieldsLeft;
		// Example: a count of 4 skips one unknown field after endTime.
		while (nFieldsBorrow > iStructEnd) {
			buff.skipField();
			nFieldsBorrow--;
		}
	}
}
