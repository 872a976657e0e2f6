/*
 * Holds the values of a red-envelope send-signature request and moves them to and from a
 * PackBuffer, with six required fields and an optional trailing expireTime. packData and size both
 * derive the field count from expireTime_: 6 when it is 0 and 7 otherwise. This keeps the count
 * byte, the presence of the last tagged long and the predicted length in agreement. unpackData
 * accepts 6 or more fields, reads expireTime only when the count reaches 7, and skips anything
 * beyond that.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class SendRedEnvelopesSignatureRequest implements Packable
{
	
	protected long uid_;
	
	protected int payType_;
	
	protected long amount_;
	
	protected String title_;
	
	protected String redEnvelopesId_;
	
	protected String redEnvelopesRequestId_;
	
	/**
	 * 0 doubles as "not set": a request whose expiry really is 0 is packed exactly like one with
	 * no expiry.
	 */
	protected long expireTime_ = 0L;
	
	public static ArrayList<String> names(){
		ArrayList<String> fieldName = new ArrayList<>(7);
		fieldName.add("uid");
		fieldName.add("payType");
		fieldName.add("amount");
		fieldName.add("title");
		fieldName.add("redEnvelopesId");
		fieldName.add("redEnvelopesRequestId");
		fieldName.add("expireTime");
		return fieldName;

	}
	
	public long getAmount(){
		return amount_;
	}
	
	public long getExpireTime(){
		return expireTime_;
	}
	
	public int getPayType(){
		return payType_;
	}
	
	public String getRedEnvelopesId(){
		return redEnvelopesId_;
	}
	
	public String getRedEnvelopesRequestId(){
		return redEnvelopesRequestId_;
	}
	
	public String getTitle(){
		return title_;
	}
	
	public long getUid(){
		return uid_;
	}
	
	@Override
	public void packData(PackBuffer packBuffer){
		byte fieldSize = 0;
		
		// the optional expireTime field is only sent when set
		if(expireTime_==0L){
			fieldSize = 6;
		}else{
			fieldSize = 7;
		}
		packBuffer.putByte(fieldSize);
		packBuffer.putByte((byte)2);
		packBuffer.putLong(uid_);
		packBuffer.putByte((byte)2);
		packBuffer.putInt(payType_);
		packBuffer.putByte((byte)2);
		packBuffer.putLong(amount_);
		packBuffer.putByte((byte)3);
		packBuffer.putString(title_);
		packBuffer.putByte((byte)3);
		packBuffer.putString(redEnvelopesId_);
		packBuffer.putByte((byte)3);
		packBuffer.putString(redEnvelopesRequestId_);
		// Written last, so a 6-field message contains only the required values; the extra tag and
		// long appear only when the count is 7.
		if(fieldSize != 6){
			packBuffer.putByte((byte)2);
			packBuffer.putLong(expireTime_);
		
		}
	}
	
	public void setAmount(long amount){
		amount_= amount;
	}
	
	public void setExpireTime(long expireTime){
		expireTime_= expireTime;
	}
	
	public void setPayType(int payType){
		payType_= payType;
	}
	
	public void setRedEnvelopesId(String redEnvelopesId){
		redEnvelopesId_= redEnvelopesId;
	}
	
	public void setRedEnvelopesRequestId(String redEnvelopesRequestId){
		redEnvelopesRequestId_= redEnvelopesRequestId;
	}
	
	public void setTitle(String title){
		title_= title;
	}
	
	public void setUid(long uid){
		uid_= uid;
	}
	
	@Override
	public int size(){
		byte fieldSize = 0;
		
		if(expireTime_==0L){
			fieldSize = 6;
		}else{
			fieldSize = 7;
		}
		
		// 7 is the count byte plus six tag bytes. When an expiry is set, the count-7 case adds one
		// more tag byte plus sizeLong(expireTime_).
		int size = 7;
		size += PackBuffer.sizeLong(uid_);
		size += PackBuffer.sizeInt(payType_);
		size += PackBuffer.sizeLong(amount_);
		size += PackBuffer.sizeString(title_);
		size += PackBuffer.sizeString(redEnvelopesId_);
		size += PackBuffer.sizeString(redEnvelopesRequestId_);
		if (fieldSize != 6){
			size +=1;
		size += PackBuffer.sizeLong(expireTime_);
		}
		return size;
	}
	
	@Override
	public void unpackData(PackBuffer packBuffer) throws PackException{
		byte fieldSize = packBuffer.getByte();
		if(fieldSize<6){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		
		if(!PackBuffer.matchType(packBuffer.getField().baseType, (byte)2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		uid_ = packBuffer.getLong();
		
		if(!PackBuffer.matchType(packBuffer.getField().baseType, (byte)2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		payType_ = packBuffer.getInt();
		
		if(!PackBuffer.matchType(packBuffer.getField().baseType, (byte)2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		amount_ = packBuffer.getLong();
		
		if(!PackBuffer.matchType(packBuffer.getField().baseType, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		title_ = packBuffer.getString();
		
		if(!PackBuffer.matchType(packBuffer.getField().baseType, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		redEnvelopesId_ = packBuffer.getString();
		
		if(!PackBuffer.matchType(packBuffer.getField().baseType, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		redEnvelopesRequestId_ = packBuffer.getString();
		
		// With a count of exactly 6, nothing is read here, and expireTime_ keeps whatever value
		// the object already held, which is 0 on a fresh instance.
		if (fieldSize >= 7) {
			if(!PackBuffer.matchType(packBuffer.getField().baseType, (byte)2)){
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			expireTime_ = packBuffer.getLong();
			
		}
		
		// skip fields added by newer protocol versions
		for(int  i=7; i<fieldSize; i++){
			// The loop starts at 7 whether or not expireTime was present; with a count of 6 or 7
			// it runs zero times, and with 9 it skips two fields.
			packBuffer.skipField();  
		}
	}
	
				
}
