/*
 * Carries an emoji add or remove record (sequence id, type, master id, user name and an add flag)
 * that is serialized through PackBuffer. packData writes a field-count byte and then a tag and
 * value for each field. The four leading fields are written every time, and the flag is written
 * only when it is false. size computes the byte total with the same rule. unpackData reads the
 * four fixed fields, reads the flag only when the count is 5 or more, and skips anything after it.
 */
package com.belrebex.protocol.msgstruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class EmojiMessage implements Packable
{
	protected long seqId_;

	protected int type_;

	protected long masterId_;

	protected String userName_;

	/**
	 * Defaults to true, the only default that packData leaves out. A four-field message therefore
	 * reads back as true only into an object whose flag is still true.
	 */
	protected boolean bAdd_ = true;


	public EmojiMessage()
	{
		
	}

	public static ArrayList<String> names()
	{
		ArrayList<String> names = new ArrayList<String>(5);
		names.add("seqId");
		names.add("type");
		names.add("masterId");
		names.add("userName");
		names.add("bAdd");
		return names;
	}

	public boolean getBAdd()
	{
		return bAdd_;	}

	public long getMasterId()
	{
		return masterId_;	}

	public long getSeqId()
	{
		return seqId_;	}

	public int getType()
	{
		return type_;	}

	public String getUserName()
	{
		return userName_;	}

	@Override
	public void packData(PackBuffer prmBuffer)
	{
		// bAdd_ is only written when it differs from its default
		byte cn_ = 5;
		// The count becomes 4 when bAdd_ is true and stays 5 when it is false.
		if (this.bAdd_ == true)
		{
			--cn_;
			
		}
		prmBuffer.putByte(cn_);
		prmBuffer.putByte((byte)2);
		prmBuffer.putLong(this.seqId_);
		prmBuffer.putByte((byte)2);
		// type_ is an int but uses the same tag 2 as the longs around it.
		prmBuffer.putInt(this.type_);
		prmBuffer.putByte((byte)2);
		prmBuffer.putLong(this.masterId_);
		prmBuffer.putByte((byte)3);
		prmBuffer.putString(this.userName_);
		if (cn_ != 4)
		{
			prmBuffer.putByte((byte)1);
			prmBuffer.putBoolean(this.bAdd_);
			
		}
		
	}

	public void setBAdd(boolean prmValue)
	{
		this.bAdd_=prmValue;
	}

	public void setMasterId(long prmValue)
	{
		this.masterId_=prmValue;
	}

	public void setSeqId(long prmValue)
	{
		this.seqId_=prmValue;
	}

	public void setType(int prmValue)
	{
		this.type_=prmValue;
	}

	public void setUserName(String prmValue)
	{
		this.userName_=prmValue;
	}

	@Override
	public int size()
	{
		byte cn_ = 5;
		// The same test as packData, written the other way round. Both must agree, or size will
		// not match the bytes written.
		if (this.bAdd_ != false)
		{
			--cn_;
			
		}
		// Five is the count byte plus the tags of the four fields written every time.
		int len = 5;
		len += PackBuffer.sizeLong(this.seqId_);
		len += PackBuffer.sizeInt(this.type_);
		len += PackBuffer.sizeLong(this.masterId_);
		len += PackBuffer.sizeString(this.userName_);
		if (cn_ != 4)
		{
			// The tag byte and one boolean byte for bAdd_.
			len += 2;
			
		}
		return len;
	}

	@Override
	public void unpackData(PackBuffer prmBuffer) throws com.belrebex.base.component.aace.packer.PackException{
		byte n=0;
		// Fewer than the four fields packData writes every time is rejected as a length error.
		if ((n=prmBuffer.getByte()) < 4)
		{
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		byte cn_ = prmBuffer.getFieldType().baseType;
		if (!PackBuffer.matchType(cn_, (byte)2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.seqId_ = prmBuffer.getLong();
		cn_ = prmBuffer.getFieldType().baseType;
		if (!PackBuffer.matchType(cn_, (byte)2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.type_ = prmBuffer.getInt();
		cn_ = prmBuffer.getFieldType().baseType;
		if (!PackBuffer.matchType(cn_, (byte)2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.masterId_ = prmBuffer.getLong();
		cn_ = prmBuffer.getFieldType().baseType;
		if (!PackBuffer.matchType(cn_, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.userName_ = prmBuffer.getString();
		// With a count of 4, bAdd_ is left unchanged, so it stays true on a new object, matching
		// what the sender omitted.
		if (n < 5)
		{
			for (byte m = 4; m < n; m++)
			{
				prmBuffer.skipField();
				
			}
			return ;
		}
		cn_ = prmBuffer.getFieldType().baseType;
		if (!PackBuffer.matchType(cn_, (byte)1))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.bAdd_ = prmBuffer.getBoolean();
		// Skip fields added by newer protocol versions
		for (byte m = 5; m < n; m++)
		{
			prmBuffer.skipField();
			
		}
		 
	}

}
