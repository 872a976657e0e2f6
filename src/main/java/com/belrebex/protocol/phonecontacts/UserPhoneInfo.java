/*
 * Holds one phone entry: an index, a byte payload and an optional key. It converts the entry to
 * and from the tagged PackData form used in the contact lists. packData writes a field count, then
 * each field's type byte followed by its value. size returns the exact byte count packData will
 * write, so a caller can allocate the buffer first, and unpackData reads the same layout back.
 */
package com.belrebex.protocol.phonecontacts;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class UserPhoneInfo
    implements PackStruct
{
	@Override
	public void packData(PackData __os)
	{
		byte __len = 3;
		// An empty key is left out entirely and the count drops to 2. When unpackData then reads a
		// count of 2, key_ keeps its previous value, which is "" on a new object.
		if ("".equals(this.key_))
			__len = 2;
		__os.packByte(__len);
		__os.packByte((byte) 2);
		__os.packLong(this.index_);
		__os.packByte((byte) 8);
		__os.packBytes(this.data_);
		if (__len == 2)
			return;
		__os.packByte((byte) 3);
		__os.packString(this.key_);
	}

	@Override
	public void unpackData(PackData __is) throws PackException
	{
		byte __len = __is.unpackByte();
		// A count below 2 means index or data is missing.
		if (__len < 2)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(__is.unpackFieldType().baseType, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		this.index_ = __is.unpackLong();
		if (!PackData.matchType(__is.unpackFieldType().baseType, (byte) 8))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		this.data_ = __is.unpackBytes();
		if (__len < 3)
			return;
		if (!PackData.matchType(__is.unpackFieldType().baseType, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		this.key_ = __is.unpackString();
		// Any fields beyond the three known ones are skipped, so the reader stays positioned at
		// the next entry in the list.
		for (int i = 3; i < __len; i++)
			__is.skipField();
	}

	@Override
	public int size()
	{
		// Must mirror packData step for step. The 3 covers the count byte plus the index and data
		// type bytes, and the extra 1 is the key's type byte. Example: with an empty key, the
		// total is 3 + sizeOfLong(index) + sizeOfBytes(data).
		byte __len = 3;
		if ("".equals(this.key_))
			__len = 2;
		int __sz = 3;
		__sz += PackData.sizeOfLong(this.index_);
		__sz += PackData.sizeOfBytes(this.data_);
		if (__len == 2)
			return __sz;
		__sz += 1;
		__sz += PackData.sizeOfString(this.key_);
		return __sz;
	}

	public int getIndex()
	{
		// Narrows the stored long to int, so any high 32 bits are dropped.
		return (int) (this.index_ & 0xFFFFFFFFFFFFFFFFL);
	}

	public byte[] getData()
	{
		return this.data_;
	}

	public String getKey()
	{
		return this.key_;
	}

	public void setIndex(int index)
	{
		this.index_ = index;
	}

	public void setData(byte[] data)
	{
		this.data_ = data;
	}

	public void setKey(String key)
	{
		this.key_ = key;
	}

	public static ArrayList<String> names()
	{
		// Lists the field names in the same order packData writes the fields.
		ArrayList<String> names = new ArrayList<String>(3);
		names.add("index");
		names.add("data");
		names.add("key");
		return names;
	}

	protected long index_;
	protected byte[] data_;
	protected String key_ = "";
}
