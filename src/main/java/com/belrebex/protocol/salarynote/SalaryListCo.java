/*
 * Serializes one salary list entry as a count byte and then id, start and end, which are always
 * written. After them come isRead_, type_ and title_, which are dropped from the end while they
 * hold their defaults. size must mirror packData's trimming exactly. unpackData reads as many
 * fields as the count says, keeps current values for unsent ones, and skips fields beyond the six
 * it knows.
 */
package com.belrebex.protocol.salarynote;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class SalaryListCo implements Packable
{
	/**
	 * Returns a new list of the six field names, in wire order.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> fieldsName = new ArrayList<String>(6);
		fieldsName.add("id");
		fieldsName.add("startMs");
		fieldsName.add("endMs");
		fieldsName.add("isRead");
		fieldsName.add("type");
		fieldsName.add("title");
		return fieldsName;
	}

	protected long id_;
	protected long startMs_;
	protected long endMs_;
	/**
	 * These three start at the defaults that packData trims against.
	 */
	protected boolean isRead_ = false;
	protected java.lang.String type_ = "";
	protected java.lang.String title_ = "";

	public SalaryListCo()
	{
	}

	public long getEndMs()
	{
		return endMs_;
	}

	public long getId()
	{
		return id_;
	}

	public boolean getIsRead()
	{
		return isRead_;
	}

	public long getStartMs()
	{
		return startMs_;
	}

	public java.lang.String getTitle()
	{
		return title_;
	}

	public java.lang.String getType()
	{
		return type_;
	}

	@Override
	public void packData(PackBuffer buffer)
	{
		// title_ is checked first because it is last on the wire, then type_, then isRead_. For
		// example, isRead_ true with type_ and title_ empty gives 4: isRead_ is written, but type_
		// and title_ are not. A non-empty title_ alone gives 6, which also writes isRead_ false
		// and an empty type_.
		byte fieldsNum = 6;
		if ("".equals(title_))
		{
			fieldsNum = 5;
			if ("".equals(type_))
			{
				fieldsNum = 4;
				if (!isRead_)
				{
					fieldsNum = 3;
				}
			}
		}

		buffer.putByte(fieldsNum);
		buffer.putByte((byte) 2);
		buffer.putLong((long)id_);
		buffer.putByte((byte) 2);
		buffer.putLong((long)startMs_);
		buffer.putByte((byte) 2);
		buffer.putLong((long)endMs_);

		if (4 <= fieldsNum)
		{
			buffer.putByte((byte) 1);
			buffer.putBoolean(isRead_);
		}

		if (5 <= fieldsNum)
		{
			buffer.putByte((byte) 3);
			buffer.putString(type_);
		}

		if (6 <= fieldsNum)
		{
			buffer.putByte((byte) 3);
			buffer.putString(title_);
		}

	}

	public void setEndMs(long endMs)
	{
		endMs_ = endMs;
	}

	public void setId(long id)
	{
		id_ = id;
	}

	public void setIsRead(boolean isRead)
	{
		isRead_ = isRead;
	}

	public void setStartMs(long startMs)
	{
		startMs_ = startMs;
	}

	public void setTitle(java.lang.String title)
	{
		title_ = title;
	}

	public void setType(java.lang.String type)
	{
		type_ = type;
	}

	@Override
	public int size()
	{
		// Must repeat packData's trimming exactly, or the sized buffer and the written bytes
		// disagree.
		byte fieldsNum = 6;
		if ("".equals(title_))
		{
			fieldsNum = 5;
			if ("".equals(type_))
			{
				fieldsNum = 4;
				if (!isRead_)
				{
					fieldsNum = 3;
				}
			}
		}

		// The three heads are for the three long fields that are always sent.
		int totalSize = 1 /* fieldsNum */+ 3 /* type heads */+ PackBuffer.sizeOfLong((long)id_)
		        + PackBuffer.sizeOfLong((long)startMs_) + PackBuffer.sizeOfLong((long)endMs_);

		if (4 <= fieldsNum)
		{
			totalSize += 2 /* type head and bool size */;
		}

		if (5 <= fieldsNum)
		{
			totalSize += 1 /* type head size */;
			totalSize += PackBuffer.sizeOfString(type_);
		}

		if (6 <= fieldsNum)
		{
			totalSize += 1 /* type head size */;
			totalSize += PackBuffer.sizeOfString(title_);
		}

		return totalSize;
	}

	@Override
	public void unpackData(PackBuffer buffer) throws PackException
	{
		byte fieldsNum = buffer.getByte();

		// Fewer than three fields means the fixed longs are missing, so nothing is read.
		if (fieldsNum < 3)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(buffer.readFieldType().tag, (byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		id_ = buffer.getLong();

		if (!PackBuffer.matchType(buffer.readFieldType().tag, (byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		startMs_ = buffer.getLong();

		if (!PackBuffer.matchType(buffer.readFieldType().tag, (byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		endMs_ = buffer.getLong();

		// cur tracks the next optional position; each check reads a field only if the sender sent
		// it, and unsent fields keep their current values.
		int cur = 3;
		if (cur++ < fieldsNum)
		{
			if (!PackBuffer.matchType(buffer.readFieldType().tag, (byte) 1))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			isRead_ = buffer.getBoolean();

			if (cur++ < fieldsNum)
			{
				if (!PackBuffer.matchType(buffer.readFieldType().tag, (byte) 3))
				{
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				type_ = buffer.getString();

				if (cur++ < fieldsNum)
				{
					if (!PackBuffer.matchType(buffer.readFieldType().tag, (byte) 3))
					{
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					}
					title_ = buffer.getString();
				}
			}
		}

		// skip fields added by newer protocol versions
		while (cur++ < fieldsNum)
		{
			// With a count of 8, isRead_, type_ and title_ are read, cur stands at 6 here, and two
			// extra fields are skipped.
			buffer.skipField();
		}
	}

}
