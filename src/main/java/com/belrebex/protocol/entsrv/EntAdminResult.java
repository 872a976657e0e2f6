/*
 * Holds a result made of a success flag, a message and an id, and converts it to and from a
 * PackBuffer. packData writes a count tag, then a type tag and value for each field in the order
 * success, message, id. That is the order names() lists and the order unpackData reads back.
 * size() adds up what those writes take.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class EntAdminResult implements Packable
{
	protected long id_;
	protected String message_;
	protected boolean success_;

	public static ArrayList<String> names()
	{
		ArrayList<String> ret = new ArrayList<String>( 3 );
		ret.add( "success" );
		ret.add( "message" );
		ret.add( "id" );
		return ret;
	}

	public long getId()
	{
		return id_;
	}

	public String getMessage()
	{
		return message_;
	}

	public boolean getSuccess()
	{
		return success_;
	}

	@Override
	public void packData( PackBuffer _os_ )
	{
		// The leading tag carries the field count, 3, which unpackData gets back through
		// readLength.
		_os_.writeTag((byte)3);
		{
			_os_.writeTag((byte)1);
			_os_.writeBoolean( success_ );
		}
		_os_.writeTag((byte)3);
		{
			_os_.writeString( message_ );
		}
		_os_.writeTag((byte)2);
		{
			_os_.writeLong( id_ );
		}
	}

	public void setId( long value )
	{
		id_ = value;
	}

	public void setMessage( String value )
	{
		message_ = value;
	}

	public void setSuccess( boolean value )
	{
		success_ = value;
	}

	@Override
	public int size()
	{
		// 5 counts the parts with no size helper: the count tag, the three type tags and the
		// boolean. The message and id then add their own encoded sizes.
		int _size_ = 5;
		_size_ += PackBuffer.sizeOfString( message_ );
		_size_ += PackBuffer.sizeOfLong( id_ );
		return _size_;
	}

	@Override
	public void unpackData( PackBuffer _os_ ) throws PackException
	{
		byte _len_ = _os_.readLength();
		// Fewer than 3 fields means a known field is missing, so decoding stops with a length
		// error before any field is read.
		if( _len_ < 3 ) throw new PackException( 3, "PACK_LENGTH_ERROR" );
		if( !PackBuffer.matchType( _os_.peekTag().type, (byte)1 ) ) throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		{
			success_ = _os_.readBoolean();
		}
		if( !PackBuffer.matchType( _os_.peekTag().type, (byte)3 ) ) throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		{
			message_ = _os_.readString();
		}
		if( !PackBuffer.matchType( _os_.peekTag().type, (byte)2 ) ) throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		{
			id_ = _os_.readLong();
		}
		// Fields past the third are skipped, so a length of 5 skips two fields and leaves the
		// buffer positioned after the whole record.
		for( int _i_ = 3; _i_ < _len_; _i_++ )
		{
			_os_.skipField();
		}
	}
}
