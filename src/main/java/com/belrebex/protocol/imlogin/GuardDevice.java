/*
 * A guarded device record (IMEI, model, last login time) that packs to and unpacks from a
 * PackBuffer. packData writes a count byte of 3, then a type byte and a value for each field in
 * that order. size returns the byte count of that layout. unpackData reads the same order back and
 * fails on a count below 3 or a wrong type byte.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * 保护设备
 */
public class GuardDevice implements Packable{

	protected String imei_;
	protected String model_;
	protected long lastLoginTime_;

	
	/**
	 * Field names in the same order as the packed layout.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> name = new ArrayList<String>(3);
		name.add("imei");
		name.add("model");
		name.add("lastLoginTime");
		return name;
	}

	public String getImei(){
		return imei_;
	}
	
	public long getLastLoginTime(){
		return lastLoginTime_;
	}
	
	public String getModel(){
		return model_;
	}
	
	@Override
	public void packData(PackBuffer buffer) {
		int attrc = 3;
		
		buffer.writeByte((byte)attrc);
		
		//p
		buffer.writeByte((byte)3);
		buffer.writeString(imei_);
		
		//p
		buffer.writeByte((byte)3);
		buffer.writeString(model_);
		
		//p
		buffer.writeByte((byte)2);
		buffer.writeLong(lastLoginTime_);
	}

	public void setImei(String imei){
		imei_ = imei;
	}
	
	public void setLastLoginTime(long lastLoginTime){
		lastLoginTime_ = lastLoginTime;
	}
	
	public void setModel(String model){
		model_ = model;
	}
	
	@Override
	public int size(){
		int psize = 0;
		// The count byte plus the first type byte; each later field adds one type byte, so there
		// are four header bytes in all.
		psize += 1 + 1;
		psize += PackBuffer.sizeOfString(imei_);
		psize += 1;
		psize += PackBuffer.sizeOfString(model_);
		psize += 1;
		psize += PackBuffer.sizeOfLong(lastLoginTime_);
		return psize;
	}
	
	@Override
	public void unpackData(PackBuffer buffer) throws PackException {
		byte attrc = buffer.readByte();
		// The three known fields are read by hand, so the skip loop starts at 3. For example, a
		// count of 5 skips two trailing fields.
		int i = 3;
		if (attrc < 3)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		
		//p
		if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		imei_ = buffer.readString();
		
		//p
		if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		model_ = buffer.readString();
		
		//p
		if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		lastLoginTime_ = buffer.readLong();
		
		// skip attributes this version does not know
		for(; i < attrc; i++){
			buffer.skipField();
		}
	}
}
