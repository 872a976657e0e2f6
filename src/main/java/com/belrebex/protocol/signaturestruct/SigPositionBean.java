/*
 * Holds a position record of five values (an int, two strings and two doubles) and converts it to
 * and from a PackBuffer stream. packData writes a field count, then a head byte and a value for
 * each field in a fixed order. size predicts how many bytes that produces, and unpackData reads
 * the same order back and checks each head before reading its value. names() lists the fields in
 * that same wire order, so all four methods have to be changed together.
 */
package com.belrebex.protocol.signaturestruct;

public class SigPositionBean implements com.belrebex.base.component.aace.packer.Packable  {
	protected java.lang.String key_;
	protected java.lang.String page_;
	protected int posType_;
	protected double posX_;
	protected double posY_;
	/**
	 * Field names are listed in wire order: posType, page, posX, posY, key. Anything that pairs
	 * names with values by position depends on this order matching packData and unpackData.
	 */
	public static java.util.ArrayList<java.lang.String>
		names(){
		java.util.ArrayList<java.lang.String> fields = new java.util.ArrayList<java.lang.String>(5);
		fields.add("posType");
		fields.add("page");
		fields.add("posX");
		fields.add("posY");
		fields.add("key");
		return fields;
	}
	public java.lang.String getKey(){
		return key_;
	}
	public java.lang.String getPage(){
		return page_;
	}
	public int getPosType(){
		return posType_;
	}
	public double getPosX(){
		return posX_;
	}
	public double getPosY(){
		return posY_;
	}
	/**
	 * Every field is written unconditionally and no default values are trimmed, so the count is
	 * fixed at 5.
	 */
	@Override
	public void packData(com.belrebex.base.component.aace.packer.PackBuffer data){
		byte size = (byte)5;
		data.writeHead(size);
		data.writeHead((byte)2);
		data.writeInt(posType_);
		data.writeHead((byte)3);
		data.writeString(page_);
		data.writeHead((byte)7);
		data.writeDouble(posX_);
		data.writeHead((byte)7);
		data.writeDouble(posY_);
		data.writeHead((byte)3);
		data.writeString(key_);
	}
	public void setKey(java.lang.String key){
		key_ = key;
	}
	public void setPage(java.lang.String page){
		page_ = page;
	}
	public void setPosType(int posType){
		posType_ = posType;
	}
	public void setPosX(double posX){
		posX_ = posX;
	}
	public void setPosY(double posY){
		posY_ = posY;
	}
	/**
	 * Adds the header bytes to the encoded size of each value as PackBuffer computes it. The
	 * result has to equal what packData writes, so a field added there needs a matching line here.
	 */
	@Override
	public int size(){
		int total = 0;
		{
			// one length byte plus one head byte per field
			total += 6;
			total += com.belrebex.base.component.aace.packer.PackBuffer.intSize(posType_);
			total += com.belrebex.base.component.aace.packer.PackBuffer.stringSize(page_);
			total += com.belrebex.base.component.aace.packer.PackBuffer.doubleSize(posX_);
			total += com.belrebex.base.component.aace.packer.PackBuffer.doubleSize(posY_);
			total += com.belrebex.base.component.aace.packer.PackBuffer.stringSize(key_);
		}
		return total;
	}
	@Override
	public void unpackData(com.belrebex.base.component.aace.packer.PackBuffer data) throws com.belrebex.base.component.aace.packer.PackException{
		// The count read first is the number of fields the sender wrote. Fewer than 5 means a
		// required field is absent, and the read fails before any field is touched.
		byte size = data.readLength();
		if(size < 5){
			throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
		}
		{
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(data.readHead().type, (byte)2)){
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// Each value is read only after its head byte matches the one packData writes for that
			// position. A mismatch throws and leaves the earlier fields already overwritten.
			posType_ = data.readInt();
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(data.readHead().type, (byte)3)){
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			page_ = data.readString();
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(data.readHead().type, (byte)7)){
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			posX_ = data.readDouble();
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(data.readHead().type, (byte)7)){
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			posY_ = data.readDouble();
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(data.readHead().type, (byte)3)){
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			key_ = data.readString();
			// Fields past the five known ones are skipped, so the stream stays aligned for
			// whatever follows. For example, a count of 7 skips 2 trailing fields.
			for(int i=5;i<size;++i){
				data.skipField();
			}
		}
	}
}
