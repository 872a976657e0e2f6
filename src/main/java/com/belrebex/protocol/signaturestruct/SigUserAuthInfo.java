/*
 * Encodes user identity data, an int type and four strings, to and from a PackBuffer and leaves
 * off the last two strings when they are empty. packData and size compute the same field count
 * from bankId_ and mobile_ and stop at the same field. unpackData reads the sender's count and
 * stops after that field. The first three fields are always sent.
 */
package com.belrebex.protocol.signaturestruct;

public class SigUserAuthInfo implements com.belrebex.base.component.aace.packer.Packable  {
	/**
	 * "" marks a field as absent for trimming, so a new object sends only 3 fields.
	 */
	protected java.lang.String bankId_ = "";
	protected java.lang.String creditId_;
	protected java.lang.String mobile_ = "";
	protected int type_;
	protected java.lang.String userName_;
	public static java.util.ArrayList<java.lang.String>
		names(){
		java.util.ArrayList<java.lang.String> fields = new java.util.ArrayList<java.lang.String>(5);
		fields.add("type");
		fields.add("userName");
		fields.add("creditId");
		fields.add("mobile");
		fields.add("bankId");
		return fields;
	}
	public java.lang.String getBankId(){
		return bankId_;
	}
	public java.lang.String getCreditId(){
		return creditId_;
	}
	public java.lang.String getMobile(){
		return mobile_;
	}
	public int getType(){
		return type_;
	}
	public java.lang.String getUserName(){
		return userName_;
	}
	@Override
	public void packData(com.belrebex.base.component.aace.packer.PackBuffer data){
		byte size = 0;
		{
			// Fields can only be trimmed from the end. bankId_ can be dropped alone, but mobile_
			// only when bankId_ is also empty. Example: mobile_ "" and bankId_ "X" give 5, so the
			// empty mobile_ is still written to keep bankId_ in the fifth position.
			size = (byte)5;
			if("".equals(bankId_)){
				--size;
				if("".equals(mobile_)){
					--size;
				}
			}
		}
		data.writeHead(size);
		data.writeHead((byte)2);
		data.writeInt(type_);
		data.writeHead((byte)3);
		data.writeString(userName_);
		data.writeHead((byte)3);
		data.writeString(creditId_);
		// Returns once the computed number of fields has been written.
		switch(size){
			case 3: return;
			default:
		}
		data.writeHead((byte)3);
		data.writeString(mobile_);
		switch(size){
			case 4: return;
			default:
		}
		data.writeHead((byte)3);
		data.writeString(bankId_);
	}
	public void setBankId(java.lang.String bankId){
		bankId_ = bankId;
	}
	public void setCreditId(java.lang.String creditId){
		creditId_ = creditId;
	}
	public void setMobile(java.lang.String mobile){
		mobile_ = mobile;
	}
	public void setType(int type){
		type_ = type;
	}
	public void setUserName(java.lang.String userName){
		userName_ = userName;
	}
	/**
	 * Follows packData's field sequence and early returns, so the total matches only while the
	 * count rule is identical in both.
	 */
	@Override
	public int size(){
		int total = 0;
		{
			int size = 0;
			// one length byte plus one head byte per mandatory field
			total += 4;
			// Same count rule as packData.
			size = (byte)5;
			if("".equals(bankId_)){
				--size;
				if("".equals(mobile_)){
					--size;
				}
			}
			total += com.belrebex.base.component.aace.packer.PackBuffer.intSize(type_);
			total += com.belrebex.base.component.aace.packer.PackBuffer.stringSize(userName_);
			total += com.belrebex.base.component.aace.packer.PackBuffer.stringSize(creditId_);
			switch(size){
				case 3: return total;
				default:
			}
			// Adds one head byte for each optional field that is sent.
			total += 1;
			total += com.belrebex.base.component.aace.packer.PackBuffer.stringSize(mobile_);
			switch(size){
				case 4: return total;
				default:
			}
			total += 1;
			total += com.belrebex.base.component.aace.packer.PackBuffer.stringSize(bankId_);
		}
		return total;
	}
	@Override
	public void unpackData(com.belrebex.base.component.aace.packer.PackBuffer data) throws com.belrebex.base.component.aace.packer.PackException{
		byte size = data.readLength();
		if(size < 3){
			throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
		}
		{
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(data.readHead().type, (byte)2)){
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			type_ = data.readInt();
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(data.readHead().type, (byte)3)){
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			userName_ = data.readString();
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(data.readHead().type, (byte)3)){
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			creditId_ = data.readString();
			// A sender count of 3 or 4 ends reading here. Fields not on the wire keep their
			// current values.
			switch(size){
				case 3: return;
				default:
			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(data.readHead().type, (byte)3)){
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			mobile_ = data.readString();
			switch(size){
				case 4: return;
				default:
			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(data.readHead().type, (byte)3)){
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			bankId_ = data.readString();
			// Skips any fields beyond the five known ones.
			for(int i=5;i<size;++i){
				data.skipField();
			}
		}
	}
}
