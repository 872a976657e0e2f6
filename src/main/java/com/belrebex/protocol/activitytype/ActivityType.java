/*
 * Holds one activity type record and converts it to and from the packed binary form that
 * PackBuffer reads and writes. packData writes a field-count byte and then each of the eight
 * fields after a one-byte tag, in the same order that names() lists them. size() predicts exactly
 * how many bytes that writes, and unpackData reads the fields back in that order, checking each
 * tag as it goes. The nested rule and each sponsor use their own packData, size and unpackData, so
 * their bytes are counted and read inline. Callers use size() to allocate the output array before
 * they call packData.
 */
package com.belrebex.protocol.activitytype;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ActivityType implements Packable 
{
	protected long id_;
	protected String name_;
	/**
	 * Must be non-null whenever packData or size runs, because both call into it directly; the
	 * constructor creates one, and unpackData creates one if it is absent.
	 */
	protected ActivityRule rule_;
	protected String note_;
	protected String createrName_;
	protected long createTime_;
	/**
	 * Packed as its own int field; nothing in this class keeps it equal to the size of sponsors_.
	 */
	protected int sponsorsCount_;
	protected ArrayList<Sponsor> sponsors_;

	public ActivityType()
	{
		rule_ = new ActivityRule();
	}

	public long getCreateTime()
	{
		return createTime_;
	}

	public String getCreaterName()
	{
		return createrName_;
	}

	/**
	 * Gives the field names in the order that packData writes them and unpackData reads them.
	 */
	public static ArrayList<String> names() 
	{
		ArrayList<String> ret = new ArrayList<String>(8);
		ret.add("id");
		ret.add("name");
		ret.add("rule");
		ret.add("note");
		ret.add("createrName");
		ret.add("createTime");
		ret.add("sponsorsCount");
		ret.add("sponsors");
		return ret;
	}

	public long getId()
	{
		return id_;
	}

	public String getName()
	{
		return name_;
	}

	public String getNote()
	{
		return note_;
	}

	public ActivityRule getRule()
	{
		return rule_;
	}

	public ArrayList<Sponsor> getSponsors()
	{
		return sponsors_;
	}

	public int getSponsorsCount()
	{
		return sponsorsCount_;
	}

	public void packData(PackBuffer pbuf) 
	{
		int _SEQ_ = 0;
		// The field count that unpackData reads back; it needs at least eight and skips any fields
		// after the eighth.
		pbuf.packByte((byte)  0x08);
		pbuf.packByte((byte)  0x02);
		pbuf.packLong(id_);
		pbuf.packByte((byte)  0x03);
		pbuf.packString(name_);
		pbuf.packByte((byte)  0x06);
		rule_.packData(pbuf);
		pbuf.packByte((byte)  0x03);
		pbuf.packString(note_);
		pbuf.packByte((byte)  0x03);
		pbuf.packString(createrName_);
		pbuf.packByte((byte)  0x02);
		pbuf.packLong(createTime_);
		pbuf.packByte((byte)  0x02);
		pbuf.packInt(sponsorsCount_);
		// A list is written as two tag bytes followed by its int element count. A null list writes
		// a single 0x00 byte in place of the count, so null and empty lists produce different
		// bytes.
		pbuf.packByte((byte)  0x04);
		pbuf.packByte((byte)  0x06);
		if(sponsors_==null)
		{
			pbuf.packByte((byte)  0x00);
		}
		else
		{
			pbuf.packInt(sponsors_.size());
			for(_SEQ_=0;_SEQ_<sponsors_.size();++_SEQ_)
			{
				sponsors_.get(_SEQ_).packData(pbuf);
			}
		}
	}

	public void setCreateTime(long createTime)
	{
		createTime_=createTime;
	}

	public void setCreaterName(String createrName)
	{
		createrName_=createrName;
	}

	public void setId(long id)
	{
		id_=id;
	}

	public void setName(String name)
	{
		name_=name;
	}

	public void setNote(String note)
	{
		note_=note;
	}

	public void setRule(ActivityRule rule)
	{
		rule_=rule;
	}

	public void setSponsors(ArrayList<Sponsor> sponsors)
	{
		sponsors_=sponsors;
	}

	public void setSponsorsCount(int sponsorsCount)
	{
		sponsorsCount_=sponsorsCount;
	}

	/**
	 * Sums the packed size of every field and adds the framing bytes, so the result matches
	 * exactly what packData writes.
	 */
	public int size() 
	{
		int _SIZE_=0;
		int _SEQ_ =0;
		_SIZE_+=PackBuffer.sizeOfLong(id_);
		_SIZE_+=PackBuffer.sizeOfString(name_);
		_SIZE_+=rule_.size();
		_SIZE_+=PackBuffer.sizeOfString(note_);
		_SIZE_+=PackBuffer.sizeOfString(createrName_);
		_SIZE_+=PackBuffer.sizeOfLong(createTime_);
		_SIZE_+=PackBuffer.sizeOfInt(sponsorsCount_);
		if(sponsors_==null)
		{
			// Counts the one 0x00 byte that packData writes in place of a count for a null list.
			_SIZE_++;
		}
		else
		{
			_SIZE_+=PackBuffer.sizeOfInt(sponsors_.size());
			for(_SEQ_=0;_SEQ_<sponsors_.size();++_SEQ_)
			{
				_SIZE_+=(sponsors_.get(_SEQ_)).size();
			}
		}
		// The 10 framing bytes are one count byte, one tag for each of the seven non-list fields,
		// and two tags for the sponsor list.
		return _SIZE_+10;
	}

	/**
	 * Reads the fields that packData wrote, in the same order. It throws PackException with code 3
	 * on a bad length and code 5 when a tag does not match the expected type. Fields read before a
	 * failure stay set on this object.
	 */
	public void unpackData(PackBuffer pbuf) throws PackException 
	{
		int _SEQ_ = 0;
		int _SIZE_= pbuf.unpackByte();
		int _END_=_SIZE_;
		if(_SIZE_<8)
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
			name_= pbuf.unpackString();
		}
		else
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if(PackBuffer.matchType(pbuf.unpackFieldType().baseType,(byte)  0x06))
		{
			// The rule is replaced only when absent; otherwise the existing rule object is filled
			// in place.
			if(rule_==null)
				{rule_ = new ActivityRule();}
			rule_.unpackData(pbuf);
		}
		else
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if(PackBuffer.matchType(pbuf.unpackFieldType().baseType,(byte)  0x03))
		{
			note_= pbuf.unpackString();
		}
		else
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if(PackBuffer.matchType(pbuf.unpackFieldType().baseType,(byte)  0x03))
		{
			createrName_= pbuf.unpackString();
		}
		else
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if(PackBuffer.matchType(pbuf.unpackFieldType().baseType,(byte)  0x02))
		{
			createTime_= pbuf.unpackLong();
		}
		else
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if(PackBuffer.matchType(pbuf.unpackFieldType().baseType,(byte)  0x02))
		{
			sponsorsCount_= pbuf.unpackInt();
		}
		else
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if(PackBuffer.matchType(pbuf.unpackFieldType().baseType,(byte)  0x04))
		{
			_SIZE_= pbuf.unpackInt();
			// Rejects negative or oversized counts before a list is allocated with that capacity.
			if(_SIZE_>10485760||_SIZE_<0)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// With a count of zero no list is created, so sponsors_ keeps its previous value,
			// which is null on a fresh object.
			if(_SIZE_>0)
			{
				sponsors_ = new ArrayList<Sponsor>(_SIZE_);
			}
			for(_SEQ_=0;_SEQ_<_SIZE_;++_SEQ_)
			{
				Sponsor _VALUE_ = new Sponsor();
				_VALUE_.unpackData(pbuf);
				sponsors_.add(_VALUE_);
			}
		}
		else
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Skips fields after the eighth, so input that carries extra trailing fields still reads
		// without error.
		for(_SEQ_=8;_SEQ_<_END_;++_SEQ_)
		{
			pbuf.skipField();
		}
	}

}
