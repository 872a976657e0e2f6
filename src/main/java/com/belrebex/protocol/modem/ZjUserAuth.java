/*
 * Struct of six strings, in the order nonce, encpn, session, mobile, cf and expires. It is written
 * as a count byte of 6, then each string preceded by type byte 3. names(), packData, size() and
 * unpackData all rely on that single order, so moving a field in one of them breaks agreement with
 * the rest and with peers reading the bytes. Every field is required on read, and extra trailing
 * fields are skipped.
 */
package com.belrebex.protocol.modem;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ZjUserAuth implements Packable
{
	protected String nonce_;
	protected String encpn_;
	protected String session_;
	protected String mobile_;
	protected String cf_;
	protected String expires_;

	/**
	 * Field names in wire order.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> __fieldNames = new ArrayList<String>(6);
		__fieldNames.add("nonce");
		__fieldNames.add("encpn");
		__fieldNames.add("session");
		__fieldNames.add("mobile");
		__fieldNames.add("cf");
		__fieldNames.add("expires");
		return __fieldNames;
	}

	public String getCf()
	{
		return cf_;
	}

	public String getEncpn()
	{
		return encpn_;
	}

	public String getExpires()
	{
		return expires_;
	}

	public String getMobile()
	{
		return mobile_;
	}

	public String getNonce()
	{
		return nonce_;
	}

	public String getSession()
	{
		return session_;
	}

	@Override
	public void packData(PackBuffer __packer)
	{
		// The count is fixed at 6, so every field takes a slot even when unset; how a null string
		// is written is up to PackBuffer.
		byte fieldNum = (byte) 6;
		__packer.putByte(fieldNum);
		__packer.putByte((byte) 3);
		__packer.putString(this.nonce_);
		__packer.putByte((byte) 3);
		__packer.putString(this.encpn_);
		__packer.putByte((byte) 3);
		__packer.putString(this.session_);
		__packer.putByte((byte) 3);
		__packer.putString(this.mobile_);
		__packer.putByte((byte) 3);
		__packer.putString(this.cf_);
		__packer.putByte((byte) 3);
		__packer.putString(this.expires_);
	}

	public void setCf(String cf)
	{
		this.cf_ = cf;
	}

	public void setEncpn(String encpn)
	{
		this.encpn_ = encpn;
	}

	public void setExpires(String expires)
	{
		this.expires_ = expires;
	}

	public void setMobile(String mobile)
	{
		this.mobile_ = mobile;
	}

	public void setNonce(String nonce)
	{
		this.nonce_ = nonce;
	}

	public void setSession(String session)
	{
		this.session_ = session;
	}

	@Override
	public int size()
	{
		// The total is one count byte plus, for each field, one tag byte and its stringSize. For
		// example, if each stringSize were 5, the total would be 1 + 6 × 6 = 37.
		int payloadSize = 0;
		payloadSize += 1;
		payloadSize += (1 + PackBuffer.stringSize(this.nonce_));
		payloadSize += (1 + PackBuffer.stringSize(this.encpn_));
		payloadSize += (1 + PackBuffer.stringSize(this.session_));
		payloadSize += (1 + PackBuffer.stringSize(this.mobile_));
		payloadSize += (1 + PackBuffer.stringSize(this.cf_));
		payloadSize += (1 + PackBuffer.stringSize(this.expires_));
		return payloadSize;
	}

	@Override
	public void unpackData(PackBuffer __unpacker) throws PackException
	{
		// field count
		byte fieldCount = 0;
		fieldCount = __unpacker.getByte();
		// All six fields must be present. A count below 6 throws before reading, and a mistyped
		// field throws after the earlier fields have been assigned.
		if (fieldCount >= 6) {
			if (PackBuffer.matchType(__unpacker.getField().type, (byte) 3)) {
				this.nonce_ = __unpacker.getString();
			}
			else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (PackBuffer.matchType(__unpacker.getField().type, (byte) 3)) {
				this.encpn_ = __unpacker.getString();
			}
			else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (PackBuffer.matchType(__unpacker.getField().type, (byte) 3)) {
				this.session_ = __unpacker.getString();
			}
			else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (PackBuffer.matchType(__unpacker.getField().type, (byte) 3)) {
				this.mobile_ = __unpacker.getString();
			}
			else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (PackBuffer.matchType(__unpacker.getField().type, (byte) 3)) {
				this.cf_ = __unpacker.getString();
			}
			else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (PackBuffer.matchType(__unpacker.getField().type, (byte) 3)) {
				this.expires_ = __unpacker.getString();
			}
			else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		else throw new PackException(3, "PACK_LENGTH_ERROR");
		// Fields beyond the sixth are skipped to keep the buffer position correct.
		for (int i= 6; i< fieldCount; ++i) {
			__unpacker.skipField();
		}
	}
}
