/*
 * Holds a developer's organisation flag, name, mobile, address and app id, and packs them to and
 * from PackBuffer in that fixed order. packData and size both drop the final appId when it is
 * empty, so both must use the same test. unpackData needs at least the first four fields and skips
 * any fields beyond the fifth.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DeveloperInfo implements Packable 
{
	protected boolean isOrg_;
	protected String name_;
	protected String mobile_;
	protected String address_;
	/**
	 * Empty by default, so unless it is set, packData sends four fields instead of five.
	 */
	protected String appId_ = "";
	
	public DeveloperInfo(){
	}
	
	/**
	 * Wire names in pack order. The first is is_org, although the field is named isOrg_.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> fields = new ArrayList<String>(5);
		fields.add("is_org");
		fields.add("name");
		fields.add("mobile");
		fields.add("address");
		fields.add("appId");
		return fields;
	}

	public String getAddress() {
		return address_;
	}

	public String getAppId() {
		return appId_;
	}

	public boolean getIsOrg() {
		return isOrg_;
	}

	public String getMobile() {
		return mobile_;
	}

	public String getName() {
		return name_;
	}

	@Override
	public void packData(PackBuffer buf){
		byte fields_ = 5;
		// Only the exact empty string lowers the count to 4; any other appId_ keeps it at 5.
		if("".equals(appId_)){
			fields_--;
		}
		buf.putByte(fields_);
			//is_org
		buf.putByte((byte)1);
		buf.putBoolean(isOrg_);
			//name
		buf.putByte((byte)3);
		buf.putString(name_);
			//mobile
		buf.putByte((byte)3);
		buf.putString(mobile_);
			//address
		buf.putByte((byte)3);
		buf.putString(address_);
		// Stops after address when the count is 4, matching the count already written.
		if(fields_ == 4){
			return;
		}
			//appId
		buf.putByte((byte)3);
		buf.putString(appId_);
		return;
	}
	
	//setters
	public void setAddress(String _address) {
		this.address_ = _address;
	}
	public void setAppId(String _appId) {
		this.appId_ = _appId;
	}
	public void setIsOrg(boolean _is_org) {
		this.isOrg_ = _is_org;
	}
	public void setMobile(String _mobile) {
		this.mobile_ = _mobile;
	}
	public void setName(String _name) {
		this.name_ = _name;
	}
	
	@Override
	public int size(){
		// one byte for the field count
		int size_ = 1;
		byte fields_ = 5;
		if("".equals(appId_)){
			fields_--;
		}
		// The boolean is counted as one tag byte plus one value byte.
		size_ += 1 + 1;
		size_ += 1 + PackBuffer.sizeString(name_);
		size_ += 1 + PackBuffer.sizeString(mobile_);
		size_ += 1 + PackBuffer.sizeString(address_);
		if(fields_ == 4){
			return size_;
		}
		size_ += 1 + PackBuffer.sizeString(appId_);
		return size_;
	}
	
	@Override
	public void unpackData(PackBuffer buf) throws PackException{
		byte fields_ = buf.getByte();
		// A count below the four always-written fields is a length error. A count of exactly 4
		// leaves appId_ unchanged.
		if(fields_ < 4){
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		if(!PackBuffer.matchType(buf.getFieldType().baseType,(byte)1)){
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		isOrg_ = buf.getBoolean();
		if(!PackBuffer.matchType(buf.getFieldType().baseType,(byte)3)){
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		name_ = buf.getString();
		if(!PackBuffer.matchType(buf.getFieldType().baseType,(byte)3)){
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		mobile_ = buf.getString();
		if(!PackBuffer.matchType(buf.getFieldType().baseType,(byte)3)){
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		address_ = buf.getString();
		if(fields_ < 5){
			return;
		}
		if(!PackBuffer.matchType(buf.getFieldType().baseType,(byte)3)){
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		appId_ = buf.getString();
		// skip fields added by newer protocol versions
		for(int i = 5;i<fields_;++i){
			buf.skipField();
		}
		return;
	}
}
