/*
 * Request struct carrying uid, smsCode and an optional long esbId. It is written as a field-count
 * byte followed by type-tagged fields: tag 3 before a string and tag 2 before a long. size() must
 * equal exactly what packData writes, because callers allocate the output array from it. esbId is
 * left off the wire when it is 0, and unpackData accepts two or more fields, reading esbId only if
 * a third is present.
 */
package com.belrebex.protocol.modem;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ZjMobileRequest implements Packable
{
	protected String uid_;
	protected String smsCode_;
	protected long esbId_ = 0l;

	/**
	 * Field names in the same order they are written and read.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> __fieldNames = new ArrayList<String>(3);
		__fieldNames.add("uid");
		__fieldNames.add("smsCode");
		__fieldNames.add("esbId");
		return __fieldNames;
	}

	public long getEsbId()
	{
		return esbId_;
	}

	public String getSmsCode()
	{
		return smsCode_;
	}

	public String getUid()
	{
		return uid_;
	}

	@Override
	public void packData(PackBuffer __packer)
	{
		// An esbId of 0 matches the default, so it is omitted and the count drops to 2. For
		// example, esbId 42 gives a count of 3 and adds tag 2 plus the long.
		byte fieldNum =
		        ((!(this.esbId_ == 0l)) ? ((byte) 3) : ((byte) 2));
		__packer.putByte(fieldNum);
		__packer.putByte((byte) 3);
		__packer.putString(this.uid_);
		__packer.putByte((byte) 3);
		__packer.putString(this.smsCode_);
		if (!(fieldNum == 2)) {
			__packer.putByte((byte) 2);
			__packer.putLong(this.esbId_);
		}
	}

	public void setEsbId(long esbId)
	{
		this.esbId_ = esbId;
	}

	public void setSmsCode(String smsCode)
	{
		this.smsCode_ = smsCode;
	}

	public void setUid(String uid)
	{
		this.uid_ = uid;
	}

	@Override
	public int size()
	{
		int payloadSize = 0;
		// Applies the same 0-means-absent rule as packData, so the size matches the bytes written.
		byte fieldNum =
		        ((!(this.esbId_ == 0l)) ? ((byte) 3) : ((byte) 2));
		payloadSize += 1;
		payloadSize += (1 + PackBuffer.stringSize(this.uid_));
		payloadSize += (1 + PackBuffer.stringSize(this.smsCode_));
		if (!(fieldNum == 2)) {
			payloadSize += 1;
			payloadSize += PackBuffer.longSize(this.esbId_);
		}
		return payloadSize;
	}

	@Override
	public void unpackData(PackBuffer __unpacker) throws PackException
	{
		// field count
		byte fieldCount = 0;
		fieldCount = __unpacker.getByte();
		// A count below 2 is a length error. A mistyped field throws at once, leaving any earlier
		// fields already assigned.
		if (fieldCount >= 2) {
			if (PackBuffer.matchType(__unpacker.getField().type, (byte) 3)) {
				this.uid_ = __unpacker.getString();
			}
			else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (PackBuffer.matchType(__unpacker.getField().type, (byte) 3)) {
				this.smsCode_ = __unpacker.getString();
			}
			else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		else throw new PackException(3, "PACK_LENGTH_ERROR");
		if (fieldCount >= 3) {
			if (PackBuffer.matchType(__unpacker.getField().type, (byte) 2)) {
				this.esbId_ = __unpacker.getLong();
			}
			else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Fields past the third are skipped so the reader stays aligned when a sender includes
		// more.
		for (int i= 3; i< fieldCount; ++i) {
			__unpacker.skipField();
		}
	}
}
