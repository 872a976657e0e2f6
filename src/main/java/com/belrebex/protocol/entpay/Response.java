/*
 * Value holder for a success flag, a numeric code and a message. It is written as a field-count
 * byte followed by tagged values in the fixed order success, code, message. packData, size and
 * unpackData must keep that same order.
 */
package com.belrebex.protocol.entpay;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class Response implements Packable {
	public static ArrayList<String> names() {
		ArrayList<String> __names = new ArrayList<String>(3);
		__names.add("success");
		__names.add("code");
		__names.add("message");
		return __names;
	}

	protected boolean success_;
	protected long code_;
	protected String message_;

	public long getCode() {
		return this.code_;
	}

	public String getMessage() {
		return this.message_;
	}

	public boolean getSuccess() {
		return this.success_;
	}

	@Override
	public void packData(PackBuffer buf) {
		// Count 3, then tag 1 with the boolean, tag 2 with the long, and tag 3 with the string.
		buf.writeByte((byte) 3);
		buf.writeByte((byte) 1);
		buf.writeBool(success_);
		buf.writeByte((byte) 2);
		buf.writeLong(code_);
		buf.writeByte((byte) 3);
		buf.writeString(message_);
	}

	public void setCode(long code_) {
		this.code_ = code_;
	}

	public void setMessage(String message_) {
		this.message_ = message_;
	}

	public void setSuccess(boolean success_) {
		this.success_ = success_;
	}

	@Override
	public int size() {
		// The first four bytes are the count, the boolean's tag, the boolean itself and the long's
		// tag. For example, the total is 4 + sizeOfLong(code_) + 1 + sizeOfString(message_).
		int length = 0;
		length += 1;
		length += 1;
		length += 1;
		length += 1;
		length += PackBuffer.sizeOfLong(code_);
		length += 1;
		length += PackBuffer.sizeOfString(message_);
		return length;
	}

	@Override
	public void unpackData(PackBuffer buf) throws PackException {
		// Requires at least three fields, each with the expected tag in order. Extra trailing
		// fields are skipped at the end, so the buffer ends up past this object.
		byte objLen = buf.readByte();
		if(objLen < 3)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if(PackBuffer.matchType(buf.readFieldType().baseType, (byte) 1))
			success_ = buf.readBool();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if(PackBuffer.matchType(buf.readFieldType().baseType, (byte) 2))
			code_ = buf.readLong();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if(PackBuffer.matchType(buf.readFieldType().baseType, (byte) 3))
			message_ = buf.readString();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		for(int i = 3; i < objLen; i++)
			buf.skipField();
	}
}
