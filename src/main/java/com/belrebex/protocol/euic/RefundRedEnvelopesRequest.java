/*
 * Holds the five values of a red-envelope refund request and moves them to and from a PackBuffer.
 * packData writes a field-count byte and then each value behind a type tag byte. size predicts how
 * many bytes that call will emit. unpackData reads the values back in the same fixed order,
 * checking each tag before reading. names lists the field names in that wire order, so adding or
 * moving a field means making the same change in all four methods.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class RefundRedEnvelopesRequest implements Packable
{
	
	protected int payType_;
	
	protected String thirdRedEnvelopesId_;
	
	protected String refundRedEnvelopeRequestId_;
	
	protected long amount_;
	
	protected String remark_;
	
	/**
	 * Builds a new list on every call, in the order packData writes the fields, so a caller may
	 * change the result without affecting other callers.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> fieldName = new ArrayList<>(5);
		fieldName.add("payType");
		fieldName.add("thirdRedEnvelopesId");
		fieldName.add("refundRedEnvelopeRequestId");
		fieldName.add("amount");
		fieldName.add("remark");
		return fieldName;

	}
	
	public long getAmount(){
		return amount_;
	}
	
	public int getPayType(){
		return payType_;
	}
	
	public String getRefundRedEnvelopeRequestId(){
		return refundRedEnvelopeRequestId_;
	}
	
	public String getRemark(){
		return remark_;
	}
	
	public String getThirdRedEnvelopesId(){
		return thirdRedEnvelopesId_;
	}
	
	@Override
	public void packData(PackBuffer packBuffer){
		// The leading 5 is the field count, not a tag; after it, tag 2 comes before the int and
		// long values and tag 3 before each string, matching the checks in unpackData.
		packBuffer.putByte((byte)5);
		packBuffer.putByte((byte)2);
		packBuffer.putInt(payType_);
		packBuffer.putByte((byte)3);
		packBuffer.putString(thirdRedEnvelopesId_);
		packBuffer.putByte((byte)3);
		packBuffer.putString(refundRedEnvelopeRequestId_);
		packBuffer.putByte((byte)2);
		packBuffer.putLong(amount_);
		packBuffer.putByte((byte)3);
		packBuffer.putString(remark_);
	}
	
	public void setAmount(long amount){
		amount_= amount;
	}
	
	public void setPayType(int payType){
		payType_= payType;
	}
	
	public void setRefundRedEnvelopeRequestId(String refundRedEnvelopeRequestId){
		refundRedEnvelopeRequestId_= refundRedEnvelopeRequestId;
	}
	
	public void setRemark(String remark){
		remark_= remark;
	}
	
	public void setThirdRedEnvelopesId(String thirdRedEnvelopesId){
		thirdRedEnvelopesId_= thirdRedEnvelopesId;
	}
	
	@Override
	public int size(){
		// 6 is one count byte plus one tag byte for each of the five fields; the helpers add each
		// value's own length.
		int size = 6;
		size += PackBuffer.sizeInt(payType_);
		size += PackBuffer.sizeString(thirdRedEnvelopesId_);
		size += PackBuffer.sizeString(refundRedEnvelopeRequestId_);
		size += PackBuffer.sizeLong(amount_);
		size += PackBuffer.sizeString(remark_);
		return size;
	}
	
	@Override
	public void unpackData(PackBuffer packBuffer) throws PackException{
		// A count below 5 throws a length error before any field is assigned; a larger count is
		// accepted, and the extra fields are skipped after remark.
		byte fieldSize = packBuffer.getByte();
		if(fieldSize<5){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		
		// Each value's tag is checked before the value is read; a mismatch throws, leaving the
		// fields read so far already overwritten and the rest unchanged.
		if(!PackBuffer.matchType(packBuffer.getField().baseType, (byte)2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		payType_ = packBuffer.getInt();
		
		if(!PackBuffer.matchType(packBuffer.getField().baseType, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		thirdRedEnvelopesId_ = packBuffer.getString();
		
		if(!PackBuffer.matchType(packBuffer.getField().baseType, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		refundRedEnvelopeRequestId_ = packBuffer.getString();
		
		if(!PackBuffer.matchType(packBuffer.getField().baseType, (byte)2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		amount_ = packBuffer.getLong();
		
		if(!PackBuffer.matchType(packBuffer.getField().baseType, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		remark_ = packBuffer.getString();
		
		// skip fields added by newer protocol versions
		for(int  i=5; i<fieldSize; i++){
			packBuffer.skipField();  
		}
	}
	
				
}
