/*
 * Encodes a three-field seal entry, a long id and two strings, to and from a PackBuffer in a fixed
 * order. size predicts the encoded byte count, and names lists the fields in wire order. All three
 * fields are always written; unpackData requires at least three and skips any extras.
 */
package com.belrebex.protocol.signaturestruct;

public class SigSealListData implements com.belrebex.base.component.aace.packer.Packable  {
	protected java.lang.String sealData_;
	protected long sealId_;
	protected java.lang.String sealName_;
	public static java.util.ArrayList<java.lang.String>
		names(){
		java.util.ArrayList<java.lang.String> fields = new java.util.ArrayList<java.lang.String>(3);
		fields.add("sealId");
		fields.add("sealData");
		fields.add("sealName");
		return fields;
	}
	public java.lang.String getSealData(){
		return sealData_;
	}
	public long getSealId(){
		return sealId_;
	}
	public java.lang.String getSealName(){
		return sealName_;
	}
	/**
	 * No field is optional, so the count is fixed at 3 and every value is written in names()
	 * order.
	 */
	@Override
	public void packData(com.belrebex.base.component.aace.packer.PackBuffer data){
		byte size = (byte)3;
		data.writeHead(size);
		data.writeHead((byte)2);
		data.writeLong(sealId_);
		data.writeHead((byte)3);
		data.writeString(sealData_);
		data.writeHead((byte)3);
		data.writeString(sealName_);
	}
	public void setSealData(java.lang.String sealData){
		sealData_ = sealData;
	}
	public void setSealId(long sealId){
		sealId_ = sealId;
	}
	public void setSealName(java.lang.String sealName){
		sealName_ = sealName;
	}
	/**
	 * Must equal the bytes packData produces, so adding a field means updating the header constant
	 * and adding its value size here.
	 */
	@Override
	public int size(){
		int total = 0;
		{
			// one length byte plus one head byte per field
			total += 4;
			total += com.belrebex.base.component.aace.packer.PackBuffer.longSize(sealId_);
			total += com.belrebex.base.component.aace.packer.PackBuffer.stringSize(sealData_);
			total += com.belrebex.base.component.aace.packer.PackBuffer.stringSize(sealName_);
		}
		return total;
	}
	@Override
	public void unpackData(com.belrebex.base.component.aace.packer.PackBuffer data) throws com.belrebex.base.component.aace.packer.PackException{
		// A count below 3 means a required field is missing, so the read fails before touching any
		// field.
		byte size = data.readLength();
		if(size < 3){
			throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
		}
		{
			// The head byte for each position has to match what packData writes there, or the read
			// throws a type-match error.
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(data.readHead().type, (byte)2)){
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			sealId_ = data.readLong();
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(data.readHead().type, (byte)3)){
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			sealData_ = data.readString();
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(data.readHead().type, (byte)3)){
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			sealName_ = data.readString();
			// Extra trailing fields are skipped; for example, a sender count of 5 skips 2.
			for(int i=3;i<size;++i){
				data.skipField();
			}
		}
	}
}
