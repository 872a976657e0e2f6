/*
 * Carries a success flag and a message, and converts them to and from a PackBuffer. Fields are
 * packed and read as message first and then success, matching names().
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

public class Result implements Packable {
	protected boolean success_;
	protected String message_;

	public static java.util.ArrayList<String> names() {
		java.util.ArrayList<String> fieldNames = new java.util.ArrayList<String>(
				2);
		fieldNames.add("message");
		fieldNames.add("success");
		return fieldNames;
	}

	public String getMessage() {
		return message_;
	}

	public boolean getSuccess() {
		return success_;
	}

	@Override
	public void packData(PackBuffer packbuffer) {
		// 2 is the field count, then the message and the boolean, each behind its tag.
		packbuffer.putByte((byte) 2);
		packbuffer.putByte((byte) 3);
		packbuffer.putString(message_);
		packbuffer.putByte((byte) 1);
		packbuffer.putBoolean(success_);
	}

	public void setMessage(String message) {
		message_ = message;
	}

	public void setSuccess(boolean success) {
		success_ = success;
	}

	@Override
	public int size() {
		// 4 covers the count byte and the two tags, leaving one byte for the boolean, since no
		// size of the boolean is added separately.
		int _csize_ = 4;
		_csize_ += PackBuffer.sizeOfString(message_);
		return _csize_;
	}

	@Override
	public void unpackData(PackBuffer packbuffer) throws PackException {
		byte prevlength_ = packbuffer.getByte();
		if (prevlength_ < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (false == PackBuffer.matchType(packbuffer.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		message_ = packbuffer.getString();
		if (false == PackBuffer.matchType(packbuffer.getFieldType().baseType, (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		success_ = packbuffer.getBoolean();
		// Fields past the two known ones are skipped so the buffer ends after this object.
		for (int i = 2; i < prevlength_; ++i) {
			packbuffer.skipField();
		}
	}
}
