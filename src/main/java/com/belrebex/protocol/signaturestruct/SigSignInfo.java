/*
 * Encodes a signing request to and from a PackBuffer: a seal id, two strings and a nested
 * SigPositionBean. The nested bean is written inline after its own head byte and packs its own
 * field count and fields. size therefore adds the bean's size to this record's header bytes.
 * posBean_ starts as an empty bean so that packData and size can call into it on a fresh object.
 */
package com.belrebex.protocol.signaturestruct;

public class SigSignInfo implements com.belrebex.base.component.aace.packer.Packable  {
	protected java.lang.String fileData_;
	/**
	 * Created eagerly because packData and size dereference it directly.
	 */
	protected com.belrebex.protocol.signaturestruct.SigPositionBean posBean_= new com.belrebex.protocol.signaturestruct.SigPositionBean();
	protected java.lang.String sealData_;
	protected long sealId_;
	public static java.util.ArrayList<java.lang.String>
		names(){
		java.util.ArrayList<java.lang.String> fields = new java.util.ArrayList<java.lang.String>(4);
		fields.add("sealId");
		fields.add("sealData");
		fields.add("fileData");
		fields.add("posBean");
		return fields;
	}
	public java.lang.String getFileData(){
		return fileData_;
	}
	public com.belrebex.protocol.signaturestruct.SigPositionBean getPosBean(){
		return posBean_;
	}
	public java.lang.String getSealData(){
		return sealData_;
	}
	public long getSealId(){
		return sealId_;
	}
	/**
	 * Writes a fixed count of 4, with the nested bean last.
	 */
	@Override
	public void packData(com.belrebex.base.component.aace.packer.PackBuffer data){
		byte size = (byte)4;
		data.writeHead(size);
		data.writeHead((byte)2);
		data.writeLong(sealId_);
		data.writeHead((byte)3);
		data.writeString(sealData_);
		data.writeHead((byte)3);
		data.writeString(fileData_);
		// The nested bean follows its head byte and writes its own count byte and fields.
		data.writeHead((byte)6);
		posBean_.packData(data);
	}
	public void setFileData(java.lang.String fileData){
		fileData_ = fileData;
	}
	public void setPosBean(com.belrebex.protocol.signaturestruct.SigPositionBean posBean){
		posBean_ = posBean;
	}
	public void setSealData(java.lang.String sealData){
		sealData_ = sealData;
	}
	public void setSealId(long sealId){
		sealId_ = sealId;
	}
	@Override
	public int size(){
		int total = 0;
		{
			// one length byte plus one head byte per field
			total += 5;
			total += com.belrebex.base.component.aace.packer.PackBuffer.longSize(sealId_);
			total += com.belrebex.base.component.aace.packer.PackBuffer.stringSize(sealData_);
			total += com.belrebex.base.component.aace.packer.PackBuffer.stringSize(fileData_);
			// posBean_.size() already counts the nested bean's own count and head bytes, so only
			// this record's head byte for it is in the constant above.
			total += posBean_.size();
		}
		return total;
	}
	@Override
	public void unpackData(com.belrebex.base.component.aace.packer.PackBuffer data) throws com.belrebex.base.component.aace.packer.PackException{
		byte size = data.readLength();
		// At least four fields are required; the nested bean is the fourth.
		if(size < 4){
			throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
		}
		{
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
			fileData_ = data.readString();
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(data.readHead().type, (byte)6)){
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// Recreates the bean if a caller set it to null, so unpacking always has a target. An
			// existing bean is filled in place rather than replaced.
			if(posBean_ == null){
				posBean_=new com.belrebex.protocol.signaturestruct.SigPositionBean( );
			}
			posBean_.unpackData(data);
			// Any fields past the four known ones are skipped after the nested bean has consumed
			// its own bytes.
			for(int i=4;i<size;++i){
				data.skipField();
			}
		}
	}
}
