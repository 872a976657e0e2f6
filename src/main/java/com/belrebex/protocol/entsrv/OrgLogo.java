/*
 * Pairs a long org id with a logo address string and converts them to and from a PackBuffer.
 * Fields are written with a count tag of 2 and then the id and the address in names() order.
 * unpackData checks each type tag before reading and skips extra fields. size() mirrors packData's
 * writes.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class OrgLogo implements Packable
{
	protected String logoAddress_;
	protected long orgId_;

	public static ArrayList<String> names()
	{
		ArrayList<String> ret = new ArrayList<String>( 2 );
		ret.add( "orgId" );
		ret.add( "logoAddress" );
		return ret;
	}

	public String getLogoAddress()
	{
		return logoAddress_;
	}

	public long getOrgId()
	{
		return orgId_;
	}

	@Override
	public void packData( PackBuffer _os_ )
	{
		// The leading tag is the field count, 2, compared with readLength when decoding.
		_os_.writeTag((byte)2);
		{
			_os_.writeTag((byte)2);
			_os_.writeLong( orgId_ );
		}
		_os_.writeTag((byte)3);
		{
			_os_.writeString( logoAddress_ );
		}
	}

	public void setLogoAddress( String value )
	{
		logoAddress_ = value;
	}

	public void setOrgId( long value )
	{
		orgId_ = value;
	}

	@Override
	public int size()
	{
		// 3 counts the count tag and the two type tags; the id and address sizes are added on top.
		int _size_ = 3;
		_size_ += PackBuffer.sizeOfLong( orgId_ );
		_size_ += PackBuffer.sizeOfString( logoAddress_ );
		return _size_;
	}

	@Override
	public void unpackData( PackBuffer _os_ ) throws PackException
	{
		byte _len_ = _os_.readLength();
		// A length under 2 means a field is missing, so decoding stops before reading anything.
		if( _len_ < 2 ) throw new PackException( 3, "PACK_LENGTH_ERROR" );
		if( !PackBuffer.matchType( _os_.peekTag().type, (byte)2 ) ) throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		{
			orgId_ = _os_.readLong();
		}
		if( !PackBuffer.matchType( _os_.peekTag().type, (byte)3 ) ) throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		{
			logoAddress_ = _os_.readString();
		}
		// Any fields after the first two are skipped so the buffer is left past this record.
		for( int _i_ = 2; _i_ < _len_; _i_++ )
		{
			_os_.skipField();
		}
	}
}
