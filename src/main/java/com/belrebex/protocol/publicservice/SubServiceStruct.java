/*
 * Holds a sub-service name and its phone number and converts them to and from PackBuffer bytes.
 * The layout is a count byte of 2, then two string fields with type tag 3.
 * GetServiceByServiceNameCallback receives its results as a list of these.
 */
package com.belrebex.protocol.publicservice;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class SubServiceStruct implements Packable {
	protected String subService_;	// 子服务名字
	protected String phone_;		// 电话号码


	/**
	 * Names in packing order; a fresh list is built on each call.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> ret = new ArrayList<String>(2);
		ret.add("sub_service");
		ret.add("phone");
		return ret;
	}
	

	public String getPhone(){
		return phone_;
	}

	public String getSubService(){
		return subService_;
	}

	@Override
	public void packData(PackBuffer bb){
		// Count byte announcing two fields; it must stay equal to the fields written below.
		bb.putByte((byte)2);

		// 子服务名字
		bb.putByte((byte)3);
		bb.putString(subService_);

		// 电话号码
		bb.putByte((byte)3);
		bb.putString(phone_);

	}

	public void setPhone(String phone){
		phone_ = phone;
	}

	public void setSubService(String subService){
		subService_ = subService;
	}

	@Override
	public int size(){
		int ret = 0;
		// 3 is the count byte plus two type tags; the two string sizes follow.
		ret += 3;

		// 子服务名字

		ret += PackBuffer.sizeofString(subService_);	

		// 电话号码

		ret += PackBuffer.sizeofString(phone_);	

		return ret;
	}

	@Override
	public void unpackData(PackBuffer bb) throws PackException{
		int fieldsRead = 0;
		byte __fnum = bb.getByte();
		// Both strings are required; a count below 2 fails with code 3.
		if (__fnum < 2){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		// 子服务名字
		if ( PackBuffer.matchType(bb.getFieldType().baseType, (byte)3))  {
			subService_ = bb.getString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		fieldsRead += 1; // 对应上 子服务名字 这个字段


		// 电话号码
		if ( PackBuffer.matchType(bb.getFieldType().baseType, (byte)3))  {
			phone_ = bb.getString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		fieldsRead += 1; // 对应上 电话号码 这个字段


		// Skips any fields a sender added after the phone number, keeping the buffer position
		// correct for what follows.
		for(int i = fieldsRead; i < __fnum; i++){
			bb.skipField();
		}
	}

}
