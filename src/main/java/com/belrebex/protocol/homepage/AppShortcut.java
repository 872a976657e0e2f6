/*
 * Carries one shortcut entry as thirteen fields and converts it to and from a tagged PackBuffer
 * stream. packData writes a count byte of 13 and then, in a fixed order, a type tag and a value
 * for each field. size() works out that byte count in advance, and unpackData reads the fields
 * back in the same order, checking each tag. names() and the three Packable methods share this
 * order, so a field moved or added in one must be moved or added in all of them. There is no
 * optional tail.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class AppShortcut implements Packable {
	protected long id_;
	protected String name_;
	protected int type_;
	protected String targetUrl_;
	protected String appId_;
	protected String icon_;
	protected int status_;
	protected int targetType_;
	protected String shortCutId_;
	protected int tokenType_;
	protected String bubbleName_;
	protected long orgId_;
	protected int tag_;
	
	/**
	 * Lists the wire names in packing order. The fields above are declared in a different order,
	 * so rely on this list or on packData, not on the declarations.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> v = new ArrayList<String>(13);
		v.add("id");
		v.add("name");
		v.add("type");
		v.add("target_url");
		v.add("app_id");
		v.add("icon");
		v.add("status");
		v.add("target_type");
		v.add("short_cut_id");
		v.add("token_type");
		v.add("bubble_name");
		v.add("org_id");
		v.add("tag");
		return v;
	}
	
	public AppShortcut()
	{
	}
	
	public String getAppId()
	{
		return appId_;
	}
	public String getBubbleName()
	{
		return bubbleName_;
	}
	public String getIcon()
	{
		return icon_;
	}
	public long getId()
	{
		return id_;
	}
	public String getName()
	{
		return name_;
	}
	public long getOrgId()
	{
		return orgId_;
	}
	public String getShortCutId()
	{
		return shortCutId_;
	}
	public int getStatus()
	{
		return status_;
	}
	public int getTag()
	{
		return tag_;
	}
	public int getTargetType()
	{
		return targetType_;
	}
	public String getTargetUrl()
	{
		return targetUrl_;
	}
	public int getTokenType()
	{
		return tokenType_;
	}
	public int getType()
	{
		return type_;
	}
	
	/**
	 * Writes all thirteen fields unconditionally. Tag 2 comes before the ints and both longs (id
	 * and orgId), and tag 3 comes before every string.
	 */
	public void packData( PackBuffer packbuffer )
	{
		byte n = 13;
		
		packbuffer.putByte( n );
		packbuffer.putByte( (byte) 2 );
		packbuffer.putLong( id_ );
		packbuffer.putByte( (byte) 3 );
		packbuffer.putString( name_ );
		packbuffer.putByte( (byte) 2 );
		packbuffer.putInt( type_ );
		packbuffer.putByte( (byte) 3 );
		packbuffer.putString( targetUrl_ );
		packbuffer.putByte( (byte) 3 );
		packbuffer.putString( appId_ );
		packbuffer.putByte( (byte) 3 );
		packbuffer.putString( icon_ );
		packbuffer.putByte( (byte) 2 );
		packbuffer.putInt( status_ );
		packbuffer.putByte( (byte) 2 );
		packbuffer.putInt( targetType_ );
		packbuffer.putByte( (byte) 3 );
		packbuffer.putString( shortCutId_ );
		packbuffer.putByte( (byte) 2 );
		packbuffer.putInt( tokenType_ );
		packbuffer.putByte( (byte) 3 );
		packbuffer.putString( bubbleName_ );
		packbuffer.putByte( (byte) 2 );
		packbuffer.putLong( orgId_ );
		packbuffer.putByte( (byte) 2 );
		packbuffer.putInt( tag_ );
	}
	
	public void setAppId( String appId )
	{
		appId_ = appId;
	}
	
	public void setBubbleName( String bubbleName )
	{
		bubbleName_ = bubbleName;
	}
	
	public void setIcon( String icon )
	{
		icon_ = icon;
	}
	
	public void setId( long id )
	{
		id_ = id;
	}
	
	public void setName( String name )
	{
		name_ = name;
	}
	
	public void setOrgId( long orgId )
	{
		orgId_ = orgId;
	}
	
	public void setShortCutId( String shortCutId )
	{
		shortCutId_ = shortCutId;
	}
	
	public void setStatus( int status )
	{
		status_ = status;
	}
	
	public void setTag( int tag )
	{
		tag_ = tag;
	}
	
	public void setTargetType( int targetType )
	{
		targetType_ = targetType;
	}
	
	public void setTargetUrl( String targetUrl )
	{
		targetUrl_ = targetUrl;
	}
	
	public void setTokenType( int tokenType )
	{
		tokenType_ = tokenType;
	}
	
	public void setType( int type )
	{
		type_ = type;
	}
	
	public int size()
	{
		int nSize = 0;
		
		// 14 covers the count byte plus thirteen tag bytes. The remaining lines add each value's
		// size through the PackBuffer helpers, in the same order packData writes the values.
		nSize += 14;
		nSize += PackBuffer.longSize( id_ );
		nSize += PackBuffer.stringSize( name_ );
		nSize += PackBuffer.intSize( type_ );
		nSize += PackBuffer.stringSize( targetUrl_ );
		nSize += PackBuffer.stringSize( appId_ );
		nSize += PackBuffer.stringSize( icon_ );
		nSize += PackBuffer.intSize( status_ );
		nSize += PackBuffer.intSize( targetType_ );
		nSize += PackBuffer.stringSize( shortCutId_ );
		nSize += PackBuffer.intSize( tokenType_ );
		nSize += PackBuffer.stringSize( bubbleName_ );
		nSize += PackBuffer.longSize( orgId_ );
		nSize += PackBuffer.intSize( tag_ );
		return nSize;
	}
	
	/**
	 * Fills this object from a record of at least 13 fields and overwrites every field. When a
	 * PackException is thrown, the fields read before it stay assigned.
	 */
	public void unpackData( PackBuffer packbuffer ) throws PackException
	{
		byte n = 0;
		
		byte fieldIndex = 0;
		n = packbuffer.getByte();
		// A count below 13 cannot hold every mandatory value, so the record is rejected with code
		// 3 before anything else is read. A count byte that reads as negative fails here too.
		if( n < 13 )
		{
			throw new PackException( 3, "PACK_LENGTH_ERROR" );
		}
		// Each field's type is fetched and checked against the tag packData uses for it. A
		// mismatch, such as a string where the long id should be, throws code 5.
		if( !PackBuffer.matchType( packbuffer.getFieldType().baseType, (byte) 2 ) )
		{
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		id_ = packbuffer.getLong();
		if( !PackBuffer.matchType( packbuffer.getFieldType().baseType, (byte) 3 ) )
		{
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		name_ = packbuffer.getString();
		if( !PackBuffer.matchType( packbuffer.getFieldType().baseType, (byte) 2 ) )
		{
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		type_ = packbuffer.getInt();
		if( !PackBuffer.matchType( packbuffer.getFieldType().baseType, (byte) 3 ) )
		{
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		targetUrl_ = packbuffer.getString();
		if( !PackBuffer.matchType( packbuffer.getFieldType().baseType, (byte) 3 ) )
		{
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		appId_ = packbuffer.getString();
		if( !PackBuffer.matchType( packbuffer.getFieldType().baseType, (byte) 3 ) )
		{
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		icon_ = packbuffer.getString();
		if( !PackBuffer.matchType( packbuffer.getFieldType().baseType, (byte) 2 ) )
		{
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		status_ = packbuffer.getInt();
		if( !PackBuffer.matchType( packbuffer.getFieldType().baseType, (byte) 2 ) )
		{
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		targetType_ = packbuffer.getInt();
		if( !PackBuffer.matchType( packbuffer.getFieldType().baseType, (byte) 3 ) )
		{
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		shortCutId_ = packbuffer.getString();
		if( !PackBuffer.matchType( packbuffer.getFieldType().baseType, (byte) 2 ) )
		{
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		tokenType_ = packbuffer.getInt();
		if( !PackBuffer.matchType( packbuffer.getFieldType().baseType, (byte) 3 ) )
		{
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		bubbleName_ = packbuffer.getString();
		if( !PackBuffer.matchType( packbuffer.getFieldType().baseType, (byte) 2 ) )
		{
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		// orgId is the second long and shares tag 2 with the int fields, so reading it with
		// getLong depends on its position in the read order.
		orgId_ = packbuffer.getLong();
		if( !PackBuffer.matchType( packbuffer.getFieldType().baseType, (byte) 2 ) )
		{
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		tag_ = packbuffer.getInt();
		// All thirteen fields have been read. For a count above 13, the loop skips the rest one at
		// a time so the buffer ends after this record; for example, n = 15 skips two.
		fieldIndex = 13;
		for(;fieldIndex < n; fieldIndex++)
		{
			packbuffer.skipField();
		}
	}
}
