/*
 * Holds the sixteen values returned for a red-envelope refund and moves them to and from a
 * PackBuffer. packData writes a count byte and then each value behind a type tag byte, and size
 * adds up the bytes that call will emit. unpackData reads the values back in the same fixed order,
 * verifying each tag before reading. names returns the field names in that wire order. Fields are
 * identified only by position, so inserting or reordering one needs the same change in names,
 * packData, size and unpackData.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class RefundRedEnvelopesResponse implements Packable
{
	
	protected String refundRedEnvelopeId_;
	
	protected String refundRedEnvelopeRequestId_;
	
	protected String thirdRefundRedEnvelopeId_;
	
	protected String thirdRefundRedEnvelopeRequestId_;
	
	/**
	 * The fifth value on the wire, and the first to be written under tag 2 rather than 3.
	 */
	protected long amount_;
	
	protected String title_;
	
	/**
	 * operationType_ and status_ are the only tag-2 fields handled as int, through putInt, sizeInt
	 * and getInt; changing either one's Java type means changing all three calls, or the stream
	 * falls out of step.
	 */
	protected int operationType_;
	
	protected int status_;
	
	protected String remark_;
	
	protected String buyerAccountId_;
	
	protected String buyerAccount_;
	
	protected String sellerAccountId_;
	
	protected String sellerAccount_;
	
	protected long createTime_;
	
	protected long successTime_;
	
	/**
	 * The last of the 16 known fields; unpackData reads it just before skipping any extra fields.
	 */
	protected long refundAmount_;
	
	public static ArrayList<String> names(){
		// The capacity of 16 matches the number of entries and the count byte written by packData.
		ArrayList<String> fieldName = new ArrayList<>(16);
		fieldName.add("refundRedEnvelopeId");
		fieldName.add("refundRedEnvelopeRequestId");
		fieldName.add("thirdRefundRedEnvelopeId");
		fieldName.add("thirdRefundRedEnvelopeRequestId");
		fieldName.add("amount");
		fieldName.add("title");
		fieldName.add("operationType");
		fieldName.add("status");
		fieldName.add("remark");
		fieldName.add("buyerAccountId");
		fieldName.add("buyerAccount");
		fieldName.add("sellerAccountId");
		fieldName.add("sellerAccount");
		fieldName.add("createTime");
		fieldName.add("successTime");
		fieldName.add("refundAmount");
		return fieldName;

	}
	
	public long getAmount(){
		return amount_;
	}
	
	public String getBuyerAccount(){
		return buyerAccount_;
	}
	
	public String getBuyerAccountId(){
		return buyerAccountId_;
	}
	
	public long getCreateTime(){
		return createTime_;
	}
	
	public int getOperationType(){
		return operationType_;
	}
	
	public long getRefundAmount(){
		return refundAmount_;
	}
	
	public String getRefundRedEnvelopeId(){
		return refundRedEnvelopeId_;
	}
	
	public String getRefundRedEnvelopeRequestId(){
		return refundRedEnvelopeRequestId_;
	}
	
	public String getRemark(){
		return remark_;
	}
	
	public String getSellerAccount(){
		return sellerAccount_;
	}
	
	public String getSellerAccountId(){
		return sellerAccountId_;
	}
	
	public int getStatus(){
		return status_;
	}
	
	public long getSuccessTime(){
		return successTime_;
	}
	
	public String getThirdRefundRedEnvelopeId(){
		return thirdRefundRedEnvelopeId_;
	}
	
	public String getThirdRefundRedEnvelopeRequestId(){
		return thirdRefundRedEnvelopeRequestId_;
	}
	
	public String getTitle(){
		return title_;
	}
	
	@Override
	public void packData(PackBuffer packBuffer){
		// 16 is the field count; unpackData on the receiving side rejects any count below it.
		packBuffer.putByte((byte)16);
		packBuffer.putByte((byte)3);
		packBuffer.putString(refundRedEnvelopeId_);
		packBuffer.putByte((byte)3);
		packBuffer.putString(refundRedEnvelopeRequestId_);
		packBuffer.putByte((byte)3);
		packBuffer.putString(thirdRefundRedEnvelopeId_);
		packBuffer.putByte((byte)3);
		packBuffer.putString(thirdRefundRedEnvelopeRequestId_);
		packBuffer.putByte((byte)2);
		packBuffer.putLong(amount_);
		packBuffer.putByte((byte)3);
		packBuffer.putString(title_);
		packBuffer.putByte((byte)2);
		packBuffer.putInt(operationType_);
		packBuffer.putByte((byte)2);
		packBuffer.putInt(status_);
		packBuffer.putByte((byte)3);
		packBuffer.putString(remark_);
		packBuffer.putByte((byte)3);
		packBuffer.putString(buyerAccountId_);
		packBuffer.putByte((byte)3);
		packBuffer.putString(buyerAccount_);
		packBuffer.putByte((byte)3);
		packBuffer.putString(sellerAccountId_);
		packBuffer.putByte((byte)3);
		packBuffer.putString(sellerAccount_);
		packBuffer.putByte((byte)2);
		packBuffer.putLong(createTime_);
		packBuffer.putByte((byte)2);
		packBuffer.putLong(successTime_);
		packBuffer.putByte((byte)2);
		packBuffer.putLong(refundAmount_);
	}
	
	public void setAmount(long amount){
		amount_= amount;
	}
	
	public void setBuyerAccount(String buyerAccount){
		buyerAccount_= buyerAccount;
	}
	
	public void setBuyerAccountId(String buyerAccountId){
		buyerAccountId_= buyerAccountId;
	}
	
	public void setCreateTime(long createTime){
		createTime_= createTime;
	}
	
	public void setOperationType(int operationType){
		operationType_= operationType;
	}
	
	public void setRefundAmount(long refundAmount){
		refundAmount_= refundAmount;
	}
	
	public void setRefundRedEnvelopeId(String refundRedEnvelopeId){
		refundRedEnvelopeId_= refundRedEnvelopeId;
	}
	
	public void setRefundRedEnvelopeRequestId(String refundRedEnvelopeRequestId){
		refundRedEnvelopeRequestId_= refundRedEnvelopeRequestId;
	}
	
	public void setRemark(String remark){
		remark_= remark;
	}
	
	public void setSellerAccount(String sellerAccount){
		sellerAccount_= sellerAccount;
	}
	
	public void setSellerAccountId(String sellerAccountId){
		sellerAccountId_= sellerAccountId;
	}
	
	public void setStatus(int status){
		status_= status;
	}
	
	public void setSuccessTime(long successTime){
		successTime_= successTime;
	}
	
	public void setThirdRefundRedEnvelopeId(String thirdRefundRedEnvelopeId){
		thirdRefundRedEnvelopeId_= thirdRefundRedEnvelopeId;
	}
	
	public void setThirdRefundRedEnvelopeRequestId(String thirdRefundRedEnvelopeRequestId){
		thirdRefundRedEnvelopeRequestId_= thirdRefundRedEnvelopeRequestId;
	}
	
	public void setTitle(String title){
		title_= title;
	}
	
	@Override
	public int size(){
		// 17 is one count byte plus one tag byte for each of the 16 fields, and the helpers supply
		// each value's own length.
		int size = 17;
		size += PackBuffer.sizeString(refundRedEnvelopeId_);
		size += PackBuffer.sizeString(refundRedEnvelopeRequestId_);
		size += PackBuffer.sizeString(thirdRefundRedEnvelopeId_);
		size += PackBuffer.sizeString(thirdRefundRedEnvelopeRequestId_);
		size += PackBuffer.sizeLong(amount_);
		size += PackBuffer.sizeString(title_);
		size += PackBuffer.sizeInt(operationType_);
		size += PackBuffer.sizeInt(status_);
		size += PackBuffer.sizeString(remark_);
		size += PackBuffer.sizeString(buyerAccountId_);
		size += PackBuffer.sizeString(buyerAccount_);
		size += PackBuffer.sizeString(sellerAccountId_);
		size += PackBuffer.sizeString(sellerAccount_);
		size += PackBuffer.sizeLong(createTime_);
		size += PackBuffer.sizeLong(successTime_);
		size += PackBuffer.sizeLong(refundAmount_);
		return size;
	}
	
	@Override
	public void unpackData(PackBuffer packBuffer) throws PackException{
		// A count under 16 throws a length error before any field changes; a larger count is
		// accepted, and the extra fields are skipped after refundAmount_.
		byte fieldSize = packBuffer.getByte();
		if(fieldSize<16){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		
		// Each of the 16 reads follows the same pattern: check the next field's tag, throw a
		// type-match error if it differs from what packData writes, then read the value. A failure
		// partway through leaves the earlier fields overwritten and the later ones untouched.
		if(!PackBuffer.matchType(packBuffer.getField().baseType, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		refundRedEnvelopeId_ = packBuffer.getString();
		
		if(!PackBuffer.matchType(packBuffer.getField().baseType, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		refundRedEnvelopeRequestId_ = packBuffer.getString();
		
		if(!PackBuffer.matchType(packBuffer.getField().baseType, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		thirdRefundRedEnvelopeId_ = packBuffer.getString();
		
		if(!PackBuffer.matchType(packBuffer.getField().baseType, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		thirdRefundRedEnvelopeRequestId_ = packBuffer.getString();
		
		if(!PackBuffer.matchType(packBuffer.getField().baseType, (byte)2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Tag 2 is used for both longs and ints in this class, so the tag check alone cannot tell
		// amount_ from operationType_; only the field's position and the choice of getter keep
		// them apart.
		amount_ = packBuffer.getLong();
		
		if(!PackBuffer.matchType(packBuffer.getField().baseType, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		title_ = packBuffer.getString();
		
		if(!PackBuffer.matchType(packBuffer.getField().baseType, (byte)2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		operationType_ = packBuffer.getInt();
		
		if(!PackBuffer.matchType(packBuffer.getField().baseType, (byte)2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		status_ = packBuffer.getInt();
		
		if(!PackBuffer.matchType(packBuffer.getField().baseType, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		remark_ = packBuffer.getString();
		
		if(!PackBuffer.matchType(packBuffer.getField().baseType, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		buyerAccountId_ = packBuffer.getString();
		
		if(!PackBuffer.matchType(packBuffer.getField().baseType, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		buyerAccount_ = packBuffer.getString();
		
		if(!PackBuffer.matchType(packBuffer.getField().baseType, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		sellerAccountId_ = packBuffer.getString();
		
		if(!PackBuffer.matchType(packBuffer.getField().baseType, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		sellerAccount_ = packBuffer.getString();
		
		if(!PackBuffer.matchType(packBuffer.getField().baseType, (byte)2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		createTime_ = packBuffer.getLong();
		
		if(!PackBuffer.matchType(packBuffer.getField().baseType, (byte)2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		successTime_ = packBuffer.getLong();
		
		if(!PackBuffer.matchType(packBuffer.getField().baseType, (byte)2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		refundAmount_ = packBuffer.getLong();
		
		// skip fields added by newer protocol versions
		for(int  i=16; i<fieldSize; i++){
			// Skips one field for each count above 16; for example, a count of 18 skips two
			// fields, leaving the buffer positioned after this object.
			packBuffer.skipField();  
		}
	}
	
				
}
