/*
 * Holds sharing details for a file part (share type, share and file ids, share name, a list of
 * CloudDiskPathInfo paths and a thumbnail URL) and encodes and decodes them with PackBuffer.
 * packData writes five fields, or six when thumbnailUrl_ is non-empty. unpackData needs at least
 * five, decodes each path through CloudDiskPathInfo.unpackData, and reads the thumbnail only when
 * the count byte allows. size() repeats the same field choice, so its total matches the bytes
 * packData emits.
 */
package com.belrebex.protocol.clouddiskstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class CloudDiskFilePartInfo implements Packable
{
	protected byte shareType_;
	protected long shareId_;
	protected long fileId_;
	protected String shareName_;
	/**
	 * Null until set or decoded; a null list is packed as a single zero byte where the element
	 * count would be.
	 */
	protected ArrayList<CloudDiskPathInfo> paths_;
	protected String thumbnailUrl_ = "";
	
	public CloudDiskFilePartInfo()
	{
	}
	
	public static ArrayList<String> names() {
		ArrayList<String> ret = new ArrayList<String>(6);
		ret.add("shareType");
		ret.add("shareId");
		ret.add("fileId");
		ret.add("shareName");
		ret.add("paths");
		ret.add("thumbnailUrl");
		return ret;
	}
	
	public long getFileId()
	{
		return fileId_;
	}
	
	/**
	 * Returns the held list itself, so changes to it affect the next packData.
	 */
	public ArrayList<CloudDiskPathInfo> getPaths()
	{
		return paths_;
	}
	
	public long getShareId()
	{
		return shareId_;
	}
	
	public String getShareName()
	{
		return shareName_;
	}
	
	public byte getShareType()
	{
		return shareType_;
	}
	
	public String getThumbnailUrl()
	{
		return thumbnailUrl_;
	}

	@Override
	public void packData(PackBuffer buffer)
	{
		int i0;
		byte num = 0;
		// The thumbnail is the only optional field, and an empty string keeps the count at 5 and
		// omits it. Example: a thumbnailUrl_ of "" gives num 5, and the record ends after the path
		// list.
		if ("".equals(thumbnailUrl_))
		num = 5;
		else
		{
		num = 6;
		}
		buffer.putByte((byte)num);
		{
			// shareType_ is a raw byte written under type code 1, the same code booleans use in
			// these records.
			buffer.putByte((byte)1);
			buffer.putByte(shareType_);
		}
		{
			buffer.putByte((byte)2);
			buffer.putLong(shareId_);
		}
		{
			buffer.putByte((byte)2);
			buffer.putLong(fileId_);
		}
		{
			buffer.putByte((byte)3);
			buffer.putString(shareName_);
		}
		{
			// The list is tagged 4, followed by 6 for its struct elements, then the element count
			// and each path packed in list order.
			buffer.putByte((byte)4);
			buffer.putByte((byte)6);
			if (paths_ == null)
			{
				buffer.putByte((byte)0);
			}
			else
			{
				buffer.putInt(paths_.size());
				for (i0 = 0; i0 < paths_.size(); i0++)
				{
					CloudDiskPathInfo pathInfo = paths_.get(i0);
					pathInfo.packData(buffer);
				}
			}
		}
		if (num>5)
		{
			buffer.putByte((byte)3);
			buffer.putString(thumbnailUrl_);
		}
	}

	@Override
	public void unpackData(PackBuffer buffer) throws PackException
	{
		byte len, type;
		int i1, s_paths;
		len = buffer.getByte();
		if (len < 5)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		type = 1;
		if (!PackBuffer.matchType(buffer.getFieldType().baseType, type))
		throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		shareType_ = buffer.getByte();
		type = 2;
		if (!PackBuffer.matchType(buffer.getFieldType().baseType, type))
		throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		shareId_ = buffer.getLong();
		type = 2;
		if (!PackBuffer.matchType(buffer.getFieldType().baseType, type))
		throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		fileId_ = buffer.getLong();
		type = 3;
		if (!PackBuffer.matchType(buffer.getFieldType().baseType, type))
		throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		shareName_ = buffer.getString();
		type = 4;
		if (!PackBuffer.matchType(buffer.getFieldType().baseType, type))
		throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		s_paths =  buffer.getInt();
		// A negative count or one above 10485760 throws PackException(3) before the list is
		// allocated with that capacity.
		if (s_paths > 10485760 || s_paths < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
		// Every decode starts a new list, so an empty or null list decodes as an empty list.
		paths_ = new ArrayList<CloudDiskPathInfo>(s_paths);
		for (i1 = 0; i1 < s_paths; i1++)
		{
			CloudDiskPathInfo pathInfo = new CloudDiskPathInfo();
			pathInfo.unpackData(buffer);
			paths_.add(pathInfo);
		}
		// A five-field record leaves thumbnailUrl_ at its current value rather than resetting it
		// to empty.
		if (len < 6)
		{
		for (int i = 5; i < len; i++)
		{
			buffer.skipField();
		}
		return;
		}
		type = 3;
		if (!PackBuffer.matchType(buffer.getFieldType().baseType, type))
		throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		thumbnailUrl_ = buffer.getString();
		for (int i = 6; i < len; i++)
		{
			buffer.skipField();
		}
	}

	@Override
	public int size()
	{
		int i0;
		byte num = 0;
		if ("".equals(thumbnailUrl_))
		num = 5;
		else
		{
		num = 6;
		}
		int len = 0;
			len += 1;
			len += 1;
			len += 1;
			len += 1;
		len += PackBuffer.longSize(shareId_);
			len += 1;
		len += PackBuffer.longSize(fileId_);
			len += 1;
		len += PackBuffer.stringSize(shareName_);
			len += 1;
			len += 1;
		if (paths_ == null)
		{
			len += 1;
		}
		else
		{
			len += PackBuffer.intSize(paths_.size());
			for (i0 = 0; i0 < paths_.size(); i0++)
			{
				CloudDiskPathInfo pathInfo = paths_.get(i0);
				len += pathInfo.size();
			}
		}
		if (num<=5)
		return len;
			len += 1;
		len += PackBuffer.stringSize(thumbnailUrl_);
		return len;
	}

	public void setFileId(long o)
	{
		fileId_ = o;
	}
	
	public void setPaths(ArrayList<CloudDiskPathInfo> o)
	{
		paths_ = o;
	}
	
	public void setShareId(long o)
	{
		shareId_ = o;
	}
	
	public void setShareName(String o)
	{
		shareName_ = o;
	}
	
	public void setShareType(byte o)
	{
		shareType_ = o;
	}
	
	public void setThumbnailUrl(String o)
	{
		thumbnailUrl_ = o;
	}
	
	}
