/*
 * Describes one stored file and converts it to and from PackBuffer's tagged form: ids, name,
 * creator, timestamps, mime type, hash, size, thumbnail address and code. packData emits a count
 * of 10 and then each field as a tag byte plus its value; the creator is written by UidName's own
 * packData. size() adds the same pieces so callers can learn the encoded length, and unpackData
 * reads them back in the same order. Any change to field order or tags must be made in all three
 * methods and in names() to keep them consistent.
 */
package com.belrebex.protocol.cloudstoragestruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class CloudStorageFileInfo implements Packable
{
	protected long createTime_;
	protected UidName creator_;
	protected String fileCode_;
	protected long fileId_;
	protected long fileSize_;
	protected String hashval_;
	protected String mimeType_;
	protected String name_;
	protected String thumbnailUrl_;
	protected long updateTime_;
	
	public CloudStorageFileInfo()
	{
		// Only creator_ is preallocated; the String fields start as null and the long fields as 0.
		creator_ = new UidName();
	}
	
	/**
	 * Returns the ten field names in exactly the order packData writes them.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> ret = new ArrayList<String>(10);
		
		ret.add("fileId");
		ret.add("name");
		ret.add("creator");
		ret.add("createTime");
		ret.add("updateTime");
		ret.add("mimeType");
		ret.add("hashval");
		ret.add("fileSize");
		ret.add("thumbnailUrl");
		ret.add("fileCode");
		
		return ret;
	}
		
	public long getCreateTime()
	{
		return createTime_;
	}
	
	public UidName getCreator()
	{
		return creator_;
	}
	
	public String getFileCode()
	{
		return fileCode_;
	}
	
	public long getFileId()
	{
		return fileId_;
	}
	
	public long getFileSize()
	{
		return fileSize_;
	}
	
	public String getHashval()
	{
		return hashval_;
	}
	
	public String getMimeType()
	{
		return mimeType_;
	}
	
	public String getName()
	{
		return name_;
	}
	
	public String getThumbnailUrl()
	{
		return thumbnailUrl_;
	}
	
	public long getUpdateTime()
	{
		return updateTime_;
	}
		
	public void packData(PackBuffer bb)
	{
		// The count is always 10 here, unlike UidName, which drops trailing empty fields;
		// unpackData accepts any count of at least 10.
		bb.putByte((byte)10);

		bb.putByte((byte)2);
		bb.putLong(fileId_);		
		bb.putByte((byte)3);
		bb.putString(name_);				
		bb.putByte((byte)6);
		// The nested creator writes its own count and fields right after this tag, so its length
		// depends on which of its strings are empty.
		creator_.packData(bb);		
		bb.putByte((byte)2);
		bb.putLong(createTime_);		
		bb.putByte((byte)2);
		bb.putLong(updateTime_);		
		bb.putByte((byte)3);
		bb.putString(mimeType_);		
		bb.putByte((byte)3);
		bb.putString(hashval_);		
		bb.putByte((byte)2);
		bb.putLong(fileSize_);				
		bb.putByte((byte)3);
		bb.putString(thumbnailUrl_);		
		bb.putByte((byte)3);
		bb.putString(fileCode_);
	}
	
	public void setCreateTime(long v)
	{
		createTime_ = v;
	}
	
	public void setCreator(UidName v)
	{
		creator_ = v;
	}
	
	public void setFileCode(String v)
	{
		fileCode_ = v;
	}
	
	public void setFileId(long v)
	{
		fileId_ = v;
	}
	
	public void setFileSize(long v)
	{
		fileSize_ = v;
	}
	
	public void setHashval(String v)
	{
		hashval_ = v;
	}
	
	public void setMimeType(String v)
	{
		mimeType_ = v;
	}
	
	public void setName(String v)
	{
		name_ = v;
	}
	
	public void setThumbnailUrl(String v)
	{
		thumbnailUrl_ = v;
	}
	
	public void setUpdateTime(long v)
	{
		updateTime_ = v;
	}
	
	public int size()
	{
		int ret = 0;

		// field count byte
		ret += 1;

		ret += 1 + PackBuffer.sizeLong(fileId_);
		ret += 1 + PackBuffer.sizeString(name_);
		// creator_.size() already includes the nested count byte; the extra 1 is the tag written
		// before it.
		ret += 1 + creator_.size();
		ret += 1 + PackBuffer.sizeLong(createTime_);
		ret += 1 + PackBuffer.sizeLong(updateTime_);
		ret += 1 + PackBuffer.sizeString(mimeType_);
		ret += 1 + PackBuffer.sizeString(hashval_);
		ret += 1 + PackBuffer.sizeLong(fileSize_);
		ret += 1 + PackBuffer.sizeString(thumbnailUrl_);
		ret += 1 + PackBuffer.sizeString(fileCode_);

		return ret;
	}
	
	public void unpackData(PackBuffer bb) throws PackException
	{
		// The count is a single signed byte read before any field; for example, a count of 12
		// decodes the ten known fields and then skips two.
		byte dataSize8_ = bb.getByte();

		int destSize_ = 10;

		// A count under ten is rejected before any field is changed.
		if(dataSize8_ < destSize_)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		// Each check reads the next tag and compares it with the tag packData writes for that
		// slot; a mismatch throws, and any fields already decoded keep their new values.
		if(!PackBuffer.matchType(bb.getTag().type, (byte)2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		else
		{
			fileId_ = bb.getLong();
		}
		if(!PackBuffer.matchType(bb.getTag().type, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		else
		{
			name_ = bb.getString();
		}
		if(!PackBuffer.matchType(bb.getTag().type, (byte)6))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		else
		{
			// Recreates the creator if setCreator(null) cleared it, so UidName.unpackData has an
			// object to fill.
			if(creator_ == null)
			{
				creator_ = new UidName();
			}
			creator_.unpackData(bb);
		}
		if(!PackBuffer.matchType(bb.getTag().type, (byte)2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		else
		{
			createTime_ = bb.getLong();
		}
		if(!PackBuffer.matchType(bb.getTag().type, (byte)2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		else
		{
			updateTime_ = bb.getLong();
		}
		if(!PackBuffer.matchType(bb.getTag().type, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		else
		{
			mimeType_ = bb.getString();
		}
		if(!PackBuffer.matchType(bb.getTag().type, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		else
		{
			hashval_ = bb.getString();
		}
		if(!PackBuffer.matchType(bb.getTag().type, (byte)2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		else
		{
			fileSize_ = bb.getLong();
		}
		if(!PackBuffer.matchType(bb.getTag().type, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		else
		{
			thumbnailUrl_ = bb.getString();
		}
		if(!PackBuffer.matchType(bb.getTag().type, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		else
		{
			fileCode_ = bb.getString();
		}

		// skip any extra fields
		for(int i = destSize_; i < dataSize8_; i++)
		{
			bb.skipField();
		}
	}
}
