/*
 * Holds a preview record of six strings, two lists of nested MoneySet and MoneyCo records, a
 * reminder string and a flag, and converts it to and from PackBuffer form through the Packable
 * methods. packData writes a field count and then each field as a type byte and its value, in the
 * order names() gives. size() adds up the same bytes that packData writes, and unpackData reads
 * the same order back. The field count is 9 or 10 depending on ifHideReminder_, so the trailing
 * boolean is only on the wire when the flag is true. Each nested element is packed, sized and read
 * by its own Packable methods.
 */
package com.belrebex.protocol.salarynote;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class PreviewInfo implements Packable{

	protected String title_;
	protected String publishDate_;
	protected String beginDate_;
	protected String endDate_;
	protected String total_;
	protected String real_;
	/**
	 * Either list may be null. In that case packData writes a single zero byte where the element
	 * count would go, and size() counts one byte for it.
	 */
	protected ArrayList<MoneySet> main_;
	protected ArrayList<MoneyCo> others_;
	protected String reminder_;
	/**
	 * Defaults to false, which makes packData write the nine-field form. unpackData only
	 * overwrites it when the incoming count is at least 10.
	 */
	protected boolean ifHideReminder_=false;
	
	/**
	 * Wire names in the exact order packData writes and unpackData reads the fields. A new field
	 * has to be added in the same position in all three places.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> ret = new ArrayList<String>( 10 );
		
		ret.add( "title" );
		ret.add( "publishDate" );
		ret.add( "beginDate" );
		ret.add( "endDate" );
		ret.add( "total" );
		ret.add( "real" );
		ret.add( "main" );
		ret.add( "others" );
		ret.add( "reminder" );
		ret.add( "ifHideReminder" );
		return ret;
	}
	
	public String getBeginDate(){
		return beginDate_;
	}
	
	public String getEndDate(){
		return endDate_;
	}
	
	public boolean getIfHideReminder(){
		return ifHideReminder_;
	}
	
	public ArrayList<MoneySet> getMain(){
		return main_;
	}
	
	public ArrayList<MoneyCo> getOthers(){
		return others_;
	}
	
	public String getPublishDate(){
		return publishDate_;
	}
	
	public String getReal(){
		return real_;
	}
	
	public String getReminder(){
		return reminder_;
	}
	
	public String getTitle(){
		return title_;
	}
	
	public String getTotal(){
		return total_;
	}
	
	@Override
	public void packData( PackBuffer buffer )
	{
		
		// The field count doubles as a format switch. True gives 10 and appends the boolean after
		// reminder_; false gives 9 and stops after reminder_.
		byte	tag = ifHideReminder_?((byte)10):((byte)9);
		buffer.putByte( tag );
		
		buffer.putByte( ((byte)3) );
		buffer.putString( title_ );
		
		
		buffer.putByte( ((byte)3) );
		buffer.putString( publishDate_ );
		
		buffer.putByte( ((byte)3) );
		buffer.putString( beginDate_ );
		
		buffer.putByte( ((byte)3) );
		buffer.putString( endDate_ );
		
		buffer.putByte( ((byte)3) );
		buffer.putString( total_ );
		
		buffer.putByte( ((byte)3) );
		buffer.putString( real_ );
		
		// A list gets two type bytes before its count: 4 for the list and 6 for the elements. 6 is
		// the same marker PublishParam writes before a nested record.
		buffer.putByte( ((byte)4) );
		buffer.putByte( ((byte)6) );
		if( main_ == null )
		{
			// A null list is written as one zero byte with no elements; size() counts it as one
			// byte to stay in step.
			buffer.putByte( ((byte)0) );
		}
		else {
			buffer.putInt(main_.size());
			for (int i = 0; i < main_.size(); i++) {
				main_.get(i).packData(buffer);
			}
		}
		
		buffer.putByte( ((byte)4) );
		buffer.putByte( ((byte)6) );
		if( others_ == null )
		{
			buffer.putByte( ((byte)0) );
		}
		else {
			buffer.putInt(others_.size());
			for (int i = 0; i < others_.size(); i++) {
				others_.get(i).packData(buffer);
			}
		}
		
		buffer.putByte( ((byte)3) );
		buffer.putString( reminder_ );
		
		// Reuses the tag chosen above, so the boolean pair is written exactly when the announced
		// count is 10.
		if(tag != ((byte)9))
		{
			buffer.putByte( ((byte)1) );
			buffer.putBoolean(ifHideReminder_);
		}
	}
	
	public void setBeginDate( String beginDate ){
		beginDate_ = beginDate;
	}
	
	public void setEndDate( String endDate ){
		endDate_ = endDate;
	}
	
	public void setIfHideReminder( boolean ifHideReminder ){
		ifHideReminder_ = ifHideReminder;
	}
	
	public void setMain( ArrayList<MoneySet> main ){
		main_ = main;
	}
	
	public void setOthers( ArrayList<MoneyCo> others ){
		others_ = others;
	}
	
	public void setPublishDate( String publishDate ){
		publishDate_ = publishDate;
	}
	
	public void setReal( String real ){
		real_ = real;
	}
	
	public void setReminder( String reminder ){
		reminder_ = reminder;
	}
	
	public void setTitle( String title ){
		title_ = title;
	}
	
	public void setTotal( String total ){
		total_ = total;
	}
	
	@Override
	public int size()
	{
		// Same choice as packData, so the two extra bytes at the end are counted in exactly the
		// case where packData writes them.
		byte	tag = ifHideReminder_?((byte)10):((byte)9);
		
		// field count byte plus the type bytes of the nine fixed fields and both list element types
		int	ret = 12;
		
		ret += PackBuffer.sizeOfString( title_ );
		ret += PackBuffer.sizeOfString( publishDate_ );
		ret += PackBuffer.sizeOfString( beginDate_ );
		ret += PackBuffer.sizeOfString( endDate_ );
		ret += PackBuffer.sizeOfString( total_ );
		ret += PackBuffer.sizeOfString( real_ );
		
		// Matches the single zero byte packData writes for a null list.
		if( main_ == null )
		{
			ret += 1;
		}
		else {
			ret += PackBuffer.sizeOfInt(main_.size());
			for (int i = 0; i < main_.size(); i++) {
				ret += main_.get(i).size();
			}
		}
		
		if( others_ == null )
		{
			ret += 1;
		}
		else {
			ret += PackBuffer.sizeOfInt(others_.size());
			for (int i = 0; i < others_.size(); i++) {
				ret += others_.get(i).size();
			}
		}
		
		ret += PackBuffer.sizeOfString( reminder_ );
		
		if(tag != ((byte)9))
		{
			// One type byte plus one value byte for the boolean, the pair packData appends when
			// the count is 10.
			ret += 2;
		}
		return ret;
	}
	
	@Override
	public void unpackData( PackBuffer buffer ) throws PackException
	{
		final	byte tag_9 = (byte)9;
		// The first byte is the sender's field count. Fewer than nine means required fields are
		// absent, so reading stops with a length error before any field is consumed.
		byte realSize = buffer.getByte();
		if( realSize<tag_9 )
			throw new PackException( 3, "PACK_LENGTH_ERROR" );
		
		// Each field is read only after its type byte matches. A mismatch throws and leaves the
		// fields read so far already overwritten on this object.
		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 3 ) )
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		title_ = buffer.getString();	
		
		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 3 ) )
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		publishDate_ = buffer.getString();	
		
		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 3 ) )
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		beginDate_ = buffer.getString();	
		
		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 3 ) )
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		endDate_ = buffer.getString();	
		
		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 3 ) )
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		total_ = buffer.getString();	
		
		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 3 ) )
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		real_ = buffer.getString();	
		
		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 4 ) )
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		
		// Rejects negative counts and counts above 10485760 before allocating, so a corrupt length
		// cannot ask for a huge ArrayList.
		int	len = buffer.getInt();
		if( len > 10485760 || len < 0 )
			throw new PackException( 3, "PACK_LENGTH_ERROR" );
		// A zero count allocates nothing and the loop below runs no times, so main_ is not
		// replaced in that case.
		if( len > 0 )
			main_ = new ArrayList<MoneySet>( len );
		for( int p = 0; p < len; ++p )
		{
			MoneySet j = new MoneySet();
			j.unpackData( buffer );
			main_.add( j );
		}
		
		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 4 ) )
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		
		len = buffer.getInt();
		if( len > 10485760 || len < 0 )
			throw new PackException( 3, "PACK_LENGTH_ERROR" );
		// Same rule as for main_: a zero count leaves others_ as it was.
		if( len > 0 )
			others_ = new ArrayList<MoneyCo>( len );
		for( int p = 0; p < len; ++p )
		{
			MoneyCo j = new MoneyCo();
			j.unpackData( buffer );
			others_.add( j );
		}
		
		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 3 ) )
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		reminder_ = buffer.getString();	
		
		// Only a count of 10 or more carries the boolean; with exactly 9, ifHideReminder_ keeps
		// its current value. For example, a count of 12 reads the boolean here, and the loop below
		// then skips two trailing fields, for i equal to 10 and 11.
		if(realSize >= 10){
			if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 1 ) )
				throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
			ifHideReminder_ = buffer.getBoolean();
		}		
		
		// skip fields this version does not know
		for(int i = 10;i<realSize;++i)
			buffer.skipField();
	}
}
