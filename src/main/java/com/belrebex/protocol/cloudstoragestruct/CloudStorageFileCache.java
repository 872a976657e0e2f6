/*
 * Holds one cloud-storage file record together with its source, storage id and operation type
 * byte, and encodes it through PackBuffer as a field count followed by four tagged fields.
 * packData writes the count and then a tag byte and a value for each field. size() adds up the
 * same pieces to predict the encoded length. unpackData reads the fields back in the same order
 * and hands the nested record to CloudStorageFileInfo. All three methods must keep the same field
 * order and tags.
 */
package com.belrebex.protocol.cloudstoragestruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class CloudStorageFileCache implements Packable
{
	protected CloudStorageFileInfo info_;
	protected byte optType_;
	protected int source_;
	protected long storageId_;
	
	public CloudStorageFileCache()
	{
		// Starts with an empty nested record so packData and size can call into info_ without a
		// prior setInfo.
		info_ = new CloudStorageFileInfo();
	}
	
	public static ArrayList<String> names()
	{
		ArrayList<String> ret = new ArrayList<String>(4);
		
		ret.add("info");
		ret.add("source");
		ret.add("storageId");
		ret.add("optType");
		
		return ret;
	}
		
	public CloudStorageFileInfo getInfo()
	{
		return info_;
	}
	
	public byte getOptType()
	{
		return optType_;
	}
	
	public int getSource()
	{
		return source_;
	}
	
	public long getStorageId()
	{
		return storageId_;
	}
		
	public void packData(PackBuffer bb)
	{
		// The field count comes first; unpackData rejects any count below 4 and skips every field
		// after the fourth.
		bb.putByte((byte)4);

		bb.putByte((byte)6);
		info_.packData(bb);		
		bb.putByte((byte)2);
		bb.putInt(source_);		
		bb.putByte((byte)2);
		bb.putLong(storageId_);		
		bb.putByte((byte)1);
		bb.putByte(optType_);
	}
	
	public void setInfo(CloudStorageFileInfo v)
	{
		info_ = v;
	}
	
	public void setOptType(byte v)
	{
		optType_ = v;
	}
	
	public void setSource(int v)
	{
		source_ = v;
	}
	
	public void setStorageId(long v)
	{
		storageId_ = v;
	}
	
	public int size()
	{
		int ret = 0;

		// field count byte
		ret += 1;

		ret += 1 + info_.size();
		ret += 1 + PackBuffer.sizeInt(source_);
		ret += 1 + PackBuffer.sizeLong(storageId_);
		// One tag byte plus the single raw byte of optType_.
		ret += 1 + 1;

		return ret;
	}
	
	public void unpackData(PackBuffer bb) throws PackException
	{
		byte dataSize8_ = bb.getByte();

		int destSize_ = 4;

		if(dataSize8_ < destSize_)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if(!PackBuffer.matchType(bb.getTag().type, (byte)6))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		else
		{
			// Recreates the nested record if setInfo(null) cleared it, so decoding can fill it in
			// place.
			if(info_ == null)
			{
				info_ = new CloudStorageFileInfo();
			}
			info_.unpackData(bb);
		}
		if(!PackBuffer.matchType(bb.getTag().type, (byte)2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		else
		{
			source_ = (int)bb.getInt();
		}
		if(!PackBuffer.matchType(bb.getTag().type, (byte)2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		else
		{
			storageId_ = bb.getLong();
		}
		if(!PackBuffer.matchType(bb.getTag().type, (byte)1))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		else
		{
			optType_ = (byte)bb.getByte();
		}

		// skip any extra fields
		for(int i = destSize_; i < dataSize8_; i++)
		{
			bb.skipField();
		}
	}
}
