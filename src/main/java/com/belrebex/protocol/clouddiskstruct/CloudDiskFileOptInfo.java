/*
 * Describes a file being operated on by name, MIME type, size and storage id, plus a nested
 * CloudDiskFilePartInfo, and packs it to and from PackBuffer. It always writes exactly five fields
 * in a fixed order. unpackData reads them in that order, decoding the nested part through its own
 * unpackData, and size() mirrors packData byte for byte.
 */
package com.belrebex.protocol.clouddiskstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class CloudDiskFileOptInfo implements Packable
{
	protected String name_;
	protected String mimeType_;
	protected long fileSize_;
	protected long storageId_;
	/**
	 * Starts as an empty part object. packData and size() call into it directly, so it must not be
	 * set to null before packing or sizing.
	 */
	protected CloudDiskFilePartInfo info_ = new CloudDiskFilePartInfo();
	
	public CloudDiskFileOptInfo()
	{
	}
	
	public static ArrayList<String> names() {
		ArrayList<String> ret = new ArrayList<String>(5);
		ret.add("name");
		ret.add("mimeType");
		ret.add("fileSize");
		ret.add("storageId");
		ret.add("info");
		return ret;
	}
	
	public long getFileSize()
	{
		return fileSize_;
	}
	
	public CloudDiskFilePartInfo getInfo()
	{
		return info_;
	}
	
	public String getMimeType()
	{
		return mimeType_;
	}
	
	public String getName()
	{
		return name_;
	}
	
	public long getStorageId()
	{
		return storageId_;
	}

	@Override
	public void packData(PackBuffer buffer)
	{
		// The field count is fixed at 5, so no field is optional here; the 6 before info_ marks
		// the nested struct.
		buffer.putByte((byte)5);
		{
			buffer.putByte((byte)3);
			buffer.putString(name_);
		}
		{
			buffer.putByte((byte)3);
			buffer.putString(mimeType_);
		}
		{
			buffer.putByte((byte)2);
			buffer.putLong(fileSize_);
		}
		{
			buffer.putByte((byte)2);
			buffer.putLong(storageId_);
		}
		buffer.putByte((byte)6);
		info_.packData(buffer);
	}

	@Override
	public void unpackData(PackBuffer buffer) throws PackException
	{
		byte len, type;
		len = buffer.getByte();
		// Fewer than five fields throws PackException(3). More than five are accepted, and the
		// extras are skipped at the end.
		if (len < 5)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		type = 3;
		if (!PackBuffer.matchType(buffer.getFieldType().baseType, type))
		throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_ = buffer.getString();
		type = 3;
		if (!PackBuffer.matchType(buffer.getFieldType().baseType, type))
		throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		mimeType_ = buffer.getString();
		type = 2;
		if (!PackBuffer.matchType(buffer.getFieldType().baseType, type))
		throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		fileSize_ = buffer.getLong();
		type = 2;
		if (!PackBuffer.matchType(buffer.getFieldType().baseType, type))
		throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		storageId_ = buffer.getLong();
		type = 6;
		if (!PackBuffer.matchType(buffer.getFieldType().baseType, type))
		throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		// A null info_ is replaced before decoding; otherwise the existing object is decoded into
		// in place.
		if (null == info_)
			info_ = new CloudDiskFilePartInfo();
		info_.unpackData(buffer);
		for (int i = 5; i < len; i++)
		{
			buffer.skipField();
		}
	}

	@Override
	public int size()
	{
		// Starts at 1 for the field-count byte; each field then adds its type byte and its encoded
		// value.
		int len = 1;
			len += 1;
		len += PackBuffer.stringSize(name_);
			len += 1;
		len += PackBuffer.stringSize(mimeType_);
			len += 1;
		len += PackBuffer.longSize(fileSize_);
			len += 1;
		len += PackBuffer.longSize(storageId_);
			len += 1;
		len += info_.size();
		return len;
	}

	public void setFileSize(long o)
	{
		fileSize_ = o;
	}
	
	public void setInfo(CloudDiskFilePartInfo o)
	{
		info_ = o;
	}
	
	public void setMimeType(String o)
	{
		mimeType_ = o;
	}
	
	public void setName(String o)
	{
		name_ = o;
	}
	
	public void setStorageId(long o)
	{
		storageId_ = o;
	}
	
	}
