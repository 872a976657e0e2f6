/*
 * Carries three strings, srcUid, descUid and descName, and serializes them with PackBuffer.
 * packData, size() and unpackData all handle the fields in the order names() lists them.
 * unpackData rejects a payload that declares fewer than three fields.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DocumentStepUserMod implements Packable
{
	protected String srcUid_;
	protected String descUid_;
	protected String descName_;

	public static ArrayList<String> names()
	{
		ArrayList<String> container = new ArrayList<String>(3);

		container.add("srcUid");
		container.add("descUid");
		container.add("descName");

		return container;
	}

	public String getDescName()
	{
		return descName_;
	}

	public String getDescUid()
	{
		return descUid_;
	}

	public String getSrcUid()
	{
		return srcUid_;
	}

	@Override
	public void packData(PackBuffer obuf)
	{
		// The first 3 is the field count. Each 3 written before a string is that string's type
		// byte, which unpackData checks.
		obuf.putByte((byte)3);
		obuf.putByte((byte)3);
		obuf.putString(srcUid_);

		obuf.putByte((byte)3);
		obuf.putString(descUid_);

		obuf.putByte((byte)3);
		obuf.putString(descName_);
	}

	public void setDescName(String v)
	{
		descName_ = v;
	}

	public void setDescUid(String v)
	{
		descUid_ = v;
	}

	public void setSrcUid(String v)
	{
		srcUid_ = v;
	}

	@Override
	public int size()
	{
		// One byte for the field count, then one type byte plus the packed size of each of the
		// three strings.
		int len = 1;
		len += 1;
		len += PackBuffer.sizeOfString(srcUid_);
		len += 1;
		len += PackBuffer.sizeOfString(descUid_);
		len += 1;
		len += PackBuffer.sizeOfString(descName_);
		return len;
	}

	@Override
	public void unpackData(PackBuffer ibuf) throws PackException
	{
		byte ver = ibuf.getByte();
		int readlen = 0;
		if (ver >= readlen + 3)
		{
			// A type mismatch throws PACK_TYPEMATCH_ERROR, leaving any strings already read
			// assigned.
			if (!PackBuffer.matchType(ibuf.readFieldType().baseType, (byte)3))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			srcUid_ = ibuf.getString();
			if (!PackBuffer.matchType(ibuf.readFieldType().baseType, (byte)3))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			descUid_ = ibuf.getString();
			if (!PackBuffer.matchType(ibuf.readFieldType().baseType, (byte)3))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			descName_ = ibuf.getString();
		}
		else
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// Any fields past the third are skipped, so the buffer position ends up after this object.
		int ver_left = ver - 3;
		for (int i = 0; i < ver_left; i++)
		{
			ibuf.skipField();
		}
	}
}
