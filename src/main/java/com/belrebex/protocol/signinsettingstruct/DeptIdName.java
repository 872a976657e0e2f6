/*
 * Packs a department id and name as a two-field struct: count byte 2, then tag 2 with the long id
 * and tag 3 with the string name. `unpackData` reads them back in that order, failing with code 3
 * if fewer than 2 fields are present or code 5 on a wrong tag, and skips any extra fields.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DeptIdName implements Packable
{
	protected long deptId_;
	protected String deptName_;

	public static ArrayList<String> names()
	{
		ArrayList<String> fieldList = new ArrayList<String>(2);
		fieldList.add("deptId");
		fieldList.add("deptName");
		return fieldList;
	}


	public long getDeptId()
	{
		return deptId_;
	}


	public String getDeptName()
	{
		return deptName_;
	}


	@Override
	public void packData(PackBuffer sos)
	{
		final byte FLAG = 0x02;

		sos.packByte((byte) (0x00 | FLAG));

		sos.packByte((byte) 2);
		sos.packLong(deptId_);

		sos.packByte((byte) 3);
		sos.packString(deptName_);
	}


	public void setDeptId(long deptId)
	{
		deptId_ = deptId;
	}


	public void setDeptName(String deptName)
	{
		deptName_ = deptName;
	}


	@Override
	public int size()
	{
		int __len = 0;

		// This 2 covers the header byte and the id tag, and the 1 below is the name tag, totalling
		// the 3 non-value bytes `packData` writes.
		__len += 2;
		__len += PackBuffer.sizeOfLong(deptId_);

		__len += 1;
		__len += PackBuffer.sizeOfString(deptName_);
		return __len;
	}


	@Override
	public void unpackData(PackBuffer sis) throws PackException
	{
		byte __nFields = sis.unpackByte();

		if (__nFields < 2)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		} // endif

		byte   __flag;

		__flag = sis.readFieldType().baseType;
		if (!PackBuffer.matchType(__flag, (byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		} // endif
		deptId_ = sis.unpackLong();

		__flag = sis.readFieldType().baseType;
		if (!PackBuffer.matchType(__flag, (byte) 3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		} // endif
		deptName_ = sis.unpackString();

		// 跳过多出的未知字段
		for (int i = 2; i < __nFields; ++i)
		{
			sis.skipField();
		}// end for
	}// end method
}
