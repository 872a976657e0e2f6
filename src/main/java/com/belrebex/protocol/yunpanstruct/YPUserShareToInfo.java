/*
 * Serializes a record of three longs, a nested YPFileInfo and a list of YPShareUserInfo to and
 * from a PackBuffer in a tagged format: a field-count byte, then each field preceded by its type
 * byte. packData, size and unpackData walk the fields in the same order, which names() also lists,
 * so adding or reordering a field means changing all four together. Nested objects write and read
 * themselves in the same buffer, and their sizes add into this one's.
 */
package com.belrebex.protocol.yunpanstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class YPUserShareToInfo implements Packable {
	protected long id_;
	protected long orgId_;
	protected long time_;
	/**
	 * info_ starts non-null so packData and size can call into it directly; unpackData recreates
	 * it only if a setter has set it to null.
	 */
	protected YPFileInfo info_ = new YPFileInfo();
	/**
	 * users_ starts null; packData and size handle null, and unpackData always leaves a fresh
	 * list, even for a count of zero.
	 */
	protected ArrayList<YPShareUserInfo> users_;
	public YPUserShareToInfo()
	{
	}
	public long getId()
	{
		return this.id_;
	}
	public YPFileInfo getInfo()
	{
		return this.info_;
	}
	public long getOrgId()
	{
		return this.orgId_;
	}
	public long getTime()
	{
		return this.time_;
	}
	public ArrayList<YPShareUserInfo> getUsers()
	{
		return this.users_;
	}
	public void packData(PackBuffer bb)
	{
		// Field count; unpackData rejects fewer than five and skips any beyond five.
		bb.putByte((byte)5);

		bb.putByte((byte)2);
		bb.putLong(id_);

		bb.putByte((byte)2);
		bb.putLong(orgId_);

		bb.putByte((byte)2);
		bb.putLong(time_);

		bb.putByte((byte)6);
		info_.packData(bb);

		// A list is tagged with 4 followed by the element type 6; a null list is written as one
		// zero byte instead of an int count.
		bb.putByte((byte)4);
		bb.putByte((byte)6);
		if (users_ == null)
		{
			bb.putByte((byte)0);
		}
		else
		{
			bb.putInt(users_.size());
			for (int i = 0; i < users_.size(); i++)
			{
				users_.get(i).packData(bb);
			}
		}
	}
	public void setId(long idToUse)
	{
		id_ = idToUse;
	}
	public void setInfo(YPFileInfo infoToUse)
	{
		info_ = infoToUse;
	}
	public void setOrgId(long orgIdToUse)
	{
		orgId_ = orgIdToUse;
	}
	public void setTime(long timeToUse)
	{
		time_ = timeToUse;
	}
	public void setUsers(ArrayList<YPShareUserInfo> usersToUse)
	{
		users_ = usersToUse;
	}
	public int size()
	{
		// 7 covers the fixed bytes: the count byte, three long tags, the struct tag and the two
		// list tags (1 + 3 + 1 + 2). For example, an empty non-null list adds sizeOfInt(0) on top
		// of the three long sizes and info_.size().
		int size = 7;
		size += PackBuffer.sizeOfLong(this.id_);
		size += PackBuffer.sizeOfLong(this.orgId_);
		size += PackBuffer.sizeOfLong(this.time_);
		size += this.info_.size();
		if (this.users_ == null)
		{
			// One byte for the zero that packData writes when the list is null.
			size++;
		}
		else
		{
			size += PackBuffer.sizeOfInt(this.users_.size());
			for (int i = 0; i < this.users_.size(); i++)
			{
				size += this.users_.get(i).size();
			}
		}
		return size;
	}
	public void unpackData(PackBuffer bb) throws PackException
	{
		byte elems = bb.getByte();
		if (elems < 5)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		// Each field's type tag must match what packData writes, or decoding stops with code 5
		// instead of reading bytes as the wrong type.
		if (!PackBuffer.matchType(bb.getFieldType().baseType, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		id_ = bb.getLong();

		if (!PackBuffer.matchType(bb.getFieldType().baseType, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		orgId_ = bb.getLong();

		if (!PackBuffer.matchType(bb.getFieldType().baseType, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		time_ = bb.getLong();

		if (!PackBuffer.matchType(bb.getFieldType().baseType, (byte)6)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if (info_ == null) {
			info_ = new YPFileInfo();
		}
		info_.unpackData(bb);

		if (!PackBuffer.matchType(bb.getFieldType().baseType, (byte)4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int usersCnt = bb.getInt();
		// Counts above 10485760 or below zero are rejected before any list is allocated, so a
		// corrupt count cannot size a huge list.
		if ((usersCnt > 10485760) || (usersCnt < 0))
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (usersCnt >= 0) {
			// The previous list is replaced, not appended to, so unpacking twice does not
			// accumulate users.
			users_ = new ArrayList(usersCnt);
		}
		for (int i = 0; i < usersCnt; i++)
		{
			YPShareUserInfo usersTmpElem = new YPShareUserInfo();
			usersTmpElem.unpackData(bb);
			users_.add(usersTmpElem);
		}
		// skip any remaining fields
		for (int i = 5; i < elems; i++)
			bb.skipField();
	}
	/**
	 * Names are in packing order, matching the positions packData and unpackData use.
	 */
	public static ArrayList<String> names()
	{
		ArrayList list = new ArrayList(5);
		list.add("id");
		list.add("orgId");
		list.add("time");
		list.add("info");
		list.add("users");

		return list;
	}
}
