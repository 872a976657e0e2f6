/*
 * Holds an int, a list of long ids and a name, and converts them to and from a PackBuffer. Fields
 * go out in the order setMobileType, deptId, deptName, which is the order names() lists and
 * unpackData expects, each behind a type tag. The list is written as an element type tag, then a
 * count, then each long. size() mirrors those writes.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class MobileType implements Packable
{
	protected ArrayList<Long> deptId_;
	protected String deptName_;
	protected int setMobileType_;

	public static ArrayList<String> names()
	{
		ArrayList<String> ret = new ArrayList<String>( 3 );
		ret.add( "setMobileType" );
		ret.add( "deptId" );
		ret.add( "deptName" );
		return ret;
	}

	public ArrayList<Long> getDeptId()
	{
		return deptId_;
	}

	public String getDeptName()
	{
		return deptName_;
	}

	public int getSetMobileType()
	{
		return setMobileType_;
	}

	@Override
	public void packData( PackBuffer _os_ )
	{
		// Leading tag is the field count, 3, checked by unpackData through readLength.
		_os_.writeTag((byte)3);
		{
			_os_.writeTag((byte)2);
			_os_.writeInt( setMobileType_ );
		}
		_os_.writeTag((byte)4);
		{
			_os_.writeTag((byte)2);
			// A null list is written as a 0 tag where the count would go, so size() adds 1 for
			// this case.
			if( deptId_ == null )
			{
				_os_.writeTag((byte)0);
			}
			else
			{
				_os_.writeInt( deptId_.size() );
				for( int _i_ = 0; _i_ < deptId_.size(); _i_++ )
				{
					_os_.writeLong( deptId_.get( _i_ ) );
				}
			}
		}
		_os_.writeTag((byte)3);
		{
			_os_.writeString( deptName_ );
		}
	}

	public void setDeptId( ArrayList<Long> value )
	{
		deptId_ = value;
	}

	public void setDeptName( String value )
	{
		deptName_ = value;
	}

	public void setSetMobileType( int value )
	{
		setMobileType_ = value;
	}

	@Override
	public int size()
	{
		// 5 counts the count tag, the three field type tags and the list's element type tag.
		int _size_ = 5;
		_size_ += PackBuffer.sizeOfInt( setMobileType_ );
		if( deptId_ == null )
		{
			_size_ += 1;
		}
		else
		{
			// A list of 2 ids adds the count's size plus two long sizes.
			_size_ += PackBuffer.sizeOfInt( deptId_.size() );
			for( int _i_ = 0; _i_ < deptId_.size(); _i_++ )
			{
				_size_ += PackBuffer.sizeOfLong( deptId_.get( _i_ ) );
			}
		}
		_size_ += PackBuffer.sizeOfString( deptName_ );
		return _size_;
	}

	@Override
	public void unpackData( PackBuffer _os_ ) throws PackException
	{
		byte _len_ = _os_.readLength();
		if( _len_ < 3 ) throw new PackException( 3, "PACK_LENGTH_ERROR" );
		// Each type check runs before its read, so a record whose fields arrive in another order
		// fails with a type match error instead of being misread.
		if( !PackBuffer.matchType( _os_.peekTag().type, (byte)2 ) ) throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		{
			setMobileType_ = _os_.readInt();
		}
		if( !PackBuffer.matchType( _os_.peekTag().type, (byte)4 ) ) throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		{
			int _len2_ = _os_.readInt();
			// reject negative or oversized element counts
			if( _len2_ > 10485760 || _len2_ < 0 ) throw new PackException( 3, "PACK_LENGTH_ERROR" );
			// A count of zero leaves deptId_ unassigned, so a freshly constructed instance keeps
			// null.
			if( _len2_ > 0 ) deptId_ = new ArrayList<Long>( _len2_ );
			for( int _i_ = 0; _i_ < _len2_; _i_++ )
			{
				Long item = new Long( _os_.readLong() );
				deptId_.add( item );
			}
		}
		if( !PackBuffer.matchType( _os_.peekTag().type, (byte)3 ) ) throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		{
			deptName_ = _os_.readString();
		}
		// Fields beyond the three known ones are skipped so the buffer ends after this record.
		for( int _i_ = 3; _i_ < _len_; _i_++ )
		{
			_os_.skipField();
		}
	}
}
