/*
 * Serializes a salary detail record to and from a PackBuffer as a count byte followed by fields in
 * a fixed order, each preceded by a type-head byte. The first seven fields are always written. The
 * six after them are dropped from the end while they still hold their defaults. packData, size and
 * unpackData must therefore agree on the same order and trimming. size gives the exact byte count
 * packData will write, and unpackData reads whatever count the sender wrote, keeping current
 * values for unsent fields and skipping any beyond the thirteen it knows.
 */
package com.belrebex.protocol.salarynote;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class SalaryDetailCo implements Packable
{
	/**
	 * Returns a new list of the thirteen field names, in the same order the fields are written on
	 * the wire.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> fieldsName = new ArrayList<String>(13);
		fieldsName.add("createMs");
		fieldsName.add("startMs");
		fieldsName.add("endMs");
		fieldsName.add("total");
		fieldsName.add("real");
		fieldsName.add("others");
		fieldsName.add("remark");
		fieldsName.add("main");
		fieldsName.add("reminder");
		fieldsName.add("adminUid");
		fieldsName.add("ifHideReminder");
		fieldsName.add("title");
		fieldsName.add("type");
		return fieldsName;
	}

	protected long createMs_;
	protected long startMs_;
	protected long endMs_;
	protected java.lang.String total_;
	protected java.lang.String real_;
	protected ArrayList<MoneyCo> others_;
	protected java.lang.String remark_;
	/**
	 * main_ counts as default only when it is null, so an empty but non-null list is still written
	 * and keeps the count at 8 or more.
	 */
	protected ArrayList<MoneySet> main_;
	/**
	 * From here on, fields start at the values that packData treats as defaults; while the
	 * trailing ones still equal them, they are left off the wire.
	 */
	protected java.lang.String reminder_ = "";
	protected java.lang.String adminUid_ = "";
	protected boolean ifHideReminder_ = false;
	protected java.lang.String title_ = "";
	protected java.lang.String type_ = "";

	public SalaryDetailCo()
	{
	}

	public java.lang.String getAdminUid()
	{
		return adminUid_;
	}

	public long getCreateMs()
	{
		return createMs_;
	}

	public long getEndMs()
	{
		return endMs_;
	}

	public boolean getIfHideReminder()
	{
		return ifHideReminder_;
	}

	/**
	 * Returns the stored list itself, so changes made through it show up in the next packData and
	 * size.
	 */
	public ArrayList<MoneySet> getMain()
	{
		return main_;
	}

	public ArrayList<MoneyCo> getOthers()
	{
		return others_;
	}

	public java.lang.String getReal()
	{
		return real_;
	}

	public java.lang.String getRemark()
	{
		return remark_;
	}

	public java.lang.String getReminder()
	{
		return reminder_;
	}

	public long getStartMs()
	{
		return startMs_;
	}

	public java.lang.String getTitle()
	{
		return title_;
	}

	public java.lang.String getTotal()
	{
		return total_;
	}

	public java.lang.String getType()
	{
		return type_;
	}

	@Override
	public void packData(PackBuffer buffer)
	{
		// Walks back from the last field: each optional field that still holds its default lowers
		// the count by one, and the walk stops at the first one that doesn't. For example, with
		// type_ and title_ empty, ifHideReminder_ false and adminUid_ set, the count is 10.
		// reminder_ is then written even if empty, while ifHideReminder_, title_ and type_ are
		// not. The count never drops below 7.
		byte fieldsNum = 13;
		if ("".equals(type_))
		{
			fieldsNum = 12;
			if ("".equals(title_))
			{
				fieldsNum = 11;
				if (!ifHideReminder_)
				{
					fieldsNum = 10;
					if ("".equals(adminUid_))
					{
						fieldsNum = 9;
						if ("".equals(reminder_))
						{
							fieldsNum = 8;
							if (main_ == null)
							{
								fieldsNum = 7;
							}
						}
					}
				}
			}
		}

		// The count goes first so that unpackData knows how many fields follow.
		buffer.putByte(fieldsNum);
		buffer.putByte((byte) 2);
		buffer.putLong((long)createMs_);
		buffer.putByte((byte) 2);
		buffer.putLong((long)startMs_);
		buffer.putByte((byte) 2);
		buffer.putLong((long)endMs_);
		buffer.putByte((byte) 3);
		buffer.putString(total_);
		buffer.putByte((byte) 3);
		buffer.putString(real_);
		// The list field writes two head bytes, which is why size counts eight heads for the seven
		// fixed fields.
		buffer.putByte((byte) 4);
		buffer.putByte((byte) 6);
		// A null list is written as a single zero byte in place of the element count; otherwise
		// the count is followed by each element packing itself in order.
		if (others_ == null)
		{
			buffer.putByte((byte)0);
		}
		else
		{
			int size = others_.size();
			buffer.putSize(size);
			for (int i = 0; i < size; i++)
			{
				others_.get(i).packData(buffer);
			}
		}
		buffer.putByte((byte) 3);
		buffer.putString(remark_);

		// Each optional field is written only if the count reaches its position, so this chain
		// must stay in step with the trimming above and with size.
		if (8 <= fieldsNum)
		{
			buffer.putByte((byte) 4);
			buffer.putByte((byte) 6);
			if (main_ == null)
			{
				buffer.putByte((byte)0);
			}
			else
			{
				int size = main_.size();
				buffer.putSize(size);
				for (int i = 0; i < size; i++)
				{
					main_.get(i).packData(buffer);
				}
			}
		}

		if (9 <= fieldsNum)
		{
			buffer.putByte((byte) 3);
			buffer.putString(reminder_);
		}

		if (10 <= fieldsNum)
		{
			buffer.putByte((byte) 3);
			buffer.putString(adminUid_);
		}

		if (11 <= fieldsNum)
		{
			buffer.putByte((byte) 1);
			buffer.putBoolean(ifHideReminder_);
		}

		if (12 <= fieldsNum)
		{
			buffer.putByte((byte) 3);
			buffer.putString(title_);
		}

		if (13 <= fieldsNum)
		{
			buffer.putByte((byte) 3);
			buffer.putString(type_);
		}

	}

	public void setAdminUid(java.lang.String adminUid)
	{
		adminUid_ = adminUid;
	}

	public void setCreateMs(long createMs)
	{
		createMs_ = createMs;
	}

	public void setEndMs(long endMs)
	{
		endMs_ = endMs;
	}

	public void setIfHideReminder(boolean ifHideReminder)
	{
		ifHideReminder_ = ifHideReminder;
	}

	public void setMain(ArrayList<MoneySet> main)
	{
		main_ = main;
	}

	public void setOthers(ArrayList<MoneyCo> others)
	{
		others_ = others;
	}

	public void setReal(java.lang.String real)
	{
		real_ = real;
	}

	public void setRemark(java.lang.String remark)
	{
		remark_ = remark;
	}

	public void setReminder(java.lang.String reminder)
	{
		reminder_ = reminder;
	}

	public void setStartMs(long startMs)
	{
		startMs_ = startMs;
	}

	public void setTitle(java.lang.String title)
	{
		title_ = title;
	}

	public void setTotal(java.lang.String total)
	{
		total_ = total;
	}

	public void setType(java.lang.String type)
	{
		type_ = type;
	}

	@Override
	public int size()
	{
		// Repeats packData's trimming exactly; if the two differ, a buffer sized from this result
		// will not match what is written.
		byte fieldsNum = 13;
		if ("".equals(type_))
		{
			fieldsNum = 12;
			if ("".equals(title_))
			{
				fieldsNum = 11;
				if (!ifHideReminder_)
				{
					fieldsNum = 10;
					if ("".equals(adminUid_))
					{
						fieldsNum = 9;
						if ("".equals(reminder_))
						{
							fieldsNum = 8;
							if (main_ == null)
							{
								fieldsNum = 7;
							}
						}
					}
				}
			}
		}

		// Eight heads: one for each of the six single-head fixed fields plus two for the others_
		// list.
		int totalSize = 1 /* fieldsNum */+ 8 /* type heads */+ PackBuffer.sizeOfLong((long)createMs_)
		        + PackBuffer.sizeOfLong((long)startMs_) + PackBuffer.sizeOfLong((long)endMs_) + PackBuffer.sizeOfString(total_)
		        + PackBuffer.sizeOfString(real_);
		// Mirrors packData: one byte for a null list, otherwise the size of the count plus each
		// element's own size.
		if (others_ == null)
		{
			totalSize += 1;
		}
		else
		{
			int size = others_.size();
			totalSize += PackBuffer.sizeOfSize(size);
			for (int i = 0; i < size; i++)
			{
				totalSize += others_.get(i).size();
			}
		}

		totalSize += PackBuffer.sizeOfString(remark_);

		if (8 <= fieldsNum)
		{
			totalSize += 2 /* type head size */;
			if (main_ == null)
			{
				totalSize += 1;
			}
			else
			{
				int size = main_.size();
				totalSize += PackBuffer.sizeOfSize(size);
				for (int i = 0; i < size; i++)
				{
					totalSize += main_.get(i).size();
				}
			}
		}

		if (9 <= fieldsNum)
		{
			totalSize += 1 /* type head size */;
			totalSize += PackBuffer.sizeOfString(reminder_);
		}

		if (10 <= fieldsNum)
		{
			totalSize += 1 /* type head size */;
			totalSize += PackBuffer.sizeOfString(adminUid_);
		}

		if (11 <= fieldsNum)
		{
			totalSize += 2 /* type head and bool size */;
		}

		if (12 <= fieldsNum)
		{
			totalSize += 1 /* type head size */;
			totalSize += PackBuffer.sizeOfString(title_);
		}

		if (13 <= fieldsNum)
		{
			totalSize += 1 /* type head size */;
			totalSize += PackBuffer.sizeOfString(type_);
		}

		return totalSize;
	}

	@Override
	public void unpackData(PackBuffer buffer) throws PackException
	{
		byte fieldsNum = buffer.getByte();

		// A count below 7 means the fixed fields are incomplete, so the input is rejected before
		// any field is read.
		if (fieldsNum < 7)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// Each head must match the tag packData writes for that field; a mismatch throws, and
		// fields already read stay set.
		if (!PackBuffer.matchType(buffer.readFieldType().tag, (byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		createMs_ = buffer.getLong();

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

		if (!PackBuffer.matchType(buffer.readFieldType().tag, (byte) 3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		total_ = buffer.getString();

		if (!PackBuffer.matchType(buffer.readFieldType().tag, (byte) 3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		real_ = buffer.getString();

		if (!PackBuffer.matchType(buffer.readFieldType().tag, (byte) 4))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int size = buffer.getInt();
		// Negative counts and counts above 10485760 are rejected before allocating, so a corrupt
		// count cannot request a huge list.
		if (size > 10485760 || size < 0)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// With a count of zero the list is not replaced, so others_ keeps whatever it held before
		// this call, possibly null.
		if (size > 0)
		{
			others_ = new ArrayList<MoneyCo>(size);
		}
		for (int i = 0; i < size; i++)
		{
			MoneyCo obj = new MoneyCo();
			obj.unpackData(buffer);
			others_.add(obj);
		}

		if (!PackBuffer.matchType(buffer.readFieldType().tag, (byte) 3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		remark_ = buffer.getString();

		// cur is the position of the next optional field. Each cur++ < fieldsNum check reads one
		// more field only if the sender wrote it, so unsent fields keep their current values. With
		// a count of 8, only main_ is read and cur ends at 9.
		int cur = 7;
		if (cur++ < fieldsNum)
		{
			if (!PackBuffer.matchType(buffer.readFieldType().tag, (byte) 4))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int size_0 = buffer.getInt();
			if (size_0 > 10485760 || size_0 < 0)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// As with others_, a zero count leaves main_ as it was.
			if (size_0 > 0)
			{
				main_ = new ArrayList<MoneySet>(size_0);
			}
			for (int i = 0; i < size_0; i++)
			{
				MoneySet obj = new MoneySet();
				obj.unpackData(buffer);
				main_.add(obj);
			}

			if (cur++ < fieldsNum)
			{
				if (!PackBuffer.matchType(buffer.readFieldType().tag, (byte) 3))
				{
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				reminder_ = buffer.getString();

				if (cur++ < fieldsNum)
				{
					if (!PackBuffer.matchType(buffer.readFieldType().tag, (byte) 3))
					{
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					}
					adminUid_ = buffer.getString();

					if (cur++ < fieldsNum)
					{
						if (!PackBuffer.matchType(buffer.readFieldType().tag, (byte) 1))
						{
							throw new PackException(5, "PACK_TYPEMATCH_ERROR");
						}
						ifHideReminder_ = buffer.getBoolean();

						if (cur++ < fieldsNum)
						{
							if (!PackBuffer.matchType(buffer.readFieldType().tag, (byte) 3))
							{
								throw new PackException(5, "PACK_TYPEMATCH_ERROR");
							}
							title_ = buffer.getString();

							if (cur++ < fieldsNum)
							{
								if (!PackBuffer.matchType(buffer.readFieldType().tag, (byte) 3))
								{
									throw new PackException(5, "PACK_TYPEMATCH_ERROR");
								}
								type_ = buffer.getString();
							}
						}
					}
				}
			}
		}

		// skip fields added by newer protocol versions
		while (cur++ < fieldsNum)
		{
			// With a count of 15, all thirteen known fields are read and cur stands at 13 before
			// this loop, so two fields are skipped.
			buffer.skipField();
		}
	}

}
