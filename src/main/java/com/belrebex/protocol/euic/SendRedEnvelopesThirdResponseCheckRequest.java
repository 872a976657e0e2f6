/*
 * Holds a pay type and a result string for a third-response check, and moves them to and from a
 * PackBuffer as a count byte followed by a tagged int and a tagged string. They are read back in
 * that order with their tags checked, and any extra fields are skipped.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class SendRedEnvelopesThirdResponseCheckRequest implements Packable
{
	
	protected int payType_;
	
	protected String result_;
	
	public static ArrayList<String> names(){
		ArrayList<String> fieldName = new ArrayList<>(2);
		fieldName.add("payType");
		fieldName.add("result");
		return fieldName;

	}
	
	public int getPayType(){
		return payType_;
	}
	
	public String getResult(){
		return result_;
	}
	
	@Override
	public void packData(PackBuffer packBuffer){
		// The first byte is the field count, 2, not a type tag; the next 2 is the int's tag, and
		// the 3 below is the string's tag.
		packBuffer.putByte((byte)2);
		packBuffer.putByte((byte)2);
		packBuffer.putInt(payType_);
		packBuffer.putByte((byte)3);
		packBuffer.putString(result_);
	}
	
	public void setPayType(int payType){
		payType_= payType;
	}
	
	public void setResult(String result){
		result_= result;
	}
	
	@Override
	public int size(){
		// 3 covers the count byte and the two tag bytes; the helpers then add the int and string
		// lengths.
		int size = 3;
		size += PackBuffer.sizeInt(payType_);
		size += PackBuffer.sizeString(result_);
		return size;
	}
	
	@Override
	public void unpackData(PackBuffer packBuffer) throws PackException{
		byte fieldSize = packBuffer.getByte();
		// A count below 2 is rejected before either field changes; a count of 4, for example,
		// reads both values and then skips two fields.
		if(fieldSize<2){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		
		if(!PackBuffer.matchType(packBuffer.getField().baseType, (byte)2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		payType_ = packBuffer.getInt();
		
		if(!PackBuffer.matchType(packBuffer.getField().baseType, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		result_ = packBuffer.getString();
		
		// skip fields added by newer protocol versions
		for(int  i=2; i<fieldSize; i++){
			packBuffer.skipField();  
		}
	}
	
				
}
