/*
 * Packs an area code and a postal code, both ints, with PackBuffer: a count byte of 2, then each
 * value behind type tag 2. size and unpackData follow the same layout in the same order.
 */
package com.belrebex.protocol.publicservice;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class OrgRegionCode implements Packable {
	protected int code_;		// 区号 
	protected int zipCode_;		// 邮政编码


	/**
	 * Names in the same order the fields are packed; a new list is returned on every call.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> ret = new ArrayList<String>(2);
		ret.add("code");
		ret.add("zip_code");
		return ret;
	}
	

	public int getCode(){
		return code_;
	}

	public int getZipCode(){
		return zipCode_;
	}

	@Override
	public void packData(PackBuffer bb){
		// The count byte must equal the number of fields written below; readers use it to check
		// the minimum and to skip extras.
		bb.putByte((byte)2);

		// 区号
		bb.putByte((byte)2);
		bb.putInt(code_);

		// 邮政编码
		bb.putByte((byte)2);
		bb.putInt(zipCode_);

	}

	public void setCode(int code){
		code_ = code;
	}

	public void setZipCode(int zipCode){
		zipCode_ = zipCode;
	}

	@Override
	public int size(){
		int ret = 0;
		// 3 is the count byte plus the two one-byte type tags; the int sizes are added next.
		ret += 3;

		// 区号

		ret += PackBuffer.sizeofInt(code_);	

		// 邮政编码

		ret += PackBuffer.sizeofInt(zipCode_);	

		return ret;
	}

	@Override
	public void unpackData(PackBuffer bb) throws PackException{
		int fieldsRead = 0;
		byte __fnum = bb.getByte();
		// Both fields are mandatory. A smaller count fails with code 3, while a larger one is
		// accepted and the extra fields are skipped at the end.
		if (__fnum < 2){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		// 区号
		if ( PackBuffer.matchType(bb.getFieldType().baseType, (byte)2))  {
			code_ = bb.getInt();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		fieldsRead += 1; // 对应上 区号 这个字段


		// 邮政编码
		if ( PackBuffer.matchType(bb.getFieldType().baseType, (byte)2))  {
			zipCode_ = bb.getInt();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		fieldsRead += 1; // 对应上 邮政编码 这个字段


		for(int i = fieldsRead; i < __fnum; i++){
			bb.skipField();
		}
	}

}
