/*
 * Describes one file attachment and converts it to and from the packer's binary format as a
 * six-field record. packData writes the count 6, then each field as a type tag followed by its
 * value: source as an int and filesize as a long, both under tag 2, and the four strings under tag
 * 3. size() adds up the same bytes in the same order. unpackData reads them back in that order,
 * checks each tag, and skips any fields past the sixth.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class MeetingAttachment implements Packable
{
	/**
	 * None of the fields has an initialiser, so on a new object source and filesize are 0 and the
	 * strings are null.
	 */
	protected int source_;

	protected long filesize_;

	protected String name_;

	protected String filetype_;

	protected String smallUrl_;

	protected String originalUrl_;

	public MeetingAttachment()
	{
	}

	/**
	 * Returns a new list of the six field names in the order they are packed.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> _return_ = new ArrayList<String>(6);
		_return_.add("source");
		_return_.add("filesize");
		_return_.add("name");
		_return_.add("filetype");
		_return_.add("smallUrl");
		_return_.add("originalUrl");
		return _return_;
	}

	public long getFilesize()
	{
		return filesize_;
	}

	public String getFiletype()
	{
		return filetype_;
	}

	public String getName()
	{
		return name_;
	}

	public String getOriginalUrl()
	{
		return originalUrl_;
	}

	public String getSmallUrl()
	{
		return smallUrl_;
	}

	public int getSource()
	{
		return source_;
	}

	@Override
	public void packData(PackBuffer packBuffer)
	{
		// Ints and longs share tag 2, and the reader picks getInt or getLong purely by field
		// position, so reordering fields here or in unpackData breaks decoding.
		packBuffer.putByte((byte)6);
		packBuffer.putByte((byte)2);
		packBuffer.putInt(source_);
		packBuffer.putByte((byte)2);
		packBuffer.putLong(filesize_);
		packBuffer.putByte((byte)3);
		packBuffer.putString(name_);
		packBuffer.putByte((byte)3);
		packBuffer.putString(filetype_);
		packBuffer.putByte((byte)3);
		packBuffer.putString(smallUrl_);
		packBuffer.putByte((byte)3);
		packBuffer.putString(originalUrl_);
	}

	public void setFilesize(long filesize)
	{
		this.filesize_ = filesize;
	}

	public void setFiletype(String filetype)
	{
		this.filetype_ = filetype;
	}

	public void setName(String name)
	{
		this.name_ = name;
	}

	public void setOriginalUrl(String originalUrl)
	{
		this.originalUrl_ = originalUrl;
	}

	public void setSmallUrl(String smallUrl)
	{
		this.smallUrl_ = smallUrl;
	}

	public void setSource(int source)
	{
		this.source_ = source;
	}

	/**
	 * Adds the count byte and one tag byte per field, 1 + 6 = 7 bytes of framing, to the six value
	 * sizes.
	 */
	@Override
	public int size()
	{
		int _bytes_;
		_bytes_ = 1;
		_bytes_ += 1;
		_bytes_ += PackBuffer.sizeOfInt(source_);
		_bytes_ += 1;
		_bytes_ += PackBuffer.sizeOfLong(filesize_);
		_bytes_ += 1;
		_bytes_ += PackBuffer.sizeOfString(name_);
		_bytes_ += 1;
		_bytes_ += PackBuffer.sizeOfString(filetype_);
		_bytes_ += 1;
		_bytes_ += PackBuffer.sizeOfString(smallUrl_);
		_bytes_ += 1;
		_bytes_ += PackBuffer.sizeOfString(originalUrl_);
		return _bytes_;
	}

	@Override
	public void unpackData(PackBuffer packBuffer)
			throws PackException
	{
		// A count under 6 fails with code 3, while a count of 8 reads the six fields and then
		// skips two.
		int _elems_ = packBuffer.getByte();
		if (_elems_ < 6)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// A tag mismatch throws code 5, and any fields read before it have already been
		// overwritten.
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		else
			source_ = packBuffer.getInt();
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		else
			filesize_ = packBuffer.getLong();
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		else
			name_ = packBuffer.getString();
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		else
			filetype_ = packBuffer.getString();
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		else
			smallUrl_ = packBuffer.getString();
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		else
			originalUrl_ = packBuffer.getString();
		for (int _n_ = 6; _n_ < _elems_; _n_ ++)
			packBuffer.skipField();
	}
}
