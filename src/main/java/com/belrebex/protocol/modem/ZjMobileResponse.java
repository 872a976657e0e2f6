/*
 * Response struct holding data, message and success. It is written as a count of 3 followed by two
 * strings tagged 3 and a boolean tagged 1. Reading needs at least three fields in exactly that
 * order and skips any extras. size() mirrors packData byte for byte.
 */
package com.belrebex.protocol.modem;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ZjMobileResponse implements Packable
{
	protected boolean success_;
	protected String data_;
	protected String message_;

	/**
	 * Names in wire order, which is not alphabetical by accident of declaration: data, message,
	 * success.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> __fieldNames = new ArrayList<String>(3);
		__fieldNames.add("data");
		__fieldNames.add("message");
		__fieldNames.add("success");
		return __fieldNames;
	}

	public String getData()
	{
		return data_;
	}

	public String getMessage()
	{
		return message_;
	}

	public boolean getSuccess()
	{
		return success_;
	}

	@Override
	public void packData(PackBuffer __packer)
	{
		byte fieldNum = (byte) 3;
		__packer.putByte(fieldNum);
		__packer.putByte((byte) 3);
		__packer.putString(this.data_);
		__packer.putByte((byte) 3);
		__packer.putString(this.message_);
		__packer.putByte((byte) 1);
		__packer.putBoolean(this.success_);
	}

	public void setData(String data)
	{
		this.data_ = data;
	}

	public void setMessage(String message)
	{
		this.message_ = message;
	}

	public void setSuccess(boolean success)
	{
		this.success_ = success;
	}

	@Override
	public int size()
	{
		int payloadSize = 0;
		payloadSize += 1;
		payloadSize += (1 + PackBuffer.stringSize(this.data_));
		payloadSize += (1 + PackBuffer.stringSize(this.message_));
		// One byte for the boolean's tag and one for its value, so size() counts putBoolean as
		// writing a single byte.
		payloadSize += 1;
		payloadSize += 1;
		return payloadSize;
	}

	@Override
	public void unpackData(PackBuffer __unpacker) throws PackException
	{
		// field count
		byte fieldCount = 0;
		fieldCount = __unpacker.getByte();
		// A count below 3 throws a length error before any field is read; a mistyped field throws
		// after earlier ones are set.
		if (fieldCount >= 3) {
			if (PackBuffer.matchType(__unpacker.getField().type, (byte) 3)) {
				this.data_ = __unpacker.getString();
			}
			else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (PackBuffer.matchType(__unpacker.getField().type, (byte) 3)) {
				this.message_ = __unpacker.getString();
			}
			else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (PackBuffer.matchType(__unpacker.getField().type, (byte) 1)) {
				this.success_ = __unpacker.getBoolean();
			}
			else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		else throw new PackException(3, "PACK_LENGTH_ERROR");
		// Skips trailing fields beyond the three known ones.
		for (int i= 3; i< fieldCount; ++i) {
			__unpacker.skipField();
		}
	}
}
