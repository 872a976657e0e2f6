/*
 * Holds a request to delete messages: a list of message ids, plus a group id, chat uid, chat name
 * and clear flag, serialized through PackBuffer. packData writes a field-count byte and then, for
 * each field, a type tag followed by its value. Trailing fields that still hold their defaults are
 * dropped. size adds up the same bytes using the same trimming, so the two methods must change
 * together. unpackData reads the count, then reads fields in declaration order until the count is
 * used up, and skips any extra fields.
 */
package com.belrebex.protocol.msgstruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DelMessage implements Packable
{
	/**
	 * Starts as null. packData writes a null list as a single zero byte, and unpackData builds a
	 * new list only when the element count is above zero.
	 */
	protected ArrayList<Long> msgIds_;

	protected long groupId_ = 0L;

	protected String chatUid_ = "";

	protected String chatName_ = "";

	protected boolean isClear_ = false;


	public DelMessage()
	{
		
	}

	public static ArrayList<String> names()
	{
		ArrayList<String> names = new ArrayList<String>(5);
		names.add("msgIds");
		names.add("groupId");
		names.add("chatUid");
		names.add("chatName");
		names.add("isClear");
		return names;
	}

	public String getChatName()
	{
		return chatName_;	}

	public String getChatUid()
	{
		return chatUid_;	}

	public long getGroupId()
	{
		return groupId_;	}

	public boolean getIsClear()
	{
		return isClear_;	}

	public ArrayList<Long> getMsgIds()
	{
		return msgIds_;	}

	@Override
	public void packData(PackBuffer prmBuffer)
	{
		// Field count: trailing fields still at their defaults are left out
		byte n = 4;
		byte cn_ = n;
		// Trimming runs only while isClear_ is false, because isClear_ is the last field. Each
		// test runs only if every later field was default. For example, chatName "" and chatUid
		// "abc" stop at a count of 3, so msgIds, groupId and chatUid are written.
		if (!this.isClear_)
		{
			if ("".equals(this.chatName_))
			{
				--n;
				cn_ = n; if ("".equals(this.chatUid_))
				{
					--n;
					cn_ = n; if (this.groupId_ == 0)
					{
						--n;
						cn_ = n; 
					}
				}
			}
		}
		else
		{
			// With isClear_ true, all five fields are written, even empty strings and a zero
			// groupId.
			cn_ = 5;
			
		}
		prmBuffer.putByte(cn_);
		// Tag 4 marks the list, and the 2 after it is the tag for its long elements.
		prmBuffer.putByte((byte)4);
		prmBuffer.putByte((byte)2);
		if (this.msgIds_ ==null)
		{
			prmBuffer.putByte((byte)0);
		}
		else
		{
			prmBuffer.putInt(this.msgIds_.size());
			for (int i=0; i<this.msgIds_.size(); i++)
			{
				prmBuffer.putLong(this.msgIds_.get(i));
				
			}
			
		}
		// Each nested level writes one more field, and cn_ decides where to stop. cn_ never drops
		// below 1, so msgIds is written every time.
		if (cn_ != 1)
		{
			prmBuffer.putByte((byte)2);
			prmBuffer.putLong(this.groupId_);
			if (cn_ != 2)
			{
				prmBuffer.putByte((byte)3);
				prmBuffer.putString(this.chatUid_);
				if (cn_ != 3)
				{
					prmBuffer.putByte((byte)3);
					prmBuffer.putString(this.chatName_);
					if (cn_ != 4)
					{
						prmBuffer.putByte((byte)1);
						prmBuffer.putBoolean(this.isClear_);
						
					}
					
				}
				
			}
			
		}
		
	}

	public void setChatName(String prmValue)
	{
		this.chatName_=prmValue;
	}

	public void setChatUid(String prmValue)
	{
		this.chatUid_=prmValue;
	}

	public void setGroupId(long prmValue)
	{
		this.groupId_=prmValue;
	}

	public void setIsClear(boolean prmValue)
	{
		this.isClear_=prmValue;
	}

	public void setMsgIds(ArrayList<Long> prmValue)
	{
		this.msgIds_=prmValue;
	}

	@Override
	public int size()
	{
		byte n = 4;
		byte cn_ = n;
		if (this.isClear_ != true)
		{
			if ("".equals(this.chatName_))
			{
				--n;
				cn_ = n; if ("".equals(this.chatUid_))
				{
					--n;
					cn_ = n; if (this.groupId_ == 0)
					{
						--n;
						cn_ = n; 
					}
				}
			}
		}
		else
		{
			cn_ = 5;
			
		}
		int len = 0;
		if (this.msgIds_ ==null)
		{
			// For a null list: the count byte, the two tag bytes, and the single zero byte that
			// packData writes.
			len += 3+1;
		}
		else
		{
			len += 3;
			len += PackBuffer.sizeInt(this.msgIds_.size());
			for (int i=0; i<this.msgIds_.size(); i++)
			{
				len += PackBuffer.sizeLong(this.msgIds_.get(i));
				
			}
			
		}
		// Must keep the same nesting as packData, adding one tag byte plus the value size for each
		// field written.
		if (cn_ != 1)
		{
			len += 1;
			len += PackBuffer.sizeLong(this.groupId_);
			if (cn_ != 2)
			{
				len += 1;
				len += PackBuffer.sizeString(this.chatUid_);
				if (cn_ != 3)
				{
					len += 1;
					len += PackBuffer.sizeString(this.chatName_);
					if (cn_ != 4)
					{
						// The tag byte plus one byte for the boolean.
						len += 2;
						
					}
					
				}
				
			}
			
		}
		return len;
	}

	@Override
	public void unpackData(PackBuffer prmBuffer) throws com.belrebex.base.component.aace.packer.PackException{
		byte n=0;
		// A count below 1 would mean even msgIds is absent.
		if ((n=prmBuffer.getByte()) < 1)
		{
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		byte cn_ = prmBuffer.getFieldType().baseType;
		if (!PackBuffer.matchType(cn_, (byte)4))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int len = prmBuffer.getInt();
		// Element counts above 10*1024*1024 (10485760) and negative counts are rejected before
		// anything is allocated.
		if (len > 10*1024*1024 || len < 0)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
			
		}
		// For a count of 0 no list is created, so msgIds_ keeps its earlier value, which is null
		// on a new object.
		if (len > 0)
		{
			this.msgIds_ = new ArrayList(len);
			
		}
		for (int t=0; t < len; t++)
		{
			Long temp_ =  new Long(prmBuffer.getLong());
			this.msgIds_.add(temp_);
			
		}
		// Each step returns once the sender's count is used up. Later fields keep their current
		// values, which on a new object are the defaults packData leaves out.
		if (n < 2)
		{
			return ;
		}
		cn_ = prmBuffer.getFieldType().baseType;
		if (!PackBuffer.matchType(cn_, (byte)2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.groupId_ = prmBuffer.getLong();
		if (n < 3)
		{
			return ;
		}
		cn_ = prmBuffer.getFieldType().baseType;
		if (!PackBuffer.matchType(cn_, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.chatUid_ = prmBuffer.getString();
		if (n < 4)
		{
			return ;
		}
		cn_ = prmBuffer.getFieldType().baseType;
		if (!PackBuffer.matchType(cn_, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.chatName_ = prmBuffer.getString();
		if (n < 5)
		{
			return ;
		}
		cn_ = prmBuffer.getFieldType().baseType;
		if (!PackBuffer.matchType(cn_, (byte)1))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.isClear_ = prmBuffer.getBoolean();
		// Skip fields added by newer protocol versions
		for (byte m = 5; m < n; m++)
		{
			prmBuffer.skipField();
			
		}
		 
	}

}
