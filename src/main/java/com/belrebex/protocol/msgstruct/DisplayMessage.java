/*
 * Carries one displayable message (ids, sender, type, raw bytes, send time and two flags) that is
 * serialized through PackBuffer. packData writes a field-count byte and then a tag and value for
 * each field. The first six fields are written every time, and the two trailing booleans are
 * dropped while they hold false. size computes the byte total with the same rule. unpackData
 * requires at least the six fixed fields, reads the booleans only if the count covers them, and
 * skips fields beyond the eighth.
 */
package com.belrebex.protocol.msgstruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DisplayMessage implements Packable
{
	protected long msgId_;

	protected long extId_ = 0L;

	protected String fromUserId_;

	protected short msgType_;

	protected byte[] message_;

	protected long sendTime_;

	protected boolean needFeedBack_ = false;

	protected boolean isBida_ = false;


	public DisplayMessage()
	{
		
	}

	public static ArrayList<String> names()
	{
		ArrayList<String> names = new ArrayList<String>(8);
		names.add("msgId");
		names.add("extId");
		names.add("fromUserId");
		names.add("msgType");
		names.add("message");
		names.add("sendTime");
		names.add("needFeedBack");
		names.add("isBida");
		return names;
	}

	public long getExtId()
	{
		return extId_;	}

	public String getFromUserId()
	{
		return fromUserId_;	}

	public boolean getIsBida()
	{
		return isBida_;	}

	public byte[] getMessage()
	{
		return message_;	}

	public long getMsgId()
	{
		return msgId_;	}

	public short getMsgType()
	{
		return msgType_;	}

	public boolean getNeedFeedBack()
	{
		return needFeedBack_;	}

	public long getSendTime()
	{
		return sendTime_;	}

	@Override
	public void packData(PackBuffer prmBuffer)
	{
		// Field count: trailing fields still at their defaults are left out
		byte cn_ = 8;
		// isBida_ is the last field, so needFeedBack_ can be dropped only when isBida_ is false as
		// well. With needFeedBack true and isBida false the count is 7; with isBida true it is 8
		// whatever needFeedBack holds.
		if (this.isBida_ != true)
		{
			--cn_;
			if (this.needFeedBack_ != true)
			{
				--cn_;
				
			}
			
		}
		prmBuffer.putByte(cn_);
		// The same tag 2 comes before long and short values here. Tag 3 comes before strings, 8
		// before byte arrays, and 1 before booleans.
		prmBuffer.putByte((byte)2);
		prmBuffer.putLong(this.msgId_);
		prmBuffer.putByte((byte)2);
		prmBuffer.putLong(this.extId_);
		prmBuffer.putByte((byte)3);
		prmBuffer.putString(this.fromUserId_);
		prmBuffer.putByte((byte)2);
		prmBuffer.putShort(this.msgType_);
		prmBuffer.putByte((byte)8);
		prmBuffer.putBytes(this.message_);
		prmBuffer.putByte((byte)2);
		prmBuffer.putLong(this.sendTime_);
		// A count of 6 stops after sendTime. A count of 7 adds needFeedBack_, and 8 adds isBida_
		// as well.
		if (cn_ != 6)
		{
			prmBuffer.putByte((byte)1);
			prmBuffer.putBoolean(this.needFeedBack_);
			if (cn_ != 7)
			{
				prmBuffer.putByte((byte)1);
				prmBuffer.putBoolean(this.isBida_);
				
			}
			
		}
		
	}

	public void setExtId(long prmValue)
	{
		this.extId_=prmValue;
	}

	public void setFromUserId(String prmValue)
	{
		this.fromUserId_=prmValue;
	}

	public void setIsBida(boolean prmValue)
	{
		this.isBida_=prmValue;
	}

	public void setMessage(byte[] prmValue)
	{
		this.message_=prmValue;
	}

	public void setMsgId(long prmValue)
	{
		this.msgId_=prmValue;
	}

	public void setMsgType(short prmValue)
	{
		this.msgType_=prmValue;
	}

	public void setNeedFeedBack(boolean prmValue)
	{
		this.needFeedBack_=prmValue;
	}

	public void setSendTime(long prmValue)
	{
		this.sendTime_=prmValue;
	}

	@Override
	public int size()
	{
		byte cn_ = 8;
		if (this.isBida_ != true)
		{
			--cn_;
			if (this.needFeedBack_ != true)
			{
				--cn_;
				
			}
			
		}
		// Seven covers the count byte and the tag bytes of the six fields that are written every
		// time.
		int len = 7;
		len += PackBuffer.sizeLong(this.msgId_);
		len += PackBuffer.sizeLong(this.extId_);
		len += PackBuffer.sizeString(this.fromUserId_);
		len += PackBuffer.sizeShort(this.msgType_);
		len += PackBuffer.sizeBytes(this.message_);
		len += PackBuffer.sizeLong(this.sendTime_);
		// Must follow the same count as packData, or the size will not match the bytes written.
		if (cn_ != 6)
		{
			// Each boolean adds its tag byte and one value byte.
			len += 2;
			if (cn_ != 7)
			{
				len += 2;
				
			}
			
		}
		return len;
	}

	@Override
	public void unpackData(PackBuffer prmBuffer) throws com.belrebex.base.component.aace.packer.PackException{
		byte n=0;
		// packData never writes fewer than six fields, so a smaller count is rejected as a length
		// error.
		if ((n=prmBuffer.getByte()) < 6)
		{
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		byte cn_ = prmBuffer.getFieldType().baseType;
		if (!PackBuffer.matchType(cn_, (byte)2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.msgId_ = prmBuffer.getLong();
		cn_ = prmBuffer.getFieldType().baseType;
		if (!PackBuffer.matchType(cn_, (byte)2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.extId_ = prmBuffer.getLong();
		cn_ = prmBuffer.getFieldType().baseType;
		if (!PackBuffer.matchType(cn_, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.fromUserId_ = prmBuffer.getString();
		cn_ = prmBuffer.getFieldType().baseType;
		if (!PackBuffer.matchType(cn_, (byte)2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.msgType_ = prmBuffer.getShort();
		cn_ = prmBuffer.getFieldType().baseType;
		if (!PackBuffer.matchType(cn_, (byte)8))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.message_ = prmBuffer.getBytes();
		cn_ = prmBuffer.getFieldType().baseType;
		if (!PackBuffer.matchType(cn_, (byte)2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.sendTime_ = prmBuffer.getLong();
		// When only six fields were sent, needFeedBack_ and isBida_ keep their current values. On
		// a new object these are the false defaults that the sender left out.
		if (n < 7)
		{
			for (byte m = 6; m < n; m++)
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
		this.needFeedBack_ = prmBuffer.getBoolean();
		// A count of 7 means isBida_ was false on the sending side and was left out. It keeps its
		// current value here.
		if (n < 8)
		{
			for (byte m = 7; m < n; m++)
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
		this.isBida_ = prmBuffer.getBoolean();
		// Skip fields added by newer protocol versions
		for (byte m = 8; m < n; m++)
		{
			prmBuffer.skipField();
			
		}
		 
	}

}
