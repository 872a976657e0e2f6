/*
 * Carries one app entry as seventeen fields and converts it to and from a tagged PackBuffer stream
 * through the Packable methods. packData writes a field-count byte, then a type tag byte and a
 * value for each field. size() works out the same byte count in advance, and unpackData reads the
 * fields back in the same order, checking each tag. The first thirteen fields are always written.
 * isPost, canDisable, canDetail and canScope form an optional tail whose length depends on which
 * of them hold non-default values. names(), packData, size and unpackData must all keep the same
 * field order.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class AppInstore implements Packable {
	protected long timestamp_;
	/**
	 * Must stay non-null for packData and size, which call into it directly. Only unpackData
	 * replaces a null with a fresh instance.
	 */
	protected DeveloperInfo developer_ = new DeveloperInfo();
	protected String textIntroduction_;
	/**
	 * The four optional tail fields start at their defaults (0 or false), and those defaults
	 * decide how short the packed tail can be.
	 */
	protected int canScope_ = 0;
	protected String url_;
	protected int openStatus_;
	protected String appAbstract_;
	protected boolean isPost_ = false;
	protected int hasAdmin_;
	protected String appIcon_;
	protected int access_;
	protected String appId_;
	protected String adminUrl_;
	protected String appName_;
	protected String imgIntroduction_;
	protected int canDisable_ = 0;
	protected int canDetail_ = 0;
	
	/**
	 * Returns the wire names in the exact order packData writes and unpackData reads the fields,
	 * including the optional tail. A new list is built on each call, so a caller can change it
	 * without affecting other callers.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> v = new ArrayList<String>(17);
		v.add("app_id");
		v.add("app_name");
		v.add("app_icon");
		v.add("app_abstract");
		v.add("text_introduction");
		v.add("img_introduction");
		v.add("developer");
		v.add("open_status");
		v.add("url");
		v.add("timestamp");
		v.add("access");
		v.add("hasAdmin");
		v.add("adminUrl");
		v.add("isPost");
		v.add("canDisable");
		v.add("canDetail");
		v.add("canScope");
		return v;
	}
	
	public AppInstore()
	{
	}
	
	public int getAccess()
	{
		return access_;
	}
	public String getAdminUrl()
	{
		return adminUrl_;
	}
	public String getAppAbstract()
	{
		return appAbstract_;
	}
	public String getAppIcon()
	{
		return appIcon_;
	}
	public String getAppId()
	{
		return appId_;
	}
	public String getAppName()
	{
		return appName_;
	}
	public int getCanDetail()
	{
		return canDetail_;
	}
	public int getCanDisable()
	{
		return canDisable_;
	}
	public int getCanScope()
	{
		return canScope_;
	}
	public DeveloperInfo getDeveloper()
	{
		return developer_;
	}
	public int getHasAdmin()
	{
		return hasAdmin_;
	}
	public String getImgIntroduction()
	{
		return imgIntroduction_;
	}
	public boolean getIsPost()
	{
		return isPost_;
	}
	public int getOpenStatus()
	{
		return openStatus_;
	}
	public String getTextIntroduction()
	{
		return textIntroduction_;
	}
	public long getTimestamp()
	{
		return timestamp_;
	}
	public String getUrl()
	{
		return url_;
	}
	
	/**
	 * Writes the count byte n, then a tag and a value for each field. Tag 3 comes before each
	 * string, 2 before each int or long, 1 before the boolean and 6 before the nested developer
	 * record, whose own packData writes its contents.
	 */
	public void packData( PackBuffer packbuffer )
	{
		byte n = 0;
		
		
		// Picks n by checking the optional fields from last to first, and the first non-default
		// one fixes the count. Example: canScope 0, canDetail 0, canDisable 5 and isPost false
		// give n = 15. isPost (false) and canDisable are then written, and canDetail and canScope
		// are left out. With all four at their defaults, n is 13.
		forLoop: {
            if(0 != canScope_)
            {
                n = 17;
                break forLoop;
            }
            if(0 != canDetail_)
            {
                n = 16;
                break forLoop;
            }
            if(0 != canDisable_)
            {
                n = 15;
                break forLoop;
            }
            if(isPost_ != false)
            {
                n = 14;
                break forLoop;
            }
            n = 13;
        }
		packbuffer.putByte( n );
		packbuffer.putByte( (byte) 3 );
		packbuffer.putString( appId_ );
		packbuffer.putByte( (byte) 3 );
		packbuffer.putString( appName_ );
		packbuffer.putByte( (byte) 3 );
		packbuffer.putString( appIcon_ );
		packbuffer.putByte( (byte) 3 );
		packbuffer.putString( appAbstract_ );
		packbuffer.putByte( (byte) 3 );
		packbuffer.putString( textIntroduction_ );
		packbuffer.putByte( (byte) 3 );
		packbuffer.putString( imgIntroduction_ );
		packbuffer.putByte( (byte) 6 );
		developer_.packData( packbuffer );
		packbuffer.putByte( (byte) 2 );
		packbuffer.putInt( openStatus_ );
		packbuffer.putByte( (byte) 3 );
		packbuffer.putString( url_ );
		packbuffer.putByte( (byte) 2 );
		packbuffer.putLong( timestamp_ );
		packbuffer.putByte( (byte) 2 );
		packbuffer.putInt( access_ );
		packbuffer.putByte( (byte) 2 );
		packbuffer.putInt( hasAdmin_ );
		packbuffer.putByte( (byte) 3 );
		packbuffer.putString( adminUrl_ );
		// Each nested test drops one more optional field. The written fields therefore stay a
		// contiguous prefix of the tail, which is what lets the reader tell from the count alone
		// which fields follow.
		if( n != 13 )
		{
			packbuffer.putByte( (byte) 1 );
			packbuffer.putBoolean( isPost_ );
			if( n != 14 )
			{
				packbuffer.putByte( (byte) 2 );
				packbuffer.putInt( canDisable_ );
				if( n != 15 )
				{
					packbuffer.putByte( (byte) 2 );
					packbuffer.putInt( canDetail_ );
					if( n != 16 )
					{
						packbuffer.putByte( (byte) 2 );
						packbuffer.putInt( canScope_ );
					}
				}
			}
		}
	}
	
	public void setAccess( int access )
	{
		access_ = access;
	}
	
	public void setAdminUrl( String adminUrl )
	{
		adminUrl_ = adminUrl;
	}
	
	public void setAppAbstract( String appAbstract )
	{
		appAbstract_ = appAbstract;
	}
	
	public void setAppIcon( String appIcon )
	{
		appIcon_ = appIcon;
	}
	
	public void setAppId( String appId )
	{
		appId_ = appId;
	}
	
	public void setAppName( String appName )
	{
		appName_ = appName;
	}
	
	public void setCanDetail( int canDetail )
	{
		canDetail_ = canDetail;
	}
	
	public void setCanDisable( int canDisable )
	{
		canDisable_ = canDisable;
	}
	
	public void setCanScope( int canScope )
	{
		canScope_ = canScope;
	}
	
	public void setDeveloper( DeveloperInfo developer )
	{
		developer_ = developer;
	}
	
	public void setHasAdmin( int hasAdmin )
	{
		hasAdmin_ = hasAdmin;
	}
	
	public void setImgIntroduction( String imgIntroduction )
	{
		imgIntroduction_ = imgIntroduction;
	}
	
	public void setIsPost( boolean isPost )
	{
		isPost_ = isPost;
	}
	
	public void setOpenStatus( int openStatus )
	{
		openStatus_ = openStatus;
	}
	
	public void setTextIntroduction( String textIntroduction )
	{
		textIntroduction_ = textIntroduction;
	}
	
	public void setTimestamp( long timestamp )
	{
		timestamp_ = timestamp;
	}
	
	public void setUrl( String url )
	{
		url_ = url;
	}
	
	/**
	 * Must return exactly the byte count packData produces for the same values, so it repeats
	 * packData's choice of n. A field added to one method must also be added to the other.
	 */
	public int size()
	{
		// field count byte plus the 13 type tags of the mandatory fields
		int nSize = 14;
		byte n = 0;
		
		
		forLoop: {
            if(0 != canScope_)
            {
                n = 17;
                break forLoop;
            }
            if(0 != canDetail_)
            {
                n = 16;
                break forLoop;
            }
            if(0 != canDisable_)
            {
                n = 15;
                break forLoop;
            }
            if(isPost_ != false)
            {
                n = 14;
                break forLoop;
            }
            n = 13;
        }
		nSize += PackBuffer.stringSize( appId_ );
		nSize += PackBuffer.stringSize( appName_ );
		nSize += PackBuffer.stringSize( appIcon_ );
		nSize += PackBuffer.stringSize( appAbstract_ );
		nSize += PackBuffer.stringSize( textIntroduction_ );
		nSize += PackBuffer.stringSize( imgIntroduction_ );
		// The nested record's size comes from DeveloperInfo.size(), and its tag byte is already
		// counted in the 14.
		nSize += developer_.size();
		nSize += PackBuffer.intSize( openStatus_ );
		nSize += PackBuffer.stringSize( url_ );
		nSize += PackBuffer.longSize( timestamp_ );
		nSize += PackBuffer.intSize( access_ );
		nSize += PackBuffer.intSize( hasAdmin_ );
		nSize += PackBuffer.stringSize( adminUrl_ );
		if( n != 13 )
		{
			// isPost adds a fixed 2: its tag byte and one for the boolean, counted without a
			// PackBuffer helper. Each later optional field adds 1 for its tag plus the intSize of
			// its value. Example: n = 15 adds 2 + 1 + intSize(canDisable_).
			nSize += 2;
			if( n != 14 )
			{
				nSize += 1;
				nSize += PackBuffer.intSize( canDisable_ );
				if( n != 15 )
				{
					nSize += 1;
					nSize += PackBuffer.intSize( canDetail_ );
					if( n != 16 )
					{
						nSize += 1;
						nSize += PackBuffer.intSize( canScope_ );
					}
				}
			}
		}
		return nSize;
	}
	
	/**
	 * Reads a record written by packData, or a longer one, into this object and overwrites each
	 * field it reads. Optional fields missing from the stream are not reset, so a reused object
	 * keeps their earlier values. When a PackException is thrown, the fields read before it stay
	 * assigned.
	 */
	public void unpackData( PackBuffer packbuffer ) throws PackException
	{
		byte n = 0;
		
		byte fieldIndex = 0;
		n = packbuffer.getByte();
		// A count below 13 means a mandatory field is missing and is rejected with code 3. A count
		// byte that reads as negative also ends up here.
		if( n < 13 )
		{
			throw new PackException( 3, "PACK_LENGTH_ERROR" );
		}
		// Before each value, the next field's type is fetched and matched against the expected
		// tag. A mismatch throws code 5 before the value is read.
		if( !PackBuffer.matchType( packbuffer.getFieldType().baseType, (byte) 3 ) )
		{
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		appId_ = packbuffer.getString();
		if( !PackBuffer.matchType( packbuffer.getFieldType().baseType, (byte) 3 ) )
		{
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		appName_ = packbuffer.getString();
		if( !PackBuffer.matchType( packbuffer.getFieldType().baseType, (byte) 3 ) )
		{
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		appIcon_ = packbuffer.getString();
		if( !PackBuffer.matchType( packbuffer.getFieldType().baseType, (byte) 3 ) )
		{
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		appAbstract_ = packbuffer.getString();
		if( !PackBuffer.matchType( packbuffer.getFieldType().baseType, (byte) 3 ) )
		{
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		textIntroduction_ = packbuffer.getString();
		if( !PackBuffer.matchType( packbuffer.getFieldType().baseType, (byte) 3 ) )
		{
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		imgIntroduction_ = packbuffer.getString();
		if( !PackBuffer.matchType( packbuffer.getFieldType().baseType, (byte) 6 ) )
		{
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		// Creates a developer instance if none exists so the nested unpack has a target. An
		// existing instance is filled in place.
		if( developer_ == null )
		{
			this.developer_ = new DeveloperInfo();
		}
		developer_.unpackData( packbuffer );
		if( !PackBuffer.matchType( packbuffer.getFieldType().baseType, (byte) 2 ) )
		{
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		openStatus_ = packbuffer.getInt();
		if( !PackBuffer.matchType( packbuffer.getFieldType().baseType, (byte) 3 ) )
		{
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		url_ = packbuffer.getString();
		if( !PackBuffer.matchType( packbuffer.getFieldType().baseType, (byte) 2 ) )
		{
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		timestamp_ = packbuffer.getLong();
		if( !PackBuffer.matchType( packbuffer.getFieldType().baseType, (byte) 2 ) )
		{
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		access_ = packbuffer.getInt();
		if( !PackBuffer.matchType( packbuffer.getFieldType().baseType, (byte) 2 ) )
		{
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		hasAdmin_ = packbuffer.getInt();
		if( !PackBuffer.matchType( packbuffer.getFieldType().baseType, (byte) 3 ) )
		{
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		}
		adminUrl_ = packbuffer.getString();
		// Set to 17, the number of fields this class knows, whatever n is. For n from 13 to 17 the
		// skip loop below therefore does nothing.
		fieldIndex = 17;
		// Reads optional fields only as far as n reaches. For example, n = 15 reads isPost and
		// canDisable and leaves canDetail and canScope unchanged.
		if( n >= 14 )
		{
			if( !PackBuffer.matchType( packbuffer.getFieldType().baseType, (byte) 1 ) )
			{
				throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
			}
			isPost_ = packbuffer.getBoolean();
			if( n >= 15 )
			{
				if( !PackBuffer.matchType( packbuffer.getFieldType().baseType, (byte) 2 ) )
				{
					throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
				}
				canDisable_ = packbuffer.getInt();
				if( n >= 16 )
				{
					if( !PackBuffer.matchType( packbuffer.getFieldType().baseType, (byte) 2 ) )
					{
						throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
					}
					canDetail_ = packbuffer.getInt();
					if( n >= 17 )
					{
						if( !PackBuffer.matchType( packbuffer.getFieldType().baseType, (byte) 2 ) )
						{
							throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
						}
						canScope_ = packbuffer.getInt();
					}
				}
			}
		}
		// Skips any fields past the seventeenth one at a time, so a longer record is fully
		// consumed and the buffer ends at whatever follows it. For example, n = 19 skips two
		// fields.
		for(;fieldIndex < n; fieldIndex++)
		{
			packbuffer.skipField();
		}
	}
}
