/*
 * Pairs a long id with a string and packs them in the same framed form as ActivityType: a
 * field-count byte of 2, then each field after a one-byte tag. size() counts those 3 framing bytes
 * on top of the two fields. unpackData requires at least two fields, checks each tag against the
 * type it expects, and skips any fields after the second, so input with extra trailing fields
 * still reads.
 */
package com.belrebex.protocol.activitytype;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class BriefActivityType implements Packable 
{
	protected long id_;
	protected String rule_;

	public BriefActivityType()
	{
	}

	public static ArrayList<String> names() 
	{
		ArrayList<String> ret = new ArrayList<String>(2);
		ret.add("id");
		ret.add("rule");
		return ret;
	}

	public long getId()
	{
		return id_;
	}

	public String getRule()
	{
		return rule_;
	}

	public void packData(PackBuffer pbuf) 
	{
		pbuf.packByte((byte)  0x02);
		pbuf.packByte((byte)  0x02);
		pbuf.packLong(id_);
		pbuf.packByte((byte)  0x03);
		pbuf.packString(rule_);
	}

	public void setId(long id)
	{
		id_=id;
	}

	public void setRule(String rule)
	{
		rule_=rule;
	}

	public int size() 
	{
		int _SIZE_=0;
		_SIZE_+=PackBuffer.sizeOfLong(id_);
		_SIZE_+=PackBuffer.sizeOfString(rule_);
		return _SIZE_+3;
	}

	public void unpackData(PackBuffer pbuf) throws PackException 
	{
		int _SEQ_ = 0;
		int _SIZE_= pbuf.unpackByte();
		int _END_=_SIZE_;
		// A count below two throws code 3 before any field is read.
		if(_SIZE_<2)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if(PackBuffer.matchType(pbuf.unpackFieldType().baseType,(byte)  0x02))
		{
			id_= pbuf.unpackLong();
		}
		else
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if(PackBuffer.matchType(pbuf.unpackFieldType().baseType,(byte)  0x03))
		{
			rule_= pbuf.unpackString();
		}
		else
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		for(_SEQ_=2;_SEQ_<_END_;++_SEQ_)
		{
			pbuf.skipField();
		}
	}

}
