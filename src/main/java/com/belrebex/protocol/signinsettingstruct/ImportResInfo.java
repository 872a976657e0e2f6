/*
 * Carries three ints, code_, errRow_ and errColumn_, and converts them to and from the PackBuffer
 * format. packData writes a field count of 3 and then each int behind a type tag of 2. size
 * returns the length of that encoding, and unpackData reads the same sequence back.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ImportResInfo implements Packable
{
	protected int code_;
	protected int errRow_;
	protected int errColumn_;

	public static ArrayList<String> names()
	{
		ArrayList<String> names = new ArrayList<String>(3);
		names.add("code");
		names.add("errRow");
		names.add("errColumn");
		return names;
	}

	public ImportResInfo()
	{
	}

	public int getCode()
	{
		return code_;
	}

	public int getErrColumn()
	{
		return errColumn_;
	}

	public int getErrRow()
	{
		return errRow_;
	}

	@Override
	public void packData(PackBuffer pkg)
	{
		// Field count; all three fields are always written.
		pkg.putByte((byte) 3);
		pkg.putByte((byte) 2);
		pkg.putInt(code_);
		pkg.putByte((byte) 2);
		pkg.putInt(errRow_);
		pkg.putByte((byte) 2);
		pkg.putInt(errColumn_);
	}

	public void setCode(int code)
	{
		code_ = code;
	}

	public void setErrColumn(int errColumn)
	{
		errColumn_ = errColumn;
	}

	public void setErrRow(int errRow)
	{
		errRow_ = errRow;
	}

	@Override
	public int size()
	{
		// The 4 is fixed bytes, the count byte plus one tag byte per field; the int values add
		// their PackBuffer.sizeof lengths.
		int size = 4;
		size += PackBuffer.sizeof(code_);
		size += PackBuffer.sizeof(errRow_);
		size += PackBuffer.sizeof(errColumn_);
		return size;
	}

	@Override
	public void unpackData(PackBuffer pkg) throws PackException
	{
		int valueSize = pkg.getByte();
		// A sender with fewer than three fields is rejected, while one with more has the extras
		// skipped at the end.
		if (valueSize < 3) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(pkg.getTypeInfo().type, (byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		code_ = (int)pkg.getInt();
		if (!PackBuffer.matchType(pkg.getTypeInfo().type, (byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		errRow_ = (int)pkg.getInt();
		if (!PackBuffer.matchType(pkg.getTypeInfo().type, (byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		errColumn_ = (int)pkg.getInt();
		for (int i = 3; i < valueSize; ++i) {
			pkg.skipField();
		}
	}
}
