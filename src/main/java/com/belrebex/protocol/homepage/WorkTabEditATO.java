/*
 * Carries three lists of CardATO records and converts them to and from the packed form read and
 * written through PackBuffer. packData and size must describe the same bytes, so size can be used
 * to allocate a buffer before packData writes into it. Fields are written only up to the last
 * non-null list. unpackData reads however many fields the stream declares, whether that is fewer
 * or more than three.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class WorkTabEditATO implements Packable{

	protected ArrayList<CardATO> 	commonUtils_;
	protected ArrayList<CardATO> 	orgCards_;
	protected ArrayList<CardATO> 	sceneCards_;

	/**
	 * Field names in wire order, matching the order in which packData writes the lists and
	 * unpackData reads them.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> ret = new ArrayList<String>( 3 );
		ret.add( "commonUtils" );
		ret.add( "orgCards" );
		ret.add( "sceneCards" );
		return ret;
	}

	public ArrayList<CardATO> getCommonUtils(){
		return commonUtils_;
	}

	public ArrayList<CardATO> getOrgCards(){
		return orgCards_;
	}

	public ArrayList<CardATO> getSceneCards(){
		return sceneCards_;
	}

	@Override
	public void packData( PackBuffer buffer ){
		// The field count is the position of the last non-null list. With only orgCards_ set the
		// count is 2, so sceneCards_ is left out, while the null commonUtils_ before it is still
		// written.
		int __fldnum = sceneCards_ == null ? orgCards_ == null ? commonUtils_ == null ? (byte) 0
				: (byte) 1 : (byte) 2 : (byte) 3;
		buffer.putByte( (byte) __fldnum );
		if( __fldnum == 0 ) return;

		buffer.putByte( (byte) 4 );
		buffer.putByte( (byte) 6 );
		// A null list that falls inside the count is written as one zero byte after its two marker
		// bytes, which is why size charges 3 bytes for it.
		if( commonUtils_ == null ) buffer.putByte( (byte) 0 );
		else{
			buffer.putInt( commonUtils_.size() );
			for( int i = 0; i < commonUtils_.size(); i++ )
				commonUtils_.get( i ).packData( buffer );
		}

		if( __fldnum == 1 ) return;

		buffer.putByte( (byte) 4 );
		buffer.putByte( (byte) 6 );
		if( orgCards_ == null ) buffer.putByte( (byte) 0 );
		else{
			buffer.putInt( orgCards_.size() );
			for( int i = 0; i < orgCards_.size(); i++ )
				orgCards_.get( i ).packData( buffer );
		}

		if( __fldnum == 2 ) return;

		buffer.putByte( (byte) 4 );
		buffer.putByte( (byte) 6 );
		if( sceneCards_ == null ) buffer.putByte( (byte) 0 );
		else{
			buffer.putInt( sceneCards_.size() );
			for( int i = 0; i < sceneCards_.size(); i++ )
				sceneCards_.get( i ).packData( buffer );
		}
	}

	public void setCommonUtils( ArrayList<CardATO> commonUtils ){
		commonUtils_ = commonUtils;
	}

	public void setOrgCards( ArrayList<CardATO> orgCards ){
		orgCards_ = orgCards;
	}

	public void setSceneCards( ArrayList<CardATO> sceneCards ){
		sceneCards_ = sceneCards;
	}

	@Override
	public int size(){
		byte __fldnum = (byte) (sceneCards_ == null ? orgCards_ == null ? commonUtils_ == null ? 0
				: 1 : 2 : 3);
		// Starts at 1 for the field-count byte. Each written list adds 2 marker bytes, plus either
		// 1 for null or the encoded length and every card's own size.
		int __size = 1;
		if( __fldnum == 0 ) return __size;

		if( commonUtils_ == null ) __size += 3;
		else{
			__size += 2;
			__size += PackBuffer.sizeOfInt( commonUtils_.size() );
			for( int i = 0; i < commonUtils_.size(); i++ )
				__size += commonUtils_.get( i ).size();
		}

		if( __fldnum == 1 ) return __size;

		__size += 2;
		if( orgCards_ == null ) __size++;
		else{
			__size += PackBuffer.sizeOfInt( orgCards_.size() );
			for( int i = 0; i < orgCards_.size(); i++ )
				__size += orgCards_.get( i ).size();
		}

		if( __fldnum == 2 ) return __size;

		__size += 2;
		if( sceneCards_ == null ) __size++;
		else{
			__size += PackBuffer.sizeOfInt( sceneCards_.size() );
			for( int i = 0; i < sceneCards_.size(); i++ )
				__size += sceneCards_.get( i ).size();
		}

		return __size;
	}

	@Override
	public void unpackData( PackBuffer buffer ) throws PackException{
		byte __fldnum = buffer.getByte();
		// A zero or negative count leaves every list as it was.
		if( __fldnum < 0 ) return;

		if( __fldnum < 1 ) return;

		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 4 ) )

			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );

		int l1 = buffer.getInt();
		// Lengths above 10485760 or below zero are rejected before any list is allocated.
		if( l1 > 10485760 || l1 < 0 ) throw new PackException( 3, "PACK_LENGTH_ERROR" );

		// A list is created only when the length is positive, so a zero-length field keeps the
		// current value, which is null on a fresh object.
		if( l1 > 0 ) commonUtils_ = new ArrayList<CardATO>( l1 );
		int i = 0;
		for( i = 0; i < l1; i++ ){
			CardATO tmp = new CardATO();
			tmp.unpackData( buffer );
			commonUtils_.add( tmp );
		}
		// A stream that declares fewer fields stops here and leaves the remaining lists untouched.
		if( __fldnum < 2 ) return;
		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 4 ) )

			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );

		l1 = buffer.getInt();
		if( l1 > 10485760 || l1 < 0 ) throw new PackException( 3, "PACK_LENGTH_ERROR" );

		if( l1 > 0 ) orgCards_ = new ArrayList<CardATO>( l1 );
		for( i = 0; i < l1; i++ ){
			CardATO tmp = new CardATO();
			tmp.unpackData( buffer );
			orgCards_.add( tmp );
		}
		if( __fldnum < 3 ) return;
		if( !PackBuffer.matchType( buffer.getFieldType().baseType, (byte) 4 ) )

			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );

		l1 = buffer.getInt();
		if( l1 > 10485760 || l1 < 0 ) throw new PackException( 3, "PACK_LENGTH_ERROR" );

		if( l1 > 0 ) sceneCards_ = new ArrayList<CardATO>( l1 );
		for( i = 0; i < l1; i++ ){
			CardATO tmp = new CardATO();
			tmp.unpackData( buffer );
			sceneCards_.add( tmp );
		}
		// Any fields beyond the three known ones are skipped, so the buffer ends up positioned
		// after this object.
		for( i = 3; i < __fldnum; i++ )
			buffer.skipField();

	}

}
