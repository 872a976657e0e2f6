/*
 * Serializes one creator record (uid, name, mobile, isDelete, receiveStatus) to and from a
 * PackBuffer, writing each field as a type tag followed by its value. packData and size must agree
 * byte for byte. Both work out the same field count, so trailing fields that still hold their
 * defaults are left off the wire. unpackData always reads the three strings, reads the optional
 * pair only when the received count covers them, and skips any further fields.
 */
package com.belrebex.protocol.orderphonemeeting;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class OrderCreator implements Packable{
	protected String uid_;
	protected String name_;
	protected String mobile_;
	protected boolean isDelete_ = false;
	protected int receiveStatus_ = 0;
	
	
	/**
	 * Field names in the same order that packData writes them.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<String>(5);
		list.add("uid");
		list.add("name");
		list.add("mobile");
		list.add("isDelete");
		list.add("receiveStatus");
		return list;
	}

	
	public boolean getIsDelete() {
		return isDelete_;
	}
	
	public String getMobile() {
		return mobile_;
	}
	
	public String getName() {
		return name_;
	}
	
	public int getReceiveStatus() {
		return receiveStatus_;
	}
	
	public String getUid() {
		return uid_;
	}
	
	@Override
	public void packData(PackBuffer buffer){
		 // Trims trailing defaults: a receiveStatus of 0 drops the last field, and then an
		 // isDelete of false drops the one before it, giving 5, 4 or 3. A nonzero receiveStatus
		 // keeps isDelete on the wire even when it is false, because fields are positional.
		 byte varcount_ = 5;
		 if(receiveStatus_ == 0)
		{
			 varcount_--;
			 if(isDelete_ == false)
			{
				 varcount_--;
			}
		}
		buffer.putByte((byte)varcount_);
		buffer.putByte((byte) 3);
		buffer.putString( (String)uid_);
		buffer.putByte((byte) 3);
		buffer.putString( (String)name_);
		buffer.putByte((byte) 3);
		buffer.putString( (String)mobile_);
		if (varcount_ != 3)
		{
			buffer.putByte((byte) 1);
			buffer.putBoolean( (boolean)isDelete_);
			if (varcount_ != 4)
			{
				buffer.putByte((byte) 2);
				buffer.putInt( (int)receiveStatus_);
			}
		}
	}
	
	public void setIsDelete(boolean isDelete) {
		this.isDelete_ = isDelete;
	}
	
	public void setMobile(String mobile) {
		this.mobile_ = mobile;
	}
	
	public void setName(String name) {
		this.name_ = name;
	}
	
	public void setReceiveStatus(int receiveStatus) {
		this.receiveStatus_ = receiveStatus;
	}
	
	public void setUid(String uid) {
		this.uid_ = uid;
	}
	
	@Override
	public int size(){
		// Starts at 4: one byte for the field count plus one tag byte for each of the three
		// strings.
		int bytesize_ = 4;
		 byte varcount_ = 5;
		 if(receiveStatus_ == 0)
		{
			varcount_--;
			 if(isDelete_ == false)
			{
				 varcount_--;
			}
		}
		bytesize_ += PackBuffer.stringSize(uid_);
		bytesize_ += PackBuffer.stringSize(name_);
		bytesize_ += PackBuffer.stringSize(mobile_);
		if (varcount_ != 3)
		{
			// The tag byte plus the boolean value.
			bytesize_ += 2;
			if (varcount_ != 4)
			{
				bytesize_ ++;
				bytesize_ += PackBuffer.intSize(receiveStatus_);
			}
		}
		return bytesize_;
	}
	
	@Override
	public void unpackData(PackBuffer buffer) throws PackException{
		 // Fields left out by a short count keep their current values, which are the defaults on a
		 // fresh object.
		 byte varcount_ = buffer.getByte();
		if(varcount_ < 3)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if(PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 3)== false)
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		uid_ = buffer.getString();
		if(PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 3) == false)
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = buffer.getString();
		if(PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 3) == false)
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		mobile_ = buffer.getString();
		if(varcount_ >= 4)
		{
			if(PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 1) == false)
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			isDelete_ = buffer.getBoolean();
			if(varcount_ >= 5)
			{
				if(PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 2) == false)
				{
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				receiveStatus_ = buffer.getInt();
			}
		}
		// Consumes any fields past the five known ones, so the buffer ends up positioned after
		// this object.
		for(;varcount_>5;--varcount_)
		{
			buffer.skipField();
		}
	}
}
