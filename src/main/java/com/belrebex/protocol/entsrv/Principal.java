/*
 * Holds a uid and a name, both strings, and converts them to and from a PackBuffer. packData
 * writes a count tag of 2, then uid and name each behind a string type tag. unpackData reads them
 * back in that order, which matches names().
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class Principal implements Packable
{
	protected String name_;
	protected String uid_;

	public static ArrayList<String> names()
	{
		ArrayList<String> ret = new ArrayList<String>( 2 );
		ret.add( "uid" );
		ret.add( "name" );
		return ret;
	}

	public String getName()
	{
		return name_;
	}

	public String getUid()
	{
		return uid_;
	}

	@Override
	public void packData( PackBuffer _os_ )
	{
		_os_.writeTag((byte)2);
		{
			// Both fields carry the same type tag, so only the order separates uid from name.
			_os_.writeTag((byte)3);
			_os_.writeString( uid_ );
		}
		_os_.writeTag((byte)3);
		{
			_os_.writeString( name_ );
		}
	}

	public void setName( String value )
	{
		name_ = value;
	}

	public void setUid( String value )
	{
		uid_ = value;
	}

	@Override
	public int size()
	{
		// 3 covers the count tag and the two type tags; each string adds its own encoded size.
		int _size_ = 3;
		_size_ += PackBuffer.sizeOfString( uid_ );
		_size_ += PackBuffer.sizeOfString( name_ );
		return _size_;
	}

	@Override
	public void unpackData( PackBuffer _os_ ) throws PackException
	{
		byte _len_ = _os_.readLength();
		// A length below 2 is rejected, since both the uid and the name are required.
		if( _len_ < 2 ) throw new PackException( 3, "PACK_LENGTH_ERROR" );
		if( !PackBuffer.matchType( _os_.peekTag().type, (byte)3 ) ) throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		{
			uid_ = _os_.readString();
		}
		if( !PackBuffer.matchType( _os_.peekTag().type, (byte)3 ) ) throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		{
			name_ = _os_.readString();
		}
		// Fields past the second are skipped, so a length of 3 skips one field.
		for( int _i_ = 2; _i_ < _len_; _i_++ )
		{
			_os_.skipField();
		}
	}
}
