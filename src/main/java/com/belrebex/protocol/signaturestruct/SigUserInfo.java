/*
 * Encodes a pair of strings, uid then name, to and from a PackBuffer. size predicts the byte
 * count, and unpackData checks each field's head byte and skips any fields past the two it knows.
 */
package com.belrebex.protocol.signaturestruct;

public class SigUserInfo implements com.belrebex.base.component.aace.packer.Packable  {
	protected java.lang.String name_;
	protected java.lang.String uid_;
	public static java.util.ArrayList<java.lang.String>
		names(){
		java.util.ArrayList<java.lang.String> fields = new java.util.ArrayList<java.lang.String>(2);
		fields.add("uid");
		fields.add("name");
		return fields;
	}
	public java.lang.String getName(){
		return name_;
	}
	public java.lang.String getUid(){
		return uid_;
	}
	/**
	 * Both fields are always written, so the count is fixed at 2.
	 */
	@Override
	public void packData(com.belrebex.base.component.aace.packer.PackBuffer data){
		byte size = (byte)2;
		data.writeHead(size);
		data.writeHead((byte)3);
		data.writeString(uid_);
		data.writeHead((byte)3);
		data.writeString(name_);
	}
	public void setName(java.lang.String name){
		name_ = name;
	}
	public void setUid(java.lang.String uid){
		uid_ = uid;
	}
	/**
	 * Must match packData's output: the header bytes plus both string sizes.
	 */
	@Override
	public int size(){
		int total = 0;
		{
			// one length byte plus one head byte per field
			total += 3;
			total += com.belrebex.base.component.aace.packer.PackBuffer.stringSize(uid_);
			total += com.belrebex.base.component.aace.packer.PackBuffer.stringSize(name_);
		}
		return total;
	}
	@Override
	public void unpackData(com.belrebex.base.component.aace.packer.PackBuffer data) throws com.belrebex.base.component.aace.packer.PackException{
		byte size = data.readLength();
		// A count below 2 means uid or name is missing.
		if(size < 2){
			throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
		}
		{
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(data.readHead().type, (byte)3)){
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			uid_ = data.readString();
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(data.readHead().type, (byte)3)){
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			name_ = data.readString();
			// Skips trailing fields a sender may add, so a list of these records stays aligned
			// when read in sequence.
			for(int i=2;i<size;++i){
				data.skipField();
			}
		}
	}
}
