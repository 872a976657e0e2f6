/*
 * Holds a service name, a sub-service name and a phone number. It serializes them with PackBuffer
 * as a count byte of 3, followed by three string fields that each carry type tag 3. The layout
 * matches AllServiceStruct without the leading id, and size and unpackData mirror packData's field
 * order.
 */
package com.belrebex.protocol.publicservice;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ServiceStruct implements Packable {
	protected String service_;		// 服务
	protected String subService_;	// 子服务名字
	protected String phone_;		// 电话号码


	/**
	 * Names in packing order; a new list is built each call.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> ret = new ArrayList<String>(3);
		ret.add("service");
		ret.add("sub_service");
		ret.add("phone");
		return ret;
	}
	

	public String getPhone(){
		return phone_;
	}

	public String getService(){
		return service_;
	}

	public String getSubService(){
		return subService_;
	}

	@Override
	public void packData(PackBuffer bb){
		// Count byte announcing three fields; readers reject fewer and skip any beyond three.
		bb.putByte((byte)3);

		// 服务
		bb.putByte((byte)3);
		bb.putString(service_);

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

	public void setService(String service){
		service_ = service;
	}

	public void setSubService(String subService){
		subService_ = subService;
	}

	@Override
	public int size(){
		int ret = 0;
		// 4 is the count byte plus three type tags; each sizeofString term must track the matching
		// putString in packData.
		ret += 4;

		// 服务

		ret += PackBuffer.sizeofString(service_);	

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
		// All three strings are required; a count below 3 throws code 3 before any field is
		// consumed.
		if (__fnum < 3){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		// 服务
		if ( PackBuffer.matchType(bb.getFieldType().baseType, (byte)3))  {
			service_ = bb.getString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		fieldsRead += 1; // 对应上 服务 这个字段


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


		// Skips fields appended after the phone number, e.g. a count of 5 skips two, so the buffer
		// ends just past this struct.
		for(int i = fieldsRead; i < __fnum; i++){
			bb.skipField();
		}
	}

}
