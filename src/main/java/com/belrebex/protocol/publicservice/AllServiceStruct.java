/*
 * Holds one service entry (an integer id plus service, sub-service and phone strings) and converts
 * it to and from the PackBuffer wire format. packData writes a field-count byte, then each field
 * as a type tag (2 for the int, 3 for strings) followed by its value. size predicts that byte
 * count, and unpackData reads the same layout back in the same fixed order.
 * GetPublicServiceCallback receives its results as a list of these.
 */
package com.belrebex.protocol.publicservice;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class AllServiceStruct implements Packable {
	protected int id_;				// 服务id 
	protected String service_;		// 服务
	protected String subService_;	// 子服务名字
	protected String phone_;		// 电话号码


	/**
	 * Field names in the order packData writes the fields; a new list is built on every call.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> ret = new ArrayList<String>(4);
		ret.add("id");
		ret.add("service");
		ret.add("sub_service");
		ret.add("phone");
		return ret;
	}
	

	public int getId(){
		return id_;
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
		// The count byte comes first: readers compare it with the fields they expect and skip any
		// extras, so this number and the field order below must change together.
		bb.putByte((byte)4);

		// 服务id
		bb.putByte((byte)2);
		bb.putInt(id_);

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

	public void setId(int id){
		id_ = id;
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
		// 5 is the count byte plus four one-byte type tags; the value sizes are added after it, so
		// this sum must change whenever packData does.
		ret += 5;

		// 服务id

		ret += PackBuffer.sizeofInt(id_);	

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
		// Fewer than four fields cannot fill this struct, so the message is rejected with code 3
		// before any field is read.
		if (__fnum < 4){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		// 服务id
		if ( PackBuffer.matchType(bb.getFieldType().baseType, (byte)2))  {
			id_ = bb.getInt();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		fieldsRead += 1; // 对应上 服务id 这个字段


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


		// Skips fields that a sender with a longer field list appended; for example, a count of 6
		// skips two fields after phone, so the buffer position ends just past this struct.
		for(int i = fieldsRead; i < __fnum; i++){
			bb.skipField();
		}
	}

}
