/*
 * Holds one cloud-disk file record of sixteen fields and encodes it to and decodes it from
 * PackBuffer. The first seven fields are always written. packData and size() both compute a field
 * count, num, that drops trailing optional fields still at their defaults. unpackData reads
 * however many fields the count byte announces, from seven upward. Each value is preceded by a
 * type byte that unpackData checks before reading, so packData, unpackData and size() must keep
 * the same field order and type codes.
 */
package com.belrebex.protocol.clouddiskstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class CloudDiskFileInfo implements Packable
{
	protected long id_;
	protected long dirId_;
	protected String name_;
	protected String mimeType_;
	protected String hashval_;
	protected long fileSize_;
	protected long time_;
	/**
	 * Fields from uid_ onward are optional on the wire and start at the defaults the trimming in
	 * packData tests for. The first seven fields have no initializer, so the strings among them
	 * are null until set or decoded.
	 */
	protected String uid_ = "";
	protected String userName_ = "";
	protected int safeOptType_ = 0;
	protected String thumbnailUrl_ = "";
	protected boolean isSafe_ = false;
	protected long createTime_ = 0;
	protected String modUid_ = "";
	protected String modifier_ = "";
	protected boolean isCollect_ = false;
	
	public CloudDiskFileInfo()
	{
	}
	
	/**
	 * Returns a new list of the field names in the order packData writes them.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> ret = new ArrayList<String>(16);
		ret.add("id");
		ret.add("dirId");
		ret.add("name");
		ret.add("mimeType");
		ret.add("hashval");
		ret.add("fileSize");
		ret.add("time");
		ret.add("uid");
		ret.add("userName");
		ret.add("safeOptType");
		ret.add("thumbnailUrl");
		ret.add("isSafe");
		ret.add("createTime");
		ret.add("modUid");
		ret.add("modifier");
		ret.add("isCollect");
		return ret;
	}
	
	public long getCreateTime()
	{
		return createTime_;
	}
	
	public long getDirId()
	{
		return dirId_;
	}
	
	public long getFileSize()
	{
		return fileSize_;
	}
	
	public String getHashval()
	{
		return hashval_;
	}
	
	public long getId()
	{
		return id_;
	}
	
	public boolean getIsCollect()
	{
		return isCollect_;
	}
	
	public boolean getIsSafe()
	{
		return isSafe_;
	}
	
	public String getMimeType()
	{
		return mimeType_;
	}
	
	public String getModUid()
	{
		return modUid_;
	}
	
	public String getModifier()
	{
		return modifier_;
	}
	
	public String getName()
	{
		return name_;
	}
	
	public int getSafeOptType()
	{
		return safeOptType_;
	}
	
	public String getThumbnailUrl()
	{
		return thumbnailUrl_;
	}
	
	public long getTime()
	{
		return time_;
	}
	
	public String getUid()
	{
		return uid_;
	}
	
	public String getUserName()
	{
		return userName_;
	}

	@Override
	public void packData(PackBuffer buffer)
	{
		byte num = 0;
		// A true isCollect_ is the last field, so it forces all sixteen fields out. Otherwise num
		// falls from 15 while each field, checked from modifier_ backward, holds its default,
		// stopping at the first non-default one. Example: with only userName_ set, num goes 15,
		// 14, 13, 12, 11, 10, 9 and stops at 9. Both uid_ and userName_ are then written, uid_ as
		// an empty string.
		if (!isCollect_)
		{
			// trailing optional fields still at their defaults are not sent
			num = 15;
			if ("".equals(modifier_))
			{
			num--;
			if ("".equals(modUid_))
			{
			num--;
			if (createTime_ == 0)
			{
			num--;
			if (!isSafe_)
			{
			num--;
			if ("".equals(thumbnailUrl_))
			{
			num--;
			if (safeOptType_ == 0)
			{
			num--;
			if ("".equals(userName_))
			{
			num--;
			if ("".equals(uid_))
			num--;
			}
			}
			}
			}
			}
			}
			}
		}
		else
		{
			num = 16;
		}
		// The count byte tells unpackData how many fields follow; with every optional field at its
		// default it is 7.
		buffer.putByte((byte)num);
		{
			buffer.putByte((byte)2);
			buffer.putLong(id_);
		}
		{
			buffer.putByte((byte)2);
			buffer.putLong(dirId_);
		}
		{
			buffer.putByte((byte)3);
			buffer.putString(name_);
		}
		{
			buffer.putByte((byte)3);
			buffer.putString(mimeType_);
		}
		{
			buffer.putByte((byte)3);
			buffer.putString(hashval_);
		}
		{
			buffer.putByte((byte)2);
			buffer.putLong(fileSize_);
		}
		{
			buffer.putByte((byte)2);
			buffer.putLong(time_);
		}
		// Each optional field is written only if num reaches its 1-based position, so a middle
		// field is sent whenever any later field is non-default.
		if (num > 7)
		{
			buffer.putByte((byte)3);
			buffer.putString(uid_);
		}
		if (num > 8)
		{
			buffer.putByte((byte)3);
			buffer.putString(userName_);
		}
		if (num > 9)
		{
			buffer.putByte((byte)2);
			buffer.putInt(safeOptType_);
		}
		if (num > 10)
		{
			buffer.putByte((byte)3);
			buffer.putString(thumbnailUrl_);
		}
		if (num > 11)
		{
			buffer.putByte((byte)1);
			buffer.putBoolean(isSafe_);
		}
		if (num > 12)
		{
			buffer.putByte((byte)2);
			buffer.putLong(createTime_);
		}
		if (num > 13)
		{
			buffer.putByte((byte)3);
			buffer.putString(modUid_);
		}
		if (num > 14)
		{
			buffer.putByte((byte)3);
			buffer.putString(modifier_);
		}
		if (num > 15)
		{
			buffer.putByte((byte)1);
			buffer.putBoolean(isCollect_);
		}
	}

	@Override
	public void unpackData(PackBuffer buffer) throws PackException
	{
		byte len, type;
		len = buffer.getByte();
		// Fewer than seven fields means a required field is absent, which throws PackException(3).
		if (len < 7)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		type = 2;
		// Each read first checks the incoming field's type against the expected code. A mismatch
		// throws PackException(5), and fields decoded before it stay overwritten.
		if (!PackBuffer.matchType(buffer.getFieldType().baseType, type))
		throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		id_ = buffer.getLong();
		type = 2;
		if (!PackBuffer.matchType(buffer.getFieldType().baseType, type))
		throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		dirId_ = buffer.getLong();
		type = 3;
		if (!PackBuffer.matchType(buffer.getFieldType().baseType, type))
		throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_ = buffer.getString();
		type = 3;
		if (!PackBuffer.matchType(buffer.getFieldType().baseType, type))
		throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		mimeType_ = buffer.getString();
		type = 3;
		if (!PackBuffer.matchType(buffer.getFieldType().baseType, type))
		throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		hashval_ = buffer.getString();
		type = 2;
		if (!PackBuffer.matchType(buffer.getFieldType().baseType, type))
		throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		fileSize_ = buffer.getLong();
		type = 2;
		if (!PackBuffer.matchType(buffer.getFieldType().baseType, type))
		throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		time_ = buffer.getLong();
		// When the count ends before this field, decoding returns early. Optional fields not on
		// the wire keep whatever values this instance already held, so a reused instance is not
		// reset to defaults.
		if (len < 8)
		{
		for (int i = 7; i < len; i++)
		{
			buffer.skipField();
		}
		return;
		}
		type = 3;
		if (!PackBuffer.matchType(buffer.getFieldType().baseType, type))
		throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		uid_ = buffer.getString();
		if (len < 9)
		{
		for (int i = 8; i < len; i++)
		{
			buffer.skipField();
		}
		return;
		}
		type = 3;
		if (!PackBuffer.matchType(buffer.getFieldType().baseType, type))
		throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		userName_ = buffer.getString();
		if (len < 10)
		{
		for (int i = 9; i < len; i++)
		{
			buffer.skipField();
		}
		return;
		}
		type = 2;
		if (!PackBuffer.matchType(buffer.getFieldType().baseType, type))
		throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		safeOptType_ = buffer.getInt();
		if (len < 11)
		{
		for (int i = 10; i < len; i++)
		{
			buffer.skipField();
		}
		return;
		}
		type = 3;
		if (!PackBuffer.matchType(buffer.getFieldType().baseType, type))
		throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		thumbnailUrl_ = buffer.getString();
		if (len < 12)
		{
		for (int i = 11; i < len; i++)
		{
			buffer.skipField();
		}
		return;
		}
		type = 1;
		if (!PackBuffer.matchType(buffer.getFieldType().baseType, type))
		throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		isSafe_ = buffer.getBoolean();
		if (len < 13)
		{
		for (int i = 12; i < len; i++)
		{
			buffer.skipField();
		}
		return;
		}
		type = 2;
		if (!PackBuffer.matchType(buffer.getFieldType().baseType, type))
		throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		createTime_ = buffer.getLong();
		if (len < 14)
		{
		for (int i = 13; i < len; i++)
		{
			buffer.skipField();
		}
		return;
		}
		type = 3;
		if (!PackBuffer.matchType(buffer.getFieldType().baseType, type))
		throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		modUid_ = buffer.getString();
		if (len < 15)
		{
		for (int i = 14; i < len; i++)
		{
			buffer.skipField();
		}
		return;
		}
		type = 3;
		if (!PackBuffer.matchType(buffer.getFieldType().baseType, type))
		throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		modifier_ = buffer.getString();
		if (len < 16)
		{
		for (int i = 15; i < len; i++)
		{
			buffer.skipField();
		}
		return;
		}
		type = 1;
		if (!PackBuffer.matchType(buffer.getFieldType().baseType, type))
		throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		isCollect_ = buffer.getBoolean();
		// Fields past the sixteenth, if the count announces them, are skipped with skipField
		// rather than rejected.
		for (int i = 16; i < len; i++)
		{
			buffer.skipField();
		}
	}

	@Override
	public int size()
	{
		int len = 0;
		byte num = 0;
		// Recomputes num with the same trimming as packData. It then adds one type byte plus the
		// encoded value size for each written field, returning as soon as the last counted field
		// is added.
		if (!isCollect_)
		{
			num = 15;
			if ("".equals(modifier_))
			{
				num--;
			if ("".equals(modUid_))
			{
				num--;
			if (createTime_ == 0)
			{
				num--;
			if (!isSafe_)
			{
				num--;
			if ("".equals(thumbnailUrl_))
			{
				num--;
			if (safeOptType_ == 0)
			{
				num--;
			if ("".equals(userName_))
			{
				num--;
			if ("".equals(uid_))
				num--;
			}
			}
			}
			}
			}
			}
			}
		}
		else
		{
			num = 16;
		}
			// One byte for the field count and one for the type of id_.
			len += 1;
			len += 1;
		len += PackBuffer.longSize(id_);
			len += 1;
		len += PackBuffer.longSize(dirId_);
			len += 1;
		len += PackBuffer.stringSize(name_);
			len += 1;
		len += PackBuffer.stringSize(mimeType_);
			len += 1;
		len += PackBuffer.stringSize(hashval_);
			len += 1;
		len += PackBuffer.longSize(fileSize_);
			len += 1;
		len += PackBuffer.longSize(time_);
		// Example: with num at 7, only the seven required fields are counted and the method stops
		// here.
		if (num<=7)
		return len;
			len += 1;
		len += PackBuffer.stringSize(uid_);
		if (num<=8)
		return len;
			len += 1;
		len += PackBuffer.stringSize(userName_);
		if (num<=9)
		return len;
			len += 1;
		len += PackBuffer.intSize(safeOptType_);
		if (num<=10)
		return len;
			len += 1;
		len += PackBuffer.stringSize(thumbnailUrl_);
		if (num<=11)
		return len;
			// isSafe_ is counted as 2 bytes: its type byte and one for the boolean value.
			len += 2;
		if (num<=12)
		return len;
			len += 1;
		len += PackBuffer.longSize(createTime_);
		if (num<=13)
		return len;
			len += 1;
		len += PackBuffer.stringSize(modUid_);
		if (num<=14)
		return len;
			len += 1;
		len += PackBuffer.stringSize(modifier_);
		if (num<=15)
		return len;
			len += 2;
		return len;
	}

	public void setCreateTime(long o)
	{
		createTime_ = o;
	}
	
	public void setDirId(long o)
	{
		dirId_ = o;
	}
	
	public void setFileSize(long o)
	{
		fileSize_ = o;
	}
	
	public void setHashval(String o)
	{
		hashval_ = o;
	}
	
	public void setId(long o)
	{
		id_ = o;
	}
	
	/**
	 * Setting this true makes the next packData send all sixteen fields regardless of the other
	 * values.
	 */
	public void setIsCollect(boolean o)
	{
		isCollect_ = o;
	}
	
	public void setIsSafe(boolean o)
	{
		isSafe_ = o;
	}
	
	public void setMimeType(String o)
	{
		mimeType_ = o;
	}
	
	public void setModUid(String o)
	{
		modUid_ = o;
	}
	
	public void setModifier(String o)
	{
		modifier_ = o;
	}
	
	public void setName(String o)
	{
		name_ = o;
	}
	
	public void setSafeOptType(int o)
	{
		safeOptType_ = o;
	}
	
	public void setThumbnailUrl(String o)
	{
		thumbnailUrl_ = o;
	}
	
	public void setTime(long o)
	{
		time_ = o;
	}
	
	public void setUid(String o)
	{
		uid_ = o;
	}
	
	public void setUserName(String o)
	{
		userName_ = o;
	}
	
	}
