/*
 * Holds an industry id and name, a logo address and a long tag, and converts them to and from a
 * PackBuffer. Fields are written and read in the order industryId, industryName, logoAddress, tag,
 * the same order names() lists. Each field sits behind a type tag that unpackData checks before
 * reading. size() sums the fixed tag bytes and each field's encoded size.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class OrgExtraData implements Packable
{
	protected int industryId_;
	protected String industryName_;
	protected String logoAddress_;
	protected long tag_;

	public static ArrayList<String> names()
	{
		ArrayList<String> ret = new ArrayList<String>( 4 );
		ret.add( "industryId" );
		ret.add( "industryName" );
		ret.add( "logoAddress" );
		ret.add( "tag" );
		return ret;
	}

	public int getIndustryId()
	{
		return industryId_;
	}

	public String getIndustryName()
	{
		return industryName_;
	}

	public String getLogoAddress()
	{
		return logoAddress_;
	}

	public long getTag()
	{
		return tag_;
	}

	@Override
	public void packData( PackBuffer _os_ )
	{
		// The leading 4 is the field count that unpackData requires as a minimum.
		_os_.writeTag((byte)4);
		{
			_os_.writeTag((byte)2);
			_os_.writeInt( industryId_ );
		}
		_os_.writeTag((byte)3);
		{
			_os_.writeString( industryName_ );
		}
		// The two string fields share one type, so only their order tells industryName from
		// logoAddress.
		_os_.writeTag((byte)3);
		{
			_os_.writeString( logoAddress_ );
		}
		_os_.writeTag((byte)2);
		{
			_os_.writeLong( tag_ );
		}
	}

	public void setIndustryId( int value )
	{
		industryId_ = value;
	}

	public void setIndustryName( String value )
	{
		industryName_ = value;
	}

	public void setLogoAddress( String value )
	{
		logoAddress_ = value;
	}

	public void setTag( long value )
	{
		tag_ = value;
	}

	@Override
	public int size()
	{
		// 5 covers the count tag plus the four field type tags.
		int _size_ = 5;
		_size_ += PackBuffer.sizeOfInt( industryId_ );
		_size_ += PackBuffer.sizeOfString( industryName_ );
		_size_ += PackBuffer.sizeOfString( logoAddress_ );
		_size_ += PackBuffer.sizeOfLong( tag_ );
		return _size_;
	}

	@Override
	public void unpackData( PackBuffer _os_ ) throws PackException
	{
		byte _len_ = _os_.readLength();
		// Fewer than 4 fields fails with a length error, so older records lacking tag_ cannot be
		// decoded here.
		if( _len_ < 4 ) throw new PackException( 3, "PACK_LENGTH_ERROR" );
		if( !PackBuffer.matchType( _os_.peekTag().type, (byte)2 ) ) throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		{
			industryId_ = _os_.readInt();
		}
		if( !PackBuffer.matchType( _os_.peekTag().type, (byte)3 ) ) throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		{
			industryName_ = _os_.readString();
		}
		// This check cannot catch the two strings arriving swapped, since both carry the string
		// type.
		if( !PackBuffer.matchType( _os_.peekTag().type, (byte)3 ) ) throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		{
			logoAddress_ = _os_.readString();
		}
		if( !PackBuffer.matchType( _os_.peekTag().type, (byte)2 ) ) throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		{
			tag_ = _os_.readLong();
		}
		// With a length of 6, two unknown trailing fields are skipped after tag_.
		for( int _i_ = 4; _i_ < _len_; _i_++ )
		{
			_os_.skipField();
		}
	}
}
