/*
 * Converts a record of an int, two strings and a list of longs to and from a PackBuffer, always
 * writing all four fields behind a count byte of 4. size() must match packData byte for byte.
 * unpackData reads the fields back in the same order, checks each tag, and skips any fields after
 * the fourth.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ClientSendActive implements Packable{
	protected int type_;
	protected String name_;
	protected String mobile_;
	protected ArrayList<Long> deptIds_;

	public ClientSendActive(){
	}
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(4);
		names.add("type");
		names.add("name");
		names.add("mobile");
		names.add("deptIds");
		return names;
	}


	public ArrayList<Long> getDeptIds() {
		return deptIds_;
	}


	public String getMobile() {
		return mobile_;
	}


	public String getName() {
		return name_;
	}


	public int getType() {
		return type_;
	}



	@Override
	public void packData(PackBuffer bb){
		// Count byte: all four fields are always present, even when the list is null.
		bb.putByte((byte)4);
		bb.putByte((byte)2);
		bb.putInt(type_);
		bb.putByte((byte)3);
		bb.putString(name_);
		bb.putByte((byte)3);
		bb.putString(mobile_);
		bb.putByte((byte)4);
		bb.putByte((byte)2);
		// A null list is written as one zero byte where the element count would go, and size()
		// counts it as 1.
		if(deptIds_ == null) {
			bb.putByte((byte)0);
		} else {
			bb.putInt(deptIds_.size());
			for(int i = 0; i < deptIds_.size(); ++i){
				bb.putLong(deptIds_.get(i).longValue());
			}
		}
		return;
	}
	public void setDeptIds(ArrayList<Long> deptIds) {
		deptIds_ = deptIds;
	}
	public void setMobile(String mobile) {
		mobile_ = mobile;
	}
	public void setName(String name) {
		name_ = name;
	}
	public void setType(int type) {
		type_ = type;
	}
	@Override
	public int size(){
		// The 6 is the count byte, one tag byte each for type, name and mobile, and two tag bytes
		// for the list.
		int length_ = 6;
		length_ += PackBuffer.sizeInt(type_);
		length_ += PackBuffer.sizeString(name_);
		length_ += PackBuffer.sizeString(mobile_);
		if(deptIds_ == null) {
			length_ += 1;
		} else {
			length_ += PackBuffer.sizeInt(deptIds_.size());
			for(int i = 0; i < deptIds_.size(); ++i){
				length_ += PackBuffer.sizeLong(deptIds_.get(i).longValue());
			}
		}
		return length_;
	}
	/**
	 * A field count under 4 throws code 3, and a tag that fails matchType throws code 5.
	 */
	@Override
	public void unpackData(PackBuffer bb) throws PackException{
		byte flag_;
		int length_ = bb.getByte();
		if(length_ < 4) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		flag_ = bb.getField().type;
		if(!PackBuffer.matchType(flag_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		type_ = bb.getInt();
		flag_ = bb.getField().type;
		if(!PackBuffer.matchType(flag_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = bb.getString();
		flag_ = bb.getField().type;
		if(!PackBuffer.matchType(flag_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		mobile_ = bb.getString();
		flag_ = bb.getField().type;
		if(!PackBuffer.matchType(flag_, (byte)4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int deptIds_count = bb.getInt();
		// Counts outside 0 to 10,485,760 are rejected before allocating. A zero count leaves
		// deptIds_ unchanged, which is null on a fresh object.
		if(deptIds_count > 1024 * 1024 * 10  || deptIds_count < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if(deptIds_count > 0){
			deptIds_ = new ArrayList<Long>(deptIds_count);
		}
		for(int i = 0; i < deptIds_count; ++i){
			Long element_;
			element_ = new Long(bb.getLong());
			deptIds_.add(element_);
		}
		// Skips fields after the fourth so the buffer ends up right after this record.
		for(int i=4; i<length_; ++i) { bb.skipField(); }
		return;
	}
}
