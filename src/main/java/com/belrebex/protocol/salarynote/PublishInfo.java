/*
 * Carries a fixed record of fifteen scalar and string fields and converts it to and from
 * PackBuffer form. packData always announces 15 fields and writes each as a type byte followed by
 * its value, in the order names() gives. unpackData reads the same sequence, checking each type
 * byte before taking the value, and skips any fields the sender added beyond fifteen. size() adds
 * up the bytes packData writes, counting the booleans and all type bytes in its starting constant.
 * No nested records are involved, so the layout is flat.
 */
package com.belrebex.protocol.salarynote;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class PublishInfo implements Packable{

	/**
	 * Written with putLong under type byte 2, the same type byte the int fields in this class use.
	 */
	protected long publishId_;
	protected String publishDate_;
	protected String publisher_;
	protected String beginDate_;
	protected String endDate_;
	protected String title_;
	protected int type_;
	protected String fileName_;
	protected String excelUrl_;
	protected int count_;
	protected int status_;
	/**
	 * Booleans are tagged with type byte 1. size() has no sizeOf call for them because their one
	 * value byte each is already in its base constant.
	 */
	protected boolean ifSendSms_;
	protected int readCount_;
	protected int unreadCount_;
	protected boolean isOwner_;
	
	/**
	 * Order here must match packData and unpackData. The wire name for fileName_ is "file_name",
	 * while its accessors use FileName.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> ret = new ArrayList<String>( 15 );
		
		ret.add( "publishId" );
		ret.add( "publishDate" );
		ret.add( "publisher" );
		ret.add( "beginDate" );
		ret.add( "endDate" );
		ret.add( "title" );
		ret.add( "type" );
		ret.add( "file_name" );
		ret.add( "excelUrl" );
		ret.add( "count" );
		ret.add( "status" );
		ret.add( "ifSendSms" );
		ret.add( "readCount" );
		ret.add( "unreadCount" );
		ret.add( "isOwner" );
		return ret;
	}
	
	public String getBeginDate(){
		return beginDate_;
	}
	
	public int getCount(){
		return count_;
	}
	
	public String getEndDate(){
		return endDate_;
	}
	
	public String getExcelUrl(){
		return excelUrl_;
	}
	
	public String getFileName(){
		return fileName_;
	}
	
	public boolean getIfSendSms(){
		return ifSendSms_;
	}
	
	public boolean getIsOwner(){
		return isOwner_;
	}
	
	public String getPublishDate(){
		return publishDate_;
	}
	
	public long getPublishId(){
		return publishId_;
	}
	
	public String getPublisher(){
		return publisher_;
	}
	
	public int getReadCount(){
		return readCount_;
	}
	
	public int getStatus(){
		return status_;
	}
	
	public String getTitle(){
		return title_;
	}
	
	public int getType(){
		return type_;
	}
	
	public int getUnreadCount(){
		return unreadCount_;
	}
	
	@Override
	public void packData( PackBuffer buffer )
	{
		// Fixed count of 15: every field is always written, and this class's unpackData rejects
		// any count below 15.
		buffer.putByte( ((byte)15) );
		
		buffer.putByte( ((byte)2) );
		// publishId_ is a long but is tagged 2, like the int fields further down.
		buffer.putLong( publishId_ );
		
		buffer.putByte( ((byte)3) );
		buffer.putString( publishDate_ );
		
		buffer.putByte( ((byte)3) );
		buffer.putString( publisher_ );
		
		buffer.putByte( ((byte)3) );
		buffer.putString( beginDate_ );
		
		buffer.putByte( ((byte)3) );
		buffer.putString( endDate_ );
		
		buffer.putByte( ((byte)3) );
		buffer.putString( title_ );
		
		buffer.putByte( ((byte)2) );
		buffer.putInt( type_ );
		
		buffer.putByte( ((byte)3) );
		buffer.putString( fileName_ );
		
		buffer.putByte( ((byte)3) );
		buffer.putString( excelUrl_ );
		
		buffer.putByte( ((byte)2) );
		buffer.putInt( count_ );
		
		buffer.putByte( ((byte)2) );
		buffer.putInt( status_ );
		
		// ifSendSms_ sits between the int fields status_ and readCount_. Moving it, or any other
		// field, changes the byte layout that unpackData and names() expect.
		buffer.putByte( ((byte)1) );
		buffer.putBoolean( ifSendSms_ );
		
		buffer.putByte( ((byte)2) );
		buffer.putInt( readCount_ );
		
		buffer.putByte( ((byte)2) );
		buffer.putInt( unreadCount_ );
		
		// Last known field. A reader of this class skips anything a sender writes after it.
		buffer.putByte( ((byte)1) );
		buffer.putBoolean( isOwner_ );
	}
	
	public void setBeginDate( String beginDate ){
		beginDate_ = beginDate;
	}
	
	public void setCount( int count ){
		count_ = count;
	}
	
	public void setEndDate( String endDate ){
		endDate_ = endDate;
	}
	
	public void setExcelUrl( String excelUrl ){
		excelUrl_ = excelUrl;
	}
	
	public void setFileName( String fileName ){
		fileName_ = fileName;
	}
	
	public void setIfSendSms( boolean ifSendSms ){
		ifSendSms_ = ifSendSms;
	}
	
	public void setIsOwner( boolean isOwner ){
		isOwner_ = isOwner;
	}
	
	public void setPublishDate( String publishDate ){
		publishDate_ = publishDate;
	}
	
	public void setPublishId( long publishId ){
		publishId_ = publishId;
	}
	
	public void setPublisher( String publisher ){
		publisher_ = publisher;
	}
	
	public void setReadCount( int readCount ){
		readCount_ = readCount;
	}
	
	public void setStatus( int status ){
		status_ = status;
	}
	
	public void setTitle( String title ){
		title_ = title;
	}
	
	public void setType( int type ){
		type_ = type;
	}
	
	public void setUnreadCount( int unreadCount ){
		unreadCount_ = unreadCount;
	}
	
	@Override
	public int size()
	{
		// field count byte, fifteen type bytes and the two boolean values
		int	len = 18;
		
		// Int, long and string sizes are taken from the actual values through the PackBuffer
		// helpers, so the total changes with the data.
		len += PackBuffer.sizeOfLong( publishId_ );
		
		len += PackBuffer.sizeOfString( publishDate_ );
		
		len += PackBuffer.sizeOfString( publisher_ );
		
		len += PackBuffer.sizeOfString( beginDate_ );
		
		len += PackBuffer.sizeOfString( endDate_ );
		
		len += PackBuffer.sizeOfString( title_ );
		
		len += PackBuffer.sizeOfInt( type_ );
		
		len += PackBuffer.sizeOfString( fileName_ );
		
		len += PackBuffer.sizeOfString( excelUrl_ );
		
		len += PackBuffer.sizeOfInt( count_ );
		
		len += PackBuffer.sizeOfInt( status_ );
		
		// The two boolean fields have no entry here; their bytes are part of the base 18.
		len += PackBuffer.sizeOfInt( readCount_ );
		
		len += PackBuffer.sizeOfInt( unreadCount_ );
		
		return len;
	}
	
	@Override
	public void unpackData( PackBuffer buffer ) throws PackException
	{
		final	byte tag_15 = (byte)15;
		// Anything under 15 is rejected before any field is consumed.
		byte realSize = buffer.getByte();
		// i starts at the number of known fields, so the trailing loop skips exactly realSize
		// minus 15 extra fields. For example, a count of 17 leaves two to skip.
		int i = 15;
		if( realSize<tag_15 )
			throw new PackException( 3, "PACK_LENGTH_ERROR" );
		
		// A type mismatch at any step throws, and the fields already read stay overwritten on this
		// object.
		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 2 ) )
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		publishId_ = buffer.getLong();	
		
		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 3 ) )
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		publishDate_ = buffer.getString();	
		
		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 3 ) )
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		publisher_ = buffer.getString();	
		
		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 3 ) )
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		beginDate_ = buffer.getString();	
		
		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 3 ) )
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		endDate_ = buffer.getString();	
		
		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 3 ) )
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		title_ = buffer.getString();	
		
		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 2 ) )
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		type_ = buffer.getInt();	
		
		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 3 ) )
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		fileName_ = buffer.getString();	
		
		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 3 ) )
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		excelUrl_ = buffer.getString();	
		
		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 2 ) )
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		count_ = buffer.getInt();	
		
		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 2 ) )
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		status_ = buffer.getInt();	
		
		// Type byte 1 is required here, matching the boolean tag packData writes.
		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 1 ) )
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		ifSendSms_ = buffer.getBoolean();
		
		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 2 ) )
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		readCount_ = buffer.getInt();	
		
		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 2 ) )
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		unreadCount_ = buffer.getInt();	
		
		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 1 ) )
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		isOwner_ = buffer.getBoolean();
		
		// skip fields this version does not know
		for(;i<realSize;++i)
			buffer.skipField();
	}
}
