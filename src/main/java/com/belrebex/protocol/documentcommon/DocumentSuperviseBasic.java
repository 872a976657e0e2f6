/*
 * Holds a record of twelve values: ids, names, times, a type, a status and a duration. It
 * serializes them with PackBuffer. packData writes a field count of 12 and then each value behind
 * a type byte, size() adds up the same bytes, and unpackData reads them back in the same order.
 * unpackData throws PackException on a short count or a mismatched type and skips any fields after
 * the twelfth. A field moved in packData must be moved the same way in size(), unpackData and
 * names().
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DocumentSuperviseBasic implements Packable
{
	/**
	 * id_, createTime_, dealDuration_ and superviseTime_ are written with putLong; type_ and
	 * status_ are written with putInt.
	 */
	protected long id_;
	protected String title_;
	protected String refNo_;
	protected int type_;
	protected String createUid_;
	protected String createName_;
	protected long createTime_;
	protected int status_;
	protected String doingUid_;
	protected String doingName_;
	protected long dealDuration_;
	protected long superviseTime_;

	/**
	 * Returns a new list of the twelve field names, in the order they are written and read.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> container = new ArrayList<String>(12);

		container.add("id");
		container.add("title");
		container.add("refNo");
		container.add("type");
		container.add("createUid");
		container.add("createName");
		container.add("createTime");
		container.add("status");
		container.add("doingUid");
		container.add("doingName");
		container.add("dealDuration");
		container.add("superviseTime");

		return container;
	}

	public String getCreateName()
	{
		return createName_;
	}

	public long getCreateTime()
	{
		return createTime_;
	}

	public String getCreateUid()
	{
		return createUid_;
	}

	public long getDealDuration()
	{
		return dealDuration_;
	}

	public String getDoingName()
	{
		return doingName_;
	}

	public String getDoingUid()
	{
		return doingUid_;
	}

	public long getId()
	{
		return id_;
	}

	public String getRefNo()
	{
		return refNo_;
	}

	public int getStatus()
	{
		return status_;
	}

	public long getSuperviseTime()
	{
		return superviseTime_;
	}

	public String getTitle()
	{
		return title_;
	}

	public int getType()
	{
		return type_;
	}

	@Override
	public void packData(PackBuffer obuf)
	{
		// The count comes first. Every value after it is preceded by a type byte: 2 before both
		// int and long values, 3 before strings.
		obuf.putByte((byte)12);
		obuf.putByte((byte)2);
		obuf.putLong(id_);

		obuf.putByte((byte)3);
		obuf.putString(title_);

		obuf.putByte((byte)3);
		obuf.putString(refNo_);

		obuf.putByte((byte)2);
		obuf.putInt(type_);

		obuf.putByte((byte)3);
		obuf.putString(createUid_);

		obuf.putByte((byte)3);
		obuf.putString(createName_);

		obuf.putByte((byte)2);
		obuf.putLong(createTime_);

		obuf.putByte((byte)2);
		obuf.putInt(status_);

		obuf.putByte((byte)3);
		obuf.putString(doingUid_);

		obuf.putByte((byte)3);
		obuf.putString(doingName_);

		obuf.putByte((byte)2);
		obuf.putLong(dealDuration_);

		obuf.putByte((byte)2);
		obuf.putLong(superviseTime_);
	}

	public void setCreateName(String v)
	{
		createName_ = v;
	}

	public void setCreateTime(long v)
	{
		createTime_ = v;
	}

	public void setCreateUid(String v)
	{
		createUid_ = v;
	}

	public void setDealDuration(long v)
	{
		dealDuration_ = v;
	}

	public void setDoingName(String v)
	{
		doingName_ = v;
	}

	public void setDoingUid(String v)
	{
		doingUid_ = v;
	}

	public void setId(long v)
	{
		id_ = v;
	}

	public void setRefNo(String v)
	{
		refNo_ = v;
	}

	public void setStatus(int v)
	{
		status_ = v;
	}

	public void setSuperviseTime(long v)
	{
		superviseTime_ = v;
	}

	public void setTitle(String v)
	{
		title_ = v;
	}

	public void setType(int v)
	{
		type_ = v;
	}

	@Override
	public int size()
	{
		// The 13 is the field-count byte plus one type byte for each of the twelve fields; the
		// sizeOf calls add the value sizes, each computed from the value itself.
		int len = 13;
		len += PackBuffer.sizeOfLong(id_);
		len += PackBuffer.sizeOfString(title_);
		len += PackBuffer.sizeOfString(refNo_);
		len += PackBuffer.sizeOfInt(type_);
		len += PackBuffer.sizeOfString(createUid_);
		len += PackBuffer.sizeOfString(createName_);
		len += PackBuffer.sizeOfLong(createTime_);
		len += PackBuffer.sizeOfInt(status_);
		len += PackBuffer.sizeOfString(doingUid_);
		len += PackBuffer.sizeOfString(doingName_);
		len += PackBuffer.sizeOfLong(dealDuration_);
		len += PackBuffer.sizeOfLong(superviseTime_);
		return len;
	}

	@Override
	public void unpackData(PackBuffer ibuf) throws PackException
	{
		byte ver = ibuf.getByte();
		int readlen = 0;
		// At least twelve fields are required; a smaller count throws PACK_LENGTH_ERROR before any
		// field is read.
		if (ver >= readlen + 12)
		{
			// Each read first checks the incoming type byte against the one packData writes for
			// that field. A mismatch throws PACK_TYPEMATCH_ERROR and leaves earlier fields already
			// assigned.
			if (!PackBuffer.matchType(ibuf.readFieldType().baseType, (byte)2))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			id_ = ibuf.getLong();
			if (!PackBuffer.matchType(ibuf.readFieldType().baseType, (byte)3))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			title_ = ibuf.getString();
			if (!PackBuffer.matchType(ibuf.readFieldType().baseType, (byte)3))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			refNo_ = ibuf.getString();
			if (!PackBuffer.matchType(ibuf.readFieldType().baseType, (byte)2))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			type_ = ibuf.getInt();
			if (!PackBuffer.matchType(ibuf.readFieldType().baseType, (byte)3))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			createUid_ = ibuf.getString();
			if (!PackBuffer.matchType(ibuf.readFieldType().baseType, (byte)3))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			createName_ = ibuf.getString();
			if (!PackBuffer.matchType(ibuf.readFieldType().baseType, (byte)2))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			createTime_ = ibuf.getLong();
			if (!PackBuffer.matchType(ibuf.readFieldType().baseType, (byte)2))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			status_ = ibuf.getInt();
			if (!PackBuffer.matchType(ibuf.readFieldType().baseType, (byte)3))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			doingUid_ = ibuf.getString();
			if (!PackBuffer.matchType(ibuf.readFieldType().baseType, (byte)3))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			doingName_ = ibuf.getString();
			if (!PackBuffer.matchType(ibuf.readFieldType().baseType, (byte)2))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			dealDuration_ = ibuf.getLong();
			if (!PackBuffer.matchType(ibuf.readFieldType().baseType, (byte)2))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			superviseTime_ = ibuf.getLong();
		}
		else
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// Any fields past the twelfth are skipped, so the buffer ends up positioned after this
		// object.
		int ver_left = ver - 12;
		for (int i = 0; i < ver_left; i++)
		{
			ibuf.skipField();
		}
	}
}
