/*
 * Carries a three-field query and packs, sizes and unpacks it through a PackBuffer as a count byte
 * followed by a type tag and a value for each field, with no optional fields.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class AppQuery implements Packable {
	protected long orgId_;
	protected int src_;
	protected String appId_;
	
	public static ArrayList<String> names()
	{
		ArrayList<String> v = new ArrayList<String>(3);
		v.add("orgId");
		v.add("src");
		v.add("appId");
		return v;
	}
	
	public AppQuery()
	{
	}
	
	public String getAppId()
	{
		return appId_;
	}
	public long getOrgId()
	{
		return orgId_;
	}
	public int getSrc()
	{
		return src_;
	}
	
	/**
	 * Always writes a count of 3. Tag 2 is used for both the long orgId and the int src, and tag 3
	 * comes before the string.
	 */
	public void packData( PackBuffer packbuffer )
	{
		byte n = 3;
		
		packbuffer.putByte( n );
		packbuffer.putByte( (byte) 2 );
		packbuffer.putLong( orgId_ );
		packbuffer.putByte( (byte) 2 );
		packbuffer.putInt( src_ );
		packbuffer.putByte( (byte) 3 );
		packbuffer.putString( appId_ );
	}
	
	public void setAppId( String appId )
	{
		appId_ = appId;
	}
	
	public void setOrgId( long orgId )
	{
		orgId_ = orgId;
	}
	
	public void setSrc( int src )
	{
		src_ = src;
	}
	
	public int size()
	{
		int nSize = 0;
		
		// 4 is the count byte plus one tag byte for each of the three fields.
		nSize += 4;
		nSize += PackBuffer.longSize( orgId_ );
		nSize += PackBuffer.intSize( src_ );
		nSize += PackBuffer.stringSize( appId_ );
		return nSize;
	}
	
	/**
	 * Rejects counts below 3 with code 3 and tag mismatches with code 5. Any fields past the third
	 * are skipped so the whole record is consumed.
	 */
	public void unpackData( PackBuffer packbuffer ) throws PackException
	{
		byte n = 0;
		
		byte fieldIndex = 0;
		n = packbuffer.getByte();
		if( n < 3 )
		{
			throw new PackException( 3, "PACK_LENGTH_ERROR" );
		}
		if( !PackBuffer.matchType( packbuffer.getFieldType().baseType, (byte) 2 ) )
		{
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		orgId_ = packbuffer.getLong();
		if( !PackBuffer.matchType( packbuffer.getFieldType().baseType, (byte) 2 ) )
		{
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		src_ = packbuffer.getInt();
		if( !PackBuffer.matchType( packbuffer.getFieldType().baseType, (byte) 3 ) )
		{
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		appId_ = packbuffer.getString();
		fieldIndex = 3;
		for(;fieldIndex < n; fieldIndex++)
		{
			packbuffer.skipField();
		}
	}
}
