/*
 * Carries a success flag, a long code and a message, and moves them to and from a PackBuffer as a
 * count byte followed by tagged values. Both callbacks in this package create an empty one and
 * pass it to the client's unpack routine along with their own result container.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class Response implements Packable
{
	
	protected boolean success_;
	
	protected long code_;
	
	protected String message_;
	
	public static ArrayList<String> names(){
		ArrayList<String> fieldName = new ArrayList<>(3);
		fieldName.add("success");
		fieldName.add("code");
		fieldName.add("message");
		return fieldName;

	}
	
	public long getCode(){
		return code_;
	}
	
	public String getMessage(){
		return message_;
	}
	
	public boolean getSuccess(){
		return success_;
	}
	
	@Override
	public void packData(PackBuffer packBuffer){
		// The first 3 is the field count; after it, tag 1 comes before the boolean, tag 2 before
		// the long and tag 3 before the string.
		packBuffer.putByte((byte)3);
		packBuffer.putByte((byte)1);
		packBuffer.putBoolean(success_);
		packBuffer.putByte((byte)2);
		packBuffer.putLong(code_);
		packBuffer.putByte((byte)3);
		packBuffer.putString(message_);
	}
	
	public void setCode(long code){
		code_= code;
	}
	
	public void setMessage(String message){
		message_= message;
	}
	
	public void setSuccess(boolean success){
		success_= success;
	}
	
	@Override
	public int size(){
		// 5 covers the count byte and three tag bytes, plus one more byte: success_ gets no size
		// helper call, so that byte is the only place its value is counted. code_ and message_
		// then add their own lengths.
		int size = 5;
		size += PackBuffer.sizeLong(code_);
		size += PackBuffer.sizeString(message_);
		return size;
	}
	
	@Override
	public void unpackData(PackBuffer packBuffer) throws PackException{
		// A count under 3 is rejected before any value is read; the flag, code and message are
		// then read in that order, each after its tag is checked.
		byte fieldSize = packBuffer.getByte();
		if(fieldSize<3){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		
		if(!PackBuffer.matchType(packBuffer.getField().baseType, (byte)1)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		success_ = packBuffer.getBoolean();
		
		if(!PackBuffer.matchType(packBuffer.getField().baseType, (byte)2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		code_ = packBuffer.getLong();
		
		if(!PackBuffer.matchType(packBuffer.getField().baseType, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		message_ = packBuffer.getString();
		
		// skip fields added by newer protocol versions
		for(int  i=3; i<fieldSize; i++){
			packBuffer.skipField();  
		}
	}
	
				
}
