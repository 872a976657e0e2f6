/*
 * Carries an encrypted payload (organisation id, key id, message type and raw content bytes)
 * together with optional push tips, serialized through PackBuffer. packData writes a field-count
 * byte and then a tag and value for each field. The four leading fields are written every time,
 * and pushTips_ is added only when it is not the empty string. size computes the matching byte
 * total with the same test. unpackData requires the four fixed fields, reads push tips only when
 * the count reaches 5, and skips any fields after that.
 */
package com.belrebex.protocol.msgstruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class EncMessage implements Packable
{
	protected long orgId_;

	protected int keyId_;

	protected int msgType_;

	protected byte[] content_;

	/**
	 * packData and size compare this field with "" to decide whether to write it. A null value is
	 * not equal to "", so it counts as present.
	 */
	protected String pushTips_ = "";


	public EncMessage()
	{
		
	}

	public static ArrayList<String> names()
	{
		ArrayList<String> names = new ArrayList<String>(5);
		names.add("orgId");
		names.add("keyId");
		names.add("msgType");
		names.add("content");
		names.add("pushTips");
		return names;
	}

	public byte[] getContent()
	{
		return content_;	}

	public int getKeyId()
	{
		return keyId_;	}

	public int getMsgType()
	{
		return msgType_;	}

	public long getOrgId()
	{
		return orgId_;	}

	public String getPushTips()
	{
		return pushTips_;	}

	@Override
	public void packData(PackBuffer prmBuffer)
	{
		// pushTips_ is only written when it is not empty
		byte cn_ = 5;
		if ("".equals(this.pushTips_))
		{
			--cn_;
			
		}
		prmBuffer.putByte(cn_);
		prmBuffer.putByte((byte)2);
		prmBuffer.putLong(this.orgId_);
		prmBuffer.putByte((byte)2);
		// keyId_ and msgType_ are ints under the same tag 2 as the long orgId_.
		prmBuffer.putInt(this.keyId_);
		prmBuffer.putByte((byte)2);
		prmBuffer.putInt(this.msgType_);
		// Tag 8 marks the content as a byte array.
		prmBuffer.putByte((byte)8);
		prmBuffer.putBytes(this.content_);
		if (cn_ != 4)
		{
			prmBuffer.putByte((byte)3);
			prmBuffer.putString(this.pushTips_);
			
		}
		
	}

	public void setContent(byte[] prmValue)
	{
		this.content_=prmValue;
	}

	public void setKeyId(int prmValue)
	{
		this.keyId_=prmValue;
	}

	public void setMsgType(int prmValue)
	{
		this.msgType_=prmValue;
	}

	public void setOrgId(long prmValue)
	{
		this.orgId_=prmValue;
	}

	public void setPushTips(String prmValue)
	{
		this.pushTips_=prmValue;
	}

	@Override
	public int size()
	{
		byte cn_ = 5;
		// Must make the same empty-string test as packData, so that the size matches the bytes
		// written.
		if ("".equals(this.pushTips_))
		{
			--cn_;
			
		}
		// Five covers the count byte and the tags of orgId, keyId, msgType and content.
		int len = 5;
		len += PackBuffer.sizeLong(this.orgId_);
		len += PackBuffer.sizeInt(this.keyId_);
		len += PackBuffer.sizeInt(this.msgType_);
		len += PackBuffer.sizeBytes(this.content_);
		if (cn_ != 4)
		{
			// The tag byte for pushTips_, followed by the size of the string itself.
			len += 1;
			len += PackBuffer.sizeString(this.pushTips_);
			
		}
		return len;
	}

	@Override
	public void unpackData(PackBuffer prmBuffer) throws com.belrebex.base.component.aace.packer.PackException{
		byte n=0;
		// A count below 4 means one of the fields that packData writes every time is missing.
		if ((n=prmBuffer.getByte()) < 4)
		{
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		byte cn_ = prmBuffer.getFieldType().baseType;
		if (!PackBuffer.matchType(cn_, (byte)2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.orgId_ = prmBuffer.getLong();
		cn_ = prmBuffer.getFieldType().baseType;
		if (!PackBuffer.matchType(cn_, (byte)2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.keyId_ = prmBuffer.getInt();
		cn_ = prmBuffer.getFieldType().baseType;
		if (!PackBuffer.matchType(cn_, (byte)2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.msgType_ = prmBuffer.getInt();
		cn_ = prmBuffer.getFieldType().baseType;
		if (!PackBuffer.matchType(cn_, (byte)8))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.content_ = prmBuffer.getBytes();
		// A count of 4 means the sender's push tips were empty and left out. pushTips_ keeps its
		// current value, which is empty on a new object.
		if (n < 5)
		{
			for (byte m = 4; m < n; m++)
			{
				prmBuffer.skipField();
				
			}
			return ;
		}
		cn_ = prmBuffer.getFieldType().baseType;
		if (!PackBuffer.matchType(cn_, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.pushTips_ = prmBuffer.getString();
		// Skip fields added by newer protocol versions
		for (byte m = 5; m < n; m++)
		{
			prmBuffer.skipField();
			
		}
		 
	}

}
