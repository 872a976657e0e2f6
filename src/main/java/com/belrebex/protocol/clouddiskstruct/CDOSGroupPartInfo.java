/*
 * Packs one name string in a tagged format. size predicts the bytes that packData writes, and
 * unpackData checks the field count and the tag before it reads the string.
 */
package com.belrebex.protocol.clouddiskstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class CDOSGroupPartInfo implements Packable {
	public static ArrayList<String> names() {
		ArrayList<String> fieldNames = new ArrayList<String>(1);
		fieldNames.add("name");
		return fieldNames;
	}

	protected String name_;

	public String getName() {
		return name_;
	}

	@Override
	public void packData(PackBuffer packBuffer) {
		// A field count of 1, then tag 3, the tag that this format pairs with packString and the
		// one unpackData requires.
		packBuffer.packByte((byte) 1);
		packBuffer.packByte((byte) 3);
		packBuffer.packString(name_);
	}

	public void setName(String name) {
		this.name_ = name;
	}

	@Override
	public int size() {
		// One byte holds the field count, one holds the tag, and the string's own encoded length
		// follows.
		int size = 1;
		size += 1; // 类型
		size += PackBuffer.sizeString(name_);
		return size;
	}

	@Override
	public void unpackData(PackBuffer packBuffer) throws PackException {
		byte nParam = packBuffer.unpackByte();

		// Fewer than one field is a length error; fields beyond the first are skipped once name is
		// read.
		if (nParam < 1) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.name_ = packBuffer.unpackString();

		// 跳过多出的字段
		for (int i = 1; i < nParam; i++)
			packBuffer.skipField();

	}
}
