/*
 * Holds two boolean flags and converts them to and from a PackBuffer stream. packData writes a
 * field count and then a type byte and value for each flag. size() gives the byte length of that
 * output. unpackData reads it back, checks each type byte and skips any fields beyond the two it
 * knows.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DocumentSetting implements Packable
{
	protected boolean openSeal_;
	protected boolean openSign_;

	public static ArrayList<String> names()
	{
		ArrayList<String> container = new ArrayList<String>(2);

		container.add("openSeal");
		container.add("openSign");

		return container;
	}

	public boolean getOpenSeal()
	{
		return openSeal_;
	}

	public boolean getOpenSign()
	{
		return openSign_;
	}

	@Override
	public void packData(PackBuffer obuf)
	{
		obuf.putByte((byte)2);
		obuf.putByte((byte)1);
		obuf.putBoolean(openSeal_);

		obuf.putByte((byte)1);
		obuf.putBoolean(openSign_);
	}

	public void setOpenSeal(boolean v)
	{
		openSeal_ = v;
	}

	public void setOpenSign(boolean v)
	{
		openSign_ = v;
	}

	@Override
	public void unpackData(PackBuffer ibuf) throws PackException
	{
		// The leading byte is the field count written by the sender. Fewer than two throws
		// PACK_LENGTH_ERROR, and any extra fields are skipped after both flags are read.
		byte ver = ibuf.getByte();
		int readlen = 0;
		if (ver >= readlen + 2)
		{
			if (!PackBuffer.matchType(ibuf.readFieldType().baseType, (byte)1))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			openSeal_ = ibuf.getBoolean();
			if (!PackBuffer.matchType(ibuf.readFieldType().baseType, (byte)1))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			openSign_ = ibuf.getBoolean();
		}
		else
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		int ver_left = ver - 2;
		for (int i = 0; i < ver_left; i++)
		{
			ibuf.skipField();
		}
	}

	@Override
	public int size()
	{
		// The 3 covers the field-count byte and the two type bytes; the 2 added next counts one
		// byte for each boolean value.
		int len = 3;
		len += 2;
		return len;
	}
}
