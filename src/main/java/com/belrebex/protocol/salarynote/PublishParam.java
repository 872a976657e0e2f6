/*
 * Holds the inputs of a publish request, seven scalar and string fields plus a nested
 * TemplateParam, and converts them to and from PackBuffer form. packData writes a count of 8 and
 * then each field as a type byte and its value, in the order names() gives. unpackData reads them
 * back with type checks, and size() adds the nested record's own size() to the sizes of the
 * scalars and strings. params_ starts as a new TemplateParam, and unpackData fills it in place,
 * creating it first if it is null.
 */
package com.belrebex.protocol.salarynote;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class PublishParam implements Packable{

	protected String beginDate_;
	protected String endDate_;
	protected int type_;
	protected String title_;
	protected long fileId_;
	protected String excelUrl_;
	protected int count_;
	/**
	 * Starts non-null; packData and size() call into it directly.
	 */
	protected TemplateParam params_ = new TemplateParam();
	
	/**
	 * The last name, params, is the nested record that packData writes after count.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> ret = new ArrayList<String>( 8 );
		
		ret.add( "beginDate" );
		ret.add( "endDate" );
		ret.add( "type" );
		ret.add( "title" );
		ret.add( "fileId" );
		ret.add( "excelUrl" );
		ret.add( "count" );
		ret.add( "params" );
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
	
	public long getFileId(){
		return fileId_;
	}
	
	public TemplateParam getParams(){
		return params_;
	}
	
	public String getTitle(){
		return title_;
	}
	
	public int getType(){
		return type_;
	}
	
	@Override
	public void packData( PackBuffer buffer )
	{
		// Fixed count of 8: every field is always written, and this class's unpackData rejects any
		// count below 8.
		buffer.putByte( ((byte)8) );
		
		buffer.putByte( ((byte)3) );
		buffer.putString( beginDate_ );
		
		buffer.putByte( ((byte)3) );
		buffer.putString( endDate_ );
		
		buffer.putByte( ((byte)2) );
		buffer.putInt( type_ );
		
		buffer.putByte( ((byte)3) );
		buffer.putString( title_ );
		
		// fileId_ is a long written under type byte 2, the same type byte the int fields use;
		// unpackData also checks for 2 before getLong.
		buffer.putByte( ((byte)2) );
		buffer.putLong( fileId_ );
		
		buffer.putByte( ((byte)3) );
		buffer.putString( excelUrl_ );
		
		buffer.putByte( ((byte)2) );
		buffer.putInt( count_ );
		
		// Type byte 6 marks a nested record. TemplateParam's own packData then writes that
		// record's contents.
		buffer.putByte( ((byte)6) );
		params_.packData( buffer );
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
	
	public void setFileId( long fileId ){
		fileId_ = fileId;
	}
	
	public void setParams( TemplateParam params ){
		params_ = params;
	}
	
	public void setTitle( String title ){
		title_ = title;
	}
	
	public void setType( int type ){
		type_ = type;
	}
	
	@Override
	public int size()
	{
		// field count byte plus eight type bytes
		int	len = 9;
		
		len += PackBuffer.sizeOfString( beginDate_ );
		
		len += PackBuffer.sizeOfString( endDate_ );
		
		len += PackBuffer.sizeOfInt( type_ );
		
		len += PackBuffer.sizeOfString( title_ );
		
		len += PackBuffer.sizeOfLong( fileId_ );
		
		len += PackBuffer.sizeOfString( excelUrl_ );
		
		len += PackBuffer.sizeOfInt( count_ );
		
		// Whatever TemplateParam.size() reports for its own encoding is added here, so this total
		// stays correct only while that method matches TemplateParam.packData.
		len += params_.size();
		
		return len;
	}
	
	@Override
	public void unpackData( PackBuffer buffer ) throws PackException
	{
		final	byte tag_8 = (byte)8;
		byte realSize = buffer.getByte();
		// i is the number of known fields. Extra fields beyond the announced count are skipped
		// after params_, so a count of 10 skips two.
		int i = 8;
		if( realSize<tag_8 )
			throw new PackException( 3, "PACK_LENGTH_ERROR" );
		
		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 3 ) )
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		beginDate_ = buffer.getString();	
		
		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 3 ) )
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		endDate_ = buffer.getString();	
		
		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 2 ) )
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		type_ = buffer.getInt();	
		
		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 3 ) )
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		title_ = buffer.getString();	
		
		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 2 ) )
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		fileId_ = buffer.getLong();	
		
		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 3 ) )
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		excelUrl_ = buffer.getString();	
		
		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 2 ) )
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		count_ = buffer.getInt();	
		
		// The nested record is checked for type byte 6 before it is read.
		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 6 ) )
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		// A null params_, for example after setParams(null), is replaced before reading, so a
		// successful unpack always leaves a filled TemplateParam.
		if( params_ == null ){
			params_ = new TemplateParam();
		}
		params_.unpackData( buffer );	
		
		// skip fields this version does not know
		for(;i<realSize;++i)
			buffer.skipField();
	}
}
