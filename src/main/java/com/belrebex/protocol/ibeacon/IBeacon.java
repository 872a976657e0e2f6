/*
 * Holds one beacon device record and converts it to and from PackBuffer's packed form. All eight
 * fields are always written, in the order names() lists them. unpackData expects them in that same
 * order, each with a matching type marker. size must stay in step with packData so a buffer can
 * first be allocated to the exact length.
 */
package com.belrebex.protocol.ibeacon;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class IBeacon implements Packable{

	protected long		id_;
	protected long		orgId_;
	protected String	deviceName_;
	protected String	deviceId_;
	protected String	iBeaconId_;
	protected int		distance_;
	protected String	targets_;
	protected String	notes_;

	/**
	 * Wire order of the fields. Reordering this list, packData, size or unpackData independently
	 * would make them disagree.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> ret = new ArrayList<String>( 8 );
		ret.add( "id" );
		ret.add( "orgId" );
		ret.add( "deviceName" );
		ret.add( "deviceId" );
		ret.add( "iBeaconId" );
		ret.add( "distance" );
		ret.add( "targets" );
		ret.add( "notes" );
		return ret;
	}

	public String getDeviceId(){
		return deviceId_;
	}

	public String getDeviceName(){
		return deviceName_;
	}

	public int getDistance(){
		return distance_;
	}

	public String getIBeaconId(){
		return iBeaconId_;
	}

	public long getId(){
		return id_;
	}

	public String getNotes(){
		return notes_;
	}

	public long getOrgId(){
		return orgId_;
	}

	public String getTargets(){
		return targets_;
	}

	@Override
	public void packData( PackBuffer buffer ){
		// The count byte is always 8, and each value is preceded by one type byte. Null strings
		// are passed to PackBuffer unchanged.
		buffer.putByte( (byte) 8 );
		buffer.putByte( (byte) 2 );
		buffer.putLong( id_ );

		buffer.putByte( (byte) 2 );
		buffer.putLong( orgId_ );

		buffer.putByte( (byte) 3 );
		buffer.putString( deviceName_ );

		buffer.putByte( (byte) 3 );
		buffer.putString( deviceId_ );

		buffer.putByte( (byte) 3 );
		buffer.putString( iBeaconId_ );

		buffer.putByte( (byte) 2 );
		buffer.putInt( distance_ );

		buffer.putByte( (byte) 3 );
		buffer.putString( targets_ );

		buffer.putByte( (byte) 3 );
		buffer.putString( notes_ );
	}

	public void setDeviceId( String deviceId ){
		deviceId_ = deviceId;
	}

	public void setDeviceName( String deviceName ){
		deviceName_ = deviceName;
	}

	public void setDistance( int distance ){
		distance_ = distance;
	}

	public void setIBeaconId( String iBeaconId ){
		iBeaconId_ = iBeaconId;
	}

	public void setId( long id ){
		id_ = id;
	}

	public void setNotes( String notes ){
		notes_ = notes;
	}

	public void setOrgId( long orgId ){
		orgId_ = orgId;
	}

	public void setTargets( String targets ){
		targets_ = targets;
	}

	@Override
	public int size(){
		// Nine fixed bytes cover the count byte plus one type byte per field, and each value's
		// encoded size is added after.
		int __size = 9;
		__size += PackBuffer.sizeOfLong( id_ );
		__size += PackBuffer.sizeOfLong( orgId_ );
		__size += PackBuffer.sizeOfString( deviceName_ );
		__size += PackBuffer.sizeOfString( deviceId_ );
		__size += PackBuffer.sizeOfString( iBeaconId_ );
		__size += PackBuffer.sizeOfInt( distance_ );
		__size += PackBuffer.sizeOfString( targets_ );
		__size += PackBuffer.sizeOfString( notes_ );
		return __size;
	}

	@Override
	public void unpackData( PackBuffer buffer ) throws PackException{
		byte __fldnum = buffer.getByte();
		// Fewer than eight fields is an error, since every field here is required.
		if( __fldnum < 8 ) throw new PackException( 3, "PACK_LENGTH_ERROR" );

		// Each value must carry a type compatible with the one packData writes for it, or
		// unpacking stops with a type-match error.
		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 2 ) )

			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );

		id_ = buffer.getLong();

		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 2 ) )

			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );

		orgId_ = buffer.getLong();

		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 3 ) )

			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );

		deviceName_ = buffer.getString();

		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 3 ) )

			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );

		deviceId_ = buffer.getString();

		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 3 ) )

			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );

		iBeaconId_ = buffer.getString();

		// distance_ is an int but is checked against the same marker as the long fields, mirroring
		// packData.
		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 2 ) )

			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );

		distance_ = buffer.getInt();

		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 3 ) )

			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );

		targets_ = buffer.getString();

		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 3 ) )

			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );

		notes_ = buffer.getString();
		// Fields beyond the eighth are skipped so the buffer ends up positioned after this record.
		// If an exception is thrown, the fields read before it keep their new values.
		for( int i = 8; i < __fldnum; i++ )
			buffer.skipField();

	}

}
