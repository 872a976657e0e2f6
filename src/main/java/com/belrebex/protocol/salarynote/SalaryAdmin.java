/*
 * Holds a person entry of two identity strings, a department id and a department name, and
 * converts it to and from PackBuffer form. packData writes a count of 4, then each field behind a
 * type byte. size() totals the same bytes, and unpackData reads them back with type checks and
 * skips any fields beyond four.
 */
package com.belrebex.protocol.salarynote;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class SalaryAdmin implements Packable{

	protected String uid_;
	protected String name_;
	protected long depId_;
	protected String depName_;
	
	public static ArrayList<String> names(){
		ArrayList<String> ret = new ArrayList<String>( 4 );
		
		ret.add( "uid" );
		ret.add( "name" );
		ret.add( "depId" );
		ret.add( "depName" );
		return ret;
	}
	
	public long getDepId(){
		return depId_;
	}
	
	public String getDepName(){
		return depName_;
	}
	
	public String getName(){
		return name_;
	}
	
	public String getUid(){
		return uid_;
	}
	
	@Override
	public void packData( PackBuffer buffer )
	{
		// Fixed count of 4. unpackData rejects fewer and skips any extra.
		buffer.putByte( ((byte)4) );
		
		buffer.putByte( ((byte)3) );
		buffer.putString( uid_ );
		
		buffer.putByte( ((byte)3) );
		buffer.putString( name_ );
		
		// depId_ is a long tagged 2, which is also the type byte unpackData checks before getLong.
		buffer.putByte( ((byte)2) );
		buffer.putLong( depId_ );
		
		buffer.putByte( ((byte)3) );
		buffer.putString( depName_ );
	}
	
	public void setDepId( long depId ){
		depId_ = depId;
	}
	
	public void setDepName( String depName ){
		depName_ = depName;
	}
	
	public void setName( String name ){
		name_ = name;
	}
	
	public void setUid( String uid ){
		uid_ = uid;
	}
	
	@Override
	public int size()
	{
		// field count byte plus four type bytes
		int	len = 5;
		
		len += PackBuffer.sizeOfString( uid_ );
		
		len += PackBuffer.sizeOfString( name_ );
		
		// The long's size comes from its value through PackBuffer, like the string sizes.
		len += PackBuffer.sizeOfLong( depId_ );
		
		len += PackBuffer.sizeOfString( depName_ );
		
		return len;
	}
	
	@Override
	public void unpackData( PackBuffer buffer ) throws PackException
	{
		final	byte tag_4 = (byte)4;
		// The first byte is the sender's field count; below 4, reading stops before any field is
		// touched.
		byte realSize = buffer.getByte();
		// The known field count, so the trailing loop skips realSize minus 4 extra fields.
		int i = 4;
		if( realSize<tag_4 )
			throw new PackException( 3, "PACK_LENGTH_ERROR" );
		
		// A mismatched type byte throws here, and any fields already read stay overwritten.
		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 3 ) )
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		uid_ = buffer.getString();	
		
		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 3 ) )
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		name_ = buffer.getString();	
		
		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 2 ) )
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		depId_ = buffer.getLong();	
		
		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 3 ) )
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		depName_ = buffer.getString();	
		
		// skip fields this version does not know
		for(;i<realSize;++i)
			buffer.skipField();
	}
}
