/*
 * Holds one long sequence id in the same packed record form as the other Packable types here: a
 * count byte, then the field as a tag byte followed by the long. unpackData requires a count of at
 * least 1 and skips any further fields. A record that carries extra fields therefore still leaves
 * the buffer just past its end.
 */
package com.belrebex.protocol.phonemeeting;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class MeetingSeqId
	implements Packable
{
	protected long seqid_;
	
	public static ArrayList<String> names()
	{
		ArrayList<String> names_;
		names_ = new ArrayList<String> ();
		names_.ensureCapacity(1);
		names_.add("seqid");
		return names_;
	}
	
	public long getSeqid()
	{
		return seqid_;
	}
	
	@Override
	public void packData(PackBuffer buffer)
	{
		byte _field_count_;
		_field_count_ = 1;
		buffer.putByte(_field_count_);
		
		// pack field seqid
		buffer.putByte((byte)2);
		buffer.putLong(seqid_);
	}
	
	public void setSeqid(long seqid_)
	{
		this.seqid_ = seqid_;
	}
	
	@Override
	public int size()
	{
		// One byte for the count and one for the tag, plus PackBuffer.longSize of the value; this
		// total must match what packData writes.
		int size = 1;
		
		// size for field seqid
		size += 1;
		size += PackBuffer.longSize(seqid_);
		
		return size;
	}

	@Override
	public void unpackData(PackBuffer buffer)
		throws PackException
	{
		byte _field_count_ = buffer.getByte();
		int i;
		if(_field_count_ < 1)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		
		// unpack field seqid
		if(!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		seqid_ = buffer.getLong();
		
		// skip fields this version does not know
		for(i = 1; i < _field_count_; i++)
			buffer.skipField();
	}
}
